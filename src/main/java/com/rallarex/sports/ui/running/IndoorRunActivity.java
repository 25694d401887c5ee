/*
 * Runs an indoor run screen whose steps and distance come from the phone's step-counter sensor,
 * while a bound RunTimingService keeps time. At start a three-stage countdown animation plays;
 * when it ends, the start time is recorded and the service is asked to start its chronograph. The
 * service then reports elapsed seconds through update, which drives the time and pace display and
 * adds per-minute cadence entries. Sensor events turn step readings into distance, calories and
 * per-kilometre splits. Ending the run builds a SportModel, stores it on a background thread and
 * opens the detail screen.
 */
package com.rallarex.sports.ui.running;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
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
import com.rallarex.sports.tool.RunningDataTool;
import com.rallarex.sports.tool.UUIDTool;
import com.rallarex.sports.widget.LongTouchButton;
import com.rallarex.sports.widget.RunningDataView;
import com.rallarex.sports.widget.dialog.HintDialog;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 室内跑步：步数和距离来自手机计步传感器
 */
public class IndoorRunActivity extends BaseActivity implements SensorEventListener {

    @BindView(R.id.indoorr_rundata)
    RunningDataView mRunDataView;//数据展示
    @BindView(R.id.indoorr_img_lock)
    ImageView mImgLock;//锁定

    @BindView(R.id.indoorr_lbtn_lock)
    LongTouchButton mLongBtnLock;//锁定
    @BindView(R.id.indoorr_group_lock)
    Group mGroupLock;//锁定

    @BindView(R.id.indoorr_txt_end)
    TextView mTxtEnd;//结束
    @BindView(R.id.indoorr_txt_puase_continue)
    TextView mTxtPuaseC;//暂停/继续

    @BindView(R.id.running_img_countdown)
    ImageView mImgCountDown;
    @BindView(R.id.running_group_countdown)
    Group mGroupCountDown;

    /**
     * Decremented at each animation start, so it reads 2, 1 and then 0 across the three plays of
     * the countdown animation.
     */
    int countDown = 3;
    HintDialog hintDialog;
    /**
     * Gates step counting in onSensorChanged and decides whether the end button reappears after
     * unlocking.
     */
    private boolean isPause = false;

    Gson gson;

