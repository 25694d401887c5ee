/*
 * Tracks an outdoor run on screen: after a three-step countdown animation it starts a chronograph
 * in a bound timing service, whose callback reports elapsed seconds and the step and climb
 * baselines. Location fixes from the AMap client add distance, extend a smoothed path on the map
 * and record points, pace nodes and kilometre splits, while the step-counter sensor adds steps.
 * Pausing closes the current point and pace segments and continuing opens new ones, so each
 * running stretch is stored as its own list. Ending builds a SportModel from these totals and
 * lists, saves it on a background executor and opens the detail screen.
 */
package com.rallarex.sports.ui.running;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationQualityReport;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.basisframe.http.RetrofitModel;
import com.rallarex.sports.R;
import com.rallarex.sports.db.tool.DBAddTool;
import com.rallarex.sports.model.KmNodeModel;
import com.rallarex.sports.model.PaceNodeModel;
import com.rallarex.sports.model.PointModel;
import com.rallarex.sports.model.SportModel;
import com.rallarex.sports.service.IServiceCallBackAIDL;
import com.rallarex.sports.service.ISportAIDL;
import com.rallarex.sports.service.RunTimingService;
import com.rallarex.sports.tool.AppExecutors;
import com.rallarex.sports.tool.JumpActivityTool;
import com.rallarex.sports.tool.LogTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.PathSmoothTool;
import com.rallarex.sports.tool.RunningDataTool;
import com.rallarex.sports.tool.UUIDTool;
import com.rallarex.sports.widget.LongTouchButton;
import com.rallarex.sports.widget.RunningDataView;
import com.rallarex.sports.widget.dialog.HintDialog;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class RunningActivity extends BaseActivity implements AMapLocationListener, SensorEventListener {
    /**
     * Number of countdown steps; countDown starts from it and drops by one each time the countdown
     * animation starts.
     */
    private final int count = 3;
    /**
     * True between a pause click and the next continue click; while it is set, location fixes add
     * no distance and the end button may be shown.
     */
    private boolean isPause = false;
    /**
     * Goes from 3 to 2 when the first animation starts, so that animation's end shows the two
     * image; the next run brings it to 1 and shows the one image; the third end sees 0, hides the
     * countdown and starts the chronograph.
     */
    int countDown = count;
    private SensorManager mSensorManager;
    /**
     * Receives ticks from the timing service on a binder thread, so screen updates and list
     * changes are posted to the main thread.
     */
    private final IServiceCallBackAIDL.Stub activityCallBack = new IServiceCallBackAIDL.Stub() {
        @Override
        public void update(int seconds, int lastStepCount, double lastClimb) throws RemoteException {
            // Stored before the focus check, so pace nodes, kilometre splits and the final totals
            // use the current time even when the window is not focused.
            runSeconds = seconds;
            LogTool.e("收到回调----" + this.hashCode() + "：" + seconds);
            // Without window focus a tick only updates runSeconds; the per-minute sample is also
            // skipped, and later focused ticks then add one sample per tick until the list catches
            // up with the minutes.
            if (!hasWindowFocus()) return;
            runOnUiThread(() -> {
                try {
                    String timeStr = getStr(seconds);
                    mTxtRunTime.setText(timeStr);
                    mRunningDataView.setTxtTime(timeStr);
                    // One sample per whole minute: at 60 s the list is empty and 1 > 0, so the
                    // steps since the service's stored baseline become the first cadence entry;
                    // later ticks in that minute fail the test.
                    if (seconds / 60 > cadenceList.size()) {
                        int stepCount = sportStepCount - lastStepCount;
                        // Hands the current step total back to the service as the baseline for the
                        // next minute's difference.
                        myBinder.setLastStep(sportStepCount);

                        double tempClimb = altitude - lastClimb;
                        // Only rises count toward the total climb; descents are dropped, and the
                        // current altitude then becomes the next baseline.
                        if (tempClimb > 0) {
                            total_climb += tempClimb;
                        }
                        myBinder.setLastClimb(altitude);
                        cadenceList.add(stepCount);

                        altitudeList.add(altitude + "");
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            });
        }
    };
    /**
     * Created in onCreate, bound in onResume and unbound in onDestroy.
     */
    private ServiceConnection serviceConnection;
    /**
     * Elapsed run seconds as last reported by the service.
     */
    private int runSeconds;

    /**
     * Null until the service connects; the callback only arrives after registration through it, so
     * the callback uses it without a null check.
     */
    private ISportAIDL myBinder;

    @BindView(R.id.running_mapview)
    MapView mMapView;

    @BindView(R.id.running_gps_one)
    View mGpsOne;
    @BindView(R.id.running_gps_two)
    View mGpsTwo;
    @BindView(R.id.running_gps_three)
    View mGpsThree;
    @BindView(R.id.running_txt_gpsstuta)
    TextView mTxtGpsStuta;

    @BindView(R.id.running_txt_time)
    TextView mTxtRunTime;
    @BindView(R.id.running_txt_distance)
    TextView mTxtRunDistance;
    @BindView(R.id.running_txt_pace)
    TextView mTxtRunPace;
    @BindView(R.id.running_runningdata)
    RunningDataView mRunningDataView;

    @BindView(R.id.running_img_countdown)
    ImageView mImgCountDown;

    @BindView(R.id.running_txt_heat)
    TextView mTxtRunHeat;

    @BindView(R.id.running_lbtn_lock)
    LongTouchButton mLongBtnLock;

    @BindView(R.id.tv_running_continue_stop)
    TextView mTxtRunCORStop;
    @BindView(R.id.tv_running_end)
    TextView mTxtRunEnd;

    @BindView(R.id.iv_running_lock)
    ImageView mImgLock;
    @BindView(R.id.iv_running_map)
    ImageView mImgMap;
    @BindView(R.id.running_group_lock)
    Group mGroupLock;
    @BindView(R.id.running_group_nomap)
    Group mGroupNoMap;
    @BindView(R.id.running_group_map)
    Group mGroupMap;
    @BindView(R.id.running_group_countdown)
    Group mGroupCountDown;


    /**
     * 倒计时音效
     */
    int startRunSoundId;
    /**
     * Plays the countdown sound; startSport stops any earlier player before creating a new one,
     * and onDestroy releases it.
     */
    MediaPlayer player;

    AMap aMap;
    /**
     * Set when the map activates the location source; each successful fix from the location client
     * is passed to it to move the location marker.
     */
    LocationSource.OnLocationChangedListener mMapListener;
    /**
     * Smooths the whole recorded path before each redraw.
     */
    private PathSmoothTool mpathSmoothTool;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Position of the last fix; a latitude of 0 is taken as no fix yet, so the first fix adds no
     * distance.
     */
    double lastLat = 0, lastLong = 0;
    /**
     * Total run distance in metres.
     */
    float distance = 0;
    float brearing = 0;
    /**
     * Current pace as RunningDataTool derives it from the fix's speed; 0 while standing still or
     * paused.
     */
    int speed = 0;
    int heatCalories = 0;
    double total_climb = 0;
    double altitude = 0;
    DateTime sportStartDTime;

    /**
     * Distance and run seconds at the last pace node; a new node is taken once 10 m more have been
     * covered.
     */
    float paceLastDistance = 0;
    int paceLastSecond = 0;
    /**
     * Number of the next kilometre boundary; addKmData records a split once distance reaches
     * kmSize × 1000 m.
     */
    int kmSize = 1;
    /**
     * Run seconds at the last recorded split.
     */
    int lastKmUsedSeconds = 0;
    /**
     * Shortest and longest kilometre split in seconds; 0 means no split has been recorded yet.
     */
    int minSpeed = 0;
    int maxSpeed = 0;

    /**
     * Every recorded position, rebuilt from the service on connection and drawn as the map path.
     */
    List<LatLng> latLngList = new ArrayList<>();
    /**
     * The same intent starts, binds and stops the timing service.
     */
    private final Intent intent = new Intent(MyApplication.getContext(), RunTimingService.class);

    /**
     * Steps taken during this activity, summed from step-counter differences.
     */
    int sportStepCount = 0;
    /**
     * Last raw step-counter reading, the baseline for the next difference; 0 until the first
     * sensor event.
     */
    int sportStepTotalCount = 0;


    /**
     * Kilometre splits, plus a final partial one added when the run ends.
     */
    List<KmNodeModel> kmList = new ArrayList<>();
    /**
     * Steps per minute, one entry per whole minute from the service callback.
     */
    List<Integer> cadenceList = new ArrayList<>();
    /**
     * Altitude at each minute sample, stored as strings.
     */
    List<String> altitudeList = new ArrayList<>();
    List<String> strideList = new ArrayList<>();


    /**
     * Closed pace segments, one list per running stretch; paceNodeList is the open one.
     */
    List<List<PaceNodeModel>> paceModes;
    List<PaceNodeModel> paceNodeList;
    List<PointModel> pointList;

    /**
     * Closed point segments, paired with paceModes; each pace node's index refers to a position in
     * the matching point list.
     */
    List<List<PointModel>> pointModes;


    SportModel sportModel;

    private Gson gson;

    DBAddTool addTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);// 必须要写

        aMap = mMapView.getMap();
        // The map's location source only keeps the listener, so the blue dot moves when
        // onLocationChanged feeds it fixes from the location client.
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                mMapListener = onLocationChangedListener;
            }


            @Override
            public void deactivate() {

            }
        });
        aMap.setMyLocationType(3);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_img));// 设置小蓝点的图标
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.colorTransparent));
        myLocationStyle.strokeWidth(0f);
        aMap.setMyLocationStyle(myLocationStyle);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);//禁用默认"我的位置"按钮
        uiSettings.setZoomControlsEnabled(false);//禁用"+""-"按钮
        aMap.setMyLocationEnabled(true);//显示定位蓝点
        // Created here but bound only in onResume, so it exists before the first bind.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                myBinder = ISportAIDL.Stub.asInterface(service);
                try {
                    myBinder.registerCallback(activityCallBack);
                    myBinder.setIndoor(false);
                    // The service returns all stored positions as one comma-separated string of
                    // longitude, latitude pairs: even indexes are longitude and odd ones latitude,
                    // so "120.1,30.2,120.2,30.3" gives two points.
                    String latLngStorage = myBinder.getAllLocation();
                    LogTool.e("同步所有坐标：" + latLngStorage.length());
                    String[] latLngArr = latLngStorage.split(",");
                    // An empty record splits into one element, so fewer than two elements leave
                    // the current path and distance as they are.
                    if (latLngArr.length <= 1) return;
                    latLngList.clear();
                    double tempLong = 0.0;
                    for (int i = 0; i < latLngArr.length; i++) {
                        if (i % 2 == 0) {
                            tempLong = Double.parseDouble(latLngArr[i]);
                        } else {
                            double tempLat = Double.parseDouble(latLngArr[i]);
                            LatLng oneLocate = new LatLng(tempLat, tempLong);
                            latLngList.add(oneLocate);
                        }
                    }
                    // Distance is recomputed from the restored path as the sum of straight-line
                    // segment lengths, replacing the running total.
                    distance = 0;
                    for (int i = 1; i < latLngList.size(); i++) {
                        distance += AMapUtils.calculateLineDistance(latLngList.get(i - 1), latLngList.get(i));
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // initParams needs aMap, so it runs after the map is set up.
        initParams();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_running;
    }

    @Override
    protected void initParams() {
        // Without a map nothing below is set up, including the countdown and the location client.
        if (aMap == null) {
            return;
        }
        startRunSoundId = getResources().getIdentifier("countdown", "raw", getPackageName());

        // A completed long press unlocks the screen and restores the controls; the end button
        // comes back only while paused.
        mLongBtnLock.setLongFinishListener(new LongTouchButton.LongTouchFinishListener() {
            @Override
            public void onFinish() {
                mImgLock.setVisibility(View.VISIBLE);
                mGroupLock.setVisibility(View.GONE);
                if (isPause) {
                    mTxtRunEnd.setVisibility(View.VISIBLE);
                } else {
                    mTxtRunEnd.setVisibility(View.GONE);
                }
                mTxtRunCORStop.setVisibility(View.VISIBLE);
                mImgMap.setVisibility(View.VISIBLE);
                // Resets the press progress so the next lock starts from empty.
                mLongBtnLock.setProgress(0);
            }

            @Override
            public void onCancel() {

            }
        });
        mpathSmoothTool = new PathSmoothTool();
        sportModel = new SportModel();

        gson = new Gson();

        mGroupCountDown.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_running_countdown);
        mImgCountDown.startAnimation(animation);
        // The same animation object is restarted for each countdown step, and this listener moves
        // from step to step.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                countDown--;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (countDown == 2) {
                    mImgCountDown.setImageResource(R.drawable.ic_countdown_two);
                    mImgCountDown.startAnimation(animation);
                } else if (countDown == 1) {
                    mImgCountDown.setImageResource(R.drawable.ic_countdown_one);
                    mImgCountDown.startAnimation(animation);
                    mTxtRunEnd.setVisibility(View.GONE);
                } else {
                    mGroupCountDown.setVisibility(View.GONE);
                    // Start time for the saved record; finishSport reads it.
                    sportStartDTime = DateTime.now();

                    // The chronograph is started here only if the service is already bound.
                    if (myBinder != null) {
                        try {
                            myBinder.startChronograph();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // startSport creates the open segment lists before initMap starts locating, so the first
        // fix has lists to add to.
        startSport();
        initMap();
        // Fetched here and registered for the step counter in onResume.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }


    HintDialog hintDialog;

    @OnClick({R.id.running_img_reposition, R.id.iv_running_map, R.id.running_img_close_map, R.id.iv_running_lock,
            R.id.tv_running_continue_stop, R.id.tv_running_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.running_img_reposition://地图重新定位
                // Recentres on the last fix, rotated to its bearing.
                moveToCurrentLocation(lastLat, lastLong, brearing);
                break;
            case R.id.iv_running_map://打开地图
                mGroupNoMap.setVisibility(View.GONE);
                mGroupMap.setVisibility(View.VISIBLE);
                break;
            case R.id.running_img_close_map://关闭地图
                mGroupMap.setVisibility(View.GONE);
                mGroupNoMap.setVisibility(View.VISIBLE);
                if (isPause) {
                    mTxtRunEnd.setVisibility(View.VISIBLE);
                } else {
                    mTxtRunEnd.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_running_lock://锁屏
                // Locking hides the map and end buttons and leaves the pause control and the
                // long-press unlock.
                mImgLock.setVisibility(View.GONE);
                mGroupLock.setVisibility(View.VISIBLE);
                mTxtRunEnd.setVisibility(View.GONE);
                mImgMap.setVisibility(View.GONE);
                mTxtRunCORStop.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_running_continue_stop://继续暂停
                // Continuing restarts the service chronograph and opens new segment lists; pausing
                // stops the chronograph and closes the current lists, so the two branches pair up.
                if (isPause) {
                    isPause = false;
                    if (myBinder != null) {
                        try {
                            myBinder.startChronograph();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    mTxtRunEnd.setVisibility(View.GONE);
                    mTxtRunCORStop.setText("暂停");

                    continueSport();
                } else {
                    isPause = true;
                    mTxtRunEnd.setVisibility(View.VISIBLE);
                    mTxtRunCORStop.setText("继续");
                    if (myBinder != null) {
                        try {
                            myBinder.pause();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    pauseSport();
                }
                break;
            case R.id.tv_running_end:
                // The shown code makes this button visible only while paused, so pauseSport has
                // already closed the last segment.
                finishSport();
                break;
            default:
                break;
        }
    }

    private void initMap() {
        try {
            // If the client cannot be created, no fixes arrive and distance stays as restored from
            // the service.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        mLocationClient.setLocationListener(RunningActivity.this);
        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setSensorEnable(true);
        // 设置定位参数
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            // 停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is success; any other code is only logged.
            if (aMapLocation.getErrorCode() == 0) {
                /**
                 * 将地图移动至定位点
                 */
                mMapListener.onLocationChanged(aMapLocation);
                // The bearing of each successful fix is kept for the recentre button.
                brearing = aMapLocation.getBearing();
                // A fix at the same coordinates, or any fix while paused, counts as standing still.
                // It adds no distance, point or pace node, and the display shows speed 0. A paused
                // fix still moves the last position, so the way walked while paused is not counted.
                if (isPause || (lastLat == aMapLocation.getLatitude() && lastLong == aMapLocation.getLongitude())) {
                    speed = 0;
                    lastLat = aMapLocation.getLatitude();
                    lastLong = aMapLocation.getLongitude();
                } else {
                    LatLng newLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    LatLng lastLocation;
                    // With no previous fix, the first point only starts the path.
                    if (lastLat != 0) {
                        lastLocation = new LatLng(lastLat, lastLong);
                        distance += AMapUtils.calculateLineDistance(lastLocation, newLocation);
                    }
                    lastLat = aMapLocation.getLatitude();
                    lastLong = aMapLocation.getLongitude();
                    onDrawLine(newLocation);

                    // Appended to the open segment, whose size gives the index stored in pace
                    // nodes.
                    pointList.add(new PointModel(lastLat, lastLong));

                    // For example, after 12 m more in 4 s, one node stores the pace
                    // RunningDataTool derives from those two values and points at the newest
                    // point; the baselines then move to this fix.
                    float sub_distance = distance - paceLastDistance;
                    if (sub_distance >= 10) {
                        float sub_seconds = runSeconds - paceLastSecond;
                        int pace = RunningDataTool.getInstance().getPaceSecond(sub_distance, sub_seconds);
                        paceNodeList.add(new PaceNodeModel(pointList.size() - 1, pace));
                        paceLastDistance = distance;
                        paceLastSecond = runSeconds;
                    }

                    speed = RunningDataTool.getInstance().getPaceSecond(aMapLocation.getSpeed());
                    altitude = aMapLocation.getAltitude();
                    // Runs after distance has been updated, so the split check sees the new total.
                    addKmData();
                }
                // Calories come from the total distance in kilometres, and the display refreshes
                // on every successful fix, moving or not.
                heatCalories = RunningDataTool.getInstance().getRunHeat(distance / 1000);
                mTxtRunPace.setText(RunningDataTool.getInstance().getPace(speed));
                mTxtRunHeat.setText("" + heatCalories);
                mTxtRunDistance.setText(RunningDataTool.getInstance().getDistance(distance));
                mRunningDataView.setTxtPace(RunningDataTool.getInstance().getPace(speed));
                mRunningDataView.setTxtHeat("" + heatCalories);
                mRunningDataView.setTxtDistance(RunningDataTool.getInstance().getDistance(distance));

            } else {
                /**
                 * 定位失败
                 */
                LogTool.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
            // The GPS bars are also updated after failed fixes.
            setGpsStuta(aMapLocation.getLocationQualityReport());
        }
    }

    /**
     * Shows up to three signal bars: none for a missing report or status 2, all three for status 0
     * with no advice message, two when advice is given; other statuses leave the bars as they
     * were.
     */
    private void setGpsStuta(AMapLocationQualityReport gpsInfo) {
        if (gpsInfo == null) {
            mGpsOne.setSelected(false);
            mGpsTwo.setSelected(false);
            mGpsThree.setSelected(false);
        } else if (gpsInfo.getGPSStatus() == 2) {
            mGpsOne.setSelected(false);
            mGpsTwo.setSelected(false);
            mGpsThree.setSelected(false);
        } else if (gpsInfo.getGPSStatus() == 0) {
            if (TextUtils.isEmpty(gpsInfo.getAdviseMessage())) {
                mGpsOne.setSelected(true);
                mGpsTwo.setSelected(true);
                mGpsThree.setSelected(true);
            } else {
                mGpsOne.setSelected(true);
                mGpsTwo.setSelected(true);
                mGpsThree.setSelected(false);
            }
        }
    }

    private void addKmData() {
        // With kmSize 1, a fix at 1003 m records a split lasting runSeconds minus the last split
        // time and moves the boundary to 2000 m; one fix records at most one split.
        if (distance >= kmSize * 1000) {
            KmNodeModel tempNode = new KmNodeModel();
            int duration = runSeconds - lastKmUsedSeconds;
            tempNode.setLatitude(lastLat);
            tempNode.setLongitude(lastLong);
            tempNode.setDuration(duration);
            lastKmUsedSeconds = runSeconds;
            kmList.add(tempNode);
            // Both extremes start at 0, so the first split sets both.
            if (duration < minSpeed || minSpeed == 0) {
                minSpeed = duration;
            }
            if (duration > maxSpeed || maxSpeed == 0) {
                maxSpeed = duration;
            }
            kmSize++;
        }
    }

    private void onDrawLine(LatLng latLng) {
        latLngList.add(latLng);
        // Each fix adds a new polyline built from the whole smoothed path, drawn over the earlier
        // ones.
        aMap.addPolyline(new PolylineOptions().addAll(mpathSmoothTool.pathOptimize(latLngList)).color(Color.parseColor("#FFC125")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started and then bound, so the service keeps running after the activity unbinds.
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        mMapView.onResume();
        // Registered here and removed only in onDestroy.
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Before the views are unbound, which clears mMapView.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
        mSensorManager.unregisterListener(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (player != null) {
            player.release();
        }
        try {
            // The callback is removed before unbinding; failures here are logged and ignored.
            myBinder.unRegisterCallback(activityCallBack);
            if (serviceConnection != null) {
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back does nothing, so the run is left only through the end controls or the short-run dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    private void moveToCurrentLocation(double beginLat, double beginLgt, float brearing) {
        CameraUpdate cameraUpdate;
        // Zoom 17 as at start, no tilt, rotated to the given bearing.
        cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(beginLat, beginLgt), 17, 0f, brearing));
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The counter is cumulative, so the first event only records a baseline: readings of 5000
        // and then 5012 add 12 steps.
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            //计算步数,通过onSensorChanged会回调多次
            if (sportStepTotalCount != 0) {
                sportStepCount = ((int) event.values[0] - sportStepTotalCount) + sportStepCount;
            }
            sportStepTotalCount = (int) event.values[0];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Formats seconds as HH:MM:SS with each part padded to two digits: 3725 gives 01:02:05, and
     * hours of 100 or more keep all their digits.
     */
    private String getStr(int seconds) {
        int hour = seconds / 3600;
        int tempSec = seconds - hour * 3600;
        int min = tempSec / 60;
        int sec = tempSec % 60;
        StringBuilder timeStr = new StringBuilder();
        if (("" + hour).length() == 1) {
            timeStr.append("0" + hour);
        } else {
            timeStr.append(hour);
        }
        timeStr.append(":");
        if (("" + min).length() == 1) {
            timeStr.append("0" + min);
        } else {
            timeStr.append(min);
        }
        timeStr.append(":");

        if (("" + sec).length() == 1) {
            timeStr.append("0" + sec);
        } else {
            timeStr.append(sec);
        }
        return timeStr.toString();
    }


    /**
     * Calls RetrofitModel.startRunForPush, resets the record and the open and closed segment
     * lists, and plays the countdown sound.
     */
    private void startSport() {
        RetrofitModel.getInstance().startRunForPush();
        sportModel = new SportModel();
        pointModes=new ArrayList<List<PointModel>>();
        pointList=new ArrayList<>();

        paceModes=new ArrayList<List<PaceNodeModel>>();
        paceNodeList= new ArrayList<>();

        if (player != null) {
            player.stop();
        }

        // startRunSoundId is the raw resource named countdown, looked up in initParams before this
        // call.
        player = MediaPlayer.create(this, startRunSoundId);
        player.setLooping(false);
        player.start();
    }

    private void pauseSport() {
        // Closes the open segments; continueSport must replace the lists afterwards, or later
        // fixes would keep adding to lists already stored here.
        pointModes.add(pointList);
        paceModes.add(paceNodeList);
    }

    private void continueSport() {

        pointList= new ArrayList<>();
        paceNodeList=new ArrayList<>();
    }

    private void finishSport() {
        // Run time is read once at entry, so all averages and the record use the same seconds.
        int dura=runSeconds;
        // Under 100 m nothing is saved, and the dialog offers to end without saving or keep
        // running. Continuing resumes the run as the continue button does.
        if (distance < 100.0f) {
            // Created once and reused on later short-run attempts.
            if(hintDialog==null) {
                hintDialog = new HintDialog(this);
                hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
                    @Override
                    public void onLeftClick() {
                        RunningActivity.this.finish();
                        stopService(intent);
                    }

                    @Override
                    public void onRightClick() {
                        mTxtRunCORStop.performClick();
                    }
                });
            }
            hintDialog.show();
            hintDialog.setDialogTitle("距离太短无法保存");
            hintDialog.setDialogContent("继续跑步吗？");
            hintDialog.setLeftBtnTxt("确定结束");
            hintDialog.setRightBtnTxt("继续跑步");
            return;
        }
        // Adds the unfinished last kilometre: at 2450 m with kmSize 3, a split covering the time
        // since the second kilometre.
        if ((int) distance < 1000 * kmSize) {
            KmNodeModel tempNode = new KmNodeModel();
            int duration = runSeconds - lastKmUsedSeconds;
            tempNode.setLatitude(lastLat);
            tempNode.setLongitude(lastLong);
            tempNode.setDuration(duration);
            kmList.add(tempNode);
        }
        int avg_pace = 0;
        int avg_cad = 0;
        double avg_strid = 0;

        // Average pace in seconds per km: 600 s over 2000 m gives 300.
        if (distance != 0)
            avg_pace = (int) (dura / distance * 1000);
        // Steps per minute: 1800 steps in 600 s gives 180.
        if (dura != 0 )
            avg_cad = sportStepCount * 60 / dura;
        // Metres per step: 2000 m over 1800 steps gives about 1.11.
        if (sportStepCount != 0)
            avg_strid = distance / sportStepCount;
        sportModel.setRun_uuid(UUIDTool.createUUID());
        // Both timestamps are Unix seconds.
        sportModel.setBegin_timestamp((int) (sportStartDTime.getMillis() / 1000));
        sportModel.setEnd_timestamp((int) (DateTime.now().getMillis() / 1000));
        sportModel.setBelong_time(sportStartDTime.toString("yyyy-MM-dd HH:mm:ss"));
        sportModel.setTotal_time(dura);
        sportModel.setDistance((int) distance);
        sportModel.setAvg_pace(avg_pace);
        sportModel.setMax_pace(maxSpeed);
        sportModel.setMin_pace(minSpeed);
        sportModel.setAvg_cadence(avg_cad);
        sportModel.setAvg_stride(avg_strid);
        sportModel.setWeather(MkvTool.getWeatherModel());
        sportModel.setType(0);
        sportModel.setTotal_climb(total_climb);
        sportModel.setSteps(sportStepCount);
        sportModel.setCalories(heatCalories);
        sportModel.setRunnings_altitude(gson.toJson(altitudeList));
        sportModel.setRunnings_cadence(gson.toJson(cadenceList));
        sportModel.setRunnings_heart_rate("[]");
        sportModel.setRunnings_km_node(gson.toJson(kmList));
        sportModel.setRunnings_stride(gson.toJson(strideList));
        // Segments are stored as nested JSON arrays, one inner array per running stretch.
        sportModel.setRunnings_pace_node(gson.toJson(paceModes));
        sportModel.setRunnings_point(gson.toJson(pointModes));
        sportModel.setStatus(0);


        if (addTool == null) {
            addTool = new DBAddTool(RunningActivity.this);
        }
        // The database write runs off the main thread; the detail screen opens and the service
        // stops only after it returns.
        AppExecutors.getInstance().networkIO().execute(() -> {
            addTool.addRunning(sportModel);
            runOnUiThread(() -> {
                JumpActivityTool.startSportDetailActivity(this, sportModel.getRun_uuid(), 0);
                finish();
                stopService(intent);
            });
        });
    }
}
