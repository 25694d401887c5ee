/*
 * Calendar row whose kind, title, year, month and day count are set once by the constructor. Only
 * the group edge flags and the loaded flag change later.
 */
package com.rallarex.sports.model.running;

/**
 * One row of the sport calendar: type 1 is a month title, type 2 the month's days.
 */
public class SportMonthModel {
    private int type;
    private String title;
    private int year;
    private int month;
    private int dayInMonth;
    /**
     * groupStart and groupEnd have setters but no getters, so only reflection reads them.
     */
    private boolean groupStart;
    private boolean groupEnd;
    /**
     * Starts false. Once set true after the month's runs are read, it stays true until it is set
     * back.
     */
    private boolean loadDiarySQL;//本月跑步数据已查询

    public SportMonthModel(int type, String title, int year, int month, int dayInMonth) {
        this.type = type;
        this.title = title;
        this.year = year;
        this.month = month;
        this.dayInMonth = dayInMonth;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayInMonth() {
        return dayInMonth;
    }

    public void setGroupStart(boolean groupStart) {
        this.groupStart = groupStart;
    }

    public void setGroupEnd(boolean groupEnd) {
        this.groupEnd = groupEnd;
    }

    public boolean isLoadDiarySQL() {
        return loadDiarySQL;
    }

    public void setLoadDiarySQL(boolean loadDiarySQL) {
        this.loadDiarySQL = loadDiarySQL;
    }
}
