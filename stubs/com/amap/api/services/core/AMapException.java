// Stand-in for AMap's com.amap.api.services.core.AMapException (search SDK not served): the checked
// error of the search services.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
