/*
 * Immutable track point: the constructor sets latitude and longitude, and with no setters neither
 * changes afterwards.
 */
package com.rallarex.sports.model;

import java.io.Serializable;

/**
 * 轨迹点
 */
public class PointModel implements Serializable {
    private double lat;
    private double lon;

    public PointModel(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
