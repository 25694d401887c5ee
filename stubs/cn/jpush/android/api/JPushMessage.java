// Stand-in for JPush's cn.jpush.android.api.JPushMessage (push SDK not served): the result of a tag,
// alias or mobile-number operation as JPushMessageReceiver reads it from a broadcast's extras.
package cn.jpush.android.api;

public class JPushMessage {
    public int sequence;
    public int errorCode;
    public String alias;
    public String tag;
    public String mobileNumber;

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", alias='" + alias
                + "', tag='" + tag + "', mobileNumber='" + mobileNumber + "'}";
    }
}
