// Stand-in for com.haibin.calendarview.CalendarViewDelegate (calendar view library, modified form):
// the state one CalendarView shares with its month view (today, week start, range, shown month,
// selection, scheme map, listeners).
package com.haibin.calendarview;

import java.util.Map;

public class CalendarViewDelegate {
    /** First column of the week, as java.util.Calendar counts days: 1 Sunday, 2 Monday ... 7 Saturday. */
    int mWeekStart = java.util.Calendar.SUNDAY;
    int mMinYear = 1971, mMinYearMonth = 1, mMinYearDay = 1;
    int mMaxYear = 2100, mMaxYearMonth = 12, mMaxYearDay = 31;
    /** The month on show. */
    int mShowYear, mShowMonth;
    Calendar mCurrentDate;
    Calendar mSelectedCalendar;
    /** Marks keyed by Calendar.toString(); read at draw time, never copied. */
    Map<String, Calendar> mSchemeDatesMap;
    CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    CalendarView.OnCalendarInterceptListener mCalendarInterceptListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;

    CalendarViewDelegate() {
        updateCurrentDay();
        mShowYear = mCurrentDate.getYear();
        mShowMonth = mCurrentDate.getMonth();
    }

    /** Takes today's date anew (marks the current day on the next draw). */
    public void updateCurrentDay() {
        Calendar today = new Calendar();
        today.setTimeInMillis(System.currentTimeMillis());
        mCurrentDate = today;
    }

    /** The day drawn as selected; shown on the next draw (CalendarView.update). */
    public void setSelectedCalendar(Calendar calendar) {
        mSelectedCalendar = calendar;
    }

    boolean isInRange(Calendar calendar) {
        int key = calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
        return key >= mMinYear * 10000 + mMinYearMonth * 100 + mMinYearDay
                && key <= mMaxYear * 10000 + mMaxYearMonth * 100 + mMaxYearDay;
    }
}
