package com.rallarex.sports.records;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallarex.sports.AppTestBase;
import com.rallarex.sports.db.SportsDataBase;
import com.rallarex.sports.db.tool.DBAddTool;
import com.rallarex.sports.job.MyJobManager;
import com.rallarex.sports.model.KmNodeModel;
import com.rallarex.sports.model.PaceNodeModel;
import com.rallarex.sports.model.PointModel;
import com.rallarex.sports.model.SportModel;
import com.rallarex.sports.tool.MkvTool;

import org.joda.time.DateTime;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Runs made as the app makes them: stored by DBAddTool, or committed as the upload job commits them. */
abstract class RunsTestBase extends AppTestBase {

    /** The database and the job queue are held in statics that outlive a test; drop them as logout does. */
    @After
    public void dropUserSingletons() {
        if (MyJobManager.getInstance() != null) {
            MyJobManager.getInstance().clearMyJobManager();
        }
        if (SportsDataBase.getInstance() != null) {
            SportsDataBase.getInstance().clearSportsDataBase();
        }
    }

    /** A run of the given distance (m) starting at the given time; 6'00" a km, a straight track north. */
    static SportModel run(String uuid, DateTime begin, int distance, int type) {
        Gson gson = new Gson();
        int seconds = distance * 360 / 1000;
        SportModel m = new SportModel();
        m.setRun_uuid(uuid);
        m.setBegin_timestamp((int) (begin.getMillis() / 1000));
        m.setEnd_timestamp((int) (begin.getMillis() / 1000) + seconds);
        m.setBelong_time(begin.toString("yyyy-MM-dd HH:mm:ss"));
        m.setTotal_time(seconds);
        m.setDistance(distance);
        m.setCalories(distance / 16);
        m.setAvg_pace(360);
        m.setMin_pace(330);
        m.setMax_pace(390);
        m.setAvg_cadence(170);
        m.setSteps(distance * 4 / 3);
        m.setType(type);
        List<PointModel> track = new ArrayList<>();
        List<PaceNodeModel> paces = new ArrayList<>();
        List<KmNodeModel> kms = new ArrayList<>();
        double step = 0.0001;
        int n = type == 0 ? distance / 10 + 1 : 0;
        for (int i = 0; i < n; i++) {
            track.add(new PointModel(30.0 + i * step * 0.9, 120.0));
            paces.add(new PaceNodeModel(i, 330 + i % 60));
        }
        for (int km = 1; km * 1000 < distance + 1000; km++) {
            KmNodeModel node = new KmNodeModel();
            node.setLatitude(30.0 + Math.min(km * 1000, distance) / 10 * step * 0.9);
            node.setLongitude(120.0);
            node.setDuration(km * 1000 <= distance ? 360 : (distance % 1000) * 360 / 1000);
            kms.add(node);
        }
        m.setRunnings_altitude(gson.toJson(Arrays.asList(10.0, 12.5, 11.0)));
        m.setRunnings_cadence(gson.toJson(Arrays.asList(168, 170, 172, 171)));
        m.setRunnings_heart_rate("[]");
        m.setRunnings_km_node(gson.toJson(kms));
        m.setRunnings_stride("[]");
        m.setRunnings_pace_node(gson.toJson(Collections.singletonList(paces)));
        m.setRunnings_point(gson.toJson(Collections.singletonList(track)));
        m.setStatus(0);
        return m;
    }

    /** Stores the run as the running screen does at its end. */
    static void addLocal(SportModel m) throws InterruptedException {
        Thread t = new Thread(() -> new DBAddTool(RuntimeEnvironment.getApplication()).addRunning(m));
        t.start();
        t.join();
    }

    /** The user's totals as the server reckons them. */
    JsonObject statistics() {
        try {
            return post("sport/get_user_statistics", "{}", MkvTool.getUserSessionId()).getAsJsonObject("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Commits the run to the server as the upload job does. */
    void commit(SportModel m) throws IOException {
        post("sport/commit", new Gson().toJson(m), MkvTool.getUserSessionId());
    }
}
