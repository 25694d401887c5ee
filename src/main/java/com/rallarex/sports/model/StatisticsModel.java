/*
 * Holds aggregate running figures as nine plain ints: run count, total time, distance, calories,
 * average pace, min_time_km, min_time_5km, run days and a weekly maximum. Accessors store and
 * return values unchanged, so an unset field reads 0, which callers cannot tell apart from a real
 * zero.
 */
package com.rallarex.sports.model;

public class StatisticsModel {
    private int run_times;
    private int total_time;
    private int distance;
    private int calories;
    /**
     * avg_pace is stored, not computed from total_time and distance, so it keeps whatever value
     * was set even if those totals change.
     */
    private int avg_pace;
    private int min_time_km;
    private int min_time_5km;
    private int run_day;
    private int max_run_week;

    public int getRun_times() {
        return run_times;
    }

    public void setRun_times(int run_times) {
        this.run_times = run_times;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getAvg_pace() {
        return avg_pace;
    }

    public void setAvg_pace(int avg_pace) {
        this.avg_pace = avg_pace;
    }

    public int getMin_time_km() {
        return min_time_km;
    }

    public void setMin_time_km(int min_time_km) {
        this.min_time_km = min_time_km;
    }

    public int getMin_time_5km() {
        return min_time_5km;
    }

    public void setMin_time_5km(int min_time_5km) {
        this.min_time_5km = min_time_5km;
    }

    public int getRun_day() {
        return run_day;
    }

    public void setRun_day(int run_day) {
        this.run_day = run_day;
    }

    public int getMax_run_week() {
        return max_run_week;
    }

    public void setMax_run_week(int max_run_week) {
        this.max_run_week = max_run_week;
    }
}
