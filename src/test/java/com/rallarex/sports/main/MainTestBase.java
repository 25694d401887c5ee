package com.rallarex.sports.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.rallarex.sports.AppTestBase;
import com.rallarex.sports.R;
import com.rallarex.sports.ui.H5Activity;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.WelcomeActivity;
import com.rallarex.sports.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** A logged-in start of the app, push notices and WeChat as only test code may play it. */
public abstract class MainTestBase extends AppTestBase {

    /** A logged-in start: the launcher, then the main screen it opens. */
    static MainActivity openMain() {
        WelcomeActivity welcome = start(WelcomeActivity.class, launchIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return next(welcome, MainActivity.class);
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

    /** Plays an installed WeChat app, so the SDK hands requests to it as started activities. */
    static void installWeChat() {
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.tencent.mm";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = "com.tencent.mm";
        pi.applicationInfo.metaData = new Bundle();
        pi.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    /** The next request handed to WeChat, or null. */
    static Bundle sentToWeChat() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName())) {
                return i.getExtras();
            }
        }
        return null;
    }

    /** Plays WeChat's answer to a payment: it starts the app's WXPayEntryActivity with the result. */
    static void weChatAnswersPay(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, answer);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
        idle();
    }
}
