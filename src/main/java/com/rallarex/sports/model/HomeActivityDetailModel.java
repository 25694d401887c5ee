/*
 * Read-only challenge data: small and large images, the number of consecutive days it asks for,
 * and the money. It has getters only, so deserialization fills it.
 */
package com.rallarex.sports.model;

/**
 * One self-run challenge (自律跑) as listed and as shown on its detail screen.
 */
public class HomeActivityDetailModel {
    private int id;
    private String title;
    private String img_url;
    private String img_big_url;
    private int duration_day;//连续天数
    /**
     * Text in yuan, unlike the fen amounts in other models; parse it before any arithmetic.
     */
    private String money;//元
    private int status;
    private int is_join;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getImg_big_url() {
        return img_big_url;
    }

    public int getDuration_day() {
        return duration_day;
    }

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_join() {
        return is_join;
    }
}
