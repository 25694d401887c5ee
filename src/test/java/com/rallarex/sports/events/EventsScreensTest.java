/*
 * Tests what the events screens show and send: the events tab grid and its refresh, the race
 * detail with its collapsing header, sharing to WeChat and the clipboard, free sign-up, and
 * challenge detail with joining, paying and quitting. Each test opens screens through the shared
 * EventsBase helpers. Server state is changed directly with post and the session. The tests then
 * assert visible texts, visibility, server flags such as join_status and is_join, and the bundles
 * handed to WeChat.
 */
package com.rallarex.sports.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.rallarex.sports.R;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.activity.ActivityDetailActivity;
import com.rallarex.sports.ui.activity.ActivitySignupMessageActivity;
import com.rallarex.sports.ui.activity.ActivitySuccessAcitivity;
import com.rallarex.sports.ui.activity.AutonomyDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class EventsScreensTest extends EventsBase {

    /**
     * The two header images load asynchronously, so the grid is read only after both hold bitmaps.
     * Joining both events through the server and then pulling to refresh must change the grid's
     * texts, and it must hide the sign-up image.
     */
    @Test
    public void eventsTabShowsRaceCardAndChallengesAndRefreshes() throws Exception {
        MainActivity main = openApp();
        ImageView card = main.findViewById(R.id.iv_title_bg), signup = main.findViewById(R.id.iv_activity_signup);
        waitFor(() -> card.getDrawable() instanceof BitmapDrawable && signup.getDrawable() instanceof BitmapDrawable);
        List<String> shown = texts(grid(main));
        // Before any sign-up, the first grid text is the sign-up window in yyyy.MM.dd-yyyy.MM.dd
        // form. The text itself is passed as the failure message.
        assertTrue(shown.get(0), shown.get(0).matches("报名时间：\\d{4}\\.\\d\\d\\.\\d\\d-\\d{4}\\.\\d\\d\\.\\d\\d"));
        assertEquals(List.of("7天跑步挑战", "连续7天", "21天自律跑", "连续21天"), shown.subList(1, 5));

        post("autonomy/join_autonomy", "{\"id\":\"201\"}", session);
        // entries and run_package are JSON documents carried as strings inside the JSON body,
        // hence the doubly escaped quotes; fee "0" selects the free package.
        post("active/join_active", "{\"id\":\"101\",\"entries\":\"{\\\"title\\\":\\\"5公里\\\"}\","
                + "\"run_package\":\"{\\\"title\\\":\\\"电子奖牌\\\",\\\"fee\\\":\\\"0\\\"}\"}", session);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        shown = texts(grid(main));
        // After the refresh the first six texts start with the "signed up" label. The first
        // challenge's title and length are followed by its "in progress" label, and then the
        // second challenge's title and length.
        assertEquals(List.of("已报名", "7天跑步挑战", "连续7天", "进行中", "21天自律跑", "连续21天"), shown.subList(0, 6));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_activity_signup).getVisibility());
    }

    @Test
    public void raceDetailShowsWindowsPackagesAndCollapses() throws Exception {
        ActivityDetailActivity detail = openRace();
        // The detail receives the race id, the two-line name and the detail image URL as intent
        // extras from the events tab.
        Intent extras = detail.getIntent();
        assertEquals("101", extras.getStringExtra("id"));
        assertEquals("春季线上马拉松\n一起奔跑", extras.getStringExtra("name"));
        assertTrue(extras.getStringExtra("imgUrl").endsWith("oss/catalog/event101_detail.png"));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertEquals("春季线上马拉松\n一起奔跑", text(detail.getWindow().getDecorView(), R.id.tv_title_name));
        // A null rl_title proves that no second, included title bar exists on this screen.
        assertNull("one title bar, the screen's own", detail.findViewById(R.id.rl_title));
        assertTrue(shown.toString(), shown.contains("0人"));
        assertTrue(shown.contains("5km/10km"));
        assertTrue(shown.containsAll(List.of("电子奖牌", "报名费：免费", "实物奖牌套餐", "报名费：39.9元")));
        assertTrue(((TextView) detail.findViewById(R.id.tv_signup_time)).getText().toString()
                .matches("\\d{4}-\\d\\d-\\d\\d-\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_activity_signup).getVisibility());
        // recycler_desc holds one item more than the two description rows being counted, hence the
        // subtraction.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.recycler_desc))
                .getAdapter().getItemCount() - 1);

        TextView sub = detail.findViewById(R.id.tv_change_text);
        ((AppBarLayout) detail.findViewById(R.id.app_bar)).setExpanded(false, false);
        waitFor(() -> sub.getVisibility() == View.VISIBLE);
        assertEquals("春季线上马拉松", sub.getText().toString());
        ((AppBarLayout) detail.findViewById(R.id.app_bar)).setExpanded(true, false);
        waitFor(() -> sub.getVisibility() == View.GONE);
    }

    @Test
    public void shareRaceToWeChatAndClipboard() throws Exception {
        installWeChat();
        ActivityDetailActivity detail = openRace();
        // The share token is appended to this prefix, so the copied text must be strictly longer,
        // which means the token is non-empty.
        String link = "http://share.example/web/sport/#/run-activity?activity_id=101&share_token=";
        int[] rows = {R.id.tv_shape_weixin, R.id.tv_shape_weixin_circle};
        // Pass 0 taps the WeChat chat row and expects the session scene; pass 1 taps the moments
        // row and expects the timeline scene. The share dialog is opened again on each pass.
        for (int i = 0; i < 2; i++) {
            click(detail, R.id.iv_shape);
            click(latestDialog().findViewById(rows[i]));
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.fromBundle(sentToWeChat());
            assertEquals(i == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline, req.scene);
            assertEquals("邀您参加春季线上马拉松\n一起奔跑", req.message.title);
            assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.startsWith(link));
        }
        click(detail, R.id.iv_shape);
        click(latestDialog().findViewById(R.id.tv_shape_copy));
        // Copying the link also closes the share dialog.
        assertFalse(latestDialog().isShowing());
        ClipboardManager cb = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = cb.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith(link) && copied.length() > link.length());
    }

    @Test
    public void freeSignUpOpensSuccessScreen() throws Exception {
        ActivityDetailActivity detail = openRace();
        ActivitySignupMessageActivity signup = openSignup(detail);
        // The free package is the default, so the button reads " 免费报名" with a leading space and no
        // price.
        assertEquals(" 免费报名", ((TextView) signup.findViewById(R.id.tv_signup_message)).getText().toString());
        assertNull("one title bar, the screen's own", signup.findViewById(R.id.rl_title));
        // The lettering option stays hidden for the free package, while the paid test shows it.
        assertFalse(signup.findViewById(R.id.cb_lettering_no).isShown());
        personal(signup, "张三", "13800000001", "a@b.cn", true);
        assertEquals("张三", ((TextView) signup.findViewById(R.id.tv_signup_name)).getText().toString());
        ((CheckBox) signup.findViewById(R.id.cb_privacy)).setChecked(true);
        click(signup, R.id.tv_signup_message);
        View pop = popup().getContentView();
        assertTrue(popup().isShowing());
        // The popup repeats the entry, the package with price ¥0 and the entered personal details
        // in this exact order of fields.
        assertEquals(List.of("5公里", "电子奖牌 ¥0", "张三", "男", "13800000001", "a@b.cn"),
                List.of(text(pop, R.id.tv_project), text(pop, R.id.tv_money), text(pop, R.id.tv_name),
                        text(pop, R.id.tv_sex), text(pop, R.id.tv_phone), text(pop, R.id.tv_email)));
        click(pop.findViewById(R.id.tv_confirm));
        waitFor(signup::isFinishing);

        ActivitySuccessAcitivity success = next(signup, ActivitySuccessAcitivity.class);
        assertEquals("春季线上马拉松", text(success.getWindow().getDecorView(), R.id.tv_project_success));
        assertTrue(text(success.getWindow().getDecorView(), R.id.tv_success_times)
                .matches("\\d{4}-\\d\\d-\\d\\d-\\d{4}-\\d\\d-\\d\\d"));
        click(success, R.id.iv_back);
        assertTrue(success.isFinishing());
        // The server's join_status turning to 1 shows that the free confirm alone completed the
        // sign-up, with no payment step.
        assertEquals(1, post("active/get_active_setting", "{\"id\":\"101\"}", session)
                .getAsJsonObject("data").get("join_status").getAsInt());
    }

    @Test
    public void challengeDetailJoinFreeShowsCalendar() throws Exception {
        MainActivity main = openApp();
        // Index 0 is the free seven-day challenge, which the user has not joined at this point.
        AutonomyDetailActivity detail = openChallenge(main, 0);
        View root = detail.getWindow().getDecorView();
        assertEquals("7天跑步挑战", text(root, R.id.tv_project_name));
        assertNull("one title bar, the screen's own", detail.findViewById(R.id.rl_title));
        assertEquals("0元/人", text(root, R.id.tv_auto_money));
        assertEquals("立即参与", text(root, R.id.tv_auto_partake));
        // Before joining, the calendar group and the exit button are both hidden and the join
        // button is shown.
        assertEquals(View.GONE, detail.findViewById(R.id.group_calendar).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_exit).getVisibility());

        click(detail, R.id.tv_auto_partake);
        // Joining is answered by the server, so the calendar's appearance is polled for.
        waitFor(() -> detail.findViewById(R.id.group_calendar).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_auto_partake).getVisibility());
        assertEquals("打卡中", text(root, R.id.tv_title_statue));
        assertEquals("累计：0/7天", text(root, R.id.tv_punch_count));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_exit).getVisibility());

        java.time.YearMonth now = java.time.YearMonth.now();
        // The month header is the year, "年", the unpadded month and "月". The right arrow moves one
        // month forward, and two taps on the left arrow end one month before the current one.
        assertEquals(now.getYear() + "年" + now.getMonthValue() + "月", text(root, R.id.tv_auto_date));
        click(detail, R.id.iv_auto_right);
        assertEquals(now.plusMonths(1).getYear() + "年" + now.plusMonths(1).getMonthValue() + "月", text(root, R.id.tv_auto_date));
        click(detail, R.id.iv_auto_left);
        click(detail, R.id.iv_auto_left);
        assertEquals(now.minusMonths(1).getYear() + "年" + now.minusMonths(1).getMonthValue() + "月", text(root, R.id.tv_auto_date));
    }

    @Test
    public void paidChallengeSendsPayReqAndReloadsOnlyAfterWeChatPaySucceeds() throws Exception {
        installWeChat();
        MainActivity main = openApp();
        // Index 1 is the paid 21-day challenge, so tapping join goes to WeChat pay instead of
        // joining directly.
        AutonomyDetailActivity detail = openChallenge(main, 1);
        assertEquals("¥9.9立即参与", text(detail.getWindow().getDecorView(), R.id.tv_auto_partake));
        click(detail, R.id.tv_auto_partake);
        Bundle[] sent = new Bundle[1];
        waitFor(() -> (sent[0] = sentToWeChat()) != null);
        PayReq req = new PayReq();
        req.fromBundle(sent[0]);
        assertEquals("YOUR_WX_APP_ID", req.appId);
        assertEquals("1900000109", req.partnerId);
        assertEquals("Sign=WXPay", req.packageValue);
        // The sign is checked only for its 32-character length.
        assertTrue(req.prepayId.startsWith("wx") && req.sign.length() == 32);
        // Until WeChat answers, the server still reports is_join 0 for challenge 202.
        assertEquals(0, post("autonomy/get_autonomy_detail", "{\"id\":\"202\"}", session)
                .getAsJsonObject("data").getAsJsonObject("detail").get("is_join").getAsInt());

        TextView name = detail.findViewById(R.id.tv_project_name);
        // The title is cleared so a reload can be seen: only a reload writes the title back.
        name.setText("");
        weChatAnswersPay(BaseResp.ErrCode.ERR_USER_CANCEL);
        settle();
        // A user cancel must not reload the detail, so the cleared title stays empty after
        // settling.
        assertEquals("no reload", 0, name.length());
        weChatAnswersPay(BaseResp.ErrCode.ERR_OK);
        waitFor(() -> "21天自律跑".equals(name.getText().toString()));
    }

    @Test
    public void quitChallengeClosesAndListShowsItNotJoined() throws Exception {
        MainActivity main = openApp();
        post("autonomy/join_autonomy", "{\"id\":\"201\"}", session);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> texts(grid(main)).contains("进行中"));
        AutonomyDetailActivity detail = openChallenge(main, 0);
        waitFor(() -> detail.findViewById(R.id.tv_exit).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_exit);
        assertEquals("确定退出自律跑吗？", text(latestDialog().getWindow().getDecorView(), R.id.tv_content));
        assertEquals("确定", text(latestDialog().getWindow().getDecorView(), R.id.tv_left));
        click(latestDialog().findViewById(R.id.tv_left));
        waitFor(detail::isFinishing);

        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> !texts(grid(main)).contains("进行中"));
        assertEquals(0, post("autonomy/get_autonomy_detail", "{\"id\":\"201\"}", session)
                .getAsJsonObject("data").getAsJsonObject("detail").get("is_join").getAsInt());
    }
}
