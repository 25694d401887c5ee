/*
 * One member's ranking row, with getters only, so deserialization fills it.
 */
package com.rallarex.sports.model.team;

/**
 * One member's row in a team ranking.
 */
public class RankingModel {
    private int u_id;
    private String nickname;
    private String headimgurl;
    /**
     * Metres as text, so "12500" is 12.5 km; parse it before formatting.
     */
    private String distance;//米
    private int is_attention;//1已关注

    public int getU_id() {
        return u_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getDistance() {
        return distance;
    }

    public int getIs_attention() {
        return is_attention;
    }

    /**
     * The only setter, so a follow or unfollow can update the row in place.
     */
    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }
}
