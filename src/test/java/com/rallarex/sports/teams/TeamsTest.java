/*
 * Tests the app's team screens against the server the tests talk to. Other users, their teams,
 * joins, runs and follows are made straight through its endpoints. The logged-in user then walks
 * through the launcher, the team tab, team detail, ranking and member screens. openTeamTab is the
 * entry every test takes: it logs in, passes the welcome screen, and builds MainActivity with a
 * controller kept in mainController so backToMain can pause and resume it. Screens opened later
 * are found through the previous screen's started intent. Each wait polls until the screen or the
 * server state matches, and mySession lets the tests check the server directly.
 */
package com.rallarex.sports.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallarex.sports.AppTestBase;
import com.rallarex.sports.R;
import com.rallarex.sports.tool.DateTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.WelcomeActivity;
import com.rallarex.sports.ui.team.AddTeamActivity;
import com.rallarex.sports.ui.team.AddTeamSuccessActivity;
import com.rallarex.sports.ui.team.RankingDetailActivity;
import com.rallarex.sports.ui.team.TeamDetailActivity;
import com.rallarex.sports.ui.team.TeamRankingActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.time.Duration;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * A 1600dp-tall screen keeps every row of these short lists laid out, which row() and openRanking
 * need since they look only at attached children.
 */
@Config(qualifiers = "h1600dp")
public class TeamsTest extends AppTestBase {

    /**
     * The logged-in user's session, set by openTeamTab and used to ask the server what the app
     * should have done.
     */
    private String mySession;
    private ActivityController<MainActivity> mainController;

    /** Runs what the last click left queued (ButterKnife re-enables clicks through the main looper). */
    @After
    public void drainMainLooper() {
        idle();
    }

    // ---- the app from the start and its screens ----

    /** Logs in as the user, starts the launcher and opens the team tab; returns its list. */
    private RecyclerView openTeamTab() throws Exception {
        loginAs("13900000001");
        mySession = MkvTool.getUserSessionId();
        WelcomeActivity welcome = start(WelcomeActivity.class, launchIntent());
        // Moves the main looper on 1.1 s so the welcome screen's delayed start of the next screen
        // has fired before its intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Built from the intent the welcome screen sent, so MainActivity starts as it would from
        // the launcher; the controller is kept for backToMain.
        mainController = Robolectric.buildActivity(MainActivity.class, home).setup();
        idle();
        main().findViewById(R.id.main_img_team).performClick();
        idle();
        RecyclerView list = main().findViewById(R.id.rv_teamf);
        int teams = teamCount(mySession);
        boolean mine = myTeam(mySession) != null;
        // One row is always there, two more (a header and the team) when the user has a team, and
        // a header plus one row per team when any exist. Two other teams give 1 + 0 + 3 = 4; the
        // user's own single team gives 1 + 2 + 2 = 5.
        int rows = 1 + (mine ? 2 : 0) + (teams > 0 ? teams + 1 : 0);
        View add = main().findViewById(R.id.iv_add_team);
        settle();
        // The add button is hidden exactly when the user has a team, so both are awaited together
        // before the list is used.
        waitFor(() -> list.getAdapter().getItemCount() == rows && add.getVisibility() == (mine ? View.GONE : View.VISIBLE));
        return list;
    }

    private MainActivity main() {
        return mainController.get();
    }

    /** The main screen comes back to the front, as after a screen it started closes. */
    private void backToMain() {
        // Pausing then resuming is what the main screen sees when a screen it started closes; the
        // stale-tap test relies on this resume reloading the tab.
        mainController.pause().resume();
        idle();
    }

