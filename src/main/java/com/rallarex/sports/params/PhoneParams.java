package com.rallarex.sports.params;

/**
 * The body of the login, verification code, account and pull calls. Each call sets only the fields
 * it needs; Gson leaves the unset (null) ones out of the JSON.
 */
public class PhoneParams {
    private String mobile;//手机号
    private String mobile_area;//区号
    private String type;//验证码类型
    private String code;//短信验证码，或微信授权code
    private String password;
    private String new_password;
    private String wxinfo;//微信登录返回的微信信息
    private String wx_code;//微信授权code
    private String last_time;//拉取跑步数据的起点
    private String nickname;
    private String headimgurl;
    public String timestamp;
    public String check;
    public String day;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_area(String mobile_area) {
        this.mobile_area = mobile_area;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public void setWxinfo(String wxinfo) {
        this.wxinfo = wxinfo;
    }

    public void setWx_code(String wx_code) {
        this.wx_code = wx_code;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
