package com.rallarex.sports.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.rallarex.sports.AppTestBase;
import com.rallarex.sports.R;
import com.rallarex.sports.ui.H5Activity;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.WelcomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** A logged-in start of the app and push notices. */
public abstract class MainTestBase extends AppTestBase {

    /** A logged-in start: the launcher, then the main screen it opens. */
    static MainActivity openMain() {
        WelcomeActivity welcome = start(WelcomeActivity.class, launchIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        MainActivity main = next(welcome, MainActivity.class);
        settle();
        return main;
    }

    /** The push service's broadcast for a tapped notice; returns the activity it started, or null. */
    static Intent openNotice(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "春季赛开赛")
                .putExtra("cn.jpush.android.EXTRA", extras));
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** A logged-in start, then a pushed "active" notice the user taps: the H5 page on url. */
    H5Activity openH5(String url) throws Exception {
        loginAs("13800000031");
        openMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent intent = openNotice("{\"action\":\"notice\",\"type\":\"active\",\"remark\":\"" + url + "\"}");
        assertNotNull(intent);
        return start(H5Activity.class, intent);
    }

    static ShadowWebView web(android.app.Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview_cwv));
    }

    /** Room refuses the main thread: read it off the main thread, as the app's screens do. */
    static <T> T db(Callable<T> query) {
        try {
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
