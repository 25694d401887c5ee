// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle (map SDK not served): how the map draws
// the user's position: an icon (a blue dot without one) inside an accuracy circle.
package com.amap.api.maps.model;

import android.graphics.Color;

public final class MyLocationStyle {
    private BitmapDescriptor myLocationIcon;
    private int strokeColor = Color.argb(180, 3, 145, 255);
    private float strokeWidth = 1f;
    private int radiusFillColor = Color.argb(40, 3, 145, 255);

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }
}
