// Stand-in for AMap's com.amap.api.location.AMapLocation (location SDK not served): a fix from
// Android's GPS provider, or an error (error code not 0). The city is the locality Android's Geocoder
// gives for the fix, else "".
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

public class AMapLocation extends Location {
    /** Error code of a missing location permission. */
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    private static final int LOCATION_TYPE_GPS = 1;

    private int errorCode;
    private String errorInfo = "success";
    private AMapLocationQualityReport qualityReport;
    private Context context;

    AMapLocation(Location location, AMapLocationQualityReport qualityReport, Context context) {
        super(location);
        this.qualityReport = qualityReport;
        this.context = context;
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
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(getLatitude(), getLongitude(), 1);
            String city = addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
            return city == null ? "" : city;
        } catch (IOException e) {
            return "";
        }
    }

    public AMapLocationQualityReport getLocationQualityReport() {
        return qualityReport;
    }
}
