/*
 * Tests the rules behind race sign-up and running-challenge check-ins by driving the real screens
 * under Robolectric while changing test-server state directly through post with the shared
 * session. The sign-up tests tap the signup button repeatedly. Each tap must stop at the first
 * unmet step, in a fixed order, before the confirm popup and the WeChat payment round trip are
 * reached. The challenge tests seed runs with run(day offset, size), open the challenge detail,
 * and check its status texts. They also check the calendar marks read through marks() and key().
 */
package com.rallarex.sports.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.rallarex.sports.R;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.activity.ActivityDetailActivity;
import com.rallarex.sports.ui.activity.ActivitySignupMessageActivity;
import com.rallarex.sports.ui.activity.ActivitySuccessAcitivity;
import com.rallarex.sports.ui.activity.AutonomyDetailActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Map;

public class EventsRulesTest extends EventsBase {

    /**
     * One signup screen is reused for every check, so each step is filled in only after the
     * previous step's toast has been seen. This proves the order: user info first, then the
     * privacy tick, then (once a paid package is chosen) the shipping address, and only then the
     * popup.
     */
    @Test
    public void signUpChecksEachMissingStep() throws Exception {
        ActivitySignupMessageActivity signup = openSignup(openRace());
        // Nothing has been entered yet, so the very first rule fires, before the privacy box is
        // even looked at.
        click(signup, R.id.tv_signup_message);
        assertEquals("请填写用户信息", toast());

        // Each row leaves one field out: an empty name, a phone that is a single space (so
        // blank-only input also counts as missing), an empty email, and finally an empty fourth
        // value, which becomes false for the last argument of personal.
        String[][] partial = {{"", "13800000001", "a@b.cn", "1"}, {"张三", " ", "a@b.cn", "1"},
                {"张三", "13800000001", "", "1"}, {"张三", "13800000001", "a@b.cn", ""}};
        for (String[] p : partial) {
            Activity screen = personal(signup, p[0], p[1], p[2], !p[3].isEmpty());
            assertEquals("请补全用户信息", toast());
            // The entry screen returned by personal must stay open after a rejected entry, so the
            // user can correct the form instead of losing it.
            assertFalse(screen.isFinishing());
        }
        personal(signup, "张三", "13800000001", "a@b.cn", true);
        click(signup, R.id.tv_signup_message);
        assertEquals("请勾选隐私政策", toast());
        // popup() can be null when no popup was ever created, so it is null-checked before
        // isShowing is called.
        assertFalse(popup() != null && popup().isShowing());

        // Position 1 of the package list is the paid package, as the ¥39.9 popup text below
        // confirms. Choosing it adds the shipping-address requirement that the free default skips.
        choosePaidPackage(signup);
        ((CheckBox) signup.findViewById(R.id.cb_privacy)).setChecked(true);
        click(signup, R.id.tv_signup_message);
        assertEquals("请填写收货信息", toast());
        // An address with an empty phone is rejected with the same completion toast used for
        // personal info, and its screen stays open.
        Activity screen = address(signup, "李四", "", "北京市海淀区1号");
        assertEquals("请补全用户信息", toast());
        assertFalse(screen.isFinishing());
        address(signup, "李四", "13900000002", "北京市海淀区1号");
        // The summary joins name and phone with three spaces, then a blank line, then the address,
        // for example "李四   13900000002\n\n北京市海淀区1号".
        assertEquals("李四   13900000002\n\n北京市海淀区1号", text(signup.getWindow().getDecorView(), R.id.tv_address));
        click(signup, R.id.tv_signup_message);
        assertTrue(popup().isShowing());
        // The popup appears only once all three steps pass, and it shows the chosen package's
        // title and price.
        assertEquals("实物奖牌套餐 ¥39.9", text(popup().getContentView(), R.id.tv_money));
    }

