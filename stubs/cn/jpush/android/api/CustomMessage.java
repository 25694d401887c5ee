// Stand-in for JPush's cn.jpush.android.api.CustomMessage (push SDK not served): a custom (in-app)
// message as JPushMessageReceiver reads it from a broadcast's extras.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
