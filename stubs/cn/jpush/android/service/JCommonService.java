// Stand-in for JPush's cn.jpush.android.service.JCommonService (push SDK not served): the service the
// app declares for the push connection. No push server is reached here, so it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
