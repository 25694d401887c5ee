/*
 * Runs a run's clock inside a bound service whose binder methods may be called from any thread.
 * Changes to the clock and the location client are posted to a main-thread Handler, so running,
 * seconds and locationClient are only written there. setIndoor(false) starts taking fixes,
 * startChronograph starts the once-a-second tick, and pause stops it without resetting the count.
 * Step and climb are volatile because callers write them while the tick reads them. The fix text
 * has its own lock because getAllLocation reads it from callers' threads.
 */
package com.rallarex.sports.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 跑步计时服务: counts the run's seconds on the main thread and calls every registered callback
 * once a second with them and the step and climb baselines last set. Outdoors it takes location
 * fixes itself and keeps those that come while the clock runs, so a screen that binds again can
 * rebuild the track.
 */
public class RunTimingService extends Service implements AMapLocationListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RemoteCallbackList<IServiceCallBackAIDL> callbacks = new RemoteCallbackList<>();
    private final StringBuilder locations = new StringBuilder();
    private AMapLocationClient locationClient;
    private boolean running;
    /**
     * Absolute uptime of the next tick. Each tick adds exactly 1000, so a late tick doesn't push
     * later ones back: started at uptime 5000 ms, ticks are due at 6000, 7000 and so on, even if
     * the one at 6000 runs at 6040.
     */
    private long nextTickAt;
    private int seconds;
    private volatile int lastStep;
    private volatile double lastClimb;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            // beginBroadcast must be matched by finishBroadcast before the next one. A callback
            // whose process died throws RemoteException, which is logged so the others still get
            // this second.
            int count = callbacks.beginBroadcast();
            for (int i = 0; i < count; i++) {
                try {
                    callbacks.getBroadcastItem(i).update(seconds, lastStep, lastClimb);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            callbacks.finishBroadcast();
            nextTickAt += 1000;
            handler.postAtTime(this, nextTickAt);
        }
    };

    private final ISportAIDL.Stub binder = new ISportAIDL.Stub() {
        @Override
        public void registerCallback(IServiceCallBackAIDL callback) {
            callbacks.register(callback);
        }

        @Override
        public void unRegisterCallback(IServiceCallBackAIDL callback) {
            callbacks.unregister(callback);
        }

        @Override
        public void setIndoor(boolean indoor) {
            handler.post(() -> {
                if (indoor) {
                    stopLocating();
                } else if (locationClient == null) {
                    startLocating();
                }
            });
        }

        @Override
        public String getAllLocation() {
            synchronized (locations) {
                return locations.toString();
            }
        }

        @Override
        public void startChronograph() {
            handler.post(() -> {
                // A second start while running would post another tick and make the clock count
                // twice per second.
                if (running) {
                    return;
                }
                running = true;
                // Resuming waits a full second before the next count, so the part of a second run
                // before a pause is dropped.
                nextTickAt = SystemClock.uptimeMillis() + 1000;
                handler.postAtTime(tick, nextTickAt);
            });
        }

        @Override
        public void pause() {
            handler.post(() -> {
                running = false;
                handler.removeCallbacks(tick);
            });
        }

        @Override
        public void setLastStep(int step) {
            lastStep = step;
        }

        @Override
        public void setLastClimb(double climb) {
            lastClimb = climb;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void startLocating() {
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        locationClient.setLocationOption(new AMapLocationClientOption().setInterval(1000));
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    private void stopLocating() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location.getErrorCode() != 0 || !running) {
            return;
        }
        synchronized (locations) {
            // Fixes with a non-zero error code, or that arrive while paused, are dropped before
            // this point. Kept fixes are stored flat as longitude,latitude pairs: two fixes give
            // 120.1,30.2,120.2,30.3, which getAllLocation returns whole.
            if (locations.length() > 0) {
                locations.append(',');
            }
            locations.append(location.getLongitude()).append(',').append(location.getLatitude());
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        stopLocating();
        callbacks.kill();
        super.onDestroy();
    }
}
