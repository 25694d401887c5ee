package com.rallarex.sports.model;

/**
 * 报名套餐 (one element of the run_package JSON). isSelect is screen state only; the sign-up screen
 * leaves it out of the JSON it sends.
 */
public class ActivityPackagesModel {
    private String title;
    private String sub_title;
    private String fee;//报名费，单位：分
    private String medal_url;
    private String cover_url;
    private int is_address;//是否需要收货地址
    private boolean isSelect;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getFee() {
        return fee;
    }

    public String getMedal_url() {
        return medal_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getIs_address() {
        return is_address;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
