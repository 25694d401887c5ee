/*
 * Feeds a RecyclerView with two kinds of row built from SportMonthModel items: month title rows,
 * and rows holding a CalendarView fixed to one month. A day row is queried when its model is not
 * yet loaded, or after clearScheme. The query finds the month's run records on an executor thread,
 * builds one Calendar per day carrying its record as JSON scheme text, and posts the result to the
 * main thread. There it is merged into the schemeMap that every row shares, and the model is
 * marked loaded, so later binds reuse the map without querying. A tapped day is passed to the
 * listener and becomes selectCalendar, which each bind applies again.
 */
package com.rallarex.sports.ui.running.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.rallarex.basisframe.base.BaseAdapter;
import com.rallarex.sports.R;
import com.rallarex.sports.db.tool.DBSelectTool;
import com.rallarex.sports.model.running.DayRuningModel;
import com.rallarex.sports.model.running.SportMonthModel;
import com.rallarex.sports.tool.AppExecutors;
import com.rallarex.sports.tool.DateTool;
import com.rallarex.sports.tool.LogTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 日历适配器
 */
public class CalendarAdapter extends BaseAdapter<SportMonthModel, RecyclerView.ViewHolder> {
    /**
     * Compared with SportMonthModel.getType() in createHolder: a model typed 1 gets a month title
     * row and one typed 2 gets a calendar row.
     */
    private final int TYPE_MONTH = 1;
    private final int TYPE_DAY = 2;

    /**
     * Holds the day marks of every month queried so far, keyed by Calendar.toString(). Each
     * calendar row receives the whole map, not only its own month.
     */
    private final Map<String, Calendar> schemeMap;
    private DBSelectTool selectTool;
    private Gson gson;
    private Calendar selectCalendar;
    private OnCalendarClickListener listener;

    /**
     * Set by clearScheme and never reset here, so once it is true every later day-row bind runs
     * the query branch, even for models already marked loaded.
     */
    private boolean isClearScheme;
    private int mShowType;

    /**
     * selectCalendar is the day highlighted at start; every day row reapplies the current selection
     * on each bind.
     */
    public CalendarAdapter(Context context, List<SportMonthModel> list, Calendar selectCalendar) {
        super(context, list);
        schemeMap = new HashMap<>();
        selectTool = new DBSelectTool(context);
        gson = new Gson();
        this.selectCalendar = selectCalendar;
    }

