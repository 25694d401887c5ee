package com.rallarex.sports.model.setting;

/**
 * One row of the follows, fans or user search lists. to_u_id is the followed user, from_u_id the
 * follower.
 */
public class FollowUserInfoModel {
    private int to_u_id;
    private int from_u_id;
    private String nickname;
    private String headimgurl;
    private int distance;//累计跑步距离，单位：米
    private int is_attention;//我是否关注了对方
    private int is_be_attention;//对方是否关注了我

    public int getTo_u_id() {
        return to_u_id;
    }

    public int getFrom_u_id() {
        return from_u_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getDistance() {
        return distance;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public int getIs_be_attention() {
        return is_be_attention;
    }
}
