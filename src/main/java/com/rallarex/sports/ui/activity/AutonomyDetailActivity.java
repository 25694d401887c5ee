/*
 * Shows one check-in challenge, fetched by the id passed in the starting intent, and lets the user
 * join it, pay for it, exit it and see their run marked on a calendar. initParams registers the
 * WeChat API and a payment broadcast receiver, then asks the presenter for details; the presenter
 * answers through getAutonomyDetailSuccess, joinAutonomySuccess or exitAutonomySuccess.
 * getAutonomyDetailSuccess is where the calendar marks are set: it rebuilds bgMap from the run's
 * range and its punched days and hands it to the calendar. A free join and a payment-success
 * broadcast both end in a fresh detail fetch, so the screen redraws from the server reply rather
 * than updating itself.
 */
package com.rallarex.sports.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.contract.AutonomyDetailContract;
import com.rallarex.sports.model.AutonomyCalendarDetailModel;
import com.rallarex.sports.model.AutonomyDetailModel;
import com.rallarex.sports.model.HomeActivityDetailModel;
import com.rallarex.sports.model.PayBackModel;
import com.rallarex.sports.model.PayOrderModel;
import com.rallarex.sports.presenter.AutonomyDetailPresenter;
import com.rallarex.sports.tool.DateTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.widget.dialog.HintDialog;
import com.rallarex.sports.widget.view.AppBarStateChangeListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutonomyDetailActivity extends RxBaseActivity<AutonomyDetailPresenter> implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarInterceptListener, AutonomyDetailContract.IView {

    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.iv_back)
    ImageView mImgBack;
    @BindView(R.id.tv_change_text)
    TextView mTxtSubTitle;
    @BindView(R.id.tv_exit)
    TextView mTxtExit;
    @BindView(R.id.auto_calendar)
    CalendarView mCalendarView;
    @BindView(R.id.tv_auto_date)
    TextView mTvAutoDate;
    @BindView(R.id.tv_auto_partake)
    TextView mTvAutoParake;
    @BindView(R.id.group_calendar)
    Group mGroupCalendar;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_project_km)
    TextView mTvProjectKm;
    @BindView(R.id.tv_auto_money)
    TextView mTvAutoMoney;
    @BindView(R.id.tv_auto_km)
    TextView mTvAutoKm;
    @BindView(R.id.tv_auto_times)
    TextView mTvAutoTimes;
    @BindView(R.id.tv_auto_desc)
    TextView mTvAutodesc;
    @BindView(R.id.tv_punch_count)
    TextView mTvPuchCount;
    @BindView(R.id.view_point)
    View mViewPoint;
    @BindView(R.id.tv_title_statue)
    TextView mTvTtleStatue;
    @BindView(R.id.tv_today_statue)
    TextView mTvTodayStatue;
    @BindView(R.id.iv_img_title)
    ImageView mIvImgTitle;

    /**
     * WeChat SDK handle, created and registered with Constant.WX_APP_ID in initParams;
     * joinAutonomySuccess sends payment requests through it.
     */
    private IWXAPI api;
    //我的id
    private int MyId = 0;
    /**
     * mId comes from the intent extra "id" and is reused for every fetch and join; money is the
     * detail's price string, compared with "0" to pick the join button text.
     */
    private String mId, money;
    /**
     * Calendar marks keyed by the mark's toString(); rebuilt on each detail reply and passed whole
     * to setSchemeDate.
     */
    private Map<String, Calendar> bgMap;
    /**
     * Punched dates from the last reply, read by setCalendarPunch.
     */
    private List<String> days;
    /**
     * Scheme colour given to every mark; no code here assigns it, so every mark gets 0.
     */
    private int colors = 0;
    /**
     * is_join from the detail: 0 means not joined, which shows the join button and hides the
     * calendar group.
     */
    private int type = 0;
    /**
     * Range bounds in milliseconds, set by setCalendarBg; setCalendarPunch compares punched days
     * against them, so they must be set earlier in the same reply.
     */
    private long startTimes, endTimes;
    /**
     * Suffix of the join button text; a finished run switches it to a retry label, and that label
     * is kept for later replies.
     */
    private String content="立即参与";

    @Override
    protected void initParams() {
        mTxtExit.setVisibility(View.GONE);
        bgMap = new HashMap<>();
        // The false argument turns off signature checking in WXAPIFactory.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        api.registerApp(Constant.WX_APP_ID);
        initBroadcastReceiver();
        mId = getIntent().getStringExtra("id");
        // The reply arrives later in getAutonomyDetailSuccess, so the calendar listeners and the
        // app bar listener below are attached before any data is shown.
        mPresenter.getAutonomyDetail(mId);
        setCalendar();
        changes();
        mTvAutoDate.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
    }

    /**
     * type 0 shows the join button and hides the calendar group; any other value does the reverse.
     */
    private void setUI(int type) {
        if (type==0){
            mTvAutoParake.setVisibility(View.VISIBLE);
            mGroupCalendar.setVisibility(View.GONE);
        }else {
            mTvAutoParake.setVisibility(View.GONE);
            mGroupCalendar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Unlike setUI this leaves the calendar group alone. With money "0" the text is content alone;
     * with money "30" it reads ¥30 followed by content.
     */
    private void setButtonUI(int type){
        if (type==0){
            mTvAutoParake.setVisibility(View.VISIBLE);
        }else {
            mTvAutoParake.setVisibility(View.GONE);
        }
        if ("0".equals(money)){
            mTvAutoParake.setText(content);
        }else {
            mTvAutoParake.setText("¥"+money+content);
        }
    }
    private void setCalendar() {
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
    }

    /**
     * Recolours the back icon, title and exit text to suit the toolbar: white on the expanded
     * header, black once collapsed or in between. Only the two end states re-init ImmersionBar,
     * turning on dark status-bar text when collapsed.
     */
    private void changes() {
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    mImgBack.setImageResource(R.drawable.ic_back);
                    mTxtSubTitle.setTextColor(getResources().getColor(R.color.white));
                    mTxtExit.setTextColor(getResources().getColor(R.color.white));
                    ImmersionBar.with(AutonomyDetailActivity.this).titleBar(R.id.coursed_toolbar).statusBarDarkFont(false).init();
                } else if (state == State.COLLAPSED) {
                    mImgBack.setImageResource(R.drawable.ic_left_back);
                    mTxtSubTitle.setTextColor(getResources().getColor(R.color.black));
                    mTxtExit.setTextColor(getResources().getColor(R.color.black));
                    ImmersionBar.with(AutonomyDetailActivity.this).titleBar(R.id.coursed_toolbar).statusBarDarkFont(true).init();
                } else {
                    mImgBack.setImageResource(R.drawable.ic_left_back);
                    mTxtSubTitle.setTextColor(getResources().getColor(R.color.black));
                    mTxtExit.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_autonomy_detail;
    }

    /**
     * The month arrows only scroll the calendar, and onMonthChange then updates the label. Joining
     * goes through the presenter, whose reply lands in joinAutonomySuccess.
     */
    @OnClick({R.id.tv_exit, R.id.iv_auto_left, R.id.iv_auto_right, R.id.tv_auto_partake, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exit:
                showExitDialog();
                break;
            case R.id.iv_auto_left:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_auto_right:
                mCalendarView.scrollToNext();
                break;
            case R.id.tv_auto_partake:
                mPresenter.joinAutonomy(mId);
                break;
        }
    }

    /**
     * The left button confirms the exit with MyId, and exitAutonomySuccess then closes the screen;
     * the right button runs nothing here.
     */
    private void showExitDialog() {
        HintDialog dialog = new HintDialog(this);
        dialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClick() {
                mPresenter.exitAutonomy(MyId+"");
            }

            @Override
            public void onRightClick() {

            }
        });
        dialog.show();
        dialog.setDialogContent("确定退出自律跑吗？");
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        mTvAutoDate.setText(year + "年" + month + "月");
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTvAutoDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
    }

    @Override
    protected void inject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build().inject(this);
    }

    /**
     * Runs on first load, after a free join and after a payment-success broadcast. bgMap is
     * cleared and refilled each time. Marks are keyed by the Calendar's toString(), so a repeat put
     * for the same date replaces the earlier mark.
     */
    @Override
    public void getAutonomyDetailSuccess(AutonomyDetailModel model) {
        // Cleared first so marks from an earlier reply do not linger after a refetch.
        bgMap.clear();
        HomeActivityDetailModel detail = model.getDetail();
        if (detail != null) {
            mTvProjectName.setText(detail.getTitle());
            Glide.with(this).load(detail.getImg_big_url()).into(mIvImgTitle);
            mTvProjectKm.setText("连续" + detail.getDuration_day() + "天");
            mTvAutoMoney.setText(detail.getMoney() + "元/人");
            mTvAutoKm.setText("连续" + detail.getDuration_day() + "天" + detail.getTitle());
            type = detail.getIs_join();
            setUI(type);
            money=detail.getMoney();
            if ("0".equals(money)){
                mTvAutoParake.setText(content);
            }else {
                mTvAutoParake.setText("¥"+money+content);
            }
        }
        // Range, status and punch marks are drawn only for a joined user; otherwise bgMap stays
        // empty and setSchemeDate below clears the calendar.
        if (detail != null && detail.getIs_join() == 1) {
            AutonomyCalendarDetailModel my = model.getMy();
            if (my != null) {
                MyId=my.getId();
                // Must run before setCalendarPunch below, which reads the startTimes and endTimes
                // set here.
                setCalendarBg(my.getBegin_time(), my.getEnd_time());
                int status = my.getStatus();
                mViewPoint.setVisibility(View.VISIBLE);
                mTvTtleStatue.setVisibility(View.VISIBLE);
                // Status 2 and 1 show the button with a retry label; status 0 hides it while the
                // run is in progress.
                if (status == 2) {//失败
                    mTvTtleStatue.setText("挑战失败");
                    content="重新挑战";
                    setButtonUI(0);
                } else if (status == 0) {//打卡中
                    mTvTtleStatue.setText("打卡中");
                    setButtonUI(1);
                } else if (status == 1) {//成功
                    mTvTtleStatue.setText("挑战成功");
                    content="再次挑战";
                    setButtonUI(0);
                }
                // begin_time and end_time are second counts held as strings; Long.valueOf throws
                // on non-numeric text, and the ×1000 gives the milliseconds Date needs.
                mTvAutoTimes.setText(DateTool.getNoSecondPont(new Date(Long.valueOf(my.getBegin_time()) * 1000)) + " - " + DateTool.getNoSecondPont(new Date(Long.valueOf(my.getEnd_time()) * 1000)));
                // Shows last_day over the challenge length, e.g. 3/21天.
                mTvPuchCount.setText("累计：" + my.getLast_day() + "/" + detail.getDuration_day() + "天");
                // The exit button appears only for a joined user whose run is still in progress.
                if (type == 1) {
                    if (my.getStatus() == 0) {
                        mTxtExit.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mViewPoint.setVisibility(View.GONE);
                mTvTtleStatue.setVisibility(View.GONE);
                mTxtExit.setVisibility(View.GONE);
            }
            // Punch marks go in after the range marks, so a punched date's key replaces that
            // date's range mark.
            days = model.getDays();
            if (days != null) {
                setCalendarPunch();
            }
        }
        mCalendarView.setSchemeDate(bgMap);
    }

    @Override
    public void joinAutonomySuccess(PayBackModel model) {
        int payModel = model.getIs_need_pay();
        PayOrderModel order = model.getOrder();
        if (payModel == 1) {
            PayReq payReq = new PayReq();
            payReq.appId = Constant.WX_APP_ID;
            // The order's appid overwrites the constant set on the line above, so the server value
            // is what gets sent.
            payReq.appId = order.getAppid();
            payReq.partnerId = order.getMch_id();
            payReq.prepayId = order.getPrepay_id();
            // Fixed package value the WeChat SDK expects for app payment.
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = order.getNonce_str();
            payReq.timeStamp = order.getTimestamp();
            payReq.sign = order.getSign();
            api.sendReq(payReq);
        } else {
            mPresenter.getAutonomyDetail(mId);
        }
    }

    @Override
    public void exitAutonomySuccess() {
        finish();
    }

    /**
     * Sets pay type 1 in MkvTool and refetches on the UI thread; onDestroy sets it back to 0.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MkvTool.savePayType(1);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getAutonomyDetail(mId);
                }
            });
        }
    };

    /**
     * The registration is undone in onDestroy.
     */
    private void initBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens only for Constant.ACTION_PAYSUCCESS.
        intentFilter.addAction(Constant.ACTION_PAYSUCCESS);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Each entry must use the same form as DateTool.getStringDate, since string equality with
     * today and the range ends decides its label. It must also split on "-" into at least three
     * numeric parts, or the indexing or parsing throws. A day matching startTimes gets 打卡头, one
     * matching endTimes gets 打卡尾, and the rest get 打卡中.
     */
    private void setCalendarPunch() {
        String stringDate = DateTool.getStringDate(new Date(System.currentTimeMillis()));
        for (int i = 0; i < days.size(); i++) {
            String day = days.get(i);
            if (day.equals(stringDate)) {
                // The today label changes only when today is in the list; otherwise it keeps its
                // previous text.
                mTvTodayStatue.setText("今日已打卡");
                mTvTodayStatue.setTextColor(getResources().getColor(R.color.color_text_gray_1));
            }
            String[] split = day.split("-");
            if (day.equals(DateTool.getStringDate(new Date(startTimes)))) {
                bgMap.put(getSchemeCalendar(split[0], split[1], split[2], colors, "打卡头").toString(), getSchemeCalendar(split[0], split[1], split[2], colors, "打卡头"));
            } else {
                if (day.equals(DateTool.getStringDate(new Date(endTimes)))) {
                    bgMap.put(getSchemeCalendar(split[0], split[1], split[2], colors, "打卡尾").toString(), getSchemeCalendar(split[0], split[1], split[2], colors, "打卡尾"));
                } else {
                    bgMap.put(getSchemeCalendar(split[0], split[1], split[2], colors, "打卡中").toString(), getSchemeCalendar(split[0], split[1], split[2], colors, "打卡中"));
                }
            }
        }
    }

    /**
     * Marks the first day 头 and the last day 尾, and when differ exceeds 2 it marks the days in
     * between 中. The Calendar is reset to the start on each pass, so add(i + 1) is an offset from
     * the start, not a running total: with differ 5, passes i = 0..3 mark start+1 through start+4.
     */
    private void setCalendarBg(String begin_time, String end_time) {
        // Seconds to milliseconds: 86400 becomes 86400000.
        startTimes = Long.valueOf(begin_time) * 1000;
        endTimes = Long.valueOf(end_time) * 1000;
        String start = DateTool.getStringDate(new Date(startTimes));
        String end = DateTool.getStringDate(new Date(endTimes));
        int differ = DateTool.getInstance().differ(start, end);
        String[] split = DateTool.getStringDate(new Date(startTimes)).split("-");
        String[] ends = DateTool.getStringDate(new Date(endTimes)).split("-");
        bgMap.put(getSchemeCalendar(split[0], split[1], split[2], colors, "头").toString(), getSchemeCalendar(split[0], split[1], split[2], colors, "头"));
        bgMap.put(getSchemeCalendar(ends[0], ends[1], ends[2], colors, "尾").toString(), getSchemeCalendar(ends[0], ends[1], ends[2], colors, "尾"));
        if (differ > 2) {
            java.util.Calendar instance = java.util.Calendar.getInstance();
            for (int i = 0; i <= differ - 2; i++) {
                instance.setTime(new Date(startTimes));
                instance.add(java.util.Calendar.DAY_OF_MONTH, i + 1);
                String[] s = DateTool.getStringDate(new Date(instance.getTimeInMillis())).split("-");
                bgMap.put(getSchemeCalendar(s[0], s[1], s[2], colors, "中").toString(), getSchemeCalendar(s[0], s[1], s[2], colors, "中"));
            }
        }
    }

    /**
     * Integer.valueOf reads "07" as 7; a non-numeric part throws NumberFormatException. The text s
     * is the label the calendar draws for that date.
     */
    private Calendar getSchemeCalendar(String year, String month, String day, int color, String s) {
        Calendar calendar = new Calendar();
        calendar.setYear(Integer.valueOf(year));
        calendar.setMonth(Integer.valueOf(month));
        calendar.setDay(Integer.valueOf(day));
        calendar.setSchemeColor(color);
        calendar.setScheme(s);
        return calendar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the pay type the receiver set to 1, then unregisters so no further broadcast
        // reaches this finished screen.
        MkvTool.savePayType(0);
        unregisterReceiver(broadcastReceiver);
    }

}
