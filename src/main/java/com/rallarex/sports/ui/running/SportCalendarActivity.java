/*
 * Shows a scrollable month-by-month calendar, marks a chosen day, and reports how many days were
 * checked in during that day's year, with a share action that passes the day on. initParams asks
 * the presenter for per-year counts, picks today, fills the bottom summary, and then builds the
 * month list on a background executor before handing it to the UI thread for the adapter. The list
 * holds two entries per month, a header and a day row. getCurrentDayPosition relies on that layout
 * and on MIN_YEAR and minMonth to find today's month without searching. The chosen day in
 * calnedarChoose is shared by the click handlers, the summary and sharing, and the summary is
 * redrawn when counts arrive.
 */
package com.rallarex.sports.ui.running;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.TypefaceCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.LunarUtil;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.SportCalendarContract;
import com.rallarex.sports.model.record.CalendarImgModel;
import com.rallarex.sports.model.running.SportMonthModel;
import com.rallarex.sports.presenter.SportCalendarPresenter;
import com.rallarex.sports.tool.AppExecutors;
import com.rallarex.sports.tool.DateTool;
import com.rallarex.sports.tool.DensityTool;
import com.rallarex.sports.tool.LogTool;
import com.rallarex.sports.ui.record.ShareCalendarActivity;
import com.rallarex.sports.ui.running.adapter.CalendarAdapter;
import com.rallarex.sports.ui.running.adapter.WeekAdapter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SportCalendarActivity extends RxBaseActivity<SportCalendarPresenter> implements SportCalendarContract.IView {

    /**
     * Set when a target lies below the visible rows; the next scroll-state change then repeats the
     * move once to align it at the top.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    @BindView(R.id.sportcal_txt_year)
    TextView mTxtYear;
    @BindView(R.id.sportcal_recycler_week)
    RecyclerView mRecyclerWeek;
    @BindView(R.id.sportcal_recycler_calendar)
    RecyclerView mRecyclerCalendar;
    @BindView(R.id.sportcal_txt_date)
    TextView mTxtDate;
    @BindView(R.id.sportcal_txt_days)
    TextView mTxtDays;

    /**
     * First year of the month list. initDatas overwrites it, together with minMonth, before any
     * position is computed, and getCurrentDayPosition must see the same pair.
     */
    private int MIN_YEAR  = 1980;
    private int minMonth ;
    private CalendarAdapter calendarAdapter;
    /**
     * Passed to the adapter on every setAdapter call.
     */
    private int                                mShowType=0;
    /**
     * Seven labels, one per column of the seven-column week header grid.
     */
    private String[]weekBySunday = new String[]{"日", "一","二", "三", "四", "五", "六"};
    /**
     * Position just before today's month header, so +1 is the header and +2 the day row.
     */
    private int currentDayPosition;
    //记录上次点击的位置
    int lastposition=-1;
    /**
     * The day shown in the summary and passed to sharing; it starts as today.
     */
    Calendar calnedarChoose;
    /**
     * Per-year check-in counts keyed by year text; null until the presenter answers.
     */
    JsonObject yearModel;
    SpannableStringBuilder daystr;

    @Override
    protected void initParams() {
        // The request is asynchronous: initBottomData below first shows 0 days, and
        // getAllYearRunDaySuccess redraws it once counts arrive.
        mPresenter.getAllYearRunDay();
        setTitle("运动日历");
        calnedarChoose = getTodayCalendar();
        initBottomData();
        initRecycler();
    }

    private Calendar getTodayCalendar(){
        Calendar cale =new Calendar();
        cale.setTimeInMillis(DateTime.now().getMillis());
        return cale;
    }

    @OnClick({R.id.sportcal_img_today, R.id.sportcal_txt_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sportcal_img_today:
                // Until the month list is built there is no list to move, and today is still chosen.
                if (calendarAdapter == null) break;
                calnedarChoose  = getTodayCalendar();
                calendarAdapter.setChooseCalendar(calnedarChoose);
                // currentDayPosition + 1 is the first entry of the current month (see
                // getCurrentDayPosition), + 2 its day row.
                mRecyclerCalendar.scrollToPosition(currentDayPosition + 1);
                calendarAdapter.notifyItemChanged(currentDayPosition + 2);
                initBottomData();
                break;
            case R.id.sportcal_txt_share:
                Intent intent = new Intent(this,ShareCalendarActivity.class);
                // A lunar date already on the chosen calendar is used when present; otherwise the
                // solar year, month and day are converted, and element 2 of the result is taken as
                // the lunar day.
                if(calnedarChoose.getLunarCalendar()!=null)
                    intent.putExtra("timeLunar",getLunarDay(calnedarChoose.getLunarCalendar().getDay()));
                else{
                    int day=LunarUtil.solarToLunar(calnedarChoose.getYear(),calnedarChoose.getMonth(),calnedarChoose.getDay())[2];
                    intent.putExtra("timeLunar",getLunarDay(day));
                }
                intent.putExtra("timeMillis",calnedarChoose.getTimeInMillis());
                startActivity(intent);
                break;
        }
    }

    private void initRecycler() {
        // The week header never scrolls and only lays out seven labels in one row.
        mRecyclerWeek.setLayoutManager(new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        WeekAdapter weekAdapter = new WeekAdapter();
        mRecyclerWeek.setAdapter(weekAdapter);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < weekBySunday.length; i++) {
            list.add(weekBySunday[i]);
        }
        weekAdapter.setList(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerCalendar.setLayoutManager(linearLayoutManager);
        mRecyclerCalendar.addOnScrollListener(new RecyclerView.OnScrollListener() {
              @Override
              public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                  super.onScrollStateChanged(recyclerView, newState);
                  int mFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                  String year =calendarAdapter.getDatas().get(mFirstVisibleItemPosition).getYear()+"";
                  mTxtYear.setText(year);
                  if (mShouldScroll) {
                      mShouldScroll = false;
                      smoothMoveToPosition(mRecyclerCalendar, mToPosition);
                  }
              }
          });
          initDatas();
    }

    private void initDatas()    {
        List<SportMonthModel> mList = new ArrayList<>();
        MIN_YEAR = 2021;
        minMonth = 12;
        int max = 2079;
          // The list is built off the UI thread, and only the finished list is passed to
          // setAdapter, which runs on the UI thread.
          AppExecutors.getInstance().networkIO().execute(() ->{
              for (int i = MIN_YEAR; i <= max; i++) {
                  // the first year starts at minMonth, every later year at January
                  for (int j = i == MIN_YEAR ? minMonth : 1; j <= 12; j++) {
                      // A type 1 entry is the month header and a type 2 entry carries the month's
                      // day count; groupStart marks January and groupEnd December.
                      SportMonthModel monthModel = new SportMonthModel(1, String.valueOf(j), i, j, 0);
                      monthModel.setGroupStart(j == 1);
                      mList.add(monthModel);
                      java.util.Calendar tempCalendar = java.util.Calendar.getInstance();
                      tempCalendar.set(java.util.Calendar.YEAR, i);
                      tempCalendar.set(java.util.Calendar.MONTH, j - 1);
                      // Moving to the month's last day gives its length, for example 28 or 29 for
                      // February.
                      tempCalendar.set(java.util.Calendar.DATE, tempCalendar.getActualMaximum(java.util.Calendar.DATE));
                      int daysEndTemp = tempCalendar.get(java.util.Calendar.DATE);
                      monthModel = new SportMonthModel(2, String.valueOf(daysEndTemp), i, j, daysEndTemp);
                      monthModel.setGroupEnd(j == 12);
                      mList.add(monthModel);
                  }
              }
              runOnUiThread(() ->{
                  setAdapter(mList);
              });
          });
    }

    private void setAdapter(List<SportMonthModel> mList) {
        // The first call builds the adapter, scrolls to today's month header and installs the
        // click listener. Later calls only reset the scheme and swap in the new list.
        if (calendarAdapter == null) {
            calendarAdapter = new CalendarAdapter(this, mList,calnedarChoose);
            calendarAdapter.setShowType(mShowType);
            mRecyclerCalendar.setAdapter(calendarAdapter);
            currentDayPosition = getCurrentDayPosition();
            mRecyclerCalendar.scrollToPosition(currentDayPosition + 1);
            calendarAdapter.setOnCalendarClickListener(new CalendarAdapter.OnCalendarClickListener() {
                @Override
                public void onDayClick(Calendar calendar,int position) {
                    calnedarChoose = calendar;
                    // The first click treats today's day row as the previous selection, since the
                    // adapter starts with today chosen.
                    if(lastposition== -1)lastposition=   currentDayPosition + 2;
                    //恢复上次的位置
                    if(lastposition!=position){
                        calendarAdapter.notifyItemChanged(lastposition);
                        lastposition=position;
                    }
                    initBottomData();
                }

            });
            // Redraws today's day row so the preset choice shows.
            calendarAdapter.notifyItemChanged(currentDayPosition + 2);

        } else {
            calendarAdapter.setShowType(mShowType);
            calendarAdapter.clearScheme();
            calendarAdapter.setDatas(mList);
        }
    }

    private void initBottomData(){
        int days =getDays(calnedarChoose.getYear()+"");
        mTxtDate.setText(calnedarChoose.getMonth()+"月"+calnedarChoose.getDay()+"号");
        String prefix = calnedarChoose.getYear()+"年已累计打卡 ";
        daystr = new SpannableStringBuilder(prefix);
        daystr.append(days+"");
        // Both spans cover only the number, from the end of prefix to the current end, and
        // SPAN_INCLUSIVE_EXCLUSIVE keeps the later " 天" outside them.
        daystr.setSpan(new  AbsoluteSizeSpan(DensityTool.sp2px(getContext(),30),false),prefix.length(), daystr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        daystr.setSpan(new TypefaceSpan(TypefaceCompat.createFromResourcesFontFile(getContext(),getContext().getResources(),R.font.d_din_bold,"",Typeface.NORMAL)),prefix.length(), daystr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        daystr.append(" 天");
        mTxtDays.setText(daystr);
    }

    private int getDays(String key){
        // Returns 0 before the counts arrive and for years with no entry.
        if(yearModel == null) return 0;
        if(yearModel.get(key)==null)return 0;
        return yearModel.get(key).getAsInt();
    }

    private  String [] DAY_STR;
    /**
     * day is 1-based, so lunar day 1 reads index 0 of the lazily loaded resource array.
     */
    private String getLunarDay(int day) {
        if (DAY_STR==null) {
            DAY_STR = getResources().getStringArray(R.array.lunar_str);
        }
        return DAY_STR[day-1];
    }

    //滑动到指定位置
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // A target above the visible rows is scrolled into view directly. A visible target is
        // lifted to the top by the distance of its top edge.
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // Scrolling down stops with the target at the bottom, so mShouldScroll asks the scroll
            // listener to run this again and bring it to the top.
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    private int getCurrentDayPosition() {
        java.util.Calendar calendar = DateTool.getInstance().getTodayDate();
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        LogTool.e("getCurrentDayPosition_month",month+"");
        // Months are counted from the first list month, and month k occupies entries 2k and 2k+1.
        // For example, if today is 15 months after the first month, offsetMonth is 15 and
        // itemPosition 29, so the header is entry 30 and the day row 31.
        int offsetMonth = 12*(year - MIN_YEAR)+month-minMonth;
        int itemPosition = 2 * offsetMonth-1 ;
        return itemPosition;
    }

    @Override
    protected void inject() {
        DaggerActivityComponent.builder().activityModule(new ActivityModule(this)).appComponent(GlobalAppComponent.getAppComponent()).build().inject(this);
    }


    @Override
    protected int setContentViewId() {
        return R.layout.activity_sprot_calendar;
    }

    @Override
    public void getAllYearRunDaySuccess(JsonObject data) {
        yearModel = data;
        initBottomData();
    }

    @Override
    public void getShareImgByDaySuccess(CalendarImgModel data) {

    }
}
