/*
 * Shows the user's running record screen: a header with the total distance, six summary cards
 * filled from statistics stored in MkvTool, a seven-day grid of this week's distances, and a list
 * of every run from the local database grouped by month. initParams works out the current week's
 * bounds and then calls refreshSportData, which reads the database on a background executor and
 * posts the built lists back to the UI thread. onResume repeats that load once it has run before.
 * Each time the fragment becomes visible again, the presenter pulls remote data.
 * pullTodoDbDateSuccess then stores the statistics, writes the runs to the database and reloads
 * the lists.
 */
package com.rallarex.sports.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerFragmentComponent;
import com.rallarex.basisframe.di.module.FragmentModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.MainContract;
import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.db.tool.DBAddTool;
import com.rallarex.sports.db.tool.DBSelectTool;
import com.rallarex.sports.model.AppUpdateModel;
import com.rallarex.sports.model.AutonomyCalendarDetailModel;
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.model.PullDatasModel;
import com.rallarex.sports.model.RecordItemBean;
import com.rallarex.sports.model.record.DateModel;
import com.rallarex.sports.model.record.RunningDataModel;
import com.rallarex.sports.model.record.SportWeekModel;
import com.rallarex.sports.model.running.DayRuningModel;
import com.rallarex.sports.presenter.MainPresenter;
import com.rallarex.sports.tool.AppExecutors;
import com.rallarex.sports.tool.BigDecimalTool;
import com.rallarex.sports.tool.DateTool;
import com.rallarex.sports.tool.DensityTool;
import com.rallarex.sports.tool.JumpActivityTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.RunningDataTool;
import com.rallarex.sports.ui.fragment.adapter.DataSprotRecordAdapter;
import com.rallarex.sports.ui.fragment.adapter.RecordItemAdapter;
import com.rallarex.sports.ui.fragment.adapter.SportWeekAdapter;
import com.rallarex.sports.ui.record.ShareRecordActivity;
import com.rallarex.sports.ui.running.SportCalendarActivity;
import com.rallarex.sports.widget.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.sports.widget.dialog.AutonomyRunDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class RecordFragment extends RxBaseFragment<MainPresenter> implements MainContract.IView {
    /**
     * Created lazily in pullTodoDbDateSuccess. selectTool is created lazily in refreshSportData,
     * and onResume uses its non-null state to tell that a first load has already run.
     */
    DBAddTool addTool;
    DBSelectTool selectTool;
    @BindView(R.id.record_tv_text)
    TextView mTxtTopTitle;
    @BindView(R.id.record_iv_shape)
    ImageView mIvShape;
    @BindView(R.id.record_recycler_data)
    RecyclerView mRecyclerData;
    @BindView(R.id.recordf_txt_empty)
    TextView mTxtEmpty;

    /**
     * The six summary cards in a fixed order; card i pairs letterImg[i], tipsContent[i] and
     * bigImg[i], and refreshData writes each card's value by that same index.
     */
    private List<RecordItemBean> recordItemList;
    private DataSprotRecordAdapter dataSprotRecordAdapter;
    /**
     * Inflated in initRecycler and added as the month list's header; it holds the total-km text,
     * the card row, the calendar link and the week grid.
     */
    private View headerView;
    TextView mTvKm;
    TextView mTvSprotCalendar;
    RecyclerView mRecylerWeek;
    RecyclerView recyclerEventItem;
    /**
     * Built in initParams with serializeSpecialFloatingPointValues, so NaN or infinite float
     * fields do not make toJson throw when getRunningDataModel copies a RunningTb.
     */
    Gson gson;
    /**
     * yyyy-MM-dd bounds of the current week, passed to selectRunDataByBetween.
     */
    String weekStartDay;
    String weekLastDay;

    /**
     * Start-of-day millis for each of the seven days of the current week, one per week-grid cell.
     */
    List<Long> weekMillisList;
    SportWeekAdapter sportWeekAdapter;
    private RecordItemAdapter recordItemAdapter;
    AutonomyRunDialog autonomyRunDialog;
    /**
     * Card backgrounds; the fifth and sixth cards reuse the first two images.
     */
    private int[] bigImg = new int[]{
            R.drawable.ic_recod_item_big1,
            R.drawable.ic_recod_item_big2,
            R.drawable.ic_recod_item_big3,
            R.drawable.ic_recod_item_big4,
            R.drawable.ic_recod_item_big1,
            R.drawable.ic_recod_item_big2,
    };
    private int[] letterImg = new int[]{
            R.drawable.ic_record_item_letter1,
            R.drawable.ic_record_item_letter2,
            R.drawable.ic_record_item_letter3,
            R.drawable.ic_record_item_letter4,
            R.drawable.ic_record_item_letter5,
            R.drawable.ic_record_item_letter6,
    };
    /**
     * Card labels in index order: run count, total hours, total calories, average distance,
     * average pace and fastest pace. refreshData relies on this order.
     */
    private String[] tipsContent = new String[]{
            "累计跑步/次",
            "总时长/小时",
            "总消耗/大卡",
            "平均距离/公里",
            "平均配速",
            "最快配速",
    };


    @Override
    protected void inject() {
        // Builds the Dagger fragment component from the app-wide component and a FragmentModule
        // for this fragment, then injects this fragment's members.
        DaggerFragmentComponent.builder()
                .appComponent(GlobalAppComponent.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void initView(View view) {
        recordItemList = new ArrayList<>();
        // The card list must be filled before initRecycler hands it to RecordItemAdapter.
        // initRecycler must create mTvKm and recordItemAdapter before refreshData writes to them.
        initRecordList();
        initRecycler();
        refreshData();
    }

    @Override
    protected void initParams() {
        gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        //获取当前时间周的最小时间范围
        Calendar calendar = Calendar.getInstance();
        // Clears the time of day so the week start and every derived day fall on midnight.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
        // Step back to the first weekday from MkvTool.getWeekStart(), on the Calendar.DAY_OF_WEEK
        // scale (Sunday 1 to Saturday 7); e.g. a start of 2 on a Thursday (5) adds -3 days, and on
        // a Sunday (1) -6 days.
        calendar.add(Calendar.DAY_OF_WEEK, -((calendar.get(Calendar.DAY_OF_WEEK) - MkvTool.getWeekStart() + 7) % 7));
        //获取本周开始时间的毫秒数
        long startMillis = calendar.getTimeInMillis();
        //获取本周开始时间的yyyy-MM-dd 字符串
        weekStartDay = DateTool.getInstance().getOffsetDay(startMillis, 0, "yyyy-MM-dd");

        //获取本周结束时间的yyyy-MM-dd 字符串
        weekLastDay = DateTool.getInstance().getOffsetDay(startMillis, 6, "yyyy-MM-dd");
        // Entry i is startMillis offset by i days, giving the same seven days as the range
        // weekStartDay to weekLastDay.
        weekMillisList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            long millis = DateTool.getInstance().getOffsetMillis(startMillis, i);
            weekMillisList.add(millis);
        }

        // Must come after the week fields are set, because the background task in refreshSportData
        // reads weekStartDay, weekLastDay and weekMillisList.
        refreshSportData();

    }

    private void initRecordList() {
        // The bound of 6 matches the length of each of the three arrays.
        for (int i = 0; i < 6; i++) {
            RecordItemBean recordItemBean = new RecordItemBean();
            recordItemBean.setImgLetter(letterImg[i]);
            recordItemBean.setTipContent(tipsContent[i]);
            recordItemBean.setImgBig(bigImg[i]);
            recordItemList.add(recordItemBean);
        }
    }

    private void initRecycler() {
        mRecyclerData.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataSprotRecordAdapter = new DataSprotRecordAdapter();
        mRecyclerData.setAdapter(dataSprotRecordAdapter);

        mRecyclerData.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(DensityTool.dip2px(getContext(), 8.0F)));

        // The header holds the week grid and the summary cards, so it scrolls with the month list
        // instead of staying fixed above it.
        headerView = getLayoutInflater().inflate(R.layout.item_record_head, null, false);
        mTvKm = headerView.findViewById(R.id.record_tv_km);
        recyclerEventItem = headerView.findViewById(R.id.recycler_every_item);
        mTvSprotCalendar = headerView.findViewById(R.id.record_tv_sprot_calendar);
        mRecylerWeek = headerView.findViewById(R.id.record_recycler_week);

        dataSprotRecordAdapter.addHeaderView(headerView);


        sportWeekAdapter = new SportWeekAdapter();
        // Seven columns, one per day, so each weekday sits in its own cell of a single row.
        mRecylerWeek.setLayoutManager(new GridLayoutManager(getContext(), 7));
        mRecylerWeek.setAdapter(sportWeekAdapter);
        // 记录item
        recordItemAdapter = new RecordItemAdapter(getActivity(), recordItemList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The summary cards scroll sideways inside the vertically scrolling list.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerEventItem.setLayoutManager(linearLayoutManager);
        recyclerEventItem.setAdapter(recordItemAdapter);
        mTvSprotCalendar.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SportCalendarActivity.class));
        });
        dataSprotRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //获取RecyclerView对应的项的数据对象
                BaseNode data = dataSprotRecordAdapter.getData().get(position);
                // Month rows toggle their child runs open or shut with animation; run rows open
                // the detail screen for that run's uuid and type.
                if (data instanceof DateModel) {
                    //动画效果的展开和收缩
                    dataSprotRecordAdapter.expandOrCollapse(position, true, true, 110);
                } else if (data instanceof RunningDataModel) {
                    RunningDataModel runningModel = (RunningDataModel) data;
                    JumpActivityTool.startSportDetailActivity(getContext(), runningModel.getRun_uuid(), runningModel.getType());
                }
            }
        });
        mRecyclerData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerData.getLayoutManager();
                layoutManager.findLastVisibleItemPosition();
                // Shrinks and centres the title when the list is longer than the rows on screen
                // and has reached the bottom. It grows back to 32 and left alignment only when the
                // list is at the top. For example, if every row fits on screen, the first test
                // fails and, because the list cannot scroll up, the title stays large.
                if (layoutManager.getChildCount() < layoutManager.getItemCount() && !mRecyclerData.canScrollVertically(1)) {
                    mTxtTopTitle.setTextSize(18);
                    mTxtTopTitle.setGravity(Gravity.CENTER);
                } else if (!mRecyclerData.canScrollVertically(-1)) {
                    mTxtTopTitle.setTextSize(32);
                    mTxtTopTitle.setGravity(Gravity.LEFT);
                } else {
                    mTxtTopTitle.setTextSize(18);
                    mTxtTopTitle.setGravity(Gravity.CENTER);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @OnClick({R.id.record_iv_shape})
    public void onClick(View view) {
        // Only the share image is bound to this handler; it opens the share screen.
        switch (view.getId()) {
            case R.id.record_iv_shape:
                startActivity(new Intent(getActivity(), ShareRecordActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null selectTool means refreshSportData has not run yet, so onResume waits for
        // initParams to make the first load.
        if (selectTool != null) {
            refreshSportData();
        }
    }


    private void refreshSportData() {
        if (selectTool == null) {
            selectTool = new DBSelectTool(getContext());
        }
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Both queries run on the executor thread, off the UI thread.
                List<RunningTb> tbList = selectTool.selectAllRunningData();//获取全部数据库数据
                //获取当前周的运动数据
                List<DayRuningModel> weekDBList = selectTool.selectRunDataByBetween(weekStartDay, weekLastDay);

                List<SportWeekModel> weekModelList = new ArrayList<>();
                //处理本周数据
                for (int i = 0; i < weekMillisList.size(); i++) {
                    // Matches each day of the week by its yyyy-MM-dd string against the day of
                    // each database row. The first match sets that day's distance, and a day with
                    // no row keeps the model's default.
                    String dataTime = new DateTime(weekMillisList.get(i)).toString("yyyy-MM-dd");
                    SportWeekModel weekModel = new SportWeekModel();
                    // Stored in seconds, cast to int.
                    weekModel.setDataTime((int) (weekMillisList.get(i) / 1000));
                    for (int j = 0; j < weekDBList.size(); j++) {
                        DayRuningModel tb = weekDBList.get(j);
                        if (TextUtils.equals(dataTime, tb.getDay())) {
                            weekModel.setTotal_distance(tb.getDistance());
                            break;
                        }
                    }
                    weekModelList.add(weekModel);
                }

                // The month grouping is also built on the background thread, before the UI post.
                List<DateModel> entity = getEntity(tbList);
                // The user may have left the screen while the reload ran.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no runs, the empty text is shown and the month list keeps whatever
                        // it showed before. The week grid is replaced in both cases.
                        if (entity == null || entity.size() <= 0) {
                            mTxtEmpty.setVisibility(View.VISIBLE);
                        } else {
                            // Having any stored run clears the first-run flag.
                            MkvTool.saveIsFirstRun(false);
                            mTxtEmpty.setVisibility(View.GONE);
                            dataSprotRecordAdapter.setList(entity);
                        }
                        sportWeekAdapter.setList(weekModelList);

                    }
                });

            }
        });
    }

    /**
     * Groups runs by the yyyy-MM of begin_timestamp, which is in seconds and is scaled to millis.
     * A new month row opens whenever a run's month differs from the previous run's, so runs must
     * arrive ordered by time, or one month splits into several rows. Every run is listed as a
     * child, but only status-0 runs count toward the totals. Example: March runs with status 0 and
     * distances 3000 and 2000, then a March run with status 1, then an April run, give a March row
     * with three children, count 2 and distance 5000, followed by an April row.
     */
    private List<DateModel> getEntity(List<RunningTb> dbEntityList) {
        List<DateModel> rList = new ArrayList<>();
        List<RunningDataModel> runningList = null;
        String dateTimeStr = "";
        int distance = 0;
        int time = 0;
        int monthRunTimes = 0;
        DateModel rMonthDate = null;
        for (int i = 0; i < dbEntityList.size(); i++) {
            RunningTb runningTb = dbEntityList.get(i);
            DateTime dateTime = new DateTime(runningTb.getBegin_timestamp() * 1000L);
            // dateTimeStr starts empty, so the first run always opens a month.
            if (!TextUtils.equals(dateTimeStr, dateTime.toString("yyyy-MM"))) {
                // 这里是创建月份
                rMonthDate = new DateModel(dateTime.toString("yyyy年MM月"));
                monthRunTimes = 1;
                rMonthDate.setExpanded(true);
                runningList = new ArrayList<>();
                // A month opened by a run whose status is not 0 starts its count, distance and
                // time at zero.
                if (runningTb.getStatus() == 0) {
                    distance = runningTb.getDistance();
                    time = runningTb.getTotal_time();
                } else {
                    monthRunTimes = 0;
                    distance = 0;
                    time = 0;
                }
                rMonthDate.setChilds(runningList);

                RunningDataModel dataModel = getRunningDataModel(runningTb);
                runningList.add(dataModel);

                rList.add(rMonthDate);

                // The totals are rewritten after every run, so after the last run of a month the
                // row holds that month's full sums.
                rMonthDate.setSportTotalTime(time);
                rMonthDate.setSportTimes(monthRunTimes);
                rMonthDate.setTotalDistance(distance);
                dateTimeStr = dateTime.toString("yyyy-MM");
            } else {
                // 有相同日期，就处理成同一树下
                if (runningTb.getStatus() == 0) {
                    distance += runningTb.getDistance();
                    time += runningTb.getTotal_time();
                    monthRunTimes += 1;
                }

                RunningDataModel dataModel = getRunningDataModel(runningTb);
                runningList.add(dataModel);
                rMonthDate.setSportTotalTime(time);
                rMonthDate.setSportTimes(monthRunTimes);
                rMonthDate.setTotalDistance(distance);
            }
        }
        return rList;
    }

    private RunningDataModel getRunningDataModel(RunningTb runningTb) {
        // Copies a row by a JSON round trip; fields are matched by their serialized names, and
        // fields RunningDataModel lacks are dropped.
        String json = gson.toJson(runningTb);
        return gson.fromJson(json, RunningDataModel.class);
    }

    private void refreshData() {
        int avgDistance;
        int avgPace;
        // Guards the averages against a zero run count. Average distance uses integer division, so
        // a total of 10500 over 4 runs gives 2625. The average pace scales the quotient of total
        // time and total distance by 1000: time 3000 over distance 10000 gives 0.3 × 1000 = 300.
        if (MkvTool.getRunTimes() == 0) {
            avgDistance = 0;
            avgPace = 0;
        } else {
            avgDistance = MkvTool.getTotalDistance() / MkvTool.getRunTimes();
            int totalRunTime = MkvTool.getTotalRunTime();
            int totalDistance = MkvTool.getTotalDistance();
            avgPace = (int) (BigDecimalTool.divide(totalRunTime, totalDistance) * 1000);
        }
        mTvKm.setText(RunningDataTool.getInstance().getDistance(MkvTool.getTotalDistance()));
        recordItemList.get(0).setContent(String.valueOf(MkvTool.getRunTimes()));
        recordItemList.get(1).setContent(RunningDataTool.getInstance().getSportTiemToHour(MkvTool.getTotalRunTime()));
        recordItemList.get(2).setContent(String.valueOf(MkvTool.getTotalCalories()));
        recordItemList.get(3).setContent(RunningDataTool.getInstance().getDistance(avgDistance));
        recordItemList.get(4).setContent(RunningDataTool.getInstance().getPace(avgPace));
        // The fastest pace is taken as stored, not derived here.
        int minTimeKm = MkvTool.getMinTimeKm();
        recordItemList.get(5).setContent(RunningDataTool.getInstance().getPace(minTimeKm));

        // Hands over the same list object and then forces a full redraw, since the cards' contents
        // were changed in place.
        recordItemAdapter.setNewData(recordItemList);
        recordItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAppUpdateSuccess(AppUpdateModel data) {

    }

    @Override
    public void getUserInformationSuccess(LoginModel data) {

    }

    @Override
    public void pullTodoDbDateSuccess(PullDatasModel pullDM) {
        if (addTool == null) {
            addTool = new DBAddTool(getContext());
        }
        // Stores the server's last_time, and clears the first-run flag when the pull returned
        // runs.
        MkvTool.savePullDataTime(pullDM.getLast_time());
        if (pullDM.getRuns() != null && pullDM.getRuns().size() > 0) {
            MkvTool.saveIsFirstRun(false);
        }
        MkvTool.saveStatisticInfo(pullDM.getUser_statistics());
        // The cards update at once from the stored statistics. The database write and the list
        // reload run on the executor, and the reload follows the write so the pulled runs appear.
        refreshData();//刷新累计跑步信息
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                addTool.pullDate(pullDM);
                refreshSportData();//刷新数据库信息
            }
        });

    }

    @Override
    public void getIsHaveAutonomySuccess(AutonomyCalendarDetailModel model) {
        // The medal dialog appears only when a plan is reported finished (is_finish == 1). It is
        // created once, reused, and filled with the medal image and title after show().
        if (model != null) {//动画显示自主计划完成勋章
            if (model.getIs_finish() == 1) {
                if (autonomyRunDialog == null) {
                    autonomyRunDialog = new AutonomyRunDialog(getActivity());
                }
                autonomyRunDialog.show();
                autonomyRunDialog.setIconImg(model.getMedal_url());
                autonomyRunDialog.setContentTxt("获得“" + model.getTitle() + "”勋章");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible, asks the presenter for new remote runs and the plan
        // status. The results arrive in pullTodoDbDateSuccess and getIsHaveAutonomySuccess.
        if (!hidden) {
            mPresenter.pullTodoDbDate();
            mPresenter.getIsHaveAutonomy();
        }
    }

    @Override
    public void showLoadingProgress() {

    }

    @Override
    public void hideLoadingProgress() {

    }
}