    private <T extends Activity> T open(Activity from, Class<T> cls, RecyclerView list, String rowText) {
        row(list, rowText).performClick();
        T next = next(from, cls);
        // A screen counts as open once any text is on it, so callers never read views before its
        // first bind.
        waitFor(() -> !texts(next.getWindow().getDecorView()).isEmpty());
        return next;
    }

    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, so the row must be on screen; the error lists every
        // text found to show what was there.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the team through the tab, then waits for its detail to arrive. */
    private TeamDetailActivity openDetail(RecyclerView tab, String name) {
        TeamDetailActivity detail = open(main(), TeamDetailActivity.class, tab, name);
        // The name arrives with the detail reply, so waiting on it keeps callers from reading
        // empty fields.
        waitFor(() -> name.equals(text(detail, R.id.tv_add_team_name)));
        return detail;
    }

    private TeamRankingActivity openRanking(TeamDetailActivity detail, int rows) {
        detail.findViewById(R.id.tv_team_detail_ranking).performClick();
        TeamRankingActivity ranking = next(detail, TeamRankingActivity.class);
        RecyclerView list = ranking.findViewById(R.id.rv_ranking_rv);
        // Both counts must match: the adapter can hold rows not yet laid out as children, and
        // callers read the children.
        waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return ranking;
    }

    /** A finger drags the list down and lets go. */
    private static void pullDown(View v) {
        // Every event shares the down time t, as one gesture does.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Going from y 100 to 900 in 20-pixel steps makes 40 moves, each after a 16 ms frame, so
        // the list sees one long steady drag.
        for (int y = 120; y <= 900; y += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, 100, 900, 0));
        // Half a second after the lift lets the refresh send its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    // ---- other users and their data, made through the stand-in's endpoints ----

    private String sessionOf(String mobile) throws Exception {
        // A code is requested first so the server has one for lastCode to return; the login reply
        // carries the new session.
        post("user/send_code", "{\"mobile\":\"" + mobile + "\",\"type\":\"5\"}", null);
        JsonObject r = post("user/login_by_code_new",
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.lastCode(mobile) + "\"}", null);
        return r.getAsJsonObject("data").getAsJsonObject("userinfo").get("session_id").getAsString();
    }

    private String idOf(String session) throws Exception {
        return post("user/userinfo", "{}", session).getAsJsonObject("data").getAsJsonObject("userinfo").get("id")
                .getAsString();
    }

    private int createTeam(String session, String title, String type, String fee, String remark) throws Exception {
        // Values are pasted straight into the JSON text, so callers pass plain text without
        // quotes.
        JsonObject r = post("rangematch/create_team", "{\"title\":\"" + title + "\",\"type\":\"" + type + "\",\"fee\":\""
                + fee + "\",\"img_url\":\"" + server.url() + "oss/c.png\",\"range_type\":\"total_distance\","
                + "\"range_limit\":\"0\",\"remark\":\"" + remark + "\"}", session);
        // The reply itself is the failure message, so a refusal shows why.
        assertEquals(r.toString(), 1, r.get("res").getAsInt());
        // The id is read back from the team the session belongs to after creating.
        return post("rangematch/get_my_match", "{}", session).getAsJsonObject("data").getAsJsonObject("my")
                .get("id").getAsInt();
    }

    private void join(String session, int team) throws Exception {
        assertEquals(1, post("rangematch/join_team", "{\"team_id\":\"" + team + "\"}", session).get("res").getAsInt());
    }

    private void run(String session, long beginSeconds, int meters) throws Exception {
        // Each run lasts 1800 s from beginSeconds and gets a fresh uuid, so repeated calls add
        // separate runs.
        post("sport/commit", "{\"run_uuid\":\"" + UUID.randomUUID() + "\",\"begin_timestamp\":" + beginSeconds
                + ",\"end_timestamp\":" + (beginSeconds + 1800) + ",\"total_time\":1800,\"distance\":" + meters
                + ",\"type\":1,\"status\":0}", session);
    }

    private int teamCount(String session) throws Exception {
        return post("rangematch/get_match_list", "{}", session).getAsJsonObject("data").getAsJsonArray("list").size();
    }

