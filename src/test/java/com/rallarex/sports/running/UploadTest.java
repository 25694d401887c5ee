/*
 * Drives a recorded run through to the server: each test records an indoor run with the base class
 * helpers, then watches what the server receives. The offline case cuts the shadowed network and
 * checks that the upload waits as one queued job. It then brings the network back and checks that
 * the run arrives under the same uuid. The other cases make commits, image uploads or the session
 * fail on the server, then check that the app retries or logs the user out.
 * trackImageReachesTheServer is shared by the two image cases.
 */
package com.rallarex.sports.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.rallarex.sports.db.tool.DBUpdateTool;
import com.rallarex.sports.job.MyJobManager;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.login.WxLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class UploadTest extends RunTestBase {

    @Test
    public void runSavedOfflineIsSentWhenTheNetworkReturns() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection when the run ends, so the upload
        // can't go out yet.
        shadowOf(cm).setActiveNetworkInfo(null);
        String uuid = indoorRun(100);
        waitFor(() -> {
            try {
                // The job manager is queried through offMain, away from the main thread. Exactly
                // one job means the upload is waiting, neither lost nor doubled.
                return offMain(() -> MyJobManager.getInstance().getJobManager().count()) == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(0, serverRuns().size());
        // The database file is named by the user id followed by Sports.db, so its existence shows
        // the run was written for this user.
        assertTrue("the run is in the user's own database",
                app().getDatabasePath(MkvTool.getUserId() + "Sports.db").exists());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Setting the network info only changes what queries return. Each registered callback is
        // told a network is available so the app's listener actually wakes.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        waitForServerRuns(1);
        assertEquals(uuid, serverRuns().get(0).getAsJsonObject().get("run_uuid").getAsString());
    }

    @Test
    public void failedUploadIsRetriedAndTheTrackImageFollows() throws Exception {
        recordRequests();
        // The first two commits are refused, so the run gets through on the third: exactly 3
        // sport/commit requests.
        failCommits.set(2);
        String uuid = indoorRun(100);
        waitForServerRuns(1);
        assertEquals(3, paths.stream().filter(p -> p.endsWith("sport/commit")).count());

        trackImageReachesTheServer(uuid);
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.url() + "oss/sport/upload/" + uuid + ".png").build()).execute()) {
            // These are the three bytes trackImageReachesTheServer wrote, so the stored file is
            // the image itself.
            assertEquals(3, r.body().bytes().length);
        }
    }

    @Test
    public void sessionGoneOnUploadLogsOut() throws Exception {
        stepCounter();
        android.app.Activity run = startRun(com.rallarex.sports.ui.running.IndoorRunActivity.class);
        // Logging out on the server ends the session the app still holds, so the upload after this
        // run is refused.
        post("user/logout", "{}", session);
        // Two counter readings 100 steps apart give the run steps to record before it ends.
        steps(5000);
        steps(5100);
        // The run's end opens its detail and the refused upload opens the login screen, in either order.
        List<String> started = new ArrayList<>();
        started.add(pauseAndEnd(run, com.rallarex.sports.R.id.indoorr_txt_puase_continue,
                com.rallarex.sports.R.id.indoorr_txt_end).getComponent().getClassName());
        waitFor(() -> {
            // Drains every activity started so far, since the login screen may come before or
            // after the detail.
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                started.add(i.getComponent().getClassName());
            }
            return started.contains(WxLoginActivity.class.getName());
        });
        // An empty user id shows the refusal logged the user out, not just opened the login
        // screen.
        assertTrue(MkvTool.getUserId().isEmpty());
    }

    @Test
    public void trackImageIsSentAgainWhenItsUploadOrCommitFails() throws Exception {
        recordRequests();
        String uuid = indoorRun(100);
        waitForServerRuns(1);
        // The image upload and its commit both answer badly twice, so the image must be sent again
        // after each failure before it lands.
        brokenAnswers.put("/oss/sport/upload/" + uuid + ".png", 2);
        brokenAnswers.put("/index.php/sport/commit_track_image", 2);
        trackImageReachesTheServer(uuid);
        assertTrue(brokenAnswers.values().stream().allMatch(n -> n < 0));
    }

    /** The run's track image saved as the detail screen saves it; waits until the server's run names it. */
    private void trackImageReachesTheServer(String uuid) throws Exception {
        File image = new File(app().getCacheDir(), "track.png");
        // Three bytes, which the retry test checks by length on the server.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        offMain(() -> {
            // Recording the image name against the run is database work, so it runs through
            // offMain; the app's own code then uploads and commits it.
            new DBUpdateTool(app()).updateRunPathImg(uuid, uuid + ".png", image.getAbsolutePath());
            return null;
        });
        waitFor(() -> {
            try {
                // Only the first server run is read, since each test here sends one run.
                JsonObject run = serverRuns().get(0).getAsJsonObject();
                return run.has("track_image") && run.get("track_image").getAsString().equals(uuid + ".png");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
