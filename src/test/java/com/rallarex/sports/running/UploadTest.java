package com.rallarex.sports.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.rallarex.sports.db.tool.DBUpdateTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.login.WxLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class UploadTest extends RunTestBase {

    @Test
    public void runSavedOfflineIsSentWhenTheNetworkReturns() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        String uuid = indoorRun(100);
        Thread.sleep(1000);
        assertEquals(0, serverRuns().size());
        assertTrue("the run is in the user's own database",
                app().getDatabasePath(MkvTool.getUserId() + "Sports.db").exists());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        waitForServerRuns(1);
        assertEquals(uuid, serverRuns().get(0).getAsJsonObject().get("run_uuid").getAsString());
    }

    @Test
    public void failedUploadIsRetriedAndTheTrackImageFollows() throws Exception {
        recordRequests();
        failCommits.set(2);
        String uuid = indoorRun(100);
        waitForServerRuns(1);
        assertEquals(3, paths.stream().filter(p -> p.endsWith("sport/commit")).count());

        File image = new File(app().getCacheDir(), "track.png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        offMain(() -> {
            new DBUpdateTool(app()).updateRunPathImg(uuid, uuid + ".png", image.getAbsolutePath());
            return null;
        });
        waitFor(() -> {
            try {
                JsonObject run = serverRuns().get(0).getAsJsonObject();
                return run.has("track_image") && run.get("track_image").getAsString().equals(uuid + ".png");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.url() + "oss/sport/upload/" + uuid + ".png").build()).execute()) {
            assertEquals(3, r.body().bytes().length);
        }
    }

    @Test
    public void sessionGoneOnUploadLogsOut() throws Exception {
        stepCounter();
        android.app.Activity run = startRun(com.rallarex.sports.ui.running.IndoorRunActivity.class);
        post("user/logout", "{}", session);
        steps(5000);
        steps(5100);
        pauseAndEnd(run, com.rallarex.sports.R.id.indoorr_txt_puase_continue, com.rallarex.sports.R.id.indoorr_txt_end);
        waitFor(() -> MkvTool.getUserId().isEmpty());
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(WxLoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
