// Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver (push SDK not served): a
// BroadcastReceiver that turns the broadcasts it gets into the callbacks a subclass overrides.
//
// Action (all "cn.jpush.android.intent." + ...)   -> callback, built from these extras
//   MESSAGE_RECEIVED           -> onMessage(CustomMessage): MSG_ID, TITLE, MESSAGE, EXTRA
//   NOTIFICATION_RECEIVED      -> onNotifyMessageArrived(NotificationMessage)
//   NOTIFICATION_OPENED        -> onNotifyMessageOpened(NotificationMessage)
//   NOTIFICATION_DISMISSED     -> onNotifyMessageDismiss(NotificationMessage)
//       NotificationMessage: MSG_ID, NOTIFICATION_ID (int), NOTIFICATION_CONTENT_TITLE, ALERT,
//       EXTRA (JSON text -> notificationExtras)
//   NOTIFICATION_CLICK_ACTION  -> onMultiActionClicked(the intent; NOTIFIACATION_ACTION_EXTRA names the button)
//   REGISTRATION               -> onRegister(REGISTRATION_ID)
//   CONNECTION                 -> onConnected(CONNECTION_CHANGE, boolean)
//   COMMAND_RESULT             -> onCommandResult(CmdMessage): CMD (int), ERROR_CODE (int), MSG
//   TAG_OPERATOR_RESULT / CHECK_TAG_OPERATOR_RESULT / ALIAS_OPERATOR_RESULT /
//   MOBILE_NUMBER_OPERATOR_RESULT -> on...OperatorResult(JPushMessage): SEQUENCE, ERROR_CODE (ints),
//       ALIAS, TAG, MOBILE_NUMBER
//   NOTIFICATION_SETTINGS_CHECK -> onNotificationSettingsCheck(IS_ON boolean, SOURCE int)
// Every extra key is "cn.jpush.android." + the name above. Other actions are ignored.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION = "cn.jpush.android.intent.";
    private static final String EXTRA = "cn.jpush.android.";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || !action.startsWith(ACTION)) {
            return;
        }
        switch (action.substring(ACTION.length())) {
            case "MESSAGE_RECEIVED":
                CustomMessage customMessage = new CustomMessage();
                customMessage.messageId = intent.getStringExtra(EXTRA + "MSG_ID");
                customMessage.title = intent.getStringExtra(EXTRA + "TITLE");
                customMessage.message = intent.getStringExtra(EXTRA + "MESSAGE");
                customMessage.extra = intent.getStringExtra(EXTRA + "EXTRA");
                onMessage(context, customMessage);
                break;
            case "NOTIFICATION_RECEIVED":
                onNotifyMessageArrived(context, notificationOf(intent));
                break;
            case "NOTIFICATION_OPENED":
                onNotifyMessageOpened(context, notificationOf(intent));
                break;
            case "NOTIFICATION_DISMISSED":
                onNotifyMessageDismiss(context, notificationOf(intent));
                break;
            case "NOTIFICATION_CLICK_ACTION":
                onMultiActionClicked(context, intent);
                break;
            case "REGISTRATION":
                onRegister(context, intent.getStringExtra(EXTRA + "REGISTRATION_ID"));
                break;
            case "CONNECTION":
                onConnected(context, intent.getBooleanExtra(EXTRA + "CONNECTION_CHANGE", false));
                break;
            case "COMMAND_RESULT":
                CmdMessage cmdMessage = new CmdMessage();
                cmdMessage.cmd = intent.getIntExtra(EXTRA + "CMD", 0);
                cmdMessage.errorCode = intent.getIntExtra(EXTRA + "ERROR_CODE", 0);
                cmdMessage.msg = intent.getStringExtra(EXTRA + "MSG");
                onCommandResult(context, cmdMessage);
                break;
            case "TAG_OPERATOR_RESULT":
                onTagOperatorResult(context, jPushMessageOf(intent));
                break;
            case "CHECK_TAG_OPERATOR_RESULT":
                onCheckTagOperatorResult(context, jPushMessageOf(intent));
                break;
            case "ALIAS_OPERATOR_RESULT":
                onAliasOperatorResult(context, jPushMessageOf(intent));
                break;
            case "MOBILE_NUMBER_OPERATOR_RESULT":
                onMobileNumberOperatorResult(context, jPushMessageOf(intent));
                break;
            case "NOTIFICATION_SETTINGS_CHECK":
                onNotificationSettingsCheck(context, intent.getBooleanExtra(EXTRA + "IS_ON", false),
                        intent.getIntExtra(EXTRA + "SOURCE", 0));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notificationOf(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(EXTRA + "MSG_ID");
        message.notificationId = intent.getIntExtra(EXTRA + "NOTIFICATION_ID", 0);
        message.notificationTitle = intent.getStringExtra(EXTRA + "NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = intent.getStringExtra(EXTRA + "ALERT");
        message.notificationExtras = intent.getStringExtra(EXTRA + "EXTRA");
        return message;
    }

    private static JPushMessage jPushMessageOf(Intent intent) {
        JPushMessage message = new JPushMessage();
        message.sequence = intent.getIntExtra(EXTRA + "SEQUENCE", 0);
        message.errorCode = intent.getIntExtra(EXTRA + "ERROR_CODE", 0);
        message.alias = intent.getStringExtra(EXTRA + "ALIAS");
        message.tag = intent.getStringExtra(EXTRA + "TAG");
        message.mobileNumber = intent.getStringExtra(EXTRA + "MOBILE_NUMBER");
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