    private JsonObject myTeam(String session) throws Exception {
        JsonObject data = post("rangematch/get_my_match", "{}", session).getAsJsonObject("data");
        // A missing or JSON-null "my" both mean no team and give null.
        return data.has("my") && !data.get("my").isJsonNull() ? data.getAsJsonObject("my") : null;
    }

    private boolean follows(String session, String uid) throws Exception {
        // The reply is searched as text; the trailing comma keeps uid 2 from matching 23.
        return post("user/get_my_attention", "{}", session).get("data").toString().contains("\"u_id\":" + uid + ",");
    }

    /** Plays PictureSelector: the picker the app started hands back one picked image. */
    private File pick(Activity from, String pickerClass) throws Exception {
        // The started screen must be the expected picker; its result is then handed straight to
        // PictureSelector's static listener.
        Intent picker = shadowOf(from).getNextStartedActivity();
        assertEquals(pickerClass, picker.getComponent().getClassName());
        File image = File.createTempFile("cover", ".jpg");
        // Four bytes, the length uploaded() checks for.
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setRealPath(image.getPath());
        // All three path fields name the same file, so whichever one the app reads finds it.
        media.setAndroidQToPath(image.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        return image;
    }

    // ---- tests ----

    @Test
    public void teamTabListsAllTeamsWithFeesAndRefreshes() throws Exception {
        // The type-0 team with fee 0 shows as free; fees go in hundredths, so 1990 shows as ¥19.9.
        createTeam(sessionOf("13900000002"), "晨跑团", "0", "0", "");
        createTeam(sessionOf("13900000003"), "夜跑团", "1", "1990", "");
        RecyclerView tab = openTeamTab();
        List<String> shown = texts(tab);
        // No own-team header or row, since the user has no team yet.
        assertEquals(Arrays.asList("全部跑团", "晨跑团", "1人", "免费", "夜跑团", "1人", "¥19.9"), shown);
        assertEquals(View.VISIBLE, main().findViewById(R.id.iv_add_team).getVisibility());

        createTeam(sessionOf("13900000004"), "周末跑团", "0", "0", "");
        // The pull is made on the list's parent, the layout around it.
        pullDown((View) tab.getParent());
        // With three teams the count becomes 1 + 4 = 5.
        waitFor(() -> tab.getAdapter().getItemCount() == 5);
        assertTrue(texts(tab).contains("周末跑团"));
    }

    @Test
    public void tapOnATeamWhileTheTabReloadsOpensNothingStale() throws Exception {
        createTeam(sessionOf("13900000002"), "晨跑团", "0", "0", "");
        RecyclerView tab = openTeamTab();
        View team = row(tab, "晨跑团");
        // The tab's requests wait until the test hands them on, so the tap falls between the title
        // reply and the list reply.
        List<Runnable> held = new ArrayList<>();
        // The old handler is kept so the finally block can put it back; RxJavaPlugins is global
        // and would hold io work for later tests.
        Function<? super Scheduler, ? extends Scheduler> io = RxJavaPlugins.getIoSchedulerHandler();
        // Each io task is added to held instead of running, so the test runs the tab's requests
        // one at a time.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(held::add));
        try {
            backToMain();
            while (!held.isEmpty()) {
                held.remove(0).run();
                idle();
                // One row left means the team rows are gone and the list reply hasn't come yet;
                // the tap has to land here.
                if (tab.getAdapter().getItemCount() == 1) {
                    break;
                }
            }
            team.performClick();
            idle();
            // Tapping the stale row must start no screen.
            assertNull(shadowOf(main()).getNextStartedActivity());
        } finally {
            // Restored first so new io work runs at once, then the held tasks run to finish the
            // reload.
            RxJavaPlugins.setIoSchedulerHandler(io);
            while (!held.isEmpty()) {
                held.remove(0).run();
                idle();
            }
        }
        settle();
        // After the reload the team is listed once, with nothing left over from the stale state.
        assertEquals(Arrays.asList("全部跑团", "晨跑团", "1人", "免费"), texts(tab));
    }

    @Test
    public void createTeamWithCameraCoverThenTabShowsItAsMine() throws Exception {
        RecyclerView tab = openTeamTab();
        main().findViewById(R.id.iv_add_team).performClick();
        AddTeamActivity add = next(main(), AddTeamActivity.class);
        assertEquals("免费", text(add, R.id.tv_money_people));

        add.findViewById(R.id.iv_add_team_bg).performClick();
        idle();
        // tv_top leads to the camera picker, as the class checked in pick shows.
        latestDialog().findViewById(R.id.tv_top).performClick();
        File cover = pick(add, "com.luck.picture.lib.PictureSelectorCameraEmptyActivity");
        // The stored key is the upload prefix followed by the file's absolute path, which starts
        // with a slash.
        String key = "oss/sport/upload" + cover.getPath();
        waitFor(() -> !latestDialog().isShowing());
        assertTrue(uploaded(key));
        ((EditText) add.findViewById(R.id.et_add_team_name)).setText("河畔跑团");
        ((EditText) add.findViewById(R.id.et_add_team_remarks)).setText("每周六早上七点");
        add.findViewById(R.id.tv_add_team_add).performClick();
        waitFor(add::isFinishing);
        assertEquals("跑团创建成功", ShadowToast.getTextOfLatestToast());

        backToMain();
        settle();
        assertEquals(Arrays.asList("我的跑团", "河畔跑团", "1人", "免费", "全部跑团", "河畔跑团", "1人", "免费"),
                texts(tab));
        assertEquals(View.GONE, main().findViewById(R.id.iv_add_team).getVisibility());
        // The saved cover is the URL of the uploaded file.
        assertEquals(server.url() + key, myTeam(mySession).get("img_url").getAsString());
    }

    private boolean uploaded(String key) {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(server.url() + key).build()).execute()) {
            // A 200 with the 4 bytes pick wrote shows the file itself reached the server; an
            // IOException fails the test.
            return r.code() == 200 && r.body().bytes().length == 4;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void createTeamChecksNameCoverAndCutsTheNameAt25() throws Exception {
        openTeamTab();
        main().findViewById(R.id.iv_add_team).performClick();
        AddTeamActivity add = next(main(), AddTeamActivity.class);
        add.findViewById(R.id.tv_add_team_add).performClick();
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        // Idling lets the clicks be taken again before the next tap, as drainMainLooper explains.
        idle();

        EditText name = add.findViewById(R.id.et_add_team_name);
        // Twenty-six characters, one over the limit.
        name.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六");
        assertEquals("最大字数为25", ShadowToast.getTextOfLatestToast());
        assertEquals("一二三四五六七八九十一二三四五六七八九十一二三四五", name.getText().toString());
        // The cursor is left at the cut, after the 25th character.
        assertEquals(25, name.getSelectionStart());
        add.findViewById(R.id.tv_add_team_add).performClick();
        // With a valid name the cover check now refuses.
        assertEquals("图拍你不能为空", ShadowToast.getTextOfLatestToast());
        idle();
        // Neither refused tap created a team on the server.
        assertNull(myTeam(mySession));

        add.findViewById(R.id.iv_add_team_bg).performClick();
        idle();
        // tv_bottom leads to the gallery picker instead.
        latestDialog().findViewById(R.id.tv_bottom).performClick();
        pick(add, "com.luck.picture.lib.PictureSelectorActivity");
        waitFor(() -> !latestDialog().isShowing());
        add.findViewById(R.id.tv_add_team_add).performClick();
        waitFor(add::isFinishing);
        // The team is saved with the cut name.
        assertEquals("一二三四五六七八九十一二三四五六七八九十一二三四五", myTeam(mySession).get("title").getAsString());
    }

    @Test
    public void teamDetailForOthersThenFreeJoinOpensSuccess() throws Exception {
        createTeam(sessionOf("13900000002"), "晨跑团", "0", "0", "每天六点");
        RecyclerView tab = openTeamTab();
        TeamDetailActivity detail = openDetail(tab, "晨跑团");
        assertEquals("免费", text(detail, R.id.tv_money_people));
        assertEquals("1人", text(detail, R.id.tv_people_number));
        assertEquals("累计跑量", text(detail, R.id.tv_ranking_basis));
        assertEquals("每天六点", text(detail, R.id.tv_add_team_remarks));
        // The member panel stays hidden for someone outside the team.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_team_member).getVisibility());

        detail.findViewById(R.id.tv_add_team_signup).performClick();
        waitFor(detail::isFinishing);
        // The detail closes itself and starts the success screen.
        AddTeamSuccessActivity success = next(detail, AddTeamSuccessActivity.class);
        assertEquals("晨跑团", text(success, R.id.tv_project_success));
        assertNull("one title bar, the screen's own", success.findViewById(R.id.rl_title));
        assertEquals("晨跑团", myTeam(mySession).get("title").getAsString());
    }

    @Test
    public void paidJoinMovesOnOnlyAfterWeChatPaySucceeds() throws Exception {
        // WeChat is made to look installed so the payment goes to it; the invite test runs without
        // this.
        installWeChat();
        createTeam(sessionOf("13900000003"), "夜跑团", "1", "2000", "");
        RecyclerView tab = openTeamTab();
        TeamDetailActivity detail = openDetail(tab, "夜跑团");
        // A fee of 2000 shows as 20.0 per person.
        assertEquals("20.0元/人", text(detail, R.id.tv_money_people));

        detail.findViewById(R.id.tv_add_team_signup).performClick();
        waitFor(() -> sentToWeChat() != null);
        // Neither a cancel nor a failure may close the screen, start the success screen or add the
        // membership.
        weChatAnswersPay(BaseResp.ErrCode.ERR_USER_CANCEL);
        weChatAnswersPay(BaseResp.ErrCode.ERR_COMM);
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertNull("not a member until paid", myTeam(mySession));

        // Only an OK answer moves on.
        weChatAnswersPay(BaseResp.ErrCode.ERR_OK);
        waitFor(detail::isFinishing);
        assertEquals("夜跑团", text(next(detail, AddTeamSuccessActivity.class), R.id.tv_project_success));
    }

    @Test
    public void memberQuitsThroughHintDialog() throws Exception {
        int team = createTeam(sessionOf("13900000002"), "晨跑团", "0", "0", "");
        // The user logs in again so MkvTool holds their session for the join.
        loginAs("13900000001");
        join(MkvTool.getUserSessionId(), team);
        RecyclerView tab = openTeamTab();
        TeamDetailActivity detail = openDetail(tab, "晨跑团");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_team_member).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_add_team_signup).getVisibility());
        // The creator and the user make 2.
        assertEquals("2人", text(detail, R.id.tv_people_number));

        detail.findViewById(R.id.iv_add_team_exit).performClick();
        idle();
        // The confirm button is the left one.
        assertEquals("确定", ((TextView) latestDialog().findViewById(R.id.tv_left)).getText().toString());
        latestDialog().findViewById(R.id.tv_left).performClick();
        waitFor(detail::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertNull(myTeam(mySession));
        backToMain();
        // The reload drops the own-team header; the add button then shows again.
        waitFor(() -> !texts(tab).contains("我的跑团"));
        assertEquals(View.VISIBLE, main().findViewById(R.id.iv_add_team).getVisibility());
    }

    @Test
    public void inviteSharesToWeChatOrCopiesTheLink() throws Exception {
        loginAs("13900000001");
        int team = createTeam(MkvTool.getUserSessionId(), "河畔跑团", "0", "0", "");
        RecyclerView tab = openTeamTab();
        TeamDetailActivity detail = openDetail(tab, "河畔跑团");

        detail.findViewById(R.id.tv_add_team_shape_friend).performClick();
        idle();
        latestDialog().findViewById(R.id.tv_shape_weixin).performClick();
        // Without installWeChat the share can't go to WeChat, and a toast says so.
        assertEquals("你的设备没有安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.tv_add_team_shape_friend).performClick();
        idle();
        latestDialog().findViewById(R.id.tv_shape_copy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link carries the team id and the user's share token.
        assertEquals("http://share.example/web/sport/#/run-group?group_id=" + team + "&share_token="
                + MkvTool.getUserShareToken(), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The user's team with two others who ran; returns their sessions. */
    private String[] teamWithRunners() throws Exception {
        loginAs("13900000001");
        int team = createTeam(MkvTool.getUserSessionId(), "河畔跑团", "0", "0", "");
        String b = sessionOf("13900000002"), c = sessionOf("13900000003");
        join(b, team);
        join(c, team);
        // Period starts are turned into seconds, the unit sport/commit takes.
        long weekStart = DateTool.getTimeOfWeekStart() / 1000, monthStart = DateTool.getTimeOfMonthStart() / 1000;
        // This is the later of the two starts, so a run after it falls in both this week and this
        // month.
        long periodStart = Math.max(weekStart, monthStart);
        run(b, periodStart + 60, 5000);
        // This is a day before the earlier start, so b's 9000 m counts in neither period.
        run(b, Math.min(weekStart, monthStart) - 24 * 3600, 9000);
        run(c, periodStart + 120, 3000);
        // Only when the month began before the week can a run fall in the month alone. c's 4000 m
        // then puts c first for the month: 7 km against b's 5.
        if (monthStart < weekStart) {
            run(c, monthStart + 60, 4000);
        }
        // The user's 1000 m puts them last in both periods.
        run(MkvTool.getUserSessionId(), periodStart + 180, 1000);
        return new String[]{b, c};
    }

    @Test
    public void rankingByDistanceOverWeekAndMonth() throws Exception {
        teamWithRunners();
        RecyclerView tab = openTeamTab();
        TeamRankingActivity ranking = openRanking(openDetail(tab, "河畔跑团"), 3);
        RecyclerView list = ranking.findViewById(R.id.rv_ranking_rv);
        assertNull("one title bar, the screen's own", ranking.findViewById(R.id.rl_title));
        String range = DateTool.getNoSecondPont(new Date(DateTool.getTimeOfWeekStart())) + " - "
                + DateTool.getNoSecondPont(new Date(DateTool.getTimeOfWeekEnd()));
        assertEquals(range, text(ranking, R.id.tv_date_rank));
        // Week totals are b 5000, c 3000 and the user 1000 m. The user's own row has no follow
        // button, so no "关注" follows it.
        assertEquals(Arrays.asList("1", "跑友0002", "5.00公里", "关注", "2", "跑友0003", "3.00公里", "关注",
                "3", "跑友0001", "1.00公里"), texts(list));

        ranking.findViewById(R.id.tv_ranking_month).performClick();
        // When the month starts on or after the week start, both periods hold the same runs, so b
        // stays first.
        boolean earlierThisMonth = DateTool.getTimeOfMonthStart() < DateTool.getTimeOfWeekStart();
        String first = earlierThisMonth ? "跑友0003" : "跑友0002";
        // Index 1 is the first row's name, after its rank; waiting on it shows the month data has
        // arrived.
        waitFor(() -> texts(list).get(1).equals(first));
        assertEquals(DateTool.getNoSecondPont(new Date(DateTool.getTimeOfMonthStart())) + " - "
                + YearMonth.now().atEndOfMonth().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + " 23:59",
                text(ranking, R.id.tv_date_rank));
        // The full month list is checked only when it differs from the week's.
        if (earlierThisMonth) {
            assertEquals(Arrays.asList("1", "跑友0003", "7.00公里", "关注", "2", "跑友0002", "5.00公里", "关注",
                    "3", "跑友0001", "1.00公里"), texts(list));
        }
    }

    @Test
    public void followFromRankingFlipsBothWays() throws Exception {
        String[] others = teamWithRunners();
        String c = idOf(others[1]);
        // The user follows c before the screen opens, so c's row starts as followed.
        post("rangematch/attention_user", "{\"to_u_id\":\"" + c + "\",\"type\":\"1\"}", MkvTool.getUserSessionId());
        RecyclerView tab = openTeamTab();
        TeamRankingActivity ranking = openRanking(openDetail(tab, "河畔跑团"), 3);
        RecyclerView list = ranking.findViewById(R.id.rv_ranking_rv);
        assertEquals("已关注", ((TextView) row(list, "跑友0003").findViewById(R.id.tv_follow)).getText().toString());
        // The user's own row has no follow button.
        assertEquals(View.GONE, row(list, "跑友0001").findViewById(R.id.tv_follow).getVisibility());

        String b = idOf(others[0]);
        // Rows are looked up again after each click, since the list may rebind them.
        TextView followB = row(list, "跑友0002").findViewById(R.id.tv_follow);
        followB.performClick();
        waitFor(() -> "已关注".equals(((TextView) row(list, "跑友0002").findViewById(R.id.tv_follow)).getText().toString()));
        assertTrue(follows(mySession, b));
        row(list, "跑友0002").findViewById(R.id.tv_follow).performClick();
        waitFor(() -> "关注".equals(((TextView) row(list, "跑友0002").findViewById(R.id.tv_follow)).getText().toString()));
        assertFalse(follows(mySession, b));

        row(list, "跑友0003").findViewById(R.id.tv_follow).performClick();
        waitFor(() -> "关注".equals(((TextView) row(list, "跑友0003").findViewById(R.id.tv_follow)).getText().toString()));
        assertFalse(follows(mySession, c));
    }

    @Test
    public void memberDetailShowsProfileAndFollows() throws Exception {
        String[] others = teamWithRunners();
        // b follows c, which gives c one fan while the user's own button still reads follow.
        post("rangematch/attention_user", "{\"to_u_id\":\"" + idOf(others[1]) + "\",\"type\":\"1\"}", others[0]);
        RecyclerView tab = openTeamTab();
        TeamRankingActivity ranking = openRanking(openDetail(tab, "河畔跑团"), 3);
        RankingDetailActivity member = open(ranking, RankingDetailActivity.class,
                ranking.findViewById(R.id.rv_ranking_rv), "跑友0003");
        waitFor(() -> "跑友0003".equals(text(member, R.id.tv_ranking_detail_name)));
        // c's month distance in km is cut to two places. 3000 + 4000 = 7000 m gives 7.00 when the
        // month began earlier; otherwise it gives 3.00.
        String total = new BigDecimal(3000 + (DateTool.getTimeOfMonthStart() < DateTool.getTimeOfWeekStart() ? 4000 : 0))
                .divide(new BigDecimal(1000), 2, RoundingMode.DOWN).toPlainString();
        assertEquals(total, text(member, R.id.tv_number_sprot));
        assertEquals("1", text(member, R.id.tv_fans_people));
        assertEquals("关注", text(member, R.id.tv_follow_ranking));

        String c = idOf(others[1]);
        member.findViewById(R.id.tv_follow_ranking).performClick();
        // The button flips once the follow reaches the server, which the next check confirms.
        waitFor(() -> "已关注".equals(text(member, R.id.tv_follow_ranking)));
        assertTrue(follows(mySession, c));
        member.findViewById(R.id.tv_follow_ranking).performClick();
        waitFor(() -> "关注".equals(text(member, R.id.tv_follow_ranking)));
        assertFalse(follows(mySession, c));
    }
}
