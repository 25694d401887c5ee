// Stand-in for com.haibin.calendarview.MonthView (calendar view library, modified form): the base
// of the app's month views. It lays one month out in a 7-column grid (only that month's days; the
// other cells stay empty) and, when it draws, calls the subclass hooks per day:
// onPreviewHook() once, then for each day onDrawScheme if the scheme map holds an entry for the day
// (even with empty scheme text), onDrawSelected if it is the selected day, and onDrawText last.
// A tap on a day selects it and tells the CalendarView's listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of a day number, measured from the cell top, centring it in the cell. */
    protected float mTextBaseLine;
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarViewDelegate mDelegate;
    /** The days of the month last laid out, with their lunar dates. */
    private final List<Calendar> mItems = new ArrayList<>();
    private int mItemsYear, mItemsMonth;

    public MonthView(Context context) {
        super(context);
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        mItemHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        setupTextPaint(mCurMonthTextPaint, Color.parseColor("#333333"), 14 * sp);
        setupTextPaint(mOtherMonthTextPaint, Color.parseColor("#BBBBBB"), 14 * sp);
        setupTextPaint(mCurDayTextPaint, Color.parseColor("#E53935"), 14 * sp);
        setupTextPaint(mSchemeTextPaint, Color.parseColor("#333333"), 14 * sp);
        setupTextPaint(mSelectTextPaint, Color.parseColor("#1E88E5"), 14 * sp);
        mSelectTextPaint.setFakeBoldText(true);
    }

    private static void setupTextPaint(Paint paint, int color, float size) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    protected void onPreviewHook() {
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** The return value is not used here: scheme, selection and text are always drawn in that order. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Column (0..6) of the 1st of the shown month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mDelegate.mShowYear, mDelegate.mShowMonth - 1, 1);
        return (c.get(java.util.Calendar.DAY_OF_WEEK) - mDelegate.mWeekStart + 7) % 7;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mDelegate.mShowYear, mDelegate.mShowMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int rowCount() {
        return (firstColumn() + daysInMonth() + 6) / 7;
    }

    private List<Calendar> items() {
        if (mItems.isEmpty() || mItemsYear != mDelegate.mShowYear || mItemsMonth != mDelegate.mShowMonth) {
            mItems.clear();
            mItemsYear = mDelegate.mShowYear;
            mItemsMonth = mDelegate.mShowMonth;
            for (int d = 1, n = daysInMonth(); d <= n; d++) {
                Calendar c = new Calendar();
                c.setYear(mItemsYear);
                c.setMonth(mItemsMonth);
                c.setDay(d);
                c.currentMonth = true;
                int[] lunar = LunarUtil.solarToLunar(mItemsYear, mItemsMonth, d);
                Calendar l = new Calendar();
                l.setYear(lunar[0]);
                l.setMonth(lunar[1]);
                l.setDay(lunar[2]);
                c.lunarCalendar = l;
                mItems.add(c);
            }
        }
        return mItems;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom() + rowCount() * mItemHeight;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
        int first = firstColumn();
        List<Calendar> items = items();
        for (int i = 0; i < items.size(); i++) {
            Calendar c = items.get(i);
            int x = getPaddingLeft() + (first + i) % 7 * mItemWidth;
            int y = getPaddingTop() + (first + i) / 7 * mItemHeight;
            c.currentDay = c.isSameDay(mDelegate.mCurrentDate);
            Calendar mark = mDelegate.mSchemeDatesMap == null ? null : mDelegate.mSchemeDatesMap.get(c.toString());
            boolean hasScheme = mark != null;
            c.setScheme(hasScheme ? mark.getScheme() : null);
            boolean isSelected = c.isSameDay(mDelegate.mSelectedCalendar);
            if (hasScheme) {
                onDrawScheme(canvas, c, x, y);
            }
            if (isSelected) {
                onDrawSelected(canvas, c, x, y, true);
            }
            onDrawText(canvas, c, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || mItemWidth <= 0) {
            return super.onTouchEvent(event);
        }
        int column = (int) (event.getX() - getPaddingLeft()) / mItemWidth;
        int row = (int) (event.getY() - getPaddingTop()) / mItemHeight;
        int index = row * 7 + column - firstColumn();
        List<Calendar> items = items();
        if (column < 0 || column > 6 || row < 0 || index < 0 || index >= items.size()) {
            return true;
        }
        performClick();
        onDayClick(items.get(index));
        return true;
    }

    private void onDayClick(Calendar calendar) {
        CalendarViewDelegate d = mDelegate;
        if (d.mCalendarInterceptListener != null && d.mCalendarInterceptListener.onCalendarIntercept(calendar)) {
            d.mCalendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (!d.isInRange(calendar)) {
            if (d.mCalendarSelectListener != null) {
                d.mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        d.mSelectedCalendar = calendar;
        invalidate();
        if (d.mCalendarSelectListener != null) {
            d.mCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }
}
