/*
 * One medal on the wall: its small and large images, subtitle, required days, and how often and
 * when it was earned. It has getters only, so deserialization fills it.
 */
package com.rallarex.sports.model;

public class MedalWallModel {
    private int id;
    private int count;//获得次数，0为尚未获得
    /**
     * Seconds as text; parse to long before use.
     */
    private String get_time;//秒
    private int duration_day;
    private String sub_title;
    private String medal_url;
    private String medal_big_url;

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public String getGet_time() {
        return get_time;
    }

    public int getDuration_day() {
        return duration_day;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getMedal_url() {
        return medal_url;
    }

    public String getMedal_big_url() {
        return medal_big_url;
    }
}
