// Stand-in for AMap's com.amap.api.location.AMapLocationQualityReport (location SDK not served): the
// GPS state at a fix. Status 0 = GPS on, 4 = no location permission.
// The advice is set when the fix is coarser than 30 m (or has no accuracy).
package com.amap.api.location;

public class AMapLocationQualityReport {
    static final int GPS_STATUS_OK = 0;
    static final int GPS_STATUS_NOGPSPERMISSION = 4;

    private final int gpsStatus;
    private final String adviseMessage;

    AMapLocationQualityReport(int gpsStatus, String adviseMessage) {
        this.gpsStatus = gpsStatus;
        this.adviseMessage = adviseMessage;
    }

    public int getGPSStatus() {
        return gpsStatus;
    }

    public String getAdviseMessage() {
        return adviseMessage;
    }
}
