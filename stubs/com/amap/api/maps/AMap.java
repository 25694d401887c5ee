// Stand-in for AMap's com.amap.api.maps.AMap (map SDK not served): the state of one map - camera,
// lines, markers, UI settings, the my-location layer and its LocationSource, listeners. Its MapView
// draws that state plainly; screenshots are drawn from it too.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    /** Centre the map on the first fix after the layer is switched on. */
    public static final int LOCATION_TYPE_LOCATE = 1;
    // Type 2 follows every fix; type 3 follows every fix and turns the map to the fix's bearing.

    private final MapView mapView;
    private final UiSettings uiSettings;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final List<Polyline> polylines = new ArrayList<>();
    final List<Marker> markers = new ArrayList<>();
    private final List<CameraUpdate> pendingUpdates = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.397470), 10f, 0f, 0f);

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private boolean locatedOnce;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;
    boolean showMapText = true;
    private boolean loaded;
    private OnMapLoadedListener onMapLoadedListener;

    private final LocationSource.OnLocationChangedListener locationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                    LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
                    if (myLocationType == LOCATION_TYPE_LOCATE && !locatedOnce) {
                        locatedOnce = true;
                        moveTarget(here, camera.bearing);
                    } else if (myLocationType == 2) {
                        moveTarget(here, camera.bearing);
                    } else if (myLocationType == 3) {
                        moveTarget(here, location.getBearing());
                    }
                    mapView.invalidate();
                }
            };

    AMap(MapView mapView) {
        this.mapView = mapView;
        this.uiSettings = new UiSettings(mapView);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Applied at once when the view has its size, else when it is first laid out, in order. */
    public void moveCamera(CameraUpdate update) {
        if (loaded) {
            camera = update.apply(camera, mapView.getWidth(), mapView.getHeight());
            mapView.invalidate();
        } else {
            pendingUpdates.add(update);
        }
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        mapView.invalidate();
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(locationListener);
        }
    }

    /** Switching the layer on activates the location source; switching it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        locatedOnce = false;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(locationListener);
            } else {
                locationSource.deactivate();
            }
        }
        mapView.invalidate();
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        mapView.invalidate();
    }

    /** Whether place names are shown; the plain map draws no place names, so there is nothing to hide. */
    public void showMapText(boolean enabled) {
        showMapText = enabled;
    }

    /** Called once, when the view is first laid out. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    /** The map's content (no buttons) drawn into a bitmap the view's size, delivered on the main thread. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mapView.getWidth()),
                        Math.max(1, mapView.getHeight()), Bitmap.Config.ARGB_8888);
                mapView.drawMap(new Canvas(bitmap));
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, loaded ? 1 : 0);
            }
        });
    }

    void onLaidOut() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (CameraUpdate update : pendingUpdates) {
            camera = update.apply(camera, mapView.getWidth(), mapView.getHeight());
        }
        pendingUpdates.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onMapLoadedListener != null) {
                    onMapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    void onDestroy() {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    void moveTarget(LatLng target, float bearing) {
        camera = new CameraPosition(target, camera.zoom, camera.tilt, bearing);
        mapView.invalidate();
    }

    void zoomBy(float delta) {
        camera = new CameraPosition(camera.target, CameraUpdate.clamp(camera.zoom + delta), camera.tilt, camera.bearing);
        mapView.invalidate();
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }
}
