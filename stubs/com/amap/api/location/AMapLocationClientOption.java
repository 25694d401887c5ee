// Stand-in for AMap's com.amap.api.location.AMapLocationClientOption (location SDK not served).
// Only the GPS provider serves here, whatever the mode; the sensor switch changes nothing, as bearing
// and speed come with the provider's fix.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private long interval = 2000;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean sensorEnable;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /** Minimum time between fixes, in milliseconds. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
