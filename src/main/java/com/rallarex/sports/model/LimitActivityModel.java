/*
 * Describes one activity: its id, title, image links, H5 link, enrollment and match time windows,
 * status values and display styling fields. It carries no logic. Every accessor reads or
 * overwrites one field directly, so unset ints read as 0 and unset strings as null. SettingModel
 * holds one of these in its active field.
 */
package com.rallarex.sports.model;

public class LimitActivityModel {
    private int id;
    private String title;
    private String img_url;
    private String title_h5;//h5的连接地址
    /**
     * Times are raw strings; nothing here parses them or checks that a begin time comes before its
     * end time.
     */
    private String enroll_begin_time;
    private String enroll_end_time;
    private String match_begin_time;
    private String match_end_time;
    private int type;
    private int status;
    /**
     * is_join, status, type, can_enroll and active_status are plain ints with no named values or
     * range checks, so callers decide what each number means.
     */
    private int is_join;
    /**
     * Display text kept next to the numeric status; setting one does not update the other.
     */
    private String status_str;
    private int can_enroll;
    private int active_status;
    /**
     * The accessors for active_status sit between field declarations; this placement has no effect
     * on behaviour.
     */
    public int getActive_status() {
        return active_status;
    }

    public void setActive_status(int active_status) {
        this.active_status = active_status;
    }

    private String detail_image_url;
    private String join_btn_image;
    /**
     * Stored as an unparsed string. Turning it into a colour value, and coping with a null or
     * malformed value, is up to the caller.
     */
    private String font_color;

    public String getDetail_image_url() {
        return detail_image_url;
    }

    public void setDetail_image_url(String detail_image_url) {
        this.detail_image_url = detail_image_url;
    }

    public String getJoin_btn_image() {
        return join_btn_image;
    }

    public void setJoin_btn_image(String join_btn_image) {
        this.join_btn_image = join_btn_image;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public int getCan_enroll() {
        return can_enroll;
    }

    public void setCan_enroll(int can_enroll) {
        this.can_enroll = can_enroll;
    }

    public String getTitle_h5() {
        return title_h5;
    }

    public void setTitle_h5(String title_h5) {
        this.title_h5 = title_h5;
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

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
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
}
