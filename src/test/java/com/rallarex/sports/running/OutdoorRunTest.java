/*
 * Drives the outdoor run screen with simulated GPS fixes while advancing the main looper's clock.
 * It checks live time, distance, pace and calories, the map and lock panels, pausing, the save to
 * the database and the upload, and the choice offered when a run is too short to save. The static
 * text helper is also used by the indoor tests to read labels. runNorth feeds fixes that each add
 * about 111 m.
 */
package com.rallarex.sports.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallarex.sports.R;
import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.db.tool.DBSelectTool;
import com.rallarex.sports.service.RunTimingService;
import com.rallarex.sports.ui.record.SportDetailActivity;
import com.rallarex.sports.ui.running.RunningActivity;
import com.rallarex.sports.widget.dialog.HintDialog;

import org.junit.Test;

public class OutdoorRunTest extends RunTestBase {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Down time and event time are both now, and the point is the view's centre, so the view gets
     * a single touch at its middle.
     */
    static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    /** Fixes 0.001° (111 m) north of each other, 30 s apart, from the given step. */
    private void runNorth(int from, int to) {
        // Both ends are included: runNorth(0, 10) sends 11 fixes with 10 gaps of about 111 m, and
        // advances the clock 330 s.
        for (int i = from; i <= to; i++) {
            fix(30.5 + i * 0.001, 114.3);
            idleFor(30_000);
        }
    }

    @Test
    public void outdoorRunIsTimedTrackedLockedPausedSavedAndUploaded() throws Exception {
        // The proxy records request paths, so the test can wait for the start request the screen
        // sends.
        recordRequests();
        RunningActivity run = startRun(RunningActivity.class);
        View root = run.getWindow().getDecorView();
        // The host runs the 3-2-1 animation at once; the clock starts when it ends.
        assertEquals(View.GONE, root.findViewById(R.id.running_group_countdown).getVisibility());
        assertEquals(1, played.size());
        waitFor(() -> paths.contains("/index.php/sport/start_run_for_push"));
        idleFor(5000);
        assertEquals("00:00:05", text(root, R.id.running_txt_time));

        // The 11 fixes add 1.11 km and add 330 s to the 5 s already run, giving 00:05:35. The
        // shown pace 5'33" matches the 3 m/s speed that every fix carries (1000 / 3 ≈ 333 s per
        // km). Distance over elapsed time would give about 302 s per km instead.
        runNorth(0, 10);
        assertEquals("1.11", text(root, R.id.running_txt_distance));
        assertEquals("5'33\"", text(root, R.id.running_txt_pace));
        assertEquals("69", text(root, R.id.running_txt_heat));
        assertEquals("00:05:35", text(root, R.id.running_txt_time));

        click(root, R.id.iv_running_map);
        assertEquals(View.VISIBLE, root.findViewById(R.id.running_group_map).getVisibility());
        click(root, R.id.running_img_reposition);
        click(root, R.id.running_img_close_map);
        assertEquals(View.GONE, root.findViewById(R.id.running_group_map).getVisibility());

        click(root, R.id.iv_running_lock);
        assertEquals(View.VISIBLE, root.findViewById(R.id.running_group_lock).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.iv_running_map).getVisibility());
        View lock = root.findViewById(R.id.running_lbtn_lock);
        // The lock opens only after a held press: down, then 3.1 s on the clock, then up hides the
        // lock panel and shows the lock button again.
        touch(lock, MotionEvent.ACTION_DOWN);
        idleFor(3100);
        touch(lock, MotionEvent.ACTION_UP);
        idle();
        assertEquals(View.GONE, root.findViewById(R.id.running_group_lock).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_running_lock).getVisibility());

        click(root, R.id.tv_running_continue_stop);
        assertEquals("继续", text(root, R.id.tv_running_continue_stop));
        String paused = text(root, R.id.running_txt_time);
        idleFor(10_000);
        // This fix far to the north arrives while paused: the clock and the distance must stay
        // still. Only the 111 m from this fix to the next one counts once the run continues.
        fix(30.6, 114.3);
        assertEquals(paused, text(root, R.id.running_txt_time));
        assertEquals("1.11", text(root, R.id.running_txt_distance));
        click(root, R.id.tv_running_continue_stop);
        idleFor(30_000);
        fix(30.601, 114.3);
        assertEquals("only the stretch run after continuing counts", "1.22", text(root, R.id.running_txt_distance));

        click(root, R.id.tv_running_continue_stop);
        click(root, R.id.tv_running_end);
        waitFor(() -> shadowOf(run).peekNextStartedActivity() != null);
        Intent detail = shadowOf(run).getNextStartedActivity();
        assertEquals(SportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(run.isFinishing());
        String uuid = detail.getStringExtra("runUuid");
        RunningTb saved = offMain(() -> new DBSelectTool(app()).selectRunDataByRunUuid(uuid));
        // 1223 m is the ten gaps of about 111 m plus the one gap after continuing, and 371 s over
        // 1.223 km gives the average pace of 303.
        assertEquals(1223, saved.getDistance());
        assertEquals(371, saved.getTotal_time());
        assertEquals(303, saved.getAvg_pace());
        assertEquals(76, saved.getCalories());
        // the first kilometre ended at the 10th fix (275 s); the last 223 m took the rest
        String km = offMain(() -> new DBSelectTool(app()).selectRunKmNoteByRunUuid(uuid).getContent());
        assertTrue(km, km.matches("\\[\\{[^}]*\"duration\":275},\\{[^}]*\"duration\":96}]"));
        waitForServerRuns(1);
        // The uploaded run carries the same uuid and distance as the saved row.
        JsonObject up = serverRuns().get(0).getAsJsonObject();
        assertEquals(uuid, up.get("run_uuid").getAsString());
        assertEquals(1223, up.get("distance").getAsInt());
    }

    @Test
    public void tooShortRunAsksAndEitherEndsUnsavedOrRunsOn() throws Exception {
        RunningActivity run = startRun(RunningActivity.class);
        View root = run.getWindow().getDecorView();
        // With no fixes, 3 s of running is too short to save, so ending opens the dialog; its
        // right button runs on, and 4 s more reaches 00:00:07.
        idleFor(3000);
        click(root, R.id.tv_running_continue_stop);
        click(root, R.id.tv_running_end);
        HintDialog dialog = (HintDialog) latestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("距离太短无法保存", "确定结束", "继续跑步")));
        dialog.findViewById(R.id.tv_right).performClick();
        idleFor(4000);
        assertEquals("00:00:07", text(root, R.id.running_txt_time));
        assertEquals("暂停", text(root, R.id.tv_running_continue_stop));

        click(root, R.id.tv_running_continue_stop);
        click(root, R.id.tv_running_end);
        // The dialog kept from the first end is pressed again. Its left button ends without
        // saving: the screen finishes, the run service is stopped and no detail screen opens.
        dialog.findViewById(R.id.tv_left).performClick();
        idle();
        assertTrue(run.isFinishing());
        assertEquals(RunTimingService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(run).getNextStartedActivity());
        LocationManager gps = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        int listening = shadowOf(gps).getLocationUpdateListeners().size();
        // Taking the screen through pause, stop and destroy must remove exactly one of the GPS
        // listeners counted before.
        runScreen.pause().stop().destroy();
        assertEquals("the closed run screen no longer locates", listening - 1, shadowOf(gps).getLocationUpdateListeners().size());
    }
}
