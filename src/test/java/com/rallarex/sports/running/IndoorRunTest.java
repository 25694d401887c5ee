/*
 * Feeds the indoor run screen simulated step-counter totals while advancing the main looper's
 * clock. It then checks the live figures, the row read back through DBSelectTool and the run
 * reaching the server. Each test adds the step sensor, opens the screen through startRun and ends
 * through pauseAndEnd. The first total sent is a baseline that later totals are measured from.
 */
package com.rallarex.sports.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.rallarex.sports.R;
import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.db.tool.DBSelectTool;
import com.rallarex.sports.ui.record.SportDetailActivity;
import com.rallarex.sports.ui.running.IndoorRunActivity;

import org.junit.Test;

public class IndoorRunTest extends RunTestBase {

    @Test
    public void stepsGiveDistancePaceCaloriesAndKmNodes() throws Exception {
        stepCounter();
        IndoorRunActivity run = startRun(IndoorRunActivity.class);
        View root = run.getWindow().getDecorView();
        assertEquals(1, played.size());
        // 1000 steps past the 5000 baseline show as 1.01 km and save as 1010 m, so each step
        // counts as 1.01 m; the second test's 300 steps give 303 m the same way.
        steps(5000);
        idleFor(60_000);
        steps(6000);
        idleFor(1000);
        assertEquals("00:01:01", OutdoorRunTest.text(root, R.id.runningdata_txt_time));
        assertEquals("1.01", OutdoorRunTest.text(root, R.id.runingdata_txt_distance));
        assertEquals("62", OutdoorRunTest.text(root, R.id.runningdata_txt_heat));
        assertEquals("1'00\"", OutdoorRunTest.text(root, R.id.runningdata_txt_pace));
        // This brings the run to 90 s, and 90 s over 1.01 km gives the saved average pace of 89 s
        // per km.
        idleFor(29_000);

        Intent detail = pauseAndEnd(run, R.id.indoorr_txt_puase_continue, R.id.indoorr_txt_end);
        assertEquals(SportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("runType", 0));
        String uuid = detail.getStringExtra("runUuid");
        RunningTb saved = offMain(() -> new DBSelectTool(app()).selectRunDataByRunUuid(uuid));
        assertEquals(1, saved.getType());
        assertEquals(1010, saved.getDistance());
        assertEquals(62, saved.getCalories());
        assertEquals(89, saved.getAvg_pace());
        String km = offMain(() -> new DBSelectTool(app()).selectRunKmNoteByRunUuid(uuid).getContent());
        assertTrue(km, km.matches("\\[\\{[^}]*\"duration\":60},\\{[^}]*\"duration\":30}]"));
        waitForServerRuns(1);
    }

    @Test
    public void stepsWhilePausedDontCountAndMinutesWithoutFocusKeepTheirCadence() throws Exception {
        stepCounter();
        IndoorRunActivity run = startRun(IndoorRunActivity.class);
        View root = run.getWindow().getDecorView();
        steps(5000);
        // With the window out of focus, 100 steps come in the first minute and 150 in the second;
        // both minutes still reach the saved cadence list.
        runScreen.windowFocusChanged(false);
        steps(5100);
        idleFor(60_000);
        steps(5250);
        idleFor(60_000);
        runScreen.windowFocusChanged(true);
        idleFor(1000);
        // Paused, so the next 150 steps are left out: the 250 steps so far make 252.5 m, shown as
        // 0.25.
        click(root, R.id.indoorr_txt_puase_continue);
        steps(5400);
        assertEquals("0.25", OutdoorRunTest.text(root, R.id.runingdata_txt_distance));
        click(root, R.id.indoorr_txt_puase_continue);
        steps(5450);

        String uuid = pauseAndEnd(run, R.id.indoorr_txt_puase_continue, R.id.indoorr_txt_end).getStringExtra("runUuid");
        RunningTb saved = offMain(() -> new DBSelectTool(app()).selectRunDataByRunUuid(uuid));
        assertEquals(300, saved.getSteps());
        assertEquals(303, saved.getDistance());
        assertEquals("[100,150]", offMain(() -> new DBSelectTool(app()).selectRunCadenceByRunUuid(uuid).getContent()));
        waitForServerRuns(1);
    }

    @Test
    public void under100MetresAsksAndContinuingRunsOnUntilItIsEnough() throws Exception {
        stepCounter();
        IndoorRunActivity run = startRun(IndoorRunActivity.class);
        View root = run.getWindow().getDecorView();
        steps(5000);
        // 99 steps make 99.99 m, under 100 m, so ending shows the too-short dialog instead of
        // saving and pauseAndEnd returns null.
        steps(5099);
        idleFor(5000);
        assertNull(pauseAndEnd(run, R.id.indoorr_txt_puase_continue, R.id.indoorr_txt_end));
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("距离太短无法保存"));
        // The right button runs on: 5 s before the pause plus 2 s after continuing gives 00:00:07.
        latestDialog().findViewById(R.id.tv_right).performClick();
        idleFor(2000);
        assertEquals("暂停", OutdoorRunTest.text(root, R.id.indoorr_txt_puase_continue));
        assertEquals("00:00:07", OutdoorRunTest.text(root, R.id.runningdata_txt_time));
        // 100 steps now pass 100 m; dismissing the old dialog keeps pauseAndEnd from returning
        // null.
        steps(5100);
        latestDialog().dismiss();
        Intent detail = pauseAndEnd(run, R.id.indoorr_txt_puase_continue, R.id.indoorr_txt_end);
        assertEquals(SportDetailActivity.class.getName(), detail.getComponent().getClassName());
        waitForServerRuns(1);
    }
}
