// Stand-in for com.haibin.calendarview.CalendarView (calendar view library, modified form): a plain
// container showing one month at a time through the app's MonthView subclass.
//
// Choosing the month view: the layout names the class in a month_view attribute WITHOUT a
// namespace prefix (aapt keeps un-namespaced attributes as plain strings, so no attrs.xml entry is
// needed), e.g.
//     <com.haibin.calendarview.CalendarView
//         android:id="@+id/day_calendar"
//         android:layout_width="match_parent"
//         android:layout_height="wrap_content"
//         month_view="com.rallarex.sports.widget.calendar.ProgressMonthView" />
// The class is built through its (Context) constructor.
//
// Shows today's month until setRange or scrollToPre/scrollToNext move it; week start numbers
// follow java.util.Calendar (1 Sunday, 2 Monday ... 7 Saturday). Each day cell is 60dp high.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class CalendarView extends FrameLayout {
    private final CalendarViewDelegate mDelegate;
    private final MonthView mMonthView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new CalendarViewDelegate();
        String name = null;
        if (attrs != null) {
            name = attrs.getAttributeValue(null, "month_view");
        }
        try {
            mMonthView = (MonthView) Class.forName(name).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new RuntimeException("CalendarView month_view=\"" + name + "\" can't be built", e);
        }
        mMonthView.mDelegate = mDelegate;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public CalendarViewDelegate getmDelegate() {
        return mDelegate;
    }

    public void setWeekStart(int weekStart) {
        mDelegate.mWeekStart = weekStart;
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }

    /** Days outside the range can't be selected; the shown month is moved into the range. */
    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        CalendarViewDelegate d = mDelegate;
        d.mMinYear = minYear;
        d.mMinYearMonth = minYearMonth;
        d.mMinYearDay = minYearDay;
        d.mMaxYear = maxYear;
        d.mMaxYearMonth = maxYearMonth;
        d.mMaxYearDay = maxYearDay;
        int shown = d.mShowYear * 12 + d.mShowMonth - 1;
        shown = Math.max(shown, minYear * 12 + minYearMonth - 1);
        shown = Math.min(shown, maxYear * 12 + maxYearMonth - 1);
        showMonth(shown);
    }

    private void showMonth(int monthIndex) {
        mDelegate.mShowYear = monthIndex / 12;
        mDelegate.mShowMonth = monthIndex % 12 + 1;
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }

    public void scrollToPre() {
        scrollMonths(-1);
    }

    public void scrollToNext() {
        scrollMonths(1);
    }

    private void scrollMonths(int delta) {
        CalendarViewDelegate d = mDelegate;
        int target = d.mShowYear * 12 + d.mShowMonth - 1 + delta;
        if (target < d.mMinYear * 12 + d.mMinYearMonth - 1 || target > d.mMaxYear * 12 + d.mMaxYearMonth - 1) {
            return;
        }
        showMonth(target);
        if (d.mMonthChangeListener != null) {
            d.mMonthChangeListener.onMonthChange(d.mShowYear, d.mShowMonth);
        }
    }

    /** Today's year. */
    public int getCurYear() {
        return mDelegate.mCurrentDate.getYear();
    }

    /** Today's month, 1 to 12. */
    public int getCurMonth() {
        return mDelegate.mCurrentDate.getMonth();
    }

    /** Marks keyed by Calendar.toString(); the map is kept (not copied) and read when the month draws. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.mSchemeDatesMap = schemeDates;
        mMonthView.invalidate();
    }

    /** Drops the selection; may be called off the main thread. */
    public void clearSingleSelect() {
        mDelegate.mSelectedCalendar = null;
        mMonthView.postInvalidate();
    }

    public void update() {
        mMonthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mDelegate.mCalendarInterceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        /** A tapped day outside the range. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        /** True keeps the tapped day from being selected. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
