/*
 * Robolectric tests that drive the 我的 (Me) tab and the account screen against the test server from
 * AppTestBase, and check both the UI and the server's own record afterward. Each test logs a fresh
 * phone number in, seeds server data through post, and opens MainActivity through the welcome
 * screen with openMeTab. Tests that need the account screen then go through openAccount. Outside
 * parts such as the image picker, WeChat and its package are played by the test itself through
 * static callbacks, shadow package manager entries and hand-built intents. Results are re-read
 * from the server with the same session to prove they were persisted.
 */
package com.rallarex.sports.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallarex.sports.AppTestBase;
import com.rallarex.sports.R;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.WelcomeActivity;
import com.rallarex.sports.ui.login.LoginActivity;
import com.rallarex.sports.ui.login.WxLoginActivity;
import com.rallarex.sports.ui.setting.CancellationActivity;
import com.rallarex.sports.ui.setting.UserInfoActivity;
import com.rallarex.sports.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

public class MeTabTest extends AppTestBase {

    /** From the launcher (logged in) to the main screen, then the 我的 tab. */
    private static MainActivity openMeTab() {
        WelcomeActivity welcome = start(WelcomeActivity.class, launchIntent());
        // Advancing the main looper by 1.1 seconds lets work the welcome screen delays by up to
        // that long run, so it can hand over to MainActivity before next looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        MainActivity main = next(welcome, MainActivity.class);
        // The settings image on the main screen switches to the Me tab, and settle lets its views
        // fill before callers read them.
        main.findViewById(R.id.main_img_setting).performClick();
        settle();
        return main;
    }

