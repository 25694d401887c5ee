// Stand-in for AMap's com.amap.api.maps.model.Polyline (map SDK not served): a line shown on the map,
// as AMap.addPolyline returns it.
package com.amap.api.maps.model;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public PolylineOptions getOptions() {
        return options;
    }
}
