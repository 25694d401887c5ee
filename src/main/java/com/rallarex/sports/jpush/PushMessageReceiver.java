/*
 * Handles JPush callbacks, and most of them only log. onNotifyMessageOpened is where action
 * happens. It parses the notification's extras JSON into JPushModel. For the action "notice", type
 * "url" opens WebViewActivity and type "active" opens H5Activity, each on the URL held in remark.
 * Clicks on notification buttons are identified by an action extra but only logged.
 */
package com.rallarex.sports.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.model.JPushModel;
import com.rallarex.sports.tool.LogTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.H5Activity;
import com.rallarex.sports.widget.WebViewActivity;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    /**
     * Created lazily on the first opened notification that has extras, then reused by this
     * receiver instance.
     */
    private Gson gson;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogTool.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogTool.e(TAG, "[onNotifyMessageOpened] " + message);
        // When there are no extras or they are empty, nothing is opened.
        if (message.notificationExtras != null && message.notificationExtras.length() > 0) {
            try {
                if (gson == null) {
                    gson = new Gson();
                }
                // Malformed JSON and any later exception are caught below, so a bad push never
                // crashes the receiver. A null action or type simply matches no branch, because
                // TextUtils.equals accepts null.
                JPushModel jPushModel = gson.fromJson(message.notificationExtras, JPushModel.class);
                if (TextUtils.equals("notice", jPushModel.getAction())) {
                    if (TextUtils.equals("url", jPushModel.getType())) {
                        Intent jumpIntent = new Intent(context, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        // The title and content are copied under the same extra keys JPush uses
                        // for them.
                        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
                        bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
                        jumpIntent.putExtra(Constant.INTENT_WEBVIEW_URL, jPushModel.getRemark());
                        jumpIntent.putExtras(bundle);
                        // The receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                        // required. CLEAR_TOP removes any activities above an existing
                        // WebViewActivity in that task.
                        jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(jumpIntent);
                    } else if (TextUtils.equals("active", jPushModel.getType())) {
                        Intent mIntent = new Intent(context, H5Activity.class);
                        String mStrUrl = jPushModel.getRemark();
                        // Example: the remark "a/page" becomes
                        // "a/page?share_token=<token>&from_product=1sport". A remark that already
                        // contains "?" is passed unchanged, and so is an empty one.
                        if (!TextUtils.isEmpty(mStrUrl) && mStrUrl.indexOf("?") == -1) {
                            mStrUrl = mStrUrl + "?share_token=" + MkvTool.getUserShareToken() + "&from_product=1sport";
                        }
                        mIntent.putExtra("showUrl", mStrUrl);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);
                    }
                }
            } catch (Throwable e) {
                // Any throwable, including failures to start an activity, is only printed.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogTool.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The key is spelled exactly as JPush sends it. The code expects the intent to carry
        // extras.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据不同 Action 携带的 extras 来区分不同的点击，执行不同的操作
        if (nActionExtra == null) {
            return;
        }
        // Each known button extra only logs its own message. Unknown values fall through to the
        // last branch.
        if (nActionExtra.equals("my_extra1")) {
            LogTool.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogTool.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogTool.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogTool.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogTool.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LogTool.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String s) {
        // s is the registration id that JPush reports.
        LogTool.e(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogTool.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogTool.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    private void processCustomMessage(Context context, CustomMessage customMessage) {
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag, alias and mobile-number results are passed to the base class unchanged.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The base class runs first, then the switch state and its source are logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        LogTool.e(TAG, "[onNotificationSettingsCheck] :" + isOn + ",source:" + source);
    }


}
