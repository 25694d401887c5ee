package com.rallarex.sports.model.running;

/**
 * One day's summed running distance, read by RunDao.selectRunDataByBetween.
 */
public class DayRuningModel {
    private String day;//yyyy-MM-dd
    private int distance;//米

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
