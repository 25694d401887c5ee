// Stand-in for AMap's com.amap.api.maps.model.Marker (map SDK not served): a marker shown on the map,
// as AMap.addMarker returns it.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
