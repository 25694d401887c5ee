/*
 * Checks the running tab of the main screen: the permissions it asks for when opened, and a map
 * centred and marked on the first GPS fix. It also checks the weather line, the indoor and outdoor
 * switch, and which run screen start opens depending on the permission answers. Each test opens
 * the tab with runningTab and answers the system permission dialog through answer.
 */
package com.rallarex.sports.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.rallarex.sports.R;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.running.IndoorRunActivity;
import com.rallarex.sports.ui.running.RunningActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class RunningTabTest extends RunTestBase {

    /** The host's geocoder, placing every fix in 武汉市. */
    @Implements(Geocoder.class)
    public static class WuhanGeocoder {
        /**
         * Replaces the geocoder's lookup for any coordinates with a single address whose locality
         * is 武汉市; maxResults is ignored.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("武汉市");
            return List.of(address);
        }
    }

    @Test
    @Config(shadows = WuhanGeocoder.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabAsksPermissionsCentresMapShowsWeatherAndSwitches() throws Exception {
        MainActivity main = runningTab();
        // The answered request is the one raised on opening the tab, and it must contain each of
        // the three FOREGROUND permissions.
        assertTrue(Arrays.asList(answer(main, true).requestedPermissions).containsAll(Arrays.asList(FOREGROUND)));
        fix(30.5928, 114.3055);
        View root = fragment(main).getView();
        MapView map = root.findViewById(R.id.running_mapview);
        // The projected fix must land within 1 px of the map's centre, which shows the map has
        // moved to the first fix.
        Point centre = map.getMap().getProjection().toScreenLocation(new LatLng(30.5928, 114.3055));
        assertEquals(map.getWidth() / 2, centre.x, 1);
        assertEquals(map.getHeight() / 2, centre.y, 1);
        // NATIVE graphics mode lets the map really draw into this bitmap, so the pixel under the
        // fix can be compared with the location icon's colour.
        Bitmap drawn = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(drawn));
        assertEquals("the location icon (ic_map_img)", 0xFF2196F3, drawn.getPixel(centre.x, centre.y));
        TextView weather = root.findViewById(R.id.running_tv_weather);
        assertEquals("晴 22℃", weather.getText().toString());

        // Indoor hides the weather line and shows running_iv_img; outdoor reverses both.
        click(root, R.id.runningf_tv_indoor);
        assertEquals(View.GONE, weather.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.running_iv_img).getVisibility());
        click(root, R.id.runningf_tv_outdoor);
        assertEquals(View.VISIBLE, weather.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.running_iv_img).getVisibility());
    }

    @Test
    public void startAsksBackgroundLocationThenOpensTheRunOfTheTab() throws Exception {
        MainActivity main = runningTab();
        answer(main, true);
        View root = fragment(main).getView();
        click(root, R.id.running_iv_start);
        // Start asks for background location first; denying it still opens the outdoor run screen,
        // so that permission is not required to start.
        assertEquals("android.permission.ACCESS_BACKGROUND_LOCATION",
                answer(main, false).requestedPermissions[0]);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RunningActivity.class.getName(), next.getComponent().getClassName());

        // After switching to indoor, the same start button opens IndoorRunActivity instead.
        click(root, R.id.runningf_tv_indoor);
        click(root, R.id.running_iv_start);
        answer(main, true);
        assertEquals(IndoorRunActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithoutPermissionsOnlyToasts() throws Exception {
        MainActivity main = runningTab();
        // Both the tab's request and the one at start are denied, so start only shows the toast
        // and opens no screen.
        answer(main, false);
        click(fragment(main).getView(), R.id.running_iv_start);
        answer(main, false);
        assertEquals("请打开定位权限和健身运动权限", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
