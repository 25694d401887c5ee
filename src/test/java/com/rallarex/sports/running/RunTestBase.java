package com.rallarex.sports.running;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.google.gson.JsonArray;
import com.rallarex.basisframe.di.AppModule;
import com.rallarex.sports.AppTestBase;
import com.rallarex.sports.R;
import com.rallarex.sports.service.RunTimingService;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.fragment.RunningFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Shared steps of the running tests: the running tab, permission answers, GPS fixes, the run service. */
public abstract class RunTestBase extends AppTestBase {
    
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
    static final String[] FOREGROUND = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACTIVITY_RECOGNITION", "android.permission.ACCESS_FINE_LOCATION"};

    protected String session;
    protected RunTimingService service;
    /** The run screen startRun opened, to take it through its lifecycle. */
    protected ActivityController<? extends Activity> runScreen;
    private HttpServer proxy;
    /** Paths the app asked the server for, while the recording proxy stands between them. */
    protected final List<String> paths = new CopyOnWriteArrayList<>();
    /** Requests to sport/commit the proxy answers with HTTP 500 before it lets one through. */
    protected final AtomicInteger failCommits = new AtomicInteger();
    /** Paths with how many of their requests the proxy answers with HTTP 500 and a body that breaks off. */
    protected final java.util.Map<String, Integer> brokenAnswers = new java.util.concurrent.ConcurrentHashMap<>();
    private long fixTime = 1_000_000L;
    /** The media the app played (the host's player knows any sound to be 1 s long). */
    protected final List<String> played = new CopyOnWriteArrayList<>();

    @Before
    public void soundsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @After
    public void stopProxy() {
        if (proxy != null) {
            proxy.stop(0);
        }
    }

    /** Logged in, MainActivity open on the running tab. */
    protected MainActivity runningTab() throws IOException {
        loginAs("13900000001");
        session = MkvTool.getUserSessionId();
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main.getWindow().getDecorView(), R.id.main_img_running);
        return main;
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static RunningFragment fragment(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RunningFragment) {
                return (RunningFragment) f;
            }
        }
        throw new AssertionError("no running tab");
    }

    /** Answers the last permission request as the system dialog would. */
    static ShadowActivity.PermissionsRequest answer(Activity a, boolean grant) {
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        int[] results = new int[req.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app()).grantPermissions(req.requestedPermissions);
        }
        Intent asked = shadowOf(a).getNextStartedActivity();
        while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.getAction())) {
            asked = shadowOf(a).getNextStartedActivity();
        }
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, req.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
        return req;
    }

    /** One GPS fix through Android's LocationManager (the clock must have gone on 2 s since the last). */
    protected void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setSpeed(3);
        fixTime += 2000;
        l.setTime(fixTime);
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        idle();
    }

    /** Logged in on the running tab with permissions granted; start pressed: the run screen of the tab. */
    protected <T extends Activity> T startRun(Class<T> cls) throws IOException {
        MainActivity main = runningTab();
        answer(main, true);
        if (cls != com.rallarex.sports.ui.running.RunningActivity.class) {
            click(fragment(main).getView(), R.id.runningf_tv_indoor);
        }
        bindableService();
        click(fragment(main).getView(), R.id.running_iv_start);
        answer(main, true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", got " + intent);
        }
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true);
        runScreen = screen;
        idle();
        return screen.get();
    }

    /** The step counter the indoor run reads (added before the run screen opens). */
    protected android.hardware.Sensor stepCounter() {
        android.hardware.SensorManager sm = (android.hardware.SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        android.hardware.Sensor sensor = sm.getDefaultSensor(android.hardware.Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            sensor = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_STEP_COUNTER);
            shadowOf(sm).addSensor(sensor);
        }
        return sensor;
    }

    /** The step counter's total since boot, as the sensor reports it. */
    protected void steps(int total) {
        android.hardware.SensorManager sm = (android.hardware.SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(stepCounter()).setValues(new float[]{total}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        idle();
    }

    /** Pause, then end: the run screen's way to finish. Returns the detail screen's intent, or null. */
    protected static Intent pauseAndEnd(Activity run, int pauseId, int endId) {
        View root = run.getWindow().getDecorView();
        click(root, pauseId);
        click(root, endId);
        if (latestDialog() != null && latestDialog().isShowing()) {
            return null;
        }
        waitFor(() -> shadowOf(run).peekNextStartedActivity() != null);
        return shadowOf(run).getNextStartedActivity();
    }

    /** An indoor run of the given steps, ended and saved; the run's uuid. */
    protected String indoorRun(int stepCount) throws IOException {
        stepCounter();
        Activity run = startRun(com.rallarex.sports.ui.running.IndoorRunActivity.class);
        steps(5000);
        idleFor(60_000);
        steps(5000 + stepCount);
        return pauseAndEnd(run, R.id.indoorr_txt_puase_continue, R.id.indoorr_txt_end).getStringExtra("runUuid");
    }

    /** The run service, created for real and handed to whoever binds it. */
    protected RunTimingService bindableService() {
        Intent intent = new Intent(app(), RunTimingService.class);
        ServiceController<RunTimingService> c = Robolectric.buildService(RunTimingService.class, intent).create();
        service = c.get();
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app(), RunTimingService.class), service.onBind(intent));
        return service;
    }

    /** Room refuses the main thread: reads run on another one. */
    protected static <T> T offMain(java.util.concurrent.Callable<T> read) throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(read).get();
    }

    /** Waits (running the main looper) until the server holds this many runs of the user. */
    protected void waitForServerRuns(int n) {
        waitFor(() -> {
            try {
                return serverRuns().size() == n;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    protected static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The runs the server holds for the logged-in user. */
    protected JsonArray serverRuns() throws IOException {
        return post("sport/pull_list", "{\"last_time\":\"0\"}", session).getAsJsonObject("data").getAsJsonArray("runs");
    }

    /** Puts a recording proxy between the app and the server (see paths and failCommits). */
    protected void recordRequests() throws IOException {
        String target = server.url();
        OkHttpClient client = new OkHttpClient();
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            paths.add(path);
            byte[] body = ex.getRequestBody().readAllBytes();
            Integer left = brokenAnswers.computeIfPresent(path, (p, n) -> n - 1);
            if (left != null && left >= 0) {
                ex.sendResponseHeaders(500, 10);
                ex.close();
                return;
            }
            byte[] out;
            int code;
            if (path.endsWith("sport/commit") && failCommits.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                code = 500;
                out = "{}".getBytes(StandardCharsets.UTF_8);
            } else {
                Request.Builder b = new Request.Builder().url(target + path.substring(1))
                        .method(ex.getRequestMethod(), "GET".equals(ex.getRequestMethod()) ? null
                                : RequestBody.create(MediaType.parse("application/json"), body));
                for (String h : new String[]{"Session-Id", "App-Version"}) {
                    if (ex.getRequestHeaders().getFirst(h) != null) {
                        b.header(h, ex.getRequestHeaders().getFirst(h));
                    }
                }
                try (okhttp3.Response r = client.newCall(b.build()).execute()) {
                    code = r.code();
                    out = r.body().bytes();
                }
            }
            ex.sendResponseHeaders(code, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        proxy.start();
        System.setProperty(AppModule.SERVER_PROPERTY, "http://127.0.0.1:" + proxy.getAddress().getPort() + "/");
    }
}
