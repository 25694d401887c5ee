// Stand-in for AMap's com.amap.api.location.AMapLocation (location SDK not served): a fix from
// Android's GPS provider, or an error (error code not 0). The city is not looked up (no geocoder):
// it is the fix's extras entry "city", else "".
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    /** Error code of a missing location permission. */
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    private static final int LOCATION_TYPE_GPS = 1;

    private int errorCode;
    private String errorInfo = "success";
    private AMapLocationQualityReport qualityReport;

    AMapLocation(Location location, AMapLocationQualityReport qualityReport) {
        super(location);
        this.qualityReport = qualityReport;
    }

    AMapLocation(int errorCode, String errorInfo, AMapLocationQualityReport qualityReport) {
        super(LocationManager.GPS_PROVIDER);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.qualityReport = qualityReport;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** Every fix here comes from the GPS provider. */
    public int getLocationType() {
        return LOCATION_TYPE_GPS;
    }

    public String getCity() {
        String city = getExtras() == null ? null : getExtras().getString("city");
        return city == null ? "" : city;
    }

    public AMapLocationQualityReport getLocationQualityReport() {
        return qualityReport;
    }
}
