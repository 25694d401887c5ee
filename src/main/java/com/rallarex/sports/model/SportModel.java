/*
 * Holds one run as a single flat record: identifiers and timing, distance and calorie totals,
 * pace, heart rate and cadence figures, stride and climb as doubles, and seven strings that carry
 * the per-run sample series. PullDatasModel keeps those series as typed entity lists, but this
 * class stores each one as a single string, so a series must be encoded before it is set and
 * decoded after it is read. Accessors neither check nor convert, so unset ints read 0, doubles 0.0
 * and strings null.
 */
package com.rallarex.sports.model;

import java.io.Serializable;

/**
 * Implements Serializable, so every field must stay serializable. All fields are primitives or
 * String, which keeps default Java serialization working.
 */
public class SportModel implements Serializable {
    private String run_uuid;
    /**
     * Timestamps are 32-bit ints. Nothing here checks that end_timestamp is not before
     * begin_timestamp, or that total_time matches their difference.
     */
    private int begin_timestamp;
    private int end_timestamp;
    private int total_time;
    private int distance;
    private int calories;
    /**
     * The pace minimum and maximum are stored as given. This class does not derive avg_pace from
     * them or enforce min_pace <= avg_pace <= max_pace.
     */
    private int avg_pace;
    private int min_pace;
    private int max_pace;
    private int avg_heart_rate;
    private int min_heart_rate;
    private int max_heart_rate;
    private int avg_cadence;
    /**
     * avg_stride and total_climb are doubles while the other measures are ints, so they keep
     * fractional values that the int fields would truncate.
     */
    private double avg_stride;
    private String weather;
    private int type;
    private int steps;
    private double total_climb;
    private String track_image;
    /**
     * belong_time is a string, separate from the int timestamps, and is not computed from them
     * here.
     */
    private String belong_time;
    /**
     * status is an unconstrained int; its meaning is set by callers, not by this class.
     */
    private int status;

    /**
     * Each runnings_ field holds a whole series in one string. Null means the field was never set,
     * and any decoding, along with errors from malformed content, happens outside this class.
     */
    private String runnings_altitude;
    private String runnings_cadence;
    private String runnings_heart_rate;
    private String runnings_km_node;
    private String runnings_stride;
    private String runnings_pace_node;
    /**
     * runnings_point can hold many track points in one string, and because the class is
     * Serializable, that whole string goes with the object whenever it is serialized.
     */
    private String runnings_point;

    public String getRun_uuid() {
        return run_uuid;
    }

    public void setRun_uuid(String run_uuid) {
        this.run_uuid = run_uuid;
    }

    public int getBegin_timestamp() {
        return begin_timestamp;
    }

    public void setBegin_timestamp(int begin_timestamp) {
        this.begin_timestamp = begin_timestamp;
    }

    public int getEnd_timestamp() {
        return end_timestamp;
    }

    public void setEnd_timestamp(int end_timestamp) {
        this.end_timestamp = end_timestamp;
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

    public int getMin_pace() {
        return min_pace;
    }

    public void setMin_pace(int min_pace) {
        this.min_pace = min_pace;
    }

    public int getMax_pace() {
        return max_pace;
    }

    public void setMax_pace(int max_pace) {
        this.max_pace = max_pace;
    }

    public int getAvg_heart_rate() {
        return avg_heart_rate;
    }

    public void setAvg_heart_rate(int avg_heart_rate) {
        this.avg_heart_rate = avg_heart_rate;
    }

    public int getMin_heart_rate() {
        return min_heart_rate;
    }

    public void setMin_heart_rate(int min_heart_rate) {
        this.min_heart_rate = min_heart_rate;
    }

    public int getMax_heart_rate() {
        return max_heart_rate;
    }

    public void setMax_heart_rate(int max_heart_rate) {
        this.max_heart_rate = max_heart_rate;
    }

    public int getAvg_cadence() {
        return avg_cadence;
    }

    public void setAvg_cadence(int avg_cadence) {
        this.avg_cadence = avg_cadence;
    }

    public double getAvg_stride() {
        return avg_stride;
    }

    public void setAvg_stride(double avg_stride) {
        this.avg_stride = avg_stride;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public double getTotal_climb() {
        return total_climb;
    }

    public void setTotal_climb(double total_climb) {
        this.total_climb = total_climb;
    }

    public String getTrack_image() {
        return track_image;
    }

    public void setTrack_image(String track_image) {
        this.track_image = track_image;
    }

    public String getBelong_time() {
        return belong_time;
    }

    public void setBelong_time(String belong_time) {
        this.belong_time = belong_time;
    }

    public String getRunnings_altitude() {
        return runnings_altitude;
    }

    public void setRunnings_altitude(String runnings_altitude) {
        this.runnings_altitude = runnings_altitude;
    }

    public String getRunnings_cadence() {
        return runnings_cadence;
    }

    public void setRunnings_cadence(String runnings_cadence) {
        this.runnings_cadence = runnings_cadence;
    }

    public String getRunnings_heart_rate() {
        return runnings_heart_rate;
    }

    public void setRunnings_heart_rate(String runnings_heart_rate) {
        this.runnings_heart_rate = runnings_heart_rate;
    }

    public String getRunnings_km_node() {
        return runnings_km_node;
    }

    public void setRunnings_km_node(String runnings_km_node) {
        this.runnings_km_node = runnings_km_node;
    }

    public String getRunnings_stride() {
        return runnings_stride;
    }

    public void setRunnings_stride(String runnings_stride) {
        this.runnings_stride = runnings_stride;
    }

    public String getRunnings_pace_node() {
        return runnings_pace_node;
    }

    public void setRunnings_pace_node(String runnings_pace_node) {
        this.runnings_pace_node = runnings_pace_node;
    }

    public String getRunnings_point() {
        return runnings_point;
    }

    public void setRunnings_point(String runnings_point) {
        this.runnings_point = runnings_point;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
