/*
 * Tests the login screens end to end: code login, password login, password reset, WeChat login and
 * binding, and the agreement tick that guards every entry. Screens are built with Robolectric from
 * the WeChat login screen. Code and password accounts are prepared through post, and codes are
 * read back with server.lastCode. The helpers that wait poll for toasts and started activities,
 * because the server's answers arrive asynchronously. weChatAuth stages the round trip to WeChat
 * and back through WXEntryActivity, and MkvTool holds the stored login state that later screens
 * read.
 */
package com.rallarex.sports.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rallarex.sports.AppTestBase;
import com.rallarex.sports.R;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.WelcomeActivity;
import com.rallarex.sports.ui.login.BindWxActivity;
import com.rallarex.sports.ui.login.LoginActivity;
import com.rallarex.sports.ui.login.WxLoginActivity;
import com.rallarex.sports.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends AppTestBase {

    /**
     * The application is needed for intents that are started outside a given screen, such as the
     * one aimed at WeChat.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The login screen as the user reaches it after agreeing to the terms at the first start. */
    private ActivityController<WxLoginActivity> wxLogin(boolean tick) {
        // This must be stored before setup, because setup runs onCreate, which is where the screen
        // decides what to show at start.
        MkvTool.saveUsedDialogIsShow(true);
        ActivityController<WxLoginActivity> c = Robolectric.buildActivity(WxLoginActivity.class,
                new Intent(app, WxLoginActivity.class)).setup();
        ((CheckBox) c.get().findViewById(R.id.agree_clause_tv)).setChecked(tick);
        return c;
    }

    /**
     * Clicks an entry on the given screen and returns the LoginActivity it started, failing if a
     * different screen was started.
     */
    private LoginActivity open(Activity from, int entry) {
        from.findViewById(entry).performClick();
        return next(from, LoginActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after each tap runs the work the click posts to the main looper before the test
        // checks the result.
        idle();
    }

    /** Taps 发送验证码 and waits for the countdown the server's answer starts; returns the code. */
    private String sendCode(LoginActivity login, String mobile) {
        type(login, R.id.enter_phone, mobile);
        click(login, R.id.login_txt_verifycode_send);
        // The countdown starts only when the server's answer arrives, so the code is read from the
        // server only after that point, when it is sure to exist.
        waitFor(() -> text(login, R.id.login_txt_verifycode_send).endsWith("秒后重发"));
        return server.lastCode(mobile);
    }

    private static void waitToast(String text) {
        // Toasts from server answers appear later, so this polls the latest toast instead of
        // reading it once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent waitStarted(Activity from, Class<?> cls) {
        Intent[] got = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // start rather than the same one again.
        waitFor(() -> (got[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), got[0].getComponent().getClassName());
        return got[0];
    }

    /** Plays WeChat: the user taps the screen's WeChat entry, WeChat answers to WXEntryActivity. */
    private void weChatAuth(ActivityController<? extends Activity> screen, int entry, String code, int errCode) {
        // The tap must produce an intent to the WeChat package with the SENDAUTH command and the
        // content URL built from the app id.
        screen.get().findViewById(entry).performClick();
        Intent req = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", req.getComponent().getPackageName());
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, req.getIntExtra("_wxapi_command_type", 0));
        assertEquals("the one registered app id", "weixin://sendreq?appid=" + Constant.WX_APP_ID,
                req.getStringExtra("_mmessage_content"));
        // The screen is paused and stopped as if WeChat were in front, then restarted and resumed
        // afterwards. The controller needs this lifecycle order, and the screen reacts to the
        // stored result on its return.
        screen.pause().stop();

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Intent toApp = weChatAnswers(resp, WXEntryActivity.class);
        WXEntryActivity entryActivity = Robolectric.buildActivity(WXEntryActivity.class, toApp).setup().get();
        // WXEntryActivity handles the answer during setup and finishes right away.
        assertTrue(entryActivity.isFinishing());

        screen.restart().start().resume();
        // Idling after the resume lets the screen act on what WXEntryActivity stored.
        idle();
    }

    @Test
    public void codeLoginOfNewPhoneMakesUserAndAsksToBindWeChat() {
        // A new phone number signs in with a code and is sent on to bind WeChat.
        WxLoginActivity wx = wxLogin(true).get();
        LoginActivity login = open(wx, R.id.wxlogin_txt_vcodelogin);
        assertEquals("验证码登录", text(login, R.id.toplayout_login_txt_title));
        String code = sendCode(login, "13900000001");
        TextView send = login.findViewById(R.id.login_txt_verifycode_send);
        // Right after sending, the button counts down from 60 and ignores taps. Advancing the
        // looper clock by 60 seconds restores the send label and clickability.
        assertEquals("60秒后重发", send.getText().toString());
        assertFalse(send.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isClickable());

        type(login, R.id.login_edt_verifycode, code);
        click(login, R.id.login_txt_loginbtn);

        Intent bind = waitStarted(login, BindWxActivity.class);
        assertEquals("13900000001", bind.getStringExtra("phoneNum"));
        // isFromType 1 marks a code login, and the code travels on as verifyCodeOrPassword for the
        // later bind call.
        assertEquals(1, bind.getIntExtra("isFromType", 0));
        assertEquals(code, bind.getStringExtra("verifyCodeOrPassword"));
    }

    @Test
    public void codeLoginChecksPhoneAndCode() throws Exception {
        LoginActivity login = open(wxLogin(true).get(), R.id.wxlogin_txt_vcodelogin);
        // With no phone typed, sending a code is refused first.
        click(login, R.id.login_txt_verifycode_send);
        assertEquals(login.getString(R.string.enter_phone), ShadowToast.getTextOfLatestToast());
        click(login, R.id.login_txt_loginbtn);
        assertEquals(login.getString(R.string.finish_account_info), ShadowToast.getTextOfLatestToast());

        String code = sendCode(login, "13900000002");
        // A phone is required even when a valid code is typed in.
        type(login, R.id.enter_phone, "");
        type(login, R.id.login_edt_verifycode, code);
        click(login, R.id.login_txt_loginbtn);
        assertEquals(login.getString(R.string.finish_account_info), ShadowToast.getTextOfLatestToast());

        type(login, R.id.enter_phone, "13900000002");
        // The wrong code is chosen so it can never equal the real one: if the real code is
        // "000000", "111111" is used instead.
        type(login, R.id.login_edt_verifycode, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_txt_loginbtn);
        waitToast("验证码错误");

        // A validity of 0 ms makes every new code expire at once. The code is sent straight
        // through the server, and the short sleep makes sure some time has passed before it is
        // used.
        server.codeValidMs = 0;
        post("user/send_code", "{\"mobile\":\"13900000002\",\"type\":\"5\"}", null);
        Thread.sleep(5);
        type(login, R.id.login_edt_verifycode, server.lastCode("13900000002"));
        click(login, R.id.login_txt_loginbtn);
        waitToast("验证码已过期，请重新获取");
        // None of the rejected attempts may start another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void codeLoginWithWeChatBoundGoesHomeAndStaysLoggedIn() throws Exception {
        // The phone is bound to a WeChat identity beforehand, so a code login goes straight home
        // instead of asking to bind.
        loginWithWeChatBound("13900000003");
        LoginActivity login = open(wxLogin(true).get(), R.id.wxlogin_txt_vcodelogin);
        type(login, R.id.login_edt_verifycode, sendCode(login, "13900000003"));
        click(login, R.id.login_txt_loginbtn);
        waitStarted(login, MainActivity.class);
        assertEquals("13900000003", MkvTool.getUserMobile());

        WelcomeActivity welcome = start(WelcomeActivity.class, launchIntent());
        // Idling for 1100 ms lets the welcome screen's delay run out. With the stored login, it
        // then opens the main screen and not a login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user whose phone and WeChat identity are bound, made through the server. */
    private void loginWithWeChatBound(String mobile) throws Exception {
        // send_code type 5 is the type the expired-code check above also uses for login codes.
        post("user/send_code", "{\"mobile\":\"" + mobile + "\",\"type\":\"5\"}", null);
        post("user/login_by_code_and_wx", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.lastCode(mobile)
                + "\",\"wx_code\":\"wx-" + mobile + "\"}", null);
    }

    private void setPassword(String mobile, String password) throws Exception {
        // A type 3 code authorises change_password; the tests use this to give an account a known
        // password before password login.
        post("user/send_code", "{\"mobile\":\"" + mobile + "\",\"type\":\"3\"}", null);
        post("user/change_password", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.lastCode(mobile)
                + "\",\"new_password\":\"" + password + "\"}", null);
    }

    @Test
    public void passwordLoginTogglesEyeClearsPhoneAndBindsWeChat() throws Exception {
        loginAs("13900000004");
        setPassword("13900000004", "secret1");
        LoginActivity login = open(wxLogin(true).get(), R.id.wxlogin_txt_pwdlogin);
        assertEquals("密码登录", text(login, R.id.toplayout_login_txt_title));
        EditText phone = login.findViewById(R.id.enter_phone);
        EditText pwd = login.findViewById(R.id.enter_pwd_et);
        View cross = login.findViewById(R.id.delete_iv);
        View eye = login.findViewById(R.id.show_pwd_iv);

        // The clear cross appears once the phone field has text. Tapping it empties the field and
        // hides the cross again.
        type(login, R.id.enter_phone, "139");
        assertEquals(View.VISIBLE, cross.getVisibility());
        click(login, R.id.delete_iv);
        assertEquals("", phone.getText().toString());
        assertEquals(View.GONE, cross.getVisibility());

        type(login, R.id.enter_phone, "13900000004");
        type(login, R.id.enter_pwd_et, "secret1");
        // The eye icon appears once a password is typed. Each tap switches between visible text
        // and the masked text-password input type.
        assertEquals(View.VISIBLE, eye.getVisibility());
        click(login, R.id.show_pwd_iv);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        click(login, R.id.show_pwd_iv);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());

        click(login, R.id.login_txt_loginbtn);
        Intent bind = waitStarted(login, BindWxActivity.class);
        // isFromType 2 marks a password login, unlike the 1 of a code login.
        assertEquals(2, bind.getIntExtra("isFromType", 0));

        // bind WeChat after the password login (user/login_by_password_and_wx)
        installWeChat();
        // The bind screen is built from the exact intent the login started, so it gets the phone,
        // type and password extras.
        ActivityController<BindWxActivity> bindWx = Robolectric.buildActivity(BindWxActivity.class, bind).setup();
        weChatAuth(bindWx, R.id.bingwx_txt_bingwx, "wx-pwd-user", BaseResp.ErrCode.ERR_OK);
        waitStarted(bindWx.get(), MainActivity.class);
        assertEquals("13900000004", MkvTool.getUserMobile());
    }

    @Test
    public void passwordLoginChecksFieldsAndPassword() throws Exception {
        loginAs("13900000005");
        setPassword("13900000005", "secret1");
        LoginActivity login = open(wxLogin(true).get(), R.id.wxlogin_txt_pwdlogin);
        // With only the phone filled in, the password check never reaches the server.
        type(login, R.id.enter_phone, "13900000005");
        click(login, R.id.login_txt_loginbtn);
        assertEquals(login.getString(R.string.finish_account_info), ShadowToast.getTextOfLatestToast());
        type(login, R.id.enter_pwd_et, "wrong");
        click(login, R.id.login_txt_loginbtn);
        waitToast("密码错误");
        // A wrong password is refused by the server, and no screen is started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void codeLoginThenBindWeChat() {
        LoginActivity login = open(wxLogin(true).get(), R.id.wxlogin_txt_vcodelogin);
        String code = sendCode(login, "13900000006");
        type(login, R.id.login_edt_verifycode, code);
        click(login, R.id.login_txt_loginbtn);
        // This account has not bound WeChat, so a code login sends it on to BindWxActivity before
        // home.
        Intent bind = waitStarted(login, BindWxActivity.class);

        installWeChat();
        ActivityController<BindWxActivity> bindWx = Robolectric.buildActivity(BindWxActivity.class, bind).setup();
        weChatAuth(bindWx, R.id.bingwx_txt_bingwx, "wx-code-user", BaseResp.ErrCode.ERR_OK);
        waitStarted(bindWx.get(), MainActivity.class);
        assertEquals("13900000006", MkvTool.getUserMobile());
    }

    @Test
    public void weChatLoginNeedsWeChatInstalled() {
        WxLoginActivity wx = wxLogin(true).get();
        // WeChat is not installed here, so the tap shows a toast and sends no intent at all.
        click(wx, R.id.wxlogin_img_wxlogin);
        assertEquals("你的设备没有安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void weChatLoginOfNewIdentityBindsPhoneThenGoesHome() throws Exception {
        installWeChat();
        ActivityController<WxLoginActivity> wx = wxLogin(true);
        // A cancelled auth stores an empty login code and starts no screen.
        weChatAuth(wx, R.id.wxlogin_img_wxlogin, "", BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("", MkvTool.getWXLoginCode());
        assertNull("a cancel sends nothing", shadowOf(wx.get()).getNextStartedActivity());

        weChatAuth(wx, R.id.wxlogin_img_wxlogin, "wx-new", BaseResp.ErrCode.ERR_OK);
        // A successful auth stores the code and, for an identity with no phone, opens
        // LoginActivity in show type 3, the phone-binding mode.
        assertEquals("wx-new", MkvTool.getWXLoginCode());
        Intent bindPhone = waitStarted(wx.get(), LoginActivity.class);
        assertEquals(3, bindPhone.getIntExtra("intent_login_show_type", 0));

        // bind a phone (showType 3, user/wx_register with the passed wxinfo)
        LoginActivity login = start(LoginActivity.class, bindPhone);
        // In show type 3 the main button reads as binding a phone rather than logging in.
        assertEquals("绑定手机号", text(login, R.id.login_txt_loginbtn));
        type(login, R.id.login_edt_verifycode, sendCode(login, "13900000007"));
        click(login, R.id.login_txt_loginbtn);
        waitStarted(login, MainActivity.class);
        assertEquals("13900000007", MkvTool.getUserMobile());

        // the same WeChat identity now goes straight home
        MkvTool.clearout(app);
        waitStarted(wx.get(), WxLoginActivity.class);
        ActivityController<WxLoginActivity> again = wxLogin(true);
        // The same WeChat code now belongs to an identity with a phone, so the user goes straight
        // home with the bound mobile.
        weChatAuth(again, R.id.wxlogin_img_wxlogin, "wx-new", BaseResp.ErrCode.ERR_OK);
        waitStarted(again.get(), MainActivity.class);
        assertEquals("13900000007", MkvTool.getUserMobile());
    }

    @Test
    public void resetPasswordThenLoginWithNewPassword() throws Exception {
        loginAs("13900000008");
        setPassword("13900000008", "old123");
        LoginActivity pwdLogin = open(wxLogin(true).get(), R.id.wxlogin_txt_pwdlogin);
        // The forgot-password link opens another LoginActivity in reset mode from the password
        // login.
        LoginActivity reset = open(pwdLogin, R.id.login_txt_forget_pwd);
        assertEquals("重置密码", text(reset, R.id.toplayout_login_txt_title));
        String code = sendCode(reset, "13900000008");
        type(reset, R.id.enter_pwd_et, "new456");
        // Prefixing "x" makes the code wrong whatever its value.
        type(reset, R.id.login_edt_verifycode, "x" + code);
        click(reset, R.id.login_txt_loginbtn);
        waitToast("验证码错误");

        type(reset, R.id.login_edt_verifycode, code);
        click(reset, R.id.login_txt_loginbtn);
        Intent back = waitStarted(reset, LoginActivity.class);
        // A successful reset finishes the reset screen and opens LoginActivity in show type 2, the
        // password login.
        assertEquals(2, back.getIntExtra("intent_login_show_type", 0));
        assertTrue(reset.isFinishing());

        LoginActivity login = start(LoginActivity.class, back);
        type(login, R.id.enter_phone, "13900000008");
        type(login, R.id.enter_pwd_et, "new456");
        click(login, R.id.login_txt_loginbtn);
        // The new password is accepted, and this account continues to BindWxActivity just as the
        // other password logins here do.
        waitStarted(login, BindWxActivity.class);
    }

    @Test
    public void untickedAgreementBlocksAllThreeEntries() {
        installWeChat();
        WxLoginActivity wx = wxLogin(false).get();
        // Both text entries and the WeChat image are tapped in turn. WeChat is installed, so only
        // the unticked box can block the image.
        for (int id : new int[]{R.id.wxlogin_txt_vcodelogin, R.id.wxlogin_txt_pwdlogin, R.id.wxlogin_img_wxlogin}) {
            // Toasts are reset before each tap, so every assertion sees the toast from this click
            // and not one left from an earlier one.
            ShadowToast.reset();
            click(wx, id);
            assertEquals("请先阅读并同意《用户协议》和《隐私条款》", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        // Tapping the blocked entries must not tick the agreement box as a side effect.
        assertFalse(((CheckBox) wx.findViewById(R.id.agree_clause_tv)).isChecked());
    }
}