    int startRunSoundId;
    /**
     * Created lazily in finishSport on the first save.
     */
    DBAddTool addTool;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_indoorrun;
    }
    private ServiceConnection serviceConnection;
    private ISportAIDL myBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once here and reused by every bind in onResume and every unbind in onPause.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Registering the callback is what makes update calls arrive; setIndoor(true)
                // flags the session as indoor to the service.
                myBinder = ISportAIDL.Stub.asInterface(service);
                try {
                    myBinder.registerCallback(activityCallBack);
                    myBinder.setIndoor(true);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
    }

    @Override
    protected void initParams() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Looks up the raw sound resource by name at runtime; startSport plays it.
        startRunSoundId = getResources().getIdentifier("countdown", "raw", getPackageName());
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        gson = new Gson();
        // The countdown animation and the start sound in startSport begin together, but the
        // chronograph only starts when the animation ends.
        startCountDown();
        startSport();

        //长按解锁
        mLongBtnLock.setLongFinishListener(new LongTouchButton.LongTouchFinishListener() {
            @Override
            public void onFinish() {
                // A finished long press unlocks the screen: the lock icon returns, the lock group
                // hides, and the end button shows only while paused, matching the pause/continue
                // state.
                mImgLock.setVisibility(View.VISIBLE);
                mGroupLock.setVisibility(View.GONE);
                if(isPause){
                    mTxtEnd.setVisibility(View.VISIBLE);
                }else{
                    mTxtEnd.setVisibility(View.GONE);
                }

                mTxtPuaseC.setVisibility(View.VISIBLE);
                // Resets the progress so the next long press starts from empty.
                mLongBtnLock.setProgress(0);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    @OnClick({R.id.indoorr_img_lock, R.id.indoorr_txt_end, R.id.indoorr_txt_puase_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.indoorr_img_lock:
                // Locking leaves only the long-press button, so a stray tap cannot end or pause
                // the run; INVISIBLE keeps the layout space of the icon and pause button.
                mImgLock.setVisibility(View.INVISIBLE);
                mGroupLock.setVisibility(View.VISIBLE);
                mTxtEnd.setVisibility(View.GONE);
                mTxtPuaseC.setVisibility(View.INVISIBLE);
                break;
            case R.id.indoorr_txt_end:
                //结束
                finishSport();

                break;
            case R.id.indoorr_txt_puase_continue:
                // The end button is offered only while paused, so continuing hides it and pausing
                // shows it.
                if (isPause) {
                    //继续
                    isPause = false;
                    mTxtEnd.setVisibility(View.GONE);
                    mTxtPuaseC.setText("暂停");
                    continueSport();
                } else {
                    //暂停
                    isPause = true;
                    mTxtEnd.setVisibility(View.VISIBLE);
                    mTxtPuaseC.setText("继续");
                    pauseSport();
                }
                break;
        }
    }

    //传感器对象
    private SensorManager mSensorManager;

    @Override
    protected void onResume() {
        super.onResume();
        //注册计步器
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);

        // The service is started as well as bound, so it keeps running through the unbind in
        // onPause; the bind supplies the binder.
        startService(intent);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(serviceConnection!=null){
            // Each pause unbinds, and the next onResume binds again.
            unbindService(serviceConnection);
        }
    }

    /**
     * Receives the elapsed seconds and the step count the service stored at the last minute mark.
     */
    private final IServiceCallBackAIDL.Stub activityCallBack = new IServiceCallBackAIDL.Stub() {

        @Override
        public void update(int seconds, int lastStepCount, double lastClimb) throws RemoteException {
            runSeconds = seconds;
            String str = getStr(runSeconds);
            // Adds at most one entry per tick, once each whole minute passes, also while the
            // window has no focus. For example, at 125 s, 125/60 = 2 exceeds a size of 1, so the
            // second minute is added.
            if ((runSeconds/60 ) > cadenceList.size()) {//将1分钟的步数 放入集合用于做图表数据
                // The minute's steps are this run's step count minus the count stored at the last
                // mark, for example 480 − 320 = 160; setLastStep then stores 480 as the next
                // minute's start.
                int cadenceStep = sportStepCount - lastStepCount;//本分钟的步数 = 当前步数 - 上次记录的步数
                myBinder.setLastStep(sportStepCount);
                cadenceList.add(cadenceStep);
            }
            // Cadence above is still collected without focus, but the display is not updated.
            if (!hasWindowFocus()){
                return;
            }
            mRunDataView.setTxtTime(str);
            // Pace stays 0 until some distance exists, and getPace formats that 0 for display.
            int pace = 0;
            if (distance > 0) {
                pace = RunningDataTool.getInstance().getPaceSecond(distance, runSeconds);//配速秒为单位
            }
            mRunDataView.setTxtPace(RunningDataTool.getInstance().getPace(pace));
        }
    };


    /**
     * Set by the service callback and read by addKmData and finishSport.
     */
    private int runSeconds;
    /**
     * The same intent starts, binds and stops the service.
     */
    private final Intent intent = new Intent(MyApplication.getContext(), RunTimingService.class);
    int sportStepCount = 0;//本次运动的步数
    /**
     * Holds the last raw sensor reading, which for TYPE_STEP_COUNTER counts steps since boot; 0
     * means no reading has arrived yet.
     */
    int sportStepTotalCount = 0;//总步数 这里用于跟开机后的总步数进行计算 得到本次运动的步数
    float distance = 0;//总距离
    int speed = 0;
    int heatCalories = 0;//热量

    /**
     * 计步器只提供步数，按一步1.01米来计算距离
     *
     * @param sensorEvent
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The first event only sets the baseline. For example, with a baseline of 5000 and a
            // next reading of 5012, 12 steps are added and distance becomes 12 × 1.01 = 12.12 m.
            // While paused, a reading only moves the baseline, so steps taken then are not counted.
            if (sportStepTotalCount != 0 && !isPause) {
                // Steps since the previous reading.
                int addStepCount = (int) sensorEvent.values[0] - sportStepTotalCount;
                sportStepCount = sportStepCount + addStepCount;
                distance = sportStepCount * 1.01f;//通过步长计算出距离
                mRunDataView.setTxtDistance(RunningDataTool.getInstance().getDistance(distance));
                // Calories are computed from the distance in kilometres.
                heatCalories = RunningDataTool.getInstance().getRunHeat(distance / 1000);
                mRunDataView.setTxtHeat(heatCalories + "");
            }

            // The baseline moves on every reading, paused or not.
            sportStepTotalCount = (int) sensorEvent.values[0];
            // Called on each step event, but distance only changes while not paused, so a split
            // can only be completed by counted steps.
            addKmData();
        }
    }

    /**
     * Saves the run only when at least 100 m were covered; otherwise it asks whether to end
     * without saving.
     */
    private void finishSport() {
        int totalTimes = runSeconds;
        if (distance < 100) {
            // The dialog is built once and reused on later short attempts.
            if (hintDialog == null) {
                hintDialog = new HintDialog(IndoorRunActivity.this);
                hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Ends without saving anything and stops the timing service.
                        finish();
                        stopService(intent);
                    }

                    @Override
                    public void onRightClick() {
                        // Clicks pause/continue; the end button is only visible while paused, so
                        // this click resumes the run.
                        mTxtPuaseC.performClick();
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
        // The partial distance since the last kilometre mark is stored as a final node.
        if ((int) distance < 1000 * kmSize) {
            // For example, at 2,500 m kmSize is 3 and 2,500 < 3,000, so the node holds the seconds
            // since the 2 km mark.
            KmNodeModel kmNodeModel = new KmNodeModel();
            kmNodeModel.setDuration(runSeconds - lastKmUsedSeconds);
            kmList.add(kmNodeModel);
        }

        // Seconds per kilometre: 1,800 s over 5,000 m gives 360; distance is at least 100 here, so
        // the divisor is never zero.
        int avg_pace = (int) (1000 * (float) totalTimes / distance);
        // Steps per minute: 6,000 steps over 1,800 s gives 200.
        int avg_cadence = totalTimes == 0 ? 0 : sportStepCount * 60 / totalTimes;
        // Because distance is steps × 1.01, this works out to the fixed 1.01 m step length.
        double avg_stride = distance / sportStepCount;

        sportModel.setRun_uuid(UUIDTool.createUUID());
        // Timestamps are stored as whole seconds.
        sportModel.setBegin_timestamp((int) (sportStartDTime.getMillis() / 1000));
        sportModel.setEnd_timestamp((int) (DateTime.now().getMillis() / 1000));
        // The run is dated by when the countdown finished, not by when the screen opened.
        sportModel.setBelong_time(sportStartDTime.toString("yyyy-MM-dd HH:mm:ss"));

        sportModel.setTotal_time(totalTimes);
        sportModel.setDistance((int) distance);

        sportModel.setAvg_pace(avg_pace);
        // minSpeed is the fewest seconds for one km, the fastest split, and it is stored as
        // min_pace. maxSpeed, the slowest split, is stored as max_pace.
        sportModel.setMax_pace(maxSpeed);
        sportModel.setMin_pace(minSpeed);

        sportModel.setAvg_cadence(avg_cadence);
        sportModel.setAvg_stride(avg_stride);
        sportModel.setWeather("");
        sportModel.setType(1);

        sportModel.setSteps(sportStepCount);
        sportModel.setCalories(heatCalories);
        sportModel.setRunnings_altitude(gson.toJson(altitudeList));
        sportModel.setRunnings_cadence(gson.toJson(cadenceList));
        sportModel.setRunnings_heart_rate("[]");
        sportModel.setRunnings_km_node(gson.toJson(kmList));
        sportModel.setRunnings_stride(gson.toJson(strideList));
        sportModel.setRunnings_pace_node(gson.toJson(paceModes));
        sportModel.setRunnings_point(gson.toJson(pointModes));

        //存储到本地
        if(addTool==null){
            addTool = new DBAddTool(this);
        }
        // The insert runs off the UI thread; navigating and stopping the service wait until it has
        // returned.
        AppExecutors.getInstance().networkIO().execute(()->{
            addTool.addRunning(sportModel);
            runOnUiThread(()->{
                JumpActivityTool.startSportDetailActivity(this, sportModel.getRun_uuid(), 1);
                finish();
                stopService(intent);
            });
        });
    }

    //将秒数格式化为 HH:mm:ss
    private String getStr(int second) {
        // For example, 3,725 s gives h = 1, m = 2, s = 5 and returns "01:02:05"; 100 hours or more
        // print with three hour digits.
        int h = 0;
        int m = 0;
        int s = 0;

        h = second / 3600;
        m = (second - h * 3600) / 60;
        s = second - h * 3600 - m * 60;

        StringBuilder temp = new StringBuilder();
        // Single-digit values get a leading zero.
        if (("" + h).length() == 1) {
            temp.append("0" + h);
        } else {
            temp.append(h);
        }
        temp.append(":");
        if (("" + m).length() == 1) {
            temp.append("0" + m);
        } else {
            temp.append(m);
        }
        temp.append(":");
        if (("" + s).length() == 1) {
            temp.append("0" + s);
        } else {
            temp.append(s);
        }
        return temp.toString();
    }

    //倒计时动画结束后开始计时
    private void startCountDown() {
        // Each animation end restarts the same animation with the next image; after the third play
        // the overlay hides and timing begins.
        mGroupCountDown.setVisibility(View.VISIBLE);
        Animation scaleAnimation = AnimationUtils.loadAnimation(IndoorRunActivity.this, R.anim.anim_running_countdown);
        mImgCountDown.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                countDown--;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (countDown == 2) {
                    mImgCountDown.setImageResource(R.drawable.ic_countdown_two);
                    mImgCountDown.startAnimation(scaleAnimation);
                } else if (countDown == 1) {
                    mImgCountDown.setImageResource(R.drawable.ic_countdown_one);
                    mImgCountDown.startAnimation(scaleAnimation);
                } else {
                    mGroupCountDown.setVisibility(View.GONE);
                    // The start time is taken here, so the three countdown seconds are excluded.
                    sportStartDTime = DateTime.now();
                    try {
                        // Uses the binder set in onServiceConnected.
                        myBinder.startChronograph();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    DateTime sportStartDTime;

    /**
     * Collected during the run and serialized to JSON in finishSport.
     */
    List<KmNodeModel> kmList = new ArrayList<>();
    List<Integer> cadenceList = new ArrayList<>();
    List<String> altitudeList = new ArrayList<>();
    List<String> strideList = new ArrayList<>();

    /**
     * Both are split times in seconds for one kilometre; 0 means no split has finished yet.
     */
    int minSpeed = 0;//配速 单位 秒
    int maxSpeed = 0;//配速 单位 秒
    /**
     * runSeconds at the last completed kilometre.
     */
    int lastKmUsedSeconds = 0;
    /**
     * The next kilometre mark to reach, counted from 1.
     */
    int kmSize = 1;

    /**
     * 添加每公里数据信息节点
     */
    private void addKmData() {
        // Completes at most one split per call; for example, at 1,000 m with kmSize 1 a node is
        // added and kmSize becomes 2.
        if (distance >= kmSize * 1000) {
            KmNodeModel kmNodeModel = new KmNodeModel();
            int usedSeconds = runSeconds - lastKmUsedSeconds;
            // Indoors there is no position, so the coordinates stay 0.
            kmNodeModel.setLatitude(0);
            kmNodeModel.setLongitude(0);
            kmNodeModel.setDuration(usedSeconds);//每公里使用的时间
            lastKmUsedSeconds = runSeconds;

            kmList.add(kmNodeModel);

            // 配速 单位 秒
            if (usedSeconds < minSpeed || minSpeed == 0) {
                minSpeed = usedSeconds;
            }

            if (usedSeconds > maxSpeed || maxSpeed == 0) {
                maxSpeed = usedSeconds;
            }

            kmSize++;
        }
    }

    private void startSport() {
        RetrofitModel.getInstance().startRunForPush();
        // Fresh containers for this run's saved data.
        sportModel = new SportModel();
        pointModes = new ArrayList<>();
        paceModes = new ArrayList<>();

        // Stops any earlier player before a new one is created.
        if (player != null) {
            player.stop();
        }
        player = MediaPlayer.create(this, startRunSoundId);
        player.setLooping(false);
        player.start();
    }

    MediaPlayer player;
    SportModel sportModel;
    List<List<PointModel>> pointModes;
    List<List<PaceNodeModel>> paceModes;

    private void pauseSport() {
        try {
            myBinder.pause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resuming uses the same startChronograph call that starts the timer after the countdown.
     */
    private void continueSport() {
        try {
            myBinder.startChronograph();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the step listener and releases the player when the screen goes away.
        mSensorManager.unregisterListener(this);
        if (player != null) {
            player.release();
        }
    }

    /**
     * The back key does nothing; the run has to be ended through the end button.
     */
    @Override
    public void onBackPressed() {
        //不主动关闭运动 无法退出
    }
}