    /** Me tab → avatar → the account screen, kept under its controller (WeChat and pickers pause it). */
    private static ActivityController<UserInfoActivity> openAccount(MainActivity main) {
        main.findViewById(R.id.iv_set_head).performClick();
        // The avatar click only records an intent under Robolectric, so the test checks its target
        // and builds the activity itself from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is returned rather than the activity so tests can pause, stop and resume
        // it around WeChat and picker round trips.
        ActivityController<UserInfoActivity> c = Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        idle();
        return c;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Commits one finished run (status 0) of the given meters, starting at begin in epoch seconds.
     * The uuid is spliced into the JSON as-is, so callers pass plain ids such as r1.
     */
    private void run(String session, String uuid, int meters, long begin) throws Exception {
        post("sport/commit", "{\"run_uuid\":\"" + uuid + "\",\"distance\":" + meters + ",\"begin_timestamp\":" + begin
                + ",\"status\":0}", session);
    }

    @Test
    public void meTabShowsProfileCountsLevelAndOtherApps() throws Exception {
        // The fan logs in first and me second, so me is the account the app opens with while the
        // fan still exists to follow it.
        LoginModel fan = loginAs("13900000002");
        LoginModel me = loginAs("13900000001");
        String meId = me.getUserinfo().getId();
        // The fan follows me (type 1), which is where the expected fan count of 1 and following
        // count of 0 come from.
        post("rangematch/attention_user", "{\"to_u_id\":\"" + meId + "\",\"type\":\"1\"}", fan.getUserinfo().getSession_id());
        // Seconds, not milliseconds, to match begin_timestamp. The first run lands two days (2 ×
        // 86400 s) before the second, so the runs fall on two different days.
        long now = System.currentTimeMillis() / 1000;
        run(me.getUserinfo().getSession_id(), "r1", 6500, now - 2 * 86400);
        run(me.getUserinfo().getSession_id(), "r2", 5250, now);

        MainActivity main = openMeTab();
        // The profile loads asynchronously, so the test waits for the distance text before
        // asserting anything.
        waitFor(() -> text(main, R.id.tv_set_km).length() > 0);
        assertEquals(MkvTool.getUserNikename(), text(main, R.id.tv_set_name));
        // 6500 m + 5250 m = 11750 m, shown as 11.75 km. The day count of 2 comes from the two
        // separate run days, and 初级跑者 (beginner runner) is the title expected for that total.
        assertEquals("累计跑步11.75公里", text(main, R.id.tv_set_km));
        assertEquals("2", text(main, R.id.tv_set_days));
        assertEquals("1", text(main, R.id.tv_set_fans));
        assertEquals("0", text(main, R.id.tv_set_follow));
        assertEquals("初级跑者", text(main, R.id.tv_set_title));

        RecyclerView apps = main.findViewById(R.id.minef_recycler_moreapp);
        // The other-apps list also loads asynchronously, and exactly three entries are expected.
        waitFor(() -> apps.getAdapter().getItemCount() == 3);
        assertTrue(texts(apps).containsAll(java.util.Arrays.asList("轻燃健身", "居家燃脂训练", "轻燃骑行")));
        // The RecyclerView must be measured and laid out, or findViewHolderForAdapterPosition
        // returns null because no holders are bound.
        apps.measure(0, 0);
        apps.layout(0, 0, 1000, 2000);
        // Position 2 is the third app. Its click should fire an ACTION_VIEW intent carrying that
        // app's link.
        apps.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://apps.example/ride", open.getDataString());
    }

    @Test
    public void accountScreenShowsMaskedPhoneUidWeChatAndVip() throws Exception {
        LoginModel me = loginAs("13812345678");
        UserInfoActivity account = openAccount(openMeTab()).get();
        // An 11-digit number keeps its first 3 and last 4 digits with four stars between, so
        // 13812345678 becomes 138****5678.
        assertEquals("138****5678", text(account, R.id.userinfo_txt_mobilenum));
        String id = me.getUserinfo().getId();
        // The uid is left-padded with zeros to ten characters. For an id of 42, substring(2)
        // leaves eight zeros, giving 0000000042. This expression assumes the id has at most ten
        // digits.
        assertEquals("0000000000".substring(id.length()) + id, text(account, R.id.userinfo_txt_uid));
        // A fresh account has no WeChat link, so the row offers 绑定 (bind).
        assertEquals("绑定", text(account, R.id.userinfo_txt_isbindwx));
        assertEquals(MkvTool.getUserVIPEndDate(), text(account, R.id.userinfo_txt_enddate));
        assertEquals(MkvTool.getUserNikename(), text(account, R.id.userinfo_txt_nickname));
    }

    @Test
    public void phoneShorterThanElevenDigitsIsShownUnmasked() throws Exception {
        // Eight digits is shorter than the 11 the mask expects, so the number must appear
        // unchanged.
        loginAs("85291234");
        UserInfoActivity account = openAccount(openMeTab()).get();
        assertEquals("85291234", text(account, R.id.userinfo_txt_mobilenum));
    }

    @Test
    public void changeAvatarWithCameraUploadsAndShowsIt() throws Exception {
        LoginModel me = loginAs("13900000003");
        MainActivity main = openMeTab();
        UserInfoActivity account = openAccount(main).get();
        account.findViewById(R.id.userinfo_group_userhead).performClick();
        Dialog pick = latestDialog();
        assertEquals("拍照", ((TextView) pick.findViewById(R.id.tv_top)).getText().toString());
        // 拍照 (take photo) in the top slot opens the picker's camera activity, which the test only
        // checks by class name.
        pick.findViewById(R.id.tv_top).performClick();
        Intent camera = shadowOf(account).getNextStartedActivity();
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), camera.getComponent().getClassName());

        // The picker's part: a cropped photo, handed to the callback the library keeps.
        File photo = File.createTempFile("head", ".png");
        // Writes a real 8×8 PNG so the upload carries actual image bytes that can be compared
        // after download.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(photo.getPath());
        media.setCutPath(photo.getPath());
        // The picker library holds its result callback in a static listener. Calling it with one
        // media item, whose crop and Android Q paths both point at the photo, stands in for the
        // user finishing the camera and crop.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The upload starts at once, and a progress dialog is expected while it runs.
        assertTrue(latestDialog().isShowing());

