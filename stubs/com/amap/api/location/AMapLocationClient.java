// Stand-in for AMap's com.amap.api.location.AMapLocationClient (location SDK not served): hands on to
// Android's LocationManager (GPS provider, updates on the main looper), so whatever feeds that
// provider (a device, or Robolectric's ShadowLocationManager) feeds the listener. Without location
// permission the listener gets one AMapLocation with error code 12.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            boolean coarse = !location.hasAccuracy() || location.getAccuracy() > 30;
            AMapLocationQualityReport report = new AMapLocationQualityReport(
                    AMapLocationQualityReport.GPS_STATUS_OK, coarse ? "GPS信号弱，请移至开阔地带" : "");
            if (listener != null) {
                // The fix reaches the listener in the GPS provider's own coordinates (WGS-84),
                // while AMap's client reports positions inside mainland China in GCJ-02
                // coordinates, so the same place can come out offset from where AMap would put it.
                listener.onLocationChanged(new AMapLocation(location, report, context));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Takes effect at the next startLocation. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f,
                    gpsListener, Looper.getMainLooper());
            started = true;
        } catch (SecurityException e) {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION,
                        "缺少定位权限", new AMapLocationQualityReport(
                        AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION, "请打开定位权限")));
            }
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(gpsListener);
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
