/*
 * Robolectric tests of MainActivity's records tab, driven by clicks on the bottom bar and read
 * back from its list, week grid, empty text and dialogs. Each test logs in its own account and
 * creates runs through RunsTestBase, either in the local store or on the server. It then calls
 * openRecordTab, which shows the tab twice so the pulled runs are on screen. List rows are read by
 * adapter position: a header at 0, then each month's header followed by that month's runs.
 * switchBack makes the tab reload by leaving it and coming back.
 */
package com.rallarex.sports.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.sports.R;
import com.rallarex.sports.model.SportModel;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.MainActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The 3000dp height lets these short lists lay out every row at once, which row() needs because
 * findViewHolderForAdapterPosition returns null for a position not laid out.
 */
@Config(qualifiers = "zh-rCN-w400dp-h3000dp")
public class RecordTabTest extends RunsTestBase {

    /**
     * Returns the activity with the records tab shown; the settle calls let background pulls
     * finish at each step, so the list read afterwards holds the runs.
     */
    static MainActivity openRecordTab() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle(); // the start's own pull stores its runs before the tab first reads them
        main.findViewById(R.id.main_img_data).performClick();
        idle();
        switchBack(main); // a second show pulls again and reloads after storing the runs
        settle();
        return main;
    }

    /**
     * Idling first lets a pending adapter change be laid out; a row still missing then fails here
     * with a NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Going to the running tab and back makes the records tab show again and reload; the idle
     * after each click lets the first click through before the second.
     */
    static void switchBack(MainActivity main) {
        main.findViewById(R.id.main_img_running).performClick();
        idle();
        main.findViewById(R.id.main_img_data).performClick();
        idle();
    }

    @Test
    public void recordTabShowsTotalsWeekAndRunsByMonth() throws Exception {
        loginAs("13800000001");
        DateTime today = DateTime.now().withTime(8, 0, 0, 0);
        // Totals expected from run(): 2500 + 5300 m = 7.80 km, 900 + 1908 s = 2808 s = 0.78 h, and
        // 156 + 331 = 487 kcal from distance / 16.
        addLocal(run("r-today", today, 2500, 0));
        commit(run("r-old", today.minusMonths(2), 5300, 1));
        // Waits until the server counts both runs, the locally stored one included, so the tab's
        // pull brings back two.
        waitFor(() -> ask("sport/get_user_statistics", "{}").contains("\"run_times\":2,"));
        MainActivity main = openRecordTab();
        RecyclerView list = main.findViewById(R.id.record_recycler_data);
        // Five rows: header, this month's header and today's run, then the older month's header
        // and its run.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        List<String> shown = texts(list);
        assertEquals("7.80", shown.get(0));
        assertTrue(shown.containsAll(List.of("2", "累计跑步/次", "0.78", "总时长/小时", "487", "总消耗/大卡")));
        String day = today.toString("d");
        // In the week grid a day's number is followed by its distance, 2500 m shown as 2.5k.
        assertEquals("2.5k", shown.get(shown.indexOf(day) + 1));
        // Joda numbers Monday 1 to Sunday 7, so modulo 7 puts Sunday at index 0 of the
        // seven-character weekday string.
        assertTrue(shown.containsAll(List.of(today.toString("yyyy年MM月"), today.toString("yyyy.MM.dd 08:00"),
                today.minusMonths(2).toString("yyyy年MM月"), "星期" + "日一二三四五六".charAt(today.getDayOfWeek() % 7))));
        assertEquals(View.GONE, main.findViewById(R.id.recordf_txt_empty).getVisibility());
        // Row 4 is the older run, made with type 1, which carries the indoor icon.
        ImageView indoor = row(list, 4).findViewById(R.id.item_sport_img_icon);
        assertEquals(R.drawable.ic_item_indoor, shadowOf(indoor.getDrawable()).getCreatedFromResId());

        // Clicking the month header collapses it: the state label changes and today's run row
        // goes, leaving four rows; a second click expands it again.
        row(list, 1).performClick();
        assertEquals("展开", ((TextView) row(list, 1).findViewById(R.id.tv_sprot_state)).getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        assertEquals("收起", ((TextView) row(list, 1).findViewById(R.id.tv_sprot_state)).getText().toString());
    }

    @Test
    public void noRunsShowsEmptyTextAndAFinishedChallengeShowsItsMedalOnce() throws Exception {
        loginAs("13800000002");
        post("autonomy/join_autonomy", "{\"id\":\"203\"}", MkvTool.getUserSessionId());
        MainActivity main = openRecordTab();
        waitFor(() -> main.findViewById(R.id.recordf_txt_empty).getVisibility() == View.VISIBLE);
        // Keeping the dialog shown now lets the wait below tell a newly opened one apart.
        Dialog before = latestDialog();

        // One minute after midnight keeps the 1200 m run within today.
        commit(run("r1", DateTime.now().withTimeAtStartOfDay().plusMinutes(1), 1200, 0));
        switchBack(main);
        RecyclerView list = main.findViewById(R.id.record_recycler_data);
        // Three rows: header, month header and the run, and a dialog newer than the one kept
        // above.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && latestDialog() != before);
        Dialog medal = latestDialog();
        assertTrue(texts(medal.getWindow().getDecorView()).contains("获得“今日跑步打卡”勋章"));
        medal.findViewById(R.id.autonomyrun_txt_sure).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.recordf_txt_empty).getVisibility());

        // Another reload must not bring the medal back, so the latest dialog is still the
        // dismissed one.
        switchBack(main);
        settle();
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void monthTotalsCountOnlyValidRunsAndTheWeekGridRunsMondayToSunday() throws Exception {
        loginAs("13800000003");
        // The 5th to 7th of a month three months back keeps all three runs in one month and
        // outside the current week.
        DateTime month = DateTime.now().minusMonths(3).withDayOfMonth(5).withTime(7, 0, 0, 0);
        addLocal(run("v1", month, 1000, 0));
        SportModel overlap = run("x1", month.plusDays(1), 500, 0);
        // Status 1 marks the middle run; it is listed, but it is left out of the month's totals.
        overlap.setStatus(1);
        addLocal(overlap);
        addLocal(run("v2", month.plusDays(2), 2000, 0));
        MainActivity main = openRecordTab();
        RecyclerView list = main.findViewById(R.id.record_recycler_data);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        List<String> head = texts(row(list, 1));
        // Only v1 and v2 count: 3000 m = 3.00 km, 360 + 720 s = 1080 s = 0.3 h, and 2 runs.
        assertEquals(List.of(month.toString("yyyy年MM月"), "收起", "3.00", "0.3", "2"), head.subList(0, 5));
        // Row 3 is the middle run, x1, whose status text shows; row 2 is a valid run without it.
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.item_sport_txt_status).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.item_sport_txt_status).getVisibility());

        RecyclerView week = main.findViewById(R.id.record_recycler_week);
        List<String> days = texts(week);
        // withDayOfWeek(1) gives this week's Monday, so the grid's seven cells read Monday through
        // Sunday.
        DateTime monday = DateTime.now().withDayOfWeek(1);
        for (int i = 0; i < 7; i++) {
            assertEquals(monday.plusDays(i).toString("d"), days.get(i));
        }
        // No run falls in this week, so no cell carries a distance ending in k.
        assertFalse(days.stream().anyMatch(d -> d.endsWith("k")));
    }

    @Test
    public void leavingTheAppWhileTheRunsReloadEndsQuietly() throws Exception {
        loginAs("13800000004");
        addLocal(run("q1", DateTime.now().minusDays(1), 1500, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        settle();
        controller.get().findViewById(R.id.main_img_data).performClick();
        settle();

        // The reload that the return to the screen starts waits behind the pool's busy threads until
        // the user has left.
        CountDownLatch leave = holdPool();
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on any thread after the activity is gone are collected here; the
        // previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // Pause and resume start the reload, which waits on the held pool; the activity is
            // destroyed before the latch is released.
            controller.pause().resume();
            controller.pause().stop().destroy();
            leave.countDown();
            settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
    }
}
