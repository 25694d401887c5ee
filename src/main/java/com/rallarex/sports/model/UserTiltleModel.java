/*
 * Holds a runner's headline figures: totals for distance and days, follower and following counts,
 * and a numeric level with its title text. Every value is stored and returned as set, with no
 * conversion or checks.
 */
package com.rallarex.sports.model;

public class UserTiltleModel {
    /**
     * distance and run_day are Strings while the counts are ints, so they keep whatever text they
     * are given, and arithmetic on them needs parsing first.
     */
    private String distance;//累计跑步距离，单位：公里
    private String run_day;//累计跑步天数
    private int fans_num;//粉丝数量
    private int attention_num;//关注数量
    /**
     * run_level and run_level_title are separate fields, so nothing keeps the number and its title
     * in step.
     */
    private int run_level;//跑步等级
    private String run_level_title;//跑步头衔

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getRun_day() {
        return run_day;
    }

    public void setRun_day(String run_day) {
        this.run_day = run_day;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(int attention_num) {
        this.attention_num = attention_num;
    }

    public int getRun_level() {
        return run_level;
    }

    public void setRun_level(int run_level) {
        this.run_level = run_level;
    }

    public String getRun_level_title() {
        return run_level_title;
    }

    public void setRun_level_title(String run_level_title) {
        this.run_level_title = run_level_title;
    }
}