        // The test server serves uploads under oss/sport/upload followed by the local file path,
        // so the expected URL is derivable before the upload finishes.
        String url = server.url() + "oss/sport/upload" + photo.getPath();
        waitFor(() -> !latestDialog().isShowing());
        // The dialog closing marks the upload's end. The URL must then be stored locally, shown in
        // the image, saved on the server, and downloadable byte-for-byte identical to the photo.
        assertEquals(url, MkvTool.getUserHeadImgUrl());
        ImageView shown = account.findViewById(R.id.userinfo_img_head);
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        JsonObject info = post("user/userinfo", "{}", me.getUserinfo().getSession_id()).getAsJsonObject("data");
        assertEquals(url, info.getAsJsonObject("userinfo").get("headimgurl").getAsString());
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertTrue(java.util.Arrays.equals(bytes, r.body().bytes()));
        }

        // Reopening the Me tab proves the new avatar also reaches the main screen's header.
        MainActivity again = openMeTab();
        ImageView head = again.findViewById(R.id.iv_set_head);
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void changeNicknameAndEmptyNameIsRefused() throws Exception {
        LoginModel me = loginAs("13900000004");
        UserInfoActivity account = openAccount(openMeTab()).get();
        account.findViewById(R.id.userinfo_group_nickname).performClick();
        Dialog edit = latestDialog();
        EditText field = edit.findViewById(R.id.dialog_editc_edt_content);
        assertEquals(MkvTool.getUserNikename(), field.getText().toString());
        // An empty nickname must be refused with a 请输入昵称 (enter a nickname) toast while the dialog
        // stays open, so the user can retry in the same field.
        field.setText("");
        edit.findViewById(R.id.dialog_editc_txt_sure).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());

        field.setText("晨跑小王");
        edit.findViewById(R.id.dialog_editc_txt_sure).performClick();
        // A valid nickname closes the dialog at once, but the row and the server update
        // asynchronously, hence the wait.
        assertFalse(edit.isShowing());
        waitFor(() -> "晨跑小王".equals(text(account, R.id.userinfo_txt_nickname)));
        JsonObject info = post("user/userinfo", "{}", me.getUserinfo().getSession_id()).getAsJsonObject("data");
        assertEquals("晨跑小王", info.getAsJsonObject("userinfo").get("nickname").getAsString());
    }

    @Test
    public void changePhoneThroughLoginScreenTypeFive() throws Exception {
        LoginModel me = loginAs("13900000005");
        UserInfoActivity account = openAccount(openMeTab()).get();
        account.findViewById(R.id.userinfo_group_mobilenum).performClick();
        // Changing the phone reuses LoginActivity in a mode titled 更换手机号 (change phone number).
        LoginActivity change = next(account, LoginActivity.class);
        assertEquals("更换手机号", text(change, R.id.toplayout_login_txt_title));
        ((EditText) change.findViewById(R.id.enter_phone)).setText("13700000009");
        change.findViewById(R.id.login_txt_verifycode_send).performClick();
        settle();
        ((EditText) change.findViewById(R.id.login_edt_verifycode)).setText(server.lastCode("13700000009"));
        change.findViewById(R.id.login_txt_loginbtn).performClick();
        // The login button's request is asynchronous, so the test waits until an activity has been
        // started before taking it as UserInfoActivity.
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        UserInfoActivity updated = next(change, UserInfoActivity.class);
        assertEquals("137****0009", text(updated, R.id.userinfo_txt_mobilenum));
        JsonObject info = post("user/userinfo", "{}", me.getUserinfo().getSession_id()).getAsJsonObject("data");
        assertEquals("13700000009", info.getAsJsonObject("userinfo").get("mobile").getAsString());
    }

    @Test
    public void bindWeChatThroughWxEntryAndNotInstalledToast() throws Exception {
        LoginModel me = loginAs("13900000006");
        ActivityController<UserInfoActivity> c = openAccount(openMeTab());
        UserInfoActivity account = c.get();
        account.findViewById(R.id.userinfo_group_wx).performClick();
        // With no WeChat package installed, the bind click only shows this toast.
        assertEquals("你的设备没有安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());
        idle();

        // WeChat's part, played by the test: installed, then answering the auth request.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes the app treat WeChat as installed, so
        // the second click goes on to the auth request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        account.findViewById(R.id.userinfo_group_wx).performClick();
        // Pausing and stopping the account screen mirrors the app going to the background while
        // WeChat is in front.
        c.pause().stop();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-identity-6";
        resp.state = "test_login";
        // The response carries state test_login and a code the test server accepts as a WeChat
        // identity. WXEntryActivity is expected to handle it and finish immediately.
        Activity entry = start(WXEntryActivity.class, fromWeChat(resp));
        assertTrue(entry.isFinishing());
        // The bind result arrives asynchronously after the screen returns, observed through the
        // local bind flag becoming 1.
        c.restart().resume();
        waitFor(() -> MkvTool.getUserIsBindWX() == 1);
        JsonObject info = post("user/userinfo", "{}", me.getUserinfo().getSession_id()).getAsJsonObject("data");
        assertEquals(1, info.get("has_wx").getAsInt());
        assertEquals("已绑定", text(openAccount(openMeTab()).get(), R.id.userinfo_txt_isbindwx));
    }

    /** The intent WeChat sends back to the app's WXEntryActivity (the SDK's message channel). */
    private static Intent fromWeChat(BaseResp resp) {
        // toBundle writes the response's fields into the extras the app reads. The _mmessage_*
        // extras then have to pass the SDK's checks for a message from WeChat.
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        String content = "weixin://sendresp?appid=" + Constant.WX_APP_ID;
        int sdk = 638058496;
        Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), WXEntryActivity.class.getName());
        i.putExtras(b);
        i.putExtra("_mmessage_sdkVersion", sdk);
        i.putExtra("_mmessage_appPackage", "com.tencent.mm");
        i.putExtra("_mmessage_content", content);
        // The checksum is computed from the same content, sdk value and package name put in the
        // extras above, so changing any of them means passing the same value here.
        i.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        return i;
    }

    @Test
    public void logoutEndsSessionAndReturnsToWeChatLogin() throws Exception {
        LoginModel me = loginAs("13900000007");
        UserInfoActivity account = openAccount(openMeTab()).get();
        account.findViewById(R.id.userinfo_txt_lginout).performClick();
        // Logout is asynchronous, so the test waits for the local login flag to drop to 0.
        waitFor(() -> MkvTool.getUserIsLogin() == 0);
        // The login screen is started from the application context, not from the account activity,
        // so the next intent is read from the application's shadow.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WxLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", MkvTool.getUserSessionId());
        assertEquals("", MkvTool.getUserNikename());
        // The old session must now be rejected by the server with res -1, not just cleared
        // locally.
        assertEquals(-1, post("user/userinfo", "{}", me.getUserinfo().getSession_id()).get("res").getAsInt());
    }

    @Test
    public void deleteAccountThenSamePhoneMakesNewUser() throws Exception {
        LoginModel me = loginAs("13900000008");
        UserInfoActivity account = openAccount(openMeTab()).get();
        account.findViewById(R.id.userinfo_txt_cancellation).performClick();
        CancellationActivity cancel = next(account, CancellationActivity.class);
        cancel.findViewById(R.id.cancellation_txt_btn).performClick();
        Dialog hint = latestDialog();
        assertEquals("注销账号后不可恢复，确定注销？", ((TextView) hint.findViewById(R.id.tv_content)).getText().toString());
        // tv_left confirms the deletion warning 注销账号后不可恢复，确定注销？ (deletion cannot be undone,
        // confirm?). The cancellation screen finishing marks the end of the request.
        hint.findViewById(R.id.tv_left).performClick();
        waitFor(cancel::isFinishing);
        assertEquals(0, MkvTool.getUserIsLogin());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WxLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(-1, post("user/userinfo", "{}", me.getUserinfo().getSession_id()).get("res").getAsInt());

        LoginModel again = loginAs("13900000008");
        // Logging in again with the same phone must create a new user id, showing the old account
        // was deleted and not just logged out.
        assertNotEquals(me.getUserinfo().getId(), again.getUserinfo().getId());
    }

    @Test
    public void deletionRefusesWrongCheck() throws Exception {
        LoginModel me = loginAs("13900000010");
        String sid = me.getUserinfo().getSession_id();
        String ts = "" + System.currentTimeMillis();
        // The check is hashed with OTHER_SALT in place of the value the server expects, over user
        // id, session id and timestamp.
        String wrong = com.rallarex.sports.tool.AppTool.md5InSecret(me.getUserinfo().getId() + sid + "OTHER_SALT" + ts);
        JsonObject reply = post("user/destory_user", "{\"timestamp\":\"" + ts + "\",\"check\":\"" + wrong + "\"}", sid);
        assertNotEquals(1, reply.get("res").getAsInt());
        // After the refused request, the session must still work, so nothing was deleted.
        assertEquals(1, post("user/userinfo", "{}", sid).get("res").getAsInt());
    }
}
