/*
 * Static helpers that build Intents and start the app's screens, passing each target its options
 * as extras. The login screen serves five modes, chosen by an integer show type and all routed
 * through one private starter. Going home also stores the user's info and clears the back stack.
 */
package com.rallarex.sports.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.login.BindWxActivity;
import com.rallarex.sports.ui.login.LoginActivity;
import com.rallarex.sports.ui.record.SportDetailActivity;
import com.rallarex.sports.widget.WebViewActivity;

public class JumpActivityTool {
    /**
     * User info is saved only when loginModel is non-null. NEW_TASK plus CLEAR_TASK empties the
     * existing task, so pressing back on the home screen cannot return to the screens that were
     * open before.
     */
    public static void startHomeActivity(Activity activity, LoginModel loginModel) {
        if (loginModel != null) {
            MkvTool.saveUserInfo(loginModel.getUserinfo());
        }

        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Replaces the default transition with no enter animation and a fade-out of the leaving
        // screen.
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }

    public static void startVerifyCodeLoginActivity(Context context) {
        startLoginActivity(context, 1, null);
    }

    public static void startPwdLoginActivity(Context context) {
        startLoginActivity(context, 2, null);
    }

    public static void startBindPhoneActivity(Context context, String wxinfo) {
        startLoginActivity(context, 3, wxinfo);
    }

    public static void startResetPwdActivity(Context context) {
        startLoginActivity(context, 4, null);
    }

    public static void startChangePhoneNumberActivity(Context context) {
        startLoginActivity(context, 5, null);
    }

    /**
     * The public wrappers above map show_type codes 1 to 5 to verify-code login, password login,
     * bind phone, reset password and change phone number. wxinfo is null for every mode except
     * bind phone.
     */
    private static void startLoginActivity(Context context, int show_type, String wxinfo) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(Constant.INTENT_LOGIN_SHOW_TYPE, show_type);
        intent.putExtra(Constant.INTENT_FORGETP_WXINFO, wxinfo);
        context.startActivity(intent);
    }

    /**
     * These extras use literal string keys rather than Constant entries, so renaming a key here
     * means renaming it wherever it is read.
     */
    public static void startBindWxActivity(Activity activity,String phoneNum,String phoneArea, String code, int isFromType) {
        Intent intent = new Intent(activity, BindWxActivity.class);
        intent.putExtra("isFromType", isFromType);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("phoneArea", phoneArea);
        intent.putExtra("verifyCodeOrPassword", code);
        activity.startActivity(intent);
    }

    /**
     * runUuid and runType are passed under literal string keys of the same names.
     */
    public static void startSportDetailActivity(Context context,String runUuid,int runType) {
        Intent intent = new Intent(context, SportDetailActivity.class);
        intent.putExtra("runUuid", runUuid);
        intent.putExtra("runType", runType);
        context.startActivity(intent);
    }

    public static void startWebViewActivity(Activity activity,String title,String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(Constant.INTENT_WEBVIEW_TITLE, title);
        intent.putExtra(Constant.INTENT_WEBVIEW_URL, url);
        activity.startActivity(intent);
    }
}
