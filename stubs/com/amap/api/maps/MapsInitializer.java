// Stand-in for AMap's com.amap.api.maps.MapsInitializer (map SDK not served). The privacy consent
// calls gate the vendor's network services; the plain map here uses none, so they do nothing.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
