/*
 * Tests one run's detail screen: figures, map track and markers, charts, km splits, the first-run
 * dialog, the invalid-run warning and the track image upload. Runs are either stored locally or
 * committed to the server and pulled. openDetail opens a run by uuid and type, and tapFirstRun
 * reaches it through the records tab. The map is inspected through a private list field read by
 * reflection, and each chart through its first data set.
 */
package com.rallarex.sports.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.github.mikephil.charting.charts.LineChart;
import com.rallarex.sports.R;
import com.rallarex.sports.model.SportModel;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.record.SportDetailActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@Config(qualifiers = "zh-rCN-w400dp-h800dp")
public class SportDetailTest extends RunsTestBase {

    /**
     * Reads a private List field of the map object by name, such as markers or polylines, and
     * returns its size; an unknown name throws NoSuchFieldException.
     */
    static int onMap(SportDetailActivity a, String field) throws Exception {
        Object map = ((MapView) a.findViewById(R.id.sportd_mapview)).getMap();
        Field f = map.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return ((List<?>) f.get(map)).size();
    }

    static int points(SportDetailActivity a, int chartId) {
        return ((LineChart) a.findViewById(chartId)).getData().getDataSetByIndex(0).getValues().size();
    }

    static SportDetailActivity openDetail(String uuid, int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SportDetailActivity.class)
                .putExtra("runUuid", uuid).putExtra("runType", type);
        SportDetailActivity a = start(SportDetailActivity.class, i);
        // The time text stays empty until the run has loaded, so a non-empty value means the
        // screen is filled.
        waitFor(() -> text(a, R.id.sportd_tv_time).length() > 0);
        return a;
    }

    static SportDetailActivity tapFirstRun() {
        MainActivity main = RecordTabTest.openRecordTab();
        RecyclerView list = main.findViewById(R.id.record_recycler_data);
        // Header, month header and the single run, so row 2 is the run.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        RecordTabTest.row(list, 2).performClick();
        SportDetailActivity a = next(main, SportDetailActivity.class);
        waitFor(() -> text(a, R.id.sportd_tv_time).length() > 0);
        return a;
    }

    @Test
    public void tappedRunShowsFiguresTrackChartsAndUploadsItsTrackImage() throws Exception {
        loginAs("13800000011");
        addLocal(run("out-1", DateTime.now().withTime(7, 0, 0, 0), 5300, 0));
        SportDetailActivity a = tapFirstRun();
        assertEquals("5.30", text(a, R.id.sportd_tv_distance));
        // 5300 m at 360 s per km is 1908 s, shown as 00:31:48; calories are 5300 / 16 = 331.
        assertEquals("00:31:48", text(a, R.id.sportd_tv_time));
        assertEquals("6'00\"", text(a, R.id.sportd_tv_avg_pace));
        assertEquals("331", text(a, R.id.sportd_tv_calories));
        assertEquals(View.GONE, a.findViewById(R.id.sportd_img_indoor).getVisibility());
        assertTrue(onMap(a, "polylines") > 0);
        // Seven markers: start, end, and one for each of the 5 whole km.
        assertEquals("start, end and 5 km markers", 7, onMap(a, "markers"));
        Projection map = ((MapView) a.findViewById(R.id.sportd_mapview)).getMap().getProjection();
        // The track runs north from latitude 30 to 30 + 5300 * 0.000009 = 30.0477, so this is its
        // on-screen height in pixels.
        int span = map.toScreenLocation(new LatLng(30, 120)).y - map.toScreenLocation(new LatLng(30.0477, 120)).y;
        assertTrue("the track spans the room the map leaves it: " + span, span > 200);
        assertEquals(4, points(a, R.id.sportd_linechar_cadence));
        assertEquals(3, points(a, R.id.sportd_linechar_climb));

        // The run's own upload lands first, so the track image has a run to go to.
        waitFor(() -> ask("sport/pull_list", "{\"last_time\":\"0\"}").contains("out-1"));
        // After the wait, one PNG is in files/imgs, and the server in time lists it as the run's
        // track_image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        File[] imgs = new File(a.getFilesDir(), "imgs").listFiles();
        assertEquals(1, imgs.length);
        String name = imgs[0].getName();
        assertTrue(name.endsWith(".png"));
        waitFor(() -> ask("sport/pull_list", "{\"last_time\":\"0\"}").contains("\"track_image\":\"" + name + "\""));
    }

    @Test
    public void kmSplitsListWholeKmsAndNameThePartialLast() throws Exception {
        loginAs("13800000012");
        addLocal(run("out-2", DateTime.now().minusDays(1), 5300, 0));
        addLocal(run("out-3", DateTime.now().minusDays(2), 3000, 0));
        SportDetailActivity partial = openDetail("out-2", 0);
        // 5300 m lists five whole km; the remaining 300 m takes 108 s and is shown apart as the
        // partial time.
        assertEquals(5, ((RecyclerView) partial.findViewById(R.id.sportd_recycler_km)).getAdapter().getItemCount());
        assertEquals("不足1公里用时00:01:48", text(partial, R.id.sportd_nokm_tint));
        SportDetailActivity whole = openDetail("out-3", 0);
        // 3000 m has three whole km and no partial line.
        assertEquals(3, ((RecyclerView) whole.findViewById(R.id.sportd_recycler_km)).getAdapter().getItemCount());
        assertEquals(View.GONE, whole.findViewById(R.id.sportd_nokm_tint).getVisibility());
    }

    @Test
    public void indoorFirstRunShowsDialogOnceNoTrackAndInvalidRunsAreMarked() throws Exception {
        loginAs("13800000014");
        MkvTool.saveIsFirstRun(true);
        addLocal(run("first", DateTime.now().minusHours(3), 1000, 1));
        SportDetailActivity a = openDetail("first", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sportd_img_indoor).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sportd_group_climb).getVisibility());
        assertEquals("indoor: no track, no image", 0, onMap(a, "markers") + onMap(a, "polylines"));
        // listFiles returns null when the imgs folder does not exist, so no track image was saved.
        assertNull(new File(a.getFilesDir(), "imgs").listFiles());
        Dialog first = latestDialog();
        assertTrue(first.isShowing() && first.findViewById(R.id.firstrun_txt_sure) != null);
        first.dismiss();
        assertEquals(View.GONE, openDetail("first", 1).findViewById(R.id.sportd_txt_sportwarning).getVisibility());
        // Reopening adds no dialog: the latest one is still the dismissed one.
        assertEquals(first, latestDialog());

        // Status 1 on a run at the same time as the other makes the detail show the overlap
        // warning.
        SportModel overlap = run("bad", DateTime.now().minusHours(3), 1000, 1);
        overlap.setStatus(1);
        addLocal(overlap);
        assertEquals("本次运动时间重叠，记录无效", text(openDetail("bad", 1), R.id.sportd_txt_sportwarning));
    }

    @Test
    public void treadmillRunPulledWithoutAltitudeShowsItsFigures() throws Exception {
        loginAs("13800000016");
        SportModel m = run("tm-1", DateTime.now().minusDays(1), 3000, 1);
        // Without altitude the climb chart gets no points, while the run's other figures still
        // show.
        m.setRunnings_altitude(null);
        commit(m);
        SportDetailActivity a = tapFirstRun();
        assertEquals("3.00", text(a, R.id.sportd_tv_distance));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sportd_img_indoor).getVisibility());
        assertEquals(0, points(a, R.id.sportd_linechar_climb));
    }

    @Test
    public void heartRateChartOfAPulledRunSpansTheRunInMinutes() throws Exception {
        loginAs("13800000015");
        SportModel m = run("hr-1", DateTime.now().minusDays(3), 5000, 0);
        m.setAvg_heart_rate(150);
        // The second members run 0, 900 and 1800, so on an x axis in minutes the last one falls at
        // 30.
        m.setRunnings_heart_rate("[[140,0],[150,900],[160,1800]]");
        commit(m);
        SportDetailActivity a = tapFirstRun();
        assertEquals(3, points(a, R.id.sportd_linechar_heart_rate));
        assertEquals(30f, ((LineChart) a.findViewById(R.id.sportd_linechar_heart_rate)).getXAxis().getAxisMaximum(), 0.01f);
        assertEquals("150", text(a, R.id.sportd_tv_avg_heart_rate));
    }
}