    /**
     * Only stores the day. Rows already on screen show it after their next bind, because
     * bindHolder reads selectCalendar there.
     */
    public void setChooseCalendar(Calendar calendar) {
        this.selectCalendar = calendar;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Only types 1 and 2 get a holder; any other type returns null.
        if (viewType == TYPE_MONTH) {
            return new MonthHolder(generateView(R.layout.item_month_layout, parent));
        } else if (viewType == TYPE_DAY) {
            return new DayHolder(generateView(R.layout.item_day_layout, parent));
        }
        return null;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LogTool.e("position_", String.valueOf(position));
        final SportMonthModel model = mDatas.get(position);
        // The tag lets code that holds only the item view reach its model.
        viewHolder.itemView.setTag(model);

        if (viewHolder instanceof MonthHolder) {
            MonthHolder monthHolder = (MonthHolder) viewHolder;

            final int month = model.getMonth();
            final int year = model.getYear();
            // For year Y and month 3 the title reads "Y年3月"; unlike the query dates, the month is
            // not zero-padded here.
            monthHolder.tvMonth.setText(String.format("%d年%d月", year, month));
        } else if (viewHolder instanceof DayHolder) {
            final DayHolder dayHolder = (DayHolder) viewHolder;

            final int year = model.getYear();
            final int month = model.getMonth();
            // dayInMonth is the last day both shown and queried: the visible range and the day
            // loop below both stop there.
            final int dayInMonth = model.getDayInMonth();
            LogTool.e("mDate", year + "-" + month + "-" + dayInMonth);
            dayHolder.dayCalendar.setWeekStart(1);
            // 仅仅只展示当前月份
            dayHolder.dayCalendar.setRange(year, month, 1, year, month, dayInMonth);
            // 日期回调
            dayHolder.dayCalendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {

                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    // Only calls with isClick true change state; any other call is ignored.
                    if (isClick) {
                        if (listener != null) {
                            // Gets the position captured when this row was bound, and runs before
                            // selectCalendar is replaced.
                            listener.onDayClick(calendar, position);
                        }
                        selectCalendar = calendar;
                    }
                }
            });
            // Cached path: while clearScheme has not been called, a loaded model reapplies the
            // shared map at once, with no database work.
            if (model.isLoadDiarySQL() && !isClearScheme) {
                dayHolder.dayCalendar.getmDelegate().updateCurrentDay();
                dayHolder.dayCalendar.setSchemeDate(schemeMap);
                // Drops any selection the reused view still holds from an earlier row; the
                // selectCalendar call after this branch puts the current one back.
                dayHolder.dayCalendar.clearSingleSelect();
            } else {
                AppExecutors.getInstance().networkIO().execute(() -> {
                    // 查询本月跑步数据，并作为标记写入每一天
                    final String startDate = getStartDate(year, month);
                    // With month 3 and dayInMonth 31 the range runs from "Y-03-01" to "Y-03-31".
                    final String endDate = getEndDate(year, month, dayInMonth);
                    LogTool.e("startDate_", startDate + " endDate:" + endDate);
                    List<DayRuningModel> list = selectTool.selectRunDataByBetween(startDate, endDate);
                    Map<String, Calendar> monthMap = new HashMap<>();
                    // Builds one entry per day whether or not it has a run, so a day without a
                    // record replaces an earlier mark with an empty scheme.
                    for (int date = 1; date <= dayInMonth; date++) {
                        Calendar dayCalendar = new Calendar();
                        dayCalendar.setYear(year);
                        dayCalendar.setMonth(month);
                        dayCalendar.setDay(date);
                        dayCalendar.setScheme("");
                        for (DayRuningModel dayRuningModel : list) {
                            String day = dayRuningModel.getDay();
                            long timeInMillis = DateTool.getInstance().formatDate(day, "yyyy-MM-dd");
                            // A record matches when its "yyyy-MM-dd" day parses to the same
                            // milliseconds as this Calendar's getTimeInMillis. The first match
                            // wins and stops the scan, so each day checks at most the whole list.
                            if (timeInMillis == dayCalendar.getTimeInMillis()) {
                                dayCalendar.setScheme(gson.toJson(dayRuningModel));
                                break;
                            }
                        }
                        // Uses the same key form as schemeMap, so the later putAll replaces the
                        // same days from an earlier query of this month.
                        monthMap.put(dayCalendar.toString(), dayCalendar);
                    }
                    // The shared map, the model and the view are touched on the main thread only,
                    // where the rows read them; this code runs on the executor thread.
                    dayHolder.dayCalendar.post(() -> {
                        schemeMap.putAll(monthMap);
                        // Marking the model only after the map is filled is what lets the next
                        // bind take the cached path.
                        model.setLoadDiarySQL(true);
                        dayHolder.dayCalendar.getmDelegate().updateCurrentDay();
                        dayHolder.dayCalendar.setSchemeDate(schemeMap);
                        dayHolder.dayCalendar.clearSingleSelect();
                        // As in the cached branch, the current selection follows the clear.
                        dayHolder.dayCalendar.getmDelegate().setSelectedCalendar(selectCalendar);
                    });
                });
            }
            // Applied on both paths. On the query path the posted block applies it once more,
            // because that block's clearSingleSelect runs after this line.
            dayHolder.dayCalendar.getmDelegate().setSelectedCalendar(selectCalendar);
            // 更新日历
            dayHolder.dayCalendar.update();
        }
    }

    /**
     * 清除日期标记
     */
    public void clearScheme() {
        // Only empties the map and sets the flag; it does not notify the adapter, so rows on
        // screen keep their marks until they are bound again.
        isClearScheme = true;
        if (schemeMap.size() > 0) {
            schemeMap.clear();
        }
    }

    /**
     * Pads the month to two digits and appends the day as given: month 3 with day 31 gives
     * "Y-03-31", and month 11 with day 30 gives "Y-11-30".
     */
    private String getEndDate(int year, int month, int day) {
        String strMonth;
        if (month < 10) {
            strMonth = "0" + month;
        } else {
            strMonth = String.valueOf(month);
        }
        return year + "-" + strMonth + "-" + day;
    }

    /**
     * Always returns the first of the month, with the month padded as in getEndDate: month 7 gives
     * "Y-07-01".
     */
    private String getStartDate(int year, int month) {
        String strMonth;
        if (month < 10) {
            strMonth = "0" + month;
        } else {
            strMonth = String.valueOf(month);
        }
        return year + "-" + strMonth + "-01";
    }

    public void setShowType(int showType) {
        this.mShowType = showType;
    }

    static public class MonthHolder extends RecyclerView.ViewHolder {
        private final TextView tvMonth;

        public MonthHolder(View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tv_date_month);
        }
    }

    /**
     * bindHolder configures dayCalendar again on every bind, because RecyclerView reuses holders
     * across months.
     */
    static public class DayHolder extends RecyclerView.ViewHolder {
        private final CalendarView dayCalendar;

        public DayHolder(View itemView) {
            super(itemView);
            dayCalendar = itemView.findViewById(R.id.day_calendar);
        }
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped day and the adapter position the row was bound at.
     */
    public interface OnCalendarClickListener {
        void onDayClick(Calendar calendar, int position);
    }

}
