/*
 * Shows the saved detail of one run, chosen by the "runUuid" and "runType" intent extras.
 * initParams sets up the three line charts and then, on a background executor, loads the run row
 * and its JSON-encoded point, pace, kilometre, cadence, altitude and heart-rate rows. A
 * main-thread block then fills the summary text, draws the route on the map for outdoor runs, and
 * builds the per-kilometre list and the chart data. For an outdoor run with no stored track image,
 * a one-second timer later draws the projected route into a square PNG and records its path in the
 * database. Sharing snapshots the scroll view and passes the bitmap and parsed lists to
 * ShareSportActivity.
 */
package com.rallarex.sports.ui.record;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;
import com.rallarex.sports.db.entity.AltitudeTb;
import com.rallarex.sports.db.entity.CadenceTb;
import com.rallarex.sports.db.entity.HeartRateTb;
import com.rallarex.sports.db.entity.KmNodeTb;
import com.rallarex.sports.db.entity.PaceNodeTb;
import com.rallarex.sports.db.entity.PointTb;
import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.db.tool.DBSelectTool;
import com.rallarex.sports.db.tool.DBUpdateTool;
import com.rallarex.sports.model.DataNumModel;
import com.rallarex.sports.model.KmNodeModel;
import com.rallarex.sports.model.PaceNodeModel;
import com.rallarex.sports.model.PointModel;
import com.rallarex.sports.tool.AppExecutors;
import com.rallarex.sports.tool.BigDecimalTool;
import com.rallarex.sports.tool.DensityTool;
import com.rallarex.sports.tool.DrawLineTool;
import com.rallarex.sports.tool.LogTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.PathSmoothTool;
import com.rallarex.sports.tool.RunningDataTool;
import com.rallarex.sports.tool.UUIDTool;
import com.rallarex.sports.ui.record.adapter.DetailKmAdapter;
import com.rallarex.sports.widget.PointView;
import com.rallarex.sports.widget.dialog.FirstRunDialog;
import com.rallarex.sports.widget.view.MyNestedScrollView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SportDetailActivity extends BaseActivity {

    @BindView(R.id.sportd_iv_back)
    ImageView mIvBack;
    @BindView(R.id.sportd_iv_head)
    ImageView mImgHead;
    @BindView(R.id.sportd_tv_name)
    TextView mTxtName;
    @BindView(R.id.sportd_tv_date)
    TextView mTxtDate;
    @BindView(R.id.sportd_tv_distance)
    TextView mTxtDistance;
    @BindView(R.id.sportd_tv_time)
    TextView mTxtTime;
    @BindView(R.id.sportd_tv_avg_pace)
    TextView mTxtAvgPace;
    @BindView(R.id.sportd_tv_calories)
    TextView mTxtCalories;
    @BindView(R.id.sportd_tv_avg_cadence)
    TextView mTxtAvgCadence;
    @BindView(R.id.sportd_tv_step_number)
    TextView mTxtSetpNum;
    @BindView(R.id.sportd_tv_total_climb)
    TextView mTxtTotalClimb;
    @BindView(R.id.sportd_tv_min_heart_rate)
    TextView mTxtMinHearRate;
    @BindView(R.id.sportd_tv_max_heart_rate)
    TextView mTxtMaxHearRate;
    @BindView(R.id.sportd_tv_avg_heart_rate)
    TextView mTxtAvgHearRate;
    @BindView(R.id.sportd_tv_pace_min)
    TextView mTxtPaceMin;
    @BindView(R.id.sportd_tv_pace_avg)
    TextView mTxtPaceAvg;
    @BindView(R.id.sportd_tv_pace_max)
    TextView mTxtPaceMax;
    @BindView(R.id.sportd_linechar_cadence)
    LineChart mCharCadence;
    @BindView(R.id.sportd_linechar_climb)
    LineChart mCharClimb;
    @BindView(R.id.sportd_linechar_heart_rate)
    LineChart mCharHeartRate;
    @BindView(R.id.sportd_tv_total_climb_lc)
    TextView mTxtTotalClimbLc;
    @BindView(R.id.sportd_tv_av_set_lc)
    TextView mTxtAvgStepLc;
    @BindView(R.id.sportd_tv_heart_rate_lc)
    TextView mTxtAvgHearRateLc;
    @BindView(R.id.sportd_recycler_km)
    RecyclerView mRecyclerKm;
    @BindView(R.id.sportd_mapview)
    MapView mMapView;
    @BindView(R.id.sportd_nokm_tint)
    TextView mTxtNokm;
    @BindView(R.id.sportd_group_heartrate)
    Group mGroupHeartRate;
    @BindView(R.id.sportd_group_climb)
    Group mGroupClimp;
    @BindView(R.id.sportd_img_indoor)
    ImageView mImgIndoor;
    @BindView(R.id.sportd_txt_sportwarning)
    TextView mTxtSportWarning;
    @BindView(R.id.nestedscrollview)
    MyNestedScrollView nestedScrollView;

    @BindView(R.id.sportd_img_mapshow)
    ImageView mImgMapShow;
    @BindView(R.id.imshow)
    ImageView mIvshow;

    /**
     * Obtained once in initMap; used for route drawing, screen projection in savePathImg and the
     * map-label toggle.
     */
    private AMap aMap;

    RunningTb runData;
    RequestOptions options;

    private String runUuid;//运动编号

    /**
     * Last hue computed by getPaceColor; it is overwritten on every call, so the value only holds
     * until the next call.
     */
    private float mHue;
    /**
     * In HSV, hue 120 is green and hue 1 (minHue) is close to red, so faster paces lean green and
     * slower ones lean red.
     */
    private float maxHue = 120;
    private float mSat = 1;
    private float mVal = 1;
    /**
     * Indexed by chart kind (0 cadence, 1 climb, 2 heart rate), the same index that setData,
     * getCharEntry and setLineData use; lineColor below follows the same order.
     */
    private final int[] lineFill = {
            R.drawable.shape_char_cadance_bg,
            R.drawable.shape_char_climb_bg,
            R.drawable.shape_char_heartrate_bg
    };
    private final int[] lineColor = {
            R.color.color_char_cadance,
            R.color.color_char_climb,
            R.color.color_char_heartrate
    };
    /**
     * Copied from the run row on the background thread; they bound the pace colouring in
     * getPaceColor and are passed to DetailKmAdapter and DrawLineTool.
     */
    private int minPace;
    private int maxPace;
    /**
     * Vertical offset set in the UI block for outdoor runs; savePathImg uses it to move projected
     * points back into the square image.
     */
    int space;
    /**
     * Header height in pixels (514dp), which cutImage crops off outdoor share snapshots.
     */
    int topheight;
    int mapShowPadding;

    private PathSmoothTool mpathSmoothTool;//平滑算法

    DrawLineTool drawLineTool;
    Gson gson;

    DBSelectTool selectTool;
    DataNumModel numModel;
    /**
     * Route coordinates returned by DrawLineTool; savePathImg reads them after the delay, so they
     * stay empty for non-outdoor runs.
     */
    List<LatLng> latLngList = new ArrayList<>();

    private int runType;//0-室外跑步 1-跑步机

    /**
     * Route points grouped into segments, as stored in the JSON of the point row; also forwarded
     * to the share screen.
     */
    List<List<PointModel>> pointModes;
    List<List<PaceNodeModel>> paceNodeModes;

    List<KmNodeModel> kmNodeList;
    List<Integer> cadenceList;
    List<Double> altitudeList;
    /**
     * Each inner list holds a heart-rate value at index 0 and its time in seconds at index 1, as
     * read by getCharEntry.
     */
    List<List<Integer>> heartRateList;
    DBUpdateTool updateTool;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_sportdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwarded before initMap so that the map view is created before getMap is requested.
        mMapView.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Before the views are unbound, which clears mMapView.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initParams() {
        // Converted to pixels once here; both values feed the route layout arithmetic and the
        // share crop.
        topheight = DensityTool.dip2px(this, 514);
        mapShowPadding = DensityTool.dip2px(this, 85);
        gson = new Gson();
        runUuid = getIntent().getStringExtra("runUuid");
        // Defaults to 0 (outdoor) when the extra is absent, which enables map drawing and
        // track-image saving.
        runType = getIntent().getIntExtra("runType", 0);
        mpathSmoothTool = new PathSmoothTool();

        LogTool.e("runuuid==" + runUuid);
        selectTool = new DBSelectTool(this);
        updateTool = new DBUpdateTool(this);
        options = RequestOptions.bitmapTransform(new CircleCrop());

        // Charts are configured up front, so that setData only has to attach entries once the
        // background load finishes.
        initLineChart(mCharCadence);
        initLineChart(mCharClimb);
        initLineChart(mCharHeartRate);

        drawLineTool = new DrawLineTool();

        NestedShow();

        // Only type 1 gets the indoor marker and loses the climb group; any non-zero type still
        // skips the map drawing and track-image saving below, which test runType == 0.
        if (runType != 0) {
            if (runType == 1) {
                nestedScrollView.setMapValue(0);
                mImgIndoor.setVisibility(View.VISIBLE);
                mGroupClimp.setVisibility(View.GONE);
            }
        }

        // Database reads and Gson parsing stay off the main thread; every field filled here is
        // read only inside the runOnUiThread block below. A missing table row leaves its list
        // null, and cadenceList and altitudeList are replaced by an empty list.
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                runData = selectTool.selectRunDataByRunUuid(runUuid);
                // The run count is queried only while the first-run flag is set, because it is
                // used only to decide whether to show the first-run dialog.
                if (MkvTool.getIsFirstRun()) {
                    numModel = selectTool.selectRunDataNum();
                }

                PointTb pointTb = selectTool.selectRunPointByRunUuid(runUuid);
                if (pointTb != null) {
                    pointModes = gson.fromJson(pointTb.getContent(), new TypeToken<List<List<PointModel>>>() {
                    }.getType());
                }

                PaceNodeTb paceNodeTb = selectTool.selectRunPaceNodeByRunUuid(runUuid);
                if (paceNodeTb != null) {
                    paceNodeModes = gson.fromJson(paceNodeTb.getContent(), new TypeToken<List<List<PaceNodeModel>>>() {
                    }.getType());
                }

                KmNodeTb kmNodeTb = selectTool.selectRunKmNoteByRunUuid(runUuid);
                if (kmNodeTb != null) {
                    kmNodeList = gson.fromJson(kmNodeTb.getContent(), new TypeToken<List<KmNodeModel>>() {
                    }.getType());
                }

                CadenceTb cadenceTb = selectTool.selectRunCadenceByRunUuid(runUuid);
                if (cadenceTb != null) {
                    cadenceList = gson.fromJson(cadenceTb.getContent(), new TypeToken<List<Integer>>() {
                    }.getType());
                }
                if (cadenceList == null) {
                    cadenceList = new ArrayList<>();
                }

                AltitudeTb altitudeTb = selectTool.selectRunAltitudeByRunUuid(runUuid);
                if (altitudeTb != null) {
                    altitudeList = gson.fromJson(altitudeTb.getContent(), new TypeToken<List<Double>>() {
                    }.getType());
                }
                if (altitudeList == null) {
                    altitudeList = new ArrayList<>();
                }

                HeartRateTb heartRateTb = selectTool.selectRunHeartRateByRunUuid(runUuid);
                if (heartRateTb != null) {
                    heartRateList = gson.fromJson(heartRateTb.getContent(), new TypeToken<List<List<Integer>>>() {
                    }.getType());
                }

                // Pace bounds are copied here, before the UI block runs, because that block uses
                // them for drawing the route and for the km adapter.
                minPace = runData.getMin_pace();
                maxPace = runData.getMax_pace();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData(runData);

                        // The dialog appears only when at most one run is stored, and the flag is
                        // then cleared. With more runs the flag stays set, so the count is queried
                        // again on the next visit.
                        if (numModel != null && MkvTool.getIsFirstRun()) {
                            if (numModel.getNum() <= 1) {
                                FirstRunDialog firstRunDialog = new FirstRunDialog(SportDetailActivity.this);
                                firstRunDialog.show();
                                MkvTool.saveIsFirstRun(false);
                            }
                        }

                        if (runType == 0) {
                            // Stored in a field because savePathImg later uses the screen width as
                            // the side of the square track image.
                            screen_width = DensityTool.getWidthInPx(SportDetailActivity.this);
                            float screenHeight = DensityTool.getHeightInPx(SportDetailActivity.this);
                            // With density 3: topheight 1542, padding 255 and width 1080 give
                            // space = 255 + (1542 - 1080) / 2 = 486; a 2340-pixel-high screen then
                            // gives bottomSize = 2340 - 1542 + 486 = 1284.
                            space = (int) (mapShowPadding + (topheight - screen_width) / 2f);
                            int bottomSize = (int) (screenHeight - topheight + space);
                            latLngList = drawLineTool.onDrawLine(SportDetailActivity.this, aMap, runData.getDistance(), pointModes, paceNodeModes, kmNodeList, minPace, maxPace, mapShowPadding, mapShowPadding, space, bottomSize);
                        }

                        initKmReycler();

                        // Cadence and altitude entries use the sample index as x, so the axis ends
                        // at the sample count. Heart-rate entries use minutes, so that axis ends
                        // at total_time / 60, for example 1800 s gives 30.
                        setLineChartMax(mCharCadence, cadenceList.size(), 0);
                        setLineChartMax(mCharClimb, altitudeList.size(), 0);
                        setLineChartMax(mCharHeartRate, (float) BigDecimalTool.divide(runData.getTotal_time(), 60d), 0);

                        setData(mCharCadence, 0);//踏频
                        setData(mCharClimb, 1);//爬升
                        setData(mCharHeartRate, 2);//心率

                        // The track image is made only when the row has none. Once savePathImg
                        // stores a file name, later visits skip this. The one-second timer lets
                        // the route drawing finish before it is projected to screen points.
                        if (TextUtils.isEmpty(runData.getTrack_image()) && runType == 0) {

                            CountDownTimer timer = new CountDownTimer(1000,1000) {
                                @Override
                                public void onTick(long l) {

                                }

                                @Override
                                public void onFinish() {
                                    savePathImg();
                                }
                            };
                            timer.start();
                        }
                    }
                });
            }
        });
    }

    private void initKmReycler() {
        // Vertical scrolling is turned off so that the list moves with the outer scroll view
        // instead of scrolling by itself.
        mRecyclerKm.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        List<KmNodeModel> tempList = new ArrayList<>();
        // A leftover of metres means the last node is a partial kilometre. For 5300 m with six
        // nodes, forI becomes 5: five rows are listed and the sixth node's duration is shown as
        // text. For 5000 m with five nodes, all five are listed.
        int yushu = runData.getDistance() % 1000;
        int forI = kmNodeList.size();
        if (yushu > 0) {
            forI = forI - 1;
        }
        for (int i = 0; i < forI; i++) {
            tempList.add(kmNodeList.get(i));
        }

        DetailKmAdapter detailKmAdapter = new DetailKmAdapter(minPace, maxPace);
        mRecyclerKm.setAdapter(detailKmAdapter);
        detailKmAdapter.setList(tempList);

        //最后一个不足1公里的element
        if (kmNodeList.size() > forI) {
            if (kmNodeList.size() == 0) return;
            int lastKmDuration = kmNodeList.get(kmNodeList.size() - 1).getDuration();
            mTxtNokm.setVisibility(View.VISIBLE);
            mTxtNokm.setText("不足1公里用时" + RunningDataTool.getInstance().getSportTimeString(lastKmDuration));
        }
    }

    private void initData(RunningTb runData) {
        // Status 1 (overlapping time) and status 2 (abnormal pace) show a warning; any other
        // status leaves the warning hidden.
        if (runData.getStatus() == 1) {
            mTxtSportWarning.setText("本次运动时间重叠，记录无效");
            mTxtSportWarning.setVisibility(View.VISIBLE);
        } else if (runData.getStatus() == 2) {
            mTxtSportWarning.setText("本次运动配速异常，记录无效");
            mTxtSportWarning.setVisibility(View.VISIBLE);
        }

        Glide.with(this).load(MkvTool.getUserHeadImgUrl())
                .apply(options).into(mImgHead);
        mTxtName.setText(MkvTool.getUserNikename());
        // The start time is multiplied by 1000 to get the milliseconds DateTime expects; the long
        // literal makes the multiplication 64-bit.
        DateTime dateTime = new DateTime(runData.getBegin_timestamp() * 1000L);
        mTxtDate.setText(dateTime.toString("yyyy-MM-dd HH:mm"));
        mTxtDistance.setText(RunningDataTool.getInstance().getDistance(runData.getDistance()));
        mTxtTime.setText(RunningDataTool.getInstance().getSportTimeString(runData.getTotal_time() ));
        mTxtAvgPace.setText(RunningDataTool.getInstance().getPace(runData.getAvg_pace()));
        mTxtCalories.setText("" + runData.getCalories());
        mTxtAvgCadence.setText("" + runData.getAvg_cadence());
        mTxtAvgStepLc.setText("" + runData.getAvg_cadence());
        mTxtSetpNum.setText("" + runData.getSteps());
        mTxtTotalClimb.setText("" + runData.getTotal_climb());
        mTxtTotalClimbLc.setText("" + runData.getTotal_climb());
        // An average of 0 hides the whole heart-rate group; the text fields below are still
        // filled.
        if (runData.getAvg_heart_rate() == 0) {
            mGroupHeartRate.setVisibility(View.GONE);
        }
        mTxtMinHearRate.setText("" + runData.getMin_heart_rate());
        mTxtMaxHearRate.setText("" + runData.getMax_heart_rate());
        mTxtAvgHearRate.setText("" + runData.getAvg_heart_rate());
        mTxtAvgHearRateLc.setText("" + runData.getAvg_heart_rate());
        mTxtPaceMin.setText(RunningDataTool.getInstance().getPace(runData.getMin_pace()));
        mTxtPaceAvg.setText(RunningDataTool.getInstance().getPace(runData.getAvg_pace()));
        mTxtPaceMax.setText(RunningDataTool.getInstance().getPace(runData.getMax_pace()));
    }


    private float minHue = 1;

    /**
     * Maps a pace linearly onto hues between maxHue at minPace and minHue at maxPace, at full
     * saturation and value. Example: minPace 300, maxPace 500, pace 400 gives ratio 0.5 and hue
     * 120 - 0.5 * 119 = 60.5. A pace of 0 is coloured like the fastest one. When minPace equals
     * maxPace, every pace falls into one of the first three branches, so the division is not
     * reached.
     */
    public int getPaceColor(int pace) {
        if (pace == 0) {
            mHue = maxHue;
        } else if (pace <= minPace) {
            mHue = maxHue;
        } else if (pace >= maxPace) {
            mHue = minHue;
        } else {
            float ratio = (float) BigDecimalTool.divide((pace - minPace), (maxPace - minPace));
            mHue = maxHue - ratio * (maxHue - minHue);
        }
        return Color.HSVToColor(new float[]{mHue, mSat, mVal});
    }

    private void NestedShow() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {

            }
        });
    }

    //高德地图
    private void initMap() {
        // getMap is requested only once; after that the same AMap instance is reused.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        setUpMap();
    }

    private void setUpMap() {
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {


            }
        });
    }

    //初始化折线图
    private void initLineChart(LineChart chart) {
        chart.getLegend().setEnabled(false);  // 隐藏图例
        chart.getDescription().setEnabled(false);  //  隐藏Description
        chart.setScaleEnabled(false);  //   是否可以缩放
        chart.setDrawBorders(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);


        YAxis leftAxis = chart.getAxisLeft();
        // Fixing the minimum at 0 also fixes the baseline of the filled area, because setLineData
        // fills down to this axis minimum.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(true);
        leftAxis.setDrawAxisLine(false);//去除Y轴线
        leftAxis.setLabelCount(5, false);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setGridColor(Color.parseColor("#F4F3F1"));
        leftAxis.setTextColor(Color.parseColor("#16150F"));


        //图表 x 轴点
        XAxis xAxis = chart.getXAxis();

        // Seven labels are forced and evenly spaced between the axis minimum and the maximum set
        // by setLineChartMax.
        xAxis.setLabelCount(7, true);
        xAxis.setTextColor(Color.parseColor("#16150F"));
        xAxis.setTextSize(10);

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels are truncated toward zero, so 12.9 minutes shows as "12".
                int showInt = (int) value;
                return "" + showInt;
            }

        });
        //创建图例对象
        Legend legend = chart.getLegend();
        //设置显示方式,默认为正方形
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);

    }


    /**
     * Only the x-axis maximum is applied; the y maximum argument is not used.
     */
    private void setLineChartMax(LineChart chart, float xMax, float yMax) {
        XAxis mXAxis = chart.getXAxis();
        mXAxis.setAxisMaximum(xMax);
    }

    //折线图
    private void setData(LineChart chart, int lineChar) {
        List<Entry> values = getCharEntry(lineChar);

        LineDataSet set1;

        // When the chart already holds a dataset, only its entries are replaced and the chart is
        // told to recompute. Otherwise a new styled dataset is created with value labels hidden.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");
            setLineData(set1, lineChar, chart);

            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            // set data
            chart.setData(data);
            chart.invalidate();
        }
    }

    // 0-踏频 1-爬升 2-心率
    private List<Entry> getCharEntry(int classify) {
        List<Entry> values = new ArrayList<>();
        if (classify == 0) {
            for (int i = 0; i < cadenceList.size(); i++) {
                // Cadence samples are plotted against their index, with one entry per stored
                // value.
                float val = cadenceList.get(i);
                values.add(new Entry(i, val));
            }
        } else if (classify == 1) {
            for (int i = 0; i < altitudeList.size(); i++) {
                // Each double is turned into a float by parsing its decimal string, which gives
                // the float nearest to that printed value.
                String altiStr = String.valueOf(altitudeList.get(i));
                float fAlti = Float.parseFloat("" + altiStr);
                values.add(new Entry(i, fAlti));
            }
        } else if (classify == 2) {
            // A missing heart-rate row leaves this list null, and the chart then gets no entries.
            if (heartRateList == null) return values;
            for (int i = 0; i < heartRateList.size(); i++) {
                float val = heartRateList.get(i).get(0);
                // Seconds become minutes for x, so the pair [150, 90] becomes Entry(1.5, 150).
                // Each inner list must have at least two elements.
                float temperval = (float) BigDecimalTool.divide(heartRateList.get(i).get(1), 60d);
                values.add(new Entry(temperval, val));
            }
        }
        return values;
    }

    private void setLineData(LineDataSet set1, int classify, LineChart chart) {
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置曲线弧度
        set1.setCubicIntensity(0.2f);//设置曲线值，圆滑度
        set1.setDrawFilled(true);
        set1.setDrawCircles(false);//不显示坐标点圆圈
        set1.setDrawCircleHole(false);
        set1.setLineWidth(1f);
        set1.setCircleRadius(2f);
        set1.setColor(getResources().getColor(lineColor[classify]));//线条颜色
        set1.setHighlightEnabled(false);
        set1.setFillDrawable(ContextCompat.getDrawable(this, lineFill[classify]));//填充背景

        set1.setDrawHorizontalHighlightIndicator(false);

        // Fills the area under the curve down to the left axis minimum, which initLineChart fixes
        // at 0.
        set1.setFillFormatter((dataSet, dataProvider) -> chart.getAxisLeft().getAxisMinimum());
    }


    @OnClick({R.id.sportd_iv_back, R.id.sportd_iv_shape, R.id.sportd_img_mapshow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sportd_iv_back:
                finish();
                break;
            case R.id.sportd_iv_shape:
                // Snapshots the whole scroll content. For outdoor runs the top topheight pixels
                // (the map header) are then cut off; for example, a 4000-pixel snapshot keeps 2458
                // rows at density 3.
                Bitmap obm = getBitmapByScrollView(nestedScrollView);
                if (runType == 0) {
                    obm = cutImage(obm);
                }

                // The bitmap is handed over through MkvTool, while the run and its parsed lists
                // travel as intent extras.
                MkvTool.saveLongSportBitmapByte(obm);
                Intent intent = new Intent(this, ShareSportActivity.class);
                intent.putExtra("runData", runData);
                intent.putExtra("pointModes", (Serializable) pointModes);
                intent.putExtra("paceNodeModes", (Serializable) paceNodeModes);
                intent.putExtra("kmNodeList", (Serializable) kmNodeList);
                // The selected state means map labels are hidden (see below), so this extra is
                // true while labels are showing.
                intent.putExtra("isNoShowMapName", !mImgMapShow.isSelected());
                startActivity(intent);
                break;
            case R.id.sportd_img_mapshow:
                if (mImgMapShow.isSelected()) {
                    mImgMapShow.setSelected(false);
                    aMap.showMapText(true);
                } else {
                    mImgMapShow.setSelected(true);
                    aMap.showMapText(false);
                }
                break;
        }
    }


    public  Bitmap getBitmaps(View v) {
        // 得到手机屏幕大小  长宽
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        LogTool.e("" + v.getHeight());

        // 把需要截图的view自动测量宽高，最大不超过屏幕大小
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST);
        v.measure(widthMeasureSpec, heightMeasureSpec);

        // 根据测量的宽高，从新设置控件的宽高
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        // 创建需要绘制的位图
        // Bitmap.Config.ARGB_8888 加载RGB的信息，加载alpha信息
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        // bitmap包裹一层canvas
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        // 把需要截图的view 绘制到画布上
        v.draw(canvas);

        return bitmap;
    }

    /**
     * 截取滚动view的完整截图
     */
    public Bitmap getBitmapByScrollView(NestedScrollView scrollView) {
        //获取scrollview实际高度
        int h = 0;
        // Sums the children's current heights, so the full scrollable content is captured; this
        // needs the layout to have already run.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        //创建对应大小的bitmap
        final Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        //canvas有了bitmap，画的东西就都在bitmap上
        final Canvas canvas = new Canvas(bitmap);
        //填充背景色，透明背景无法保存
        canvas.drawColor(Color.parseColor("#FF23293F"));
        scrollView.draw(canvas);
        return bitmap;
    }


    private Bitmap cutImage(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Keeps the rows from topheight down. The snapshot must be taller than topheight,
        // otherwise createBitmap throws.
        return Bitmap.createBitmap(bitmap, 0, topheight, w, h - topheight, null, false);
    }

    float screen_width;


    /**
     * Uses the live map projection, so it depends on the camera that DrawLineTool set and on
     * screen_width and space from the UI block.
     */
    private void savePathImg() {
        //保存路径图片
        for (int i = 0; i < latLngList.size(); i++) {
            Projection projection = aMap.getProjection();
            Point point = projection.toScreenLocation(latLngList.get(i));
            // Shifting y by mapShowPadding - space equals subtracting (topheight - width) / 2.
            // With 1542 and 1080, that is 231, so a header band from 231 to 1311 pixels maps onto
            // 0 to 1080 in the square image.
            point.set(point.x, point.y - space + mapShowPadding);
            // Points are appended to the pointList field, which PointView then draws.
            pointList.add(point);
        }

        View view = View.inflate(this, R.layout.layout_point, null);
        PointView pointView = view.findViewById(R.id.pointview);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pointView.getLayoutParams();
        // The point view is made square, with the screen width as its side, to match the region
        // chosen by the shift above.
        int side = (int) screen_width;
        params.width = side;

        params.height = side;
        pointView.setPointList(pointList);
        Bitmap bitmap = getBitmaps(view);

        // A random UUID name avoids collisions inside the app's private "imgs" directory, which is
        // created when missing.
        String pathImgName = UUIDTool.createUUID() + ".png";
        File appDir = new File(MyApplication.getContext().getFilesDir() + "/imgs");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = new File(MyApplication.getContext().getFilesDir() + "/imgs", pathImgName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
            boolean result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            // The stream is flushed only when PNG encoding succeeded; the bitmap is recycled in
            // finally whether or not writing worked.
            if (result) bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }

        //存入数据库
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                updateTool.updateRunPathImg(runUuid, pathImgName, file.getAbsolutePath());
            }
        });

    }

    /**
     * Screen-space route points built by savePathImg for the PointView that renders the track
     * image.
     */
    List<Point> pointList = new ArrayList<>();


}
