/*
 * Holds the full record of one activity as plain mutable fields: titles, image and medal links,
 * enrollment and match time windows, several integer flags and counters, and a nested
 * UserSignupModel. No method computes or checks anything. Each getter returns the stored field and
 * each setter replaces it, so a value never set stays at the Java default: 0 for int fields and
 * null for String and object fields. Callers therefore have to handle null strings and a null
 * userdata themselves.
 */
package com.rallarex.sports.model;

public class ActivityDetailModel {
    /**
     * Kept apart from title; both are plain strings and neither is derived from the other.
     */
    private String title_h5;
    private int id;
    private String title;
    private String img_url;
    /**
     * del, type, status and join_status have no named constants or range checks here, so whatever
     * value is set, including 0 from an unset field, is returned unchanged.
     */
    private int del;
    private String content;
    private String medal_url;
    private String real_medal_url;
    /**
     * The four time fields are raw strings, not parsed dates, so any ordering or comparison of the
     * enrollment and match windows must be done by the caller after parsing.
     */
    private String enroll_begin_time;
    private String enroll_end_time;
    private String match_begin_time;
    private String match_end_time;
    private int type;
    private int status;
    private int join_status;
    /**
     * Null until set, so code that reads signup state from it must check for null first.
     */
    private UserSignupModel userdata;//判断活动是否报名

    /**
     * This accessor pair comes before active_status is declared further down. Java resolves fields
     * regardless of declaration order, so moving either part does not change behaviour.
     */
    public int getActive_status() {
        return active_status;
    }

    public void setActive_status(int active_status) {
        this.active_status = active_status;
    }

    /**
     * Text kept next to the numeric status. Nothing here keeps the two consistent, so updating one
     * does not update the other.
     */
    private String status_str;
    private String medal_big_url;
    private int user_num;
    /**
     * Stored as an int rather than a boolean, so every value, zero or not, is passed through
     * exactly as given.
     */
    private int can_enroll;
    private String entries;

    private String run_package;
    /**
     * A single String, not a list; any splitting into separate images happens outside this class.
     */
    private String content_images;
    private int is_change_color;

    private int active_status;//活动的状态

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public int getIs_change_color() {
        return is_change_color;
    }

    public void setIs_change_color(int is_change_color) {
        this.is_change_color = is_change_color;
    }

    public String getContent_images() {
        return content_images;
    }

    public void setContent_images(String content_images) {
        this.content_images = content_images;
    }

    public String getTitle_h5() {
        return title_h5;
    }

    public void setTitle_h5(String title_h5) {
        this.title_h5 = title_h5;
    }


    public int getCan_enroll() {
        return can_enroll;
    }

    public void setCan_enroll(int can_enroll) {
        this.can_enroll = can_enroll;
    }


    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }


    public String getMedal_big_url() {
        return medal_big_url;
    }

    public void setMedal_big_url(String medal_big_url) {
        this.medal_big_url = medal_big_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMedal_url() {
        return medal_url;
    }

    public void setMedal_url(String medal_url) {
        this.medal_url = medal_url;
    }

    public String getReal_medal_url() {
        return real_medal_url;
    }

    public void setReal_medal_url(String real_medal_url) {
        this.real_medal_url = real_medal_url;
    }

    public String getEnroll_begin_time() {
        return enroll_begin_time;
    }

    public void setEnroll_begin_time(String enroll_begin_time) {
        this.enroll_begin_time = enroll_begin_time;
    }

    public String getEnroll_end_time() {
        return enroll_end_time;
    }

    public void setEnroll_end_time(String enroll_end_time) {
        this.enroll_end_time = enroll_end_time;
    }

    public String getMatch_begin_time() {
        return match_begin_time;
    }

    public void setMatch_begin_time(String match_begin_time) {
        this.match_begin_time = match_begin_time;
    }

    public String getMatch_end_time() {
        return match_end_time;
    }

    public void setMatch_end_time(String match_end_time) {
        this.match_end_time = match_end_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public String getEntries() {
        return entries;
    }

    public void setEntries(String entries) {
        this.entries = entries;
    }

    public String getRun_package() {
        return run_package;
    }

    public void setRun_package(String run_package) {
        this.run_package = run_package;
    }

    public UserSignupModel getUserdata() {
        return userdata;
    }

    public void setUserdata(UserSignupModel userdata) {
        this.userdata = userdata;
    }
}
