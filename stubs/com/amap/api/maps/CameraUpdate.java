// Stand-in for AMap's com.amap.api.maps.CameraUpdate (map SDK not served): a change of the camera, as
// CameraUpdateFactory makes it; a bounds fit needs the view's size, so AMap applies updates once the
// view is laid out.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final CameraPosition position;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int paddingLeft;
    private final int paddingRight;
    private final int paddingTop;
    private final int paddingBottom;

    CameraUpdate(CameraPosition position, Float zoom, LatLngBounds bounds,
                 int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        this.position = position;
        this.zoom = zoom;
        this.bounds = bounds;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    CameraPosition apply(CameraPosition current, int width, int height) {
        if (position != null) {
            return position;
        }
        if (zoom != null) {
            return new CameraPosition(current.target, clamp(zoom), current.tilt, current.bearing);
        }
        if (bounds.southwest == null) {
            return current;
        }
        // Fit the box into the view less the padding, north up, then centre it in the padded area.
        double minX = Projection.worldX(bounds.southwest.longitude, 0);
        double maxX = Projection.worldX(bounds.northeast.longitude, 0);
        double minY = Projection.worldY(bounds.northeast.latitude, 0);
        double maxY = Projection.worldY(bounds.southwest.latitude, 0);
        double availableW = Math.max(1, width - paddingLeft - paddingRight);
        double availableH = Math.max(1, height - paddingTop - paddingBottom);
        double fit = Math.min(log2(availableW / (maxX - minX)), log2(availableH / (maxY - minY)));
        float newZoom = clamp((float) fit);
        double scale = Math.pow(2, newZoom);
        double centerX = (minX + maxX) / 2 * scale - (paddingLeft - paddingRight) / 2.0;
        double centerY = (minY + maxY) / 2 * scale - (paddingTop - paddingBottom) / 2.0;
        LatLng target = Projection.latLng(centerX, centerY, newZoom);
        return new CameraPosition(target, newZoom, 0f, 0f);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
