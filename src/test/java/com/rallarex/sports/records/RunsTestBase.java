/*
 * Shared base for the records tests: it makes runs and gives helpers for reading screens and
 * checking shares. run() builds a complete SportModel from a distance at a fixed 6'00" per km.
 * addLocal puts the run in the local store, and commit posts it to the server. ask reads the
 * server's data member so tests can poll it in waitFor. shareScene and saveToGallery check the
 * WeChat intent and the gallery write that the share screens produce.
 */
package com.rallarex.sports.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallarex.sports.AppTestBase;
import com.rallarex.sports.db.tool.DBAddTool;
import com.rallarex.sports.model.KmNodeModel;
import com.rallarex.sports.model.PaceNodeModel;
import com.rallarex.sports.model.PointModel;
import com.rallarex.sports.model.SportModel;
import com.rallarex.sports.tool.MkvTool;

import org.joda.time.DateTime;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Runs made as the app makes them: stored by DBAddTool, or committed as the upload job commits them. */
abstract class RunsTestBase extends AppTestBase {

    /** 6'00" a km on a straight track north. */
    static SportModel run(String uuid, DateTime begin, int distance, int type) {
        Gson gson = new Gson();
        // At 360 s per km, 5300 m gives 5300 * 360 / 1000 = 1908 s, shown as 00:31:48.
        int seconds = distance * 360 / 1000;
        SportModel m = new SportModel();
        m.setRun_uuid(uuid);
        // Unix seconds, cast to int.
        m.setBegin_timestamp((int) (begin.getMillis() / 1000));
        m.setBelong_time(begin.toString("yyyy-MM-dd HH:mm:ss"));
        m.setTotal_time(seconds);
        m.setDistance(distance);
        // Integer division: 5300 m gives 331 kcal.
        m.setCalories(distance / 16);
        m.setAvg_pace(360);
        m.setMin_pace(330);
        m.setMax_pace(390);
        m.setType(type);
        List<PointModel> track = new ArrayList<>();
        List<PaceNodeModel> paces = new ArrayList<>();
        List<KmNodeModel> kms = new ArrayList<>();
        // Only type 0 gets a track: one point per 10 m going north, since 0.00009 degrees of
        // latitude is about 10 m, so 5300 m gives 531 points; pace values cycle from 330 to 389.
        for (int i = 0; type == 0 && i <= distance / 10; i++) {
            track.add(new PointModel(30 + i * 0.00009, 120));
            paces.add(new PaceNodeModel(i, 330 + i % 60));
        }
        // One node per started km. For 5300 m the nodes run from 1000 to 6000, and the last sits
        // at 5300 m covering 5300 - 6000 + 1000 = 300 m in 108 s. For 3000 m there are three whole
        // km of 360 s each.
        for (int km = 1000; km < distance + 1000; km += 1000) {
            KmNodeModel node = new KmNodeModel();
            node.setLatitude(30 + Math.min(km, distance) * 0.000009);
            node.setLongitude(120);
            node.setDuration(Math.min(1000, distance - km + 1000) * 360 / 1000);
            kms.add(node);
        }
        // Three altitude and four cadence samples, which the detail's charts show as 3 and 4
        // points.
        m.setRunnings_altitude(gson.toJson(Arrays.asList(10.0, 12.5, 11.0)));
        m.setRunnings_cadence(gson.toJson(Arrays.asList(168, 170, 172, 171)));
        m.setRunnings_heart_rate("[]");
        m.setRunnings_km_node(gson.toJson(kms));
        m.setRunnings_stride("[]");
        // Pace nodes and track points are each wrapped in a one-element list, a single segment.
        m.setRunnings_pace_node(gson.toJson(Collections.singletonList(paces)));
        m.setRunnings_point(gson.toJson(Collections.singletonList(track)));
        return m;
    }

    /** Stores the run as the running screen does at its end. */
    static void addLocal(SportModel m) throws InterruptedException {
        // The store runs on its own thread, and join waits for it, so the run is written before
        // the test goes on.
        Thread t = new Thread(() -> new DBAddTool(RuntimeEnvironment.getApplication()).addRunning(m));
        t.start();
        t.join();
    }

    String ask(String path, String json) {
        try {
            // Returns the response's data member as JSON text; an IOException becomes an
            // AssertionError, so callers such as waitFor conditions need not declare it.
            return post(path, json, MkvTool.getUserSessionId()).get("data").toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Commits the run to the server as the upload job does. */
    void commit(SportModel m) throws IOException {
        post("sport/commit", new Gson().toJson(m), MkvTool.getUserSessionId());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** ButterKnife lets one click through per frame. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static int shareScene(Activity a, int id) {
        click(a, id);
        // The share must start an activity in WeChat's package with a thumbnail attached; the
        // scene extra is returned, or -1 when it is absent.
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertNotNull(sent.getExtras().getByteArray("_wxobject_thumbdata"));
        return sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1);
    }

    /** Saves through the gallery's content provider, whose part the test plays with a byte stream. */
    static void saveToGallery(Activity a, int saveId) {
        // The count of inserts so far, plus one, is the id under which the saved image's stream is
        // registered.
        int before = shadowOf(a.getContentResolver()).getInsertStatements().size();
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, before + 1), gallery);
        click(a, saveId);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(a.getContentResolver()).getInsertStatements().get(before).getUri());
        // Bytes 1 to 3 of a PNG file are the ASCII letters PNG.
        assertEquals("PNG", new String(gallery.toByteArray(), 1, 3));
    }
}
