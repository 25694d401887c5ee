// Stand-in for JPush's cn.jpush.android.api.CmdMessage (push SDK not served): the result of a push
// service command as JPushMessageReceiver reads it from a broadcast's extras.
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
