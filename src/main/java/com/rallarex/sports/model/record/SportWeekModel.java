/*
 * Pairs an int dataTime with a week's total distance; as an int of metres it holds at most
 * 2,147,483,647, about 2.1 million km.
 */
package com.rallarex.sports.model.record;

/**
 * 具体某一周
 */
public class SportWeekModel {
    private int dataTime;
    private int total_distance;//距离，单位：米

    public int getDataTime() {
        return dataTime;
    }

    public void setDataTime(int dataTime) {
        this.dataTime = dataTime;
    }

    public int getTotal_distance() {
        return total_distance;
    }

    public void setTotal_distance(int total_distance) {
        this.total_distance = total_distance;
    }
}
