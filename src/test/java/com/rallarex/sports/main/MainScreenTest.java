/*
 * Checks the main screen's bottom tabs and the run sync that starts along with it. shown collects
 * the fragments that are visible now, so each tab click can be checked to leave exactly one
 * visible fragment of the expected class, with the icon and the label of that tab selected and all
 * the others deselected. The sync test commits a run and a nickname change on the server before
 * the screen opens. It then reads the local database off the main thread and reads the key-value
 * store to see that the pull landed, and that a second start from the saved cursor adds nothing.
 */
package com.rallarex.sports.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;

import com.rallarex.sports.R;
import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.db.tool.DBSelectTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.fragment.ActivityFragment;
import com.rallarex.sports.ui.fragment.RecordFragment;
import com.rallarex.sports.ui.fragment.RunningFragment;
import com.rallarex.sports.ui.fragment.SettingFragment;
import com.rallarex.sports.ui.fragment.TeamFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends MainTestBase {

    /**
     * Fragments that are added but hidden are skipped, so a fragment kept alive after its tab was
     * left does not count.
     */
    private static List<Fragment> shown(MainActivity main) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                out.add(f);
            }
        }
        return out;
    }

    @Test
    public void eventsTabFirstThenEachIconShowsItsFragment() throws Exception {
        loginAs("13800000001");
        MainActivity main = openMain();
        int[][] tabs = {{R.id.main_img_activity, R.id.main_txt_activity}, {R.id.main_img_data, R.id.main_txt_data},
                {R.id.main_img_running, R.id.main_txt_running}, {R.id.main_img_team, R.id.main_txt_team},
                {R.id.main_img_setting, R.id.main_txt_setting}};
        Class<?>[] fragments = {ActivityFragment.class, RecordFragment.class, RunningFragment.class,
                TeamFragment.class, SettingFragment.class};
        // -1 checks the state right after opening, with no click, and expects the events tab at
        // index 0 (want = 0); the sequence ends on 0 so that a return to the first tab is covered
        // too.
        for (int t : new int[]{-1, 1, 2, 3, 4, 0}) {
            if (t >= 0) {
                main.findViewById(tabs[t][0]).performClick();
                idle();
            }
            int want = t < 0 ? 0 : t;
            List<Fragment> shown = shown(main);
            assertEquals(1, shown.size());
            assertEquals(fragments[want], shown.get(0).getClass());
            for (int i = 0; i < tabs.length; i++) {
                assertEquals(i == want, main.findViewById(tabs[i][0]).isSelected());
                assertEquals(i == want, main.findViewById(tabs[i][1]).isSelected());
            }
        }
        // Clicking the tab that is already shown must keep the same fragment instance and add no
        // new fragment.
        Fragment events = shown(main).get(0);
        int added = main.getSupportFragmentManager().getFragments().size();
        main.findViewById(R.id.main_img_activity).performClick();
        idle();
        assertSame(events, shown(main).get(0));
        assertEquals(added, main.getSupportFragmentManager().getFragments().size());
        assertTrue(main.findViewById(R.id.main_txt_activity).isSelected());
    }

    @Test
    public void freshInstallPullsRunsCommittedEarlierThenNothingNew() throws Exception {
        String sid = loginAs("13800000002").getUserinfo().getSession_id();
        // begin is one hour ago in epoch seconds, and end is begin + 1800, so the run ends half an
        // hour ago.
        long begin = System.currentTimeMillis() / 1000 - 3600;
        post("sport/commit", "{\"run_uuid\":\"run-1\",\"begin_timestamp\":" + begin + ",\"end_timestamp\":"
                + (begin + 1800) + ",\"total_time\":1800,\"distance\":5000,\"calories\":300,\"min_pace\":330,"
                + "\"type\":1,\"status\":0,\"belong_time\":\"2026-01-01\","
                + "\"runnings_point\":\"[{\\\"lat\\\":30.1,\\\"lng\\\":120.1}]\"}", sid);
        post("user/change_nickname", "{\"nickname\":\"晨跑者\"}", sid);
        // The cursor that a pull from 0 returns is the value the app should store after its own
        // first pull.
        String cursor = post("sport/pull_list", "{\"last_time\":\"0\"}", sid)
                .getAsJsonObject("data").get("last_time").getAsString();

        MainActivity main = openMain();
        DBSelectTool db = new DBSelectTool(main);
        // The pull runs in the background, so the test polls until the run's points are stored
        // before it reads the run row.
        waitFor(() -> db(() -> db.selectRunPointByRunUuid("run-1")) != null);
        RunningTb run = db(() -> db.selectRunDataByRunUuid("run-1"));
        assertEquals(5000, run.getDistance());
        assertEquals(cursor, MkvTool.getPullDataTime());
        assertEquals(5000, MkvTool.getTotalDistance());
        assertEquals(1, MkvTool.getRunTimes());
        assertFalse(MkvTool.getIsFirstRun());
        waitFor(() -> "晨跑者".equals(MkvTool.getUserNikename()));

        // a second start pulls from the saved cursor: nothing new, the cursor and the runs stay
        MkvTool.saveStatisticInfo(new com.rallarex.sports.model.StatisticsModel());
        main.finish();
        openMain();
        waitFor(() -> MkvTool.getTotalDistance() == 5000);
        assertEquals(cursor, MkvTool.getPullDataTime());
        assertEquals(1, (int) db(() -> db.selectAllRunningData().size()));
        assertNotNull(db(() -> db.selectRunDataByRunUuid("run-1")));
    }
}
