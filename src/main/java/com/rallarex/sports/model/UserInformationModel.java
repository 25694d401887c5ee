/*
 * Holds one user's account and membership profile as plain fields with getters and setters, and
 * implements Serializable so an instance can be written out whole. Nothing here computes or checks
 * a value. Each setter stores its argument as given and each getter returns it. Related fields
 * such as vip_end_date and has_expired therefore agree only if whoever fills the object sets both.
 */
package com.rallarex.sports.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and copies serialized before the change then fail to read
 * back.
 */
public class UserInformationModel implements Serializable {
    //has_expired 判断会员是否过期：VIP到期日期大于当前日期，未过期，为“0”；VIP到期日期小于当前日期，已过期，为“-1”；VIP到期日期等于空或者空白，未开通，为“1”；
    private String id,nickname,headimgurl,mobile,mobile_area,vip_end_date,status,session_id,share_token;
    /**
     * These ints start at 0, so a fresh instance reads has_expired as 0, which by the rule above
     * means not expired rather than the 1 of a never-opened membership.
     */
    private int has_wx, has_mobile, is_vip,is_todo, has_expired, user_type,permanent_vip,agency_type,check_gift;
    /**
     * The four flags start false; their getters use the is prefix, for example isCac_status, as
     * boolean bean accessors do.
     */
    private boolean pf_status,mr_status,pm_status,cac_status;//cac_status是否参与了限时抢购
    /**
     * Stays null until setCac_data is called; for Java serialization of a non-null value to
     * succeed, H5ActivityModel must also be Serializable.
     */
    private H5ActivityModel cac_data;//限时抢购详情
    private int wxwork;//0未绑定, 1绑定
    private int wxwork_re;

    public int getHas_wx() {
        return has_wx;
    }

    public void setHas_wx(int has_wx) {
        this.has_wx = has_wx;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile_area() {
        return mobile_area;
    }

    public void setMobile_area(String mobile_area) {
        this.mobile_area = mobile_area;
    }

    public int getHas_mobile() {
        return has_mobile;
    }

    public void setHas_mobile(int has_mobile) {
        this.has_mobile = has_mobile;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_end_date() {
        return vip_end_date;
    }

    /**
     * has_expired is not updated here, so changing only the date leaves the flag describing the
     * old date.
     */
    public void setVip_end_date(String vip_end_date) {
        this.vip_end_date = vip_end_date;
    }

    public int getHas_expired() {
        return has_expired;
    }

    public void setHas_expired(int has_expired) {
        this.has_expired = has_expired;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public int getPermanent_vip() {
        return permanent_vip;
    }

    public void setPermanent_vip(int permanent_vip) {
        this.permanent_vip = permanent_vip;
    }

    public int getAgency_type() {
        return agency_type;
    }

    public void setAgency_type(int agency_type) {
        this.agency_type = agency_type;
    }

    public int getCheck_gift() {
        return check_gift;
    }

    public void setCheck_gift(int check_gift) {
        this.check_gift = check_gift;
    }

    public String getShare_token() {
        return share_token;
    }

    public void setShare_token(String share_token) {
        this.share_token = share_token;
    }

    public boolean isPf_status() {
        return pf_status;
    }

    public void setPf_status(boolean pf_status) {
        this.pf_status = pf_status;
    }

    public boolean isMr_status() {
        return mr_status;
    }

    public void setMr_status(boolean mr_status) {
        this.mr_status = mr_status;
    }

    public int getIs_todo() {
        return is_todo;
    }

    public void setIs_todo(int is_todo) {
        this.is_todo = is_todo;
    }

    public boolean isPm_status() {
        return pm_status;
    }

    public void setPm_status(boolean pm_status) {
        this.pm_status = pm_status;
    }

    public boolean isCac_status() {
        return cac_status;
    }

    public void setCac_status(boolean cac_status) {
        this.cac_status = cac_status;
    }

    public H5ActivityModel getCac_data() {
        return cac_data;
    }

    public void setCac_data(H5ActivityModel cac_data) {
        this.cac_data = cac_data;
    }

    public int getWxwork() {
        return wxwork;
    }

    public void setWxwork(int wxwork) {
        this.wxwork = wxwork;
    }

    public int getWxwork_re() {
        return wxwork_re;
    }

    public void setWxwork_re(int wxwork_re) {
        this.wxwork_re = wxwork_re;
    }
}
