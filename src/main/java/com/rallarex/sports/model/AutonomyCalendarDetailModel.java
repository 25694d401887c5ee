/*
 * Read-only view of one challenge attempt: title, medal image, start and end, status and the days
 * checked in so far. It has getters only, so deserialization fills it.
 */
package com.rallarex.sports.model;

/**
 * The user's own record of a self-run challenge (自律跑).
 */
public class AutonomyCalendarDetailModel {
    private int id;
    private String title;
    private String medal_url;
    /**
     * Seconds held as text; parse to long and multiply by 1000 for Java milliseconds.
     */
    private String begin_time;//秒
    private String end_time;//秒
    private int status;//0打卡中 1成功 2失败
    private int last_day;//累计打卡天数
    private int is_finish;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMedal_url() {
        return medal_url;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getStatus() {
        return status;
    }

    public int getLast_day() {
        return last_day;
    }

    public int getIs_finish() {
        return is_finish;
    }
}
