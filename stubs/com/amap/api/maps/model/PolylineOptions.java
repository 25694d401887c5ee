// Stand-in for AMap's com.amap.api.maps.model.PolylineOptions (map SDK not served): the points of a
// line, its width in pixels and either one colour or one colour per point (the segment leaving a
// point takes that point's colour).
package com.amap.api.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private List<Integer> colorValues;
    private float width = 10f;
    private int color = Color.BLACK;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions colorValues(List<Integer> colorValues) {
        this.colorValues = colorValues;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<Integer> getColorValues() {
        return colorValues;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
