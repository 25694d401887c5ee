/*
 * A member's public profile: nickname, avatar, total distance in metres, fan count, and whether
 * the user follows them (1). It has getters only, so deserialization fills it.
 */
package com.rallarex.sports.model.team;

public class TeamUserDetailModel {
    private String nickname;
    private String headimgurl;
    private int total_distance;//米
    private int fans_num;
    private int is_attention;//1已关注

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getTotal_distance() {
        return total_distance;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getIs_attention() {
        return is_attention;
    }
}
