/*
 * Holds a calendar image URL with three int figures for the year count and one day's distance and
 * calories, all stored as set.
 */
package com.rallarex.sports.model.record;

public class CalendarImgModel {
    /**
     * Ints default to 0, so unset figures read as zero rather than as missing.
     */
    private int year_count,day_distance,day_calories;
    private String img_url;

    public int getYear_count() {
        return year_count;
    }

    public void setYear_count(int year_count) {
        this.year_count = year_count;
    }

    public int getDay_distance() {
        return day_distance;
    }

    public void setDay_distance(int day_distance) {
        this.day_distance = day_distance;
    }

    public int getDay_calories() {
        return day_calories;
    }

    public void setDay_calories(int day_calories) {
        this.day_calories = day_calories;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

}
