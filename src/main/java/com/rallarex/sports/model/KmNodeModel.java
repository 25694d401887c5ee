/*
 * Mutable record of a position and a time. It is Serializable, so a run's nodes can be stored as
 * one object.
 */
package com.rallarex.sports.model;

import java.io.Serializable;

/**
 * 公里节点: where a kilometre ended and the seconds it took.
 */
public class KmNodeModel implements Serializable {
    private double latitude;
    private double longitude;
    /**
     * Seconds for that one kilometre, not since the start; 330 means 5'30'' for that km.
     */
    private int duration;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
