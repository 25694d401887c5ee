/*
 * Read-only record of one medal certificate: the medal's titles and large image, the holder's
 * nickname and when it was earned. It has getters only, so deserialization fills it.
 */
package com.rallarex.sports.model;

/**
 * One earned medal's certificate (user/get_medal_detail).
 */
public class CertificateModel {
    private int id;
    private String title;
    private String sub_title;
    private String medal_big_url;
    private String get_time;//秒
    private String nickname;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getMedal_big_url() {
        return medal_big_url;
    }

    public String getGet_time() {
        return get_time;
    }

    public String getNickname() {
        return nickname;
    }
}