    /**
     * The paid package changes the button to show the price and reveals the lettering option.
     * Confirming sends a PayReq bundle to WeChat, and only an ERR_OK answer finishes the screen
     * and opens the success screen.
     */
    @Test
    public void paidSignUpMovesOnOnlyAfterWeChatPaySucceeds() throws Exception {
        installWeChat();
        ActivityDetailActivity detail = openRace();
        ActivitySignupMessageActivity signup = openSignup(detail);
        choosePaidPackage(signup);
        assertEquals("¥39.9 立即报名", text(signup.getWindow().getDecorView(), R.id.tv_signup_message));
        assertTrue(signup.findViewById(R.id.cb_lettering_no).isShown());
        personal(signup, "张三", "13800000001", "a@b.cn", true);
        address(signup, "李四", "13900000002", "北京市海淀区1号");
        ((CheckBox) signup.findViewById(R.id.cb_privacy)).setChecked(true);
        click(signup, R.id.tv_signup_message);
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        // A one-element array lets the lambda keep the bundle, because waitFor polls until
        // sentToWeChat returns something non-null.
        Bundle[] sent = new Bundle[1];
        waitFor(() -> (sent[0] = sentToWeChat()) != null);
        PayReq req = new PayReq();
        req.fromBundle(sent[0]);
        assertEquals("YOUR_WX_APP_ID", req.appId);
        assertEquals("Sign=WXPay", req.packageValue);
        // The prepay id is produced by the server's order call, so its "wx" prefix shows that the
        // request came from that answer.
        assertTrue(req.prepayId.startsWith("wx"));
        // A general error must leave everything as it was: the screen stays open, nothing is
        // started, and the server still reports join_status 0 for race 101.
        weChatAnswersPay(BaseResp.ErrCode.ERR_COMM);
        assertFalse(signup.isFinishing());
        assertNull(shadowOf(signup).getNextStartedActivity());
        assertEquals(0, post("active/get_active_setting", "{\"id\":\"101\"}", session)
                .getAsJsonObject("data").get("join_status").getAsInt());
        weChatAnswersPay(BaseResp.ErrCode.ERR_OK);
        waitFor(signup::isFinishing);
        next(signup, ActivitySuccessAcitivity.class);
    }

    @Test
    public void secondSignUpIsRefused() throws Exception {
        // The race detail is kept across both passes, so its package list can be checked after the
        // first sign-up.
        ActivityDetailActivity detail = openRace();
        // The second package chosen first: once the detail shows only the user's own package, signing up again uses that one.
        RecyclerView packages = detail.findViewById(R.id.recycler_raward);
        click(packages.findViewHolderForAdapterPosition(1).itemView);
        // Pass 0 signs up successfully. Pass 1 repeats the identical form on a new signup screen
        // and must be refused by the server.
        for (int i = 0; i < 2; i++) {
            ActivitySignupMessageActivity signup = openSignup(detail);
            personal(signup, "张三", "13800000001", "a@b.cn", true);
            ((CheckBox) signup.findViewById(R.id.cb_privacy)).setChecked(true);
            click(signup, R.id.tv_signup_message);
            click(popup().getContentView().findViewById(R.id.tv_confirm));
            if (i == 0) {
                waitFor(signup::isFinishing);
                next(signup, ActivitySuccessAcitivity.class);
                // The detail screen is resumed by hand so it reloads. After the sign-up its
                // package list shrinks to the single package the user joined.
                InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
                waitFor(() -> packages.getAdapter().getItemCount() == 1);
            } else {
                // The refusal arrives as a toast from the server's answer, so it is polled for,
                // and the signup screen must stay open.
                waitFor(() -> "您已报名该赛事，请勿重复报名".equals(toast()));
                assertFalse(signup.isFinishing());
            }
        }
    }

    /**
     * The challenge is joined through the server with no UI involved. The run on day -1 lies
     * before the range, so it neither counts nor gets a mark. On day 0 a size of 600 leaves the
     * count at 0, and only after a further run of 700 does it reach 1.
     */
    @Test
    public void runningChallengeCountsOnlyLongEnoughRunsInItsRange() throws Exception {
        MainActivity main = openApp();
        post("autonomy/join_autonomy", "{\"id\":\"201\"}", session);
        run(-1, 5000);
        run(0, 600);
        AutonomyDetailActivity detail = openChallenge(main, 0);
        View root = detail.getWindow().getDecorView();
        assertEquals("打卡中", text(root, R.id.tv_title_statue));
        assertEquals("累计：0/7天", text(root, R.id.tv_punch_count));
        run(0, 700);
        // The detail is opened again so it loads the state after the new run; the earlier instance
        // still shows the old count.
        detail = openChallenge(main, 0);
        root = detail.getWindow().getDecorView();
        assertEquals("累计：1/7天", text(root, R.id.tv_punch_count));
        assertEquals("今日已打卡", text(root, R.id.tv_today_statue));
        Map<String, Calendar> marks = marks(detail);
        // The seven-day range runs from offset 0 to offset 6. Day 0 is checked in, so its head
        // mark carries the "打卡" prefix, while the unchecked middle and tail days show the bare "中"
        // and "尾".
        assertEquals("打卡头", marks.get(key(0)).getScheme());
        assertEquals("中", marks.get(key(1)).getScheme());
        assertEquals("尾", marks.get(key(6)).getScheme());
        assertNull(marks.get(key(-1)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_exit).getVisibility());
    }

