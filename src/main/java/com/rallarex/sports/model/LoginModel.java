/*
 * Groups two int flags, has_wx and has_mobile, a wxinfo string, a project_uuid string and a nested
 * UserInformationModel. Every field starts at 0 or null, and the accessors only store and return
 * values, so userinfo must be null-checked before use.
 */
package com.rallarex.sports.model;

public class LoginModel {
    private int has_wx;
    private int has_mobile;
    private String wxinfo;
    private String project_uuid;
    private UserInformationModel userinfo;

    public int getHas_wx() {
        return has_wx;
    }

    public void setHas_wx(int has_wx) {
        this.has_wx = has_wx;
    }

    public int getHas_mobile() {
        return has_mobile;
    }

    public void setHas_mobile(int has_mobile) {
        this.has_mobile = has_mobile;
    }

    public String getWxinfo() {
        return wxinfo;
    }

    public void setWxinfo(String wxinfo) {
        this.wxinfo = wxinfo;
    }

    public String getProject_uuid() {
        return project_uuid;
    }

    public void setProject_uuid(String project_uuid) {
        this.project_uuid = project_uuid;
    }

    public UserInformationModel getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInformationModel userinfo) {
        this.userinfo = userinfo;
    }
}
