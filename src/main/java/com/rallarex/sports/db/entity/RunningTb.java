/*
 * Room entity for the runnings table. Each row is one run, keyed by run_uuid, and holds the run's
 * totals, averages and extremes; each per-sample series sits in its own table under the same
 * run_uuid. Room maps every private field through its getter and setter pair. No @ColumnInfo gives
 * a name, so the field names are the column names, and renaming a field changes the schema.
 * Serializable lets a whole row be passed as one object.
 */
package com.rallarex.sports.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 跑步记录: distance in metres, times in seconds, paces in seconds per km.
 */
@Entity(tableName = "runnings")
public class RunningTb implements Serializable {
    @PrimaryKey
    @NonNull
    private String run_uuid;
    /**
     * begin_timestamp and end_timestamp are seconds held in an int. Convert to long before
     * multiplying by 1000 for Java milliseconds, because the int product would overflow.
     */
    private int begin_timestamp;
    private int end_timestamp;
    /**
     * total_time is in seconds, so 3725 is 1 h 2 min 5 s. Nothing here ties it to end_timestamp
     * minus begin_timestamp.
     */
    private int total_time;
    /**
     * Metres, so 5 km is stored as 5000.
     */
    private int distance;
    private int calories;
    /**
     * Seconds per km, so 330 means 5'30'' per km. A larger number is a slower pace, which makes
     * min_pace the quickest value.
     */
    private int avg_pace;
    private int min_pace;
    private int max_pace;
    private int avg_heart_rate;
    private int min_heart_rate;
    private int max_heart_rate;
    private int avg_cadence;
    private double avg_stride;
    private String weather;
    /**
     * Uses the record list's meaning, 0 outdoor and 1 indoor, because RunningDataModel is filled
     * from this row by matching field names.
     */
    private int type;
    private int steps;
    private double total_climb;
    private String track_image;
    private String belong_time;
    private String create_time;
    private String update_time;
    /**
     * The SQL default only covers inserts that leave this column out, such as raw SQL or a
     * migration that adds it. Room's own inserts write the field, which for a new object is also
     * 0.
     */
    @ColumnInfo(defaultValue = "0")
    private int status;

    @NonNull
    public String getRun_uuid() {
        return run_uuid;
    }

    public void setRun_uuid(@NonNull String run_uuid) {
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
