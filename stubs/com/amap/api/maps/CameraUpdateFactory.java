// Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory (map SDK not served).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom, null, 0, 0, 0, 0);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, null, null, 0, 0, 0, 0);
    }

    /** Shows the whole box inside the view less the given padding (pixels). */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight,
                                                   int paddingTop, int paddingBottom) {
        return new CameraUpdate(null, null, bounds, paddingLeft, paddingRight, paddingTop, paddingBottom);
    }
}
