// Stand-in for AMap's com.amap.api.maps.Projection (map SDK not served): turns coordinates into view
// pixels for the camera at the moment AMap.getProjection() was called. Web Mercator, 256 px world at
// zoom 0, doubling per zoom level; the map is turned so the camera's bearing points up.
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final double centerX;
    private final double centerY;
    private final double zoom;
    private final double cos;
    private final double sin;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.zoom = camera.zoom;
        this.centerX = worldX(camera.target.longitude, zoom);
        this.centerY = worldY(camera.target.latitude, zoom);
        this.cos = Math.cos(Math.toRadians(camera.bearing));
        this.sin = Math.sin(Math.toRadians(camera.bearing));
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        PointF p = toScreen(latLng);
        return new Point(Math.round(p.x), Math.round(p.y));
    }

    PointF toScreen(LatLng latLng) {
        double dx = worldX(latLng.longitude, zoom) - centerX;
        double dy = worldY(latLng.latitude, zoom) - centerY;
        return new PointF((float) (dx * cos + dy * sin + width / 2.0),
                (float) (-dx * sin + dy * cos + height / 2.0));
    }

    /** Coordinates under a view pixel. */
    LatLng fromScreen(float x, float y) {
        double sx = x - width / 2.0;
        double sy = y - height / 2.0;
        return latLng(centerX + sx * cos - sy * sin, centerY + sx * sin + sy * cos, zoom);
    }

    /** Metres one view pixel covers at the given latitude. */
    double metresPerPixel(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137 / worldSize(zoom);
    }

    static double worldSize(double zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double zoom) {
        return (longitude + 180) / 360 * worldSize(zoom);
    }

    static double worldY(double latitude, double zoom) {
        double s = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize(zoom);
    }

    static LatLng latLng(double x, double y, double zoom) {
        double size = worldSize(zoom);
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }
}