    @Test
    public void finishedChallengeOffersAnotherRound() throws Exception {
        MainActivity main = openApp();
        post("autonomy/join_autonomy", "{\"id\":\"201\"}", session);
        // Moving the challenge start back 6 days makes the range span offsets -6 to 0, so one run
        // on each of those seven days fills 7/7.
        server.backdateChallenges(6);
        for (int d = -6; d <= 0; d++) {
            run(d, 1000);
        }
        AutonomyDetailActivity detail = openChallenge(main, 0);
        View root = detail.getWindow().getDecorView();
        assertEquals("挑战成功", text(root, R.id.tv_title_statue));
        assertEquals("累计：7/7天", text(root, R.id.tv_punch_count));
        // A completed challenge swaps the join button for a "try again" label and hides the exit
        // button, unlike the in-progress case.
        assertEquals("再次挑战", text(root, R.id.tv_auto_partake));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_auto_partake).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_exit).getVisibility());
        Map<String, Calendar> marks = marks(detail);
        assertEquals("打卡头", marks.get(key(-6)).getScheme());
        assertEquals("打卡中", marks.get(key(-3)).getScheme());
        // Every day was checked, so head, middle and tail all carry the "打卡" prefix.
        assertEquals("打卡尾", marks.get(key(0)).getScheme());
    }

    @Test
    public void failedChallengeCanBeRetried() throws Exception {
        MainActivity main = openApp();
        post("autonomy/join_autonomy", "{\"id\":\"201\"}", session);
        // With the start moved back 2 days, a run on day -2 and day 0 but none on day -1 breaks
        // the streak. The status is therefore failure even though the count is 2.
        server.backdateChallenges(2);
        run(-2, 1000);
        run(0, 1000);
        AutonomyDetailActivity detail = openChallenge(main, 0);
        View root = detail.getWindow().getDecorView();
        assertEquals("挑战失败", text(root, R.id.tv_title_statue));
        assertEquals("累计：2/7天", text(root, R.id.tv_punch_count));
        assertEquals("重新挑战", text(root, R.id.tv_auto_partake));

        // Retrying starts a new range from today, so today's run still counts and the total
        // becomes 1/7. The day -2 mark from the old range must disappear.
        click(detail, R.id.tv_auto_partake);
        waitFor(() -> "打卡中".equals(text(root, R.id.tv_title_statue)));
        assertEquals("累计：1/7天", text(root, R.id.tv_punch_count));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_auto_partake).getVisibility());
        assertNull("the old range's marks are gone", marks(detail).get(key(-2)));
    }

    /**
     * Position 1 is the paid package; the view holder exists only because the list has already
     * been laid out by the time this is called.
     */
    private static void choosePaidPackage(ActivitySignupMessageActivity signup) {
        RecyclerView packages = signup.findViewById(R.id.recycler_packeages);
        click(packages.findViewHolderForAdapterPosition(1).itemView);
    }

    /** The marks the challenge calendar draws, keyed by day. */
    @SuppressWarnings("unchecked")
    private static Map<String, Calendar> marks(AutonomyDetailActivity detail) throws Exception {
        // The calendar keeps its drawn marks in a private field of its delegate, so the field is
        // read by reflection; its keys are the yyyyMMdd strings that key() builds.
        CalendarView calendar = detail.findViewById(R.id.auto_calendar);
        Field f = calendar.getmDelegate().getClass().getDeclaredField("mSchemeDatesMap");
        f.setAccessible(true);
        return (Map<String, Calendar>) f.get(calendar.getmDelegate());
    }

    /**
     * Builds the calendar key for today plus dayOffset as a zero-padded yyyyMMdd string; for
     * example month 3, day 5 contributes "0305". It must match the key format of the map read in
     * marks().
     */
    private static String key(int dayOffset) {
        LocalDate d = LocalDate.now().plusDays(dayOffset);
        return String.format("%04d%02d%02d", d.getYear(), d.getMonthValue(), d.getDayOfMonth());
    }
}
