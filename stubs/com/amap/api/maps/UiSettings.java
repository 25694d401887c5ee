// Stand-in for AMap's com.amap.api.maps.UiSettings (map SDK not served). The plain map view pans and
// pinch-zooms when those gestures are on and draws its zoom buttons and my-location button when on;
// it offers no tilt or rotate gestures, so those two switches are only kept.
package com.amap.api.maps;

public final class UiSettings {
    private final MapView mapView;
    boolean zoomControlsEnabled = true;
    boolean myLocationButtonEnabled = false;
    boolean scrollGesturesEnabled = true;
    boolean zoomGesturesEnabled = true;
    boolean tiltGesturesEnabled = true;
    boolean rotateGesturesEnabled = true;

    UiSettings(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        mapView.invalidate();
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        mapView.invalidate();
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
