/*
 * One running level and its text. run_level is the level number, and day tells reached levels from
 * pending ones.
 */
package com.rallarex.sports.model;

public class RunLevelModel {
    private String title;
    private String remark;
    private int run_level;
    private String day;//达成日期，未达成为空

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public int getRun_level() {
        return run_level;
    }

    public String getDay() {
        return day;
    }
}
