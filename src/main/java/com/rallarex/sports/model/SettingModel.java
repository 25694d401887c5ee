/*
 * Groups a UserTiltleModel, a LimitActivityModel under active and a UserMedalModel. Each starts
 * null and is returned by reference, so each needs a null check before use.
 */
package com.rallarex.sports.model;

public class SettingModel {
    private UserTiltleModel userdata;
    private LimitActivityModel active;
    //获得奖牌的数量和连接
    private UserMedalModel medal;

    public UserMedalModel getMedal() {
        return medal;
    }

    public void setMedal(UserMedalModel medal) {
        this.medal = medal;
    }

    public UserTiltleModel getUserdata() {
        return userdata;
    }

    public void setUserdata(UserTiltleModel userdata) {
        this.userdata = userdata;
    }

    public LimitActivityModel getActive() {
        return active;
    }

    public void setActive(LimitActivityModel active) {
        this.active = active;
    }
}
