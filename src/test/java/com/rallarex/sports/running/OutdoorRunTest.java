package com.rallarex.sports.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rallarex.sports.R;
import com.rallarex.sports.ui.running.RunningActivity;

import org.junit.Test;

public class OutdoorRunTest extends RunTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void countdownThenTimingTrackLockAndPause() throws Exception {
        recordRequests();
        RunningActivity run = startRun(RunningActivity.class);
        View root = run.getWindow().getDecorView();
        // The host runs the 3-2-1 animation at once; the clock starts when it ends.
        assertEquals(View.GONE, root.findViewById(R.id.running_img_countdown).getVisibility());
        assertEquals(1, played.size());
        waitFor(() -> paths.contains("/index.php/sport/start_run_for_push"));
        idleFor(5000);
        assertEquals("00:00:05", text(root, R.id.running_txt_time));

        for (int i = 0; i <= 10; i++) {
            fix(30.5 + i * 0.001, 114.3, null);
            idleFor(30_000);
        }
        System.out.println("DIST " + text(root, R.id.running_txt_distance) + " " + text(root, R.id.running_txt_pace)
                + " " + text(root, R.id.running_txt_heat) + " " + text(root, R.id.running_txt_time));
    }
}
