// Stand-in for AMap's com.amap.api.maps.LocationSource (map SDK not served): what feeds the map's
// my-location layer. The map calls activate when the layer is switched on and deactivate when it goes.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
