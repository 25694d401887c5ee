/*
 * Tests the run calendar opened from the records tab. The calendar is a RecyclerView of months,
 * each taking two rows: a title row and a custom month view that draws its days. The helpers find
 * a month's view by position, read back the text and stroked round rectangles it draws onto a
 * shadow canvas, and tap a day by working out its cell. The tests cover the distance marks, the
 * chosen day and date label, the year's count of days with runs, the today button and the daily
 * share card.
 */
package com.rallarex.sports.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.sports.R;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.record.ShareCalendarActivity;
import com.rallarex.sports.ui.running.SportCalendarActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@Config(qualifiers = "zh-rCN-w400dp-h800dp")
public class SportCalendarTest extends RunsTestBase {

    /**
     * That day at the given hour, in the default time zone.
     */
    static DateTime at(LocalDate day, int hour) {
        return day.toDateTime(new LocalTime(hour, 0));
    }

    /**
     * Position 1 is the month where year - 2021 and month - 12 are both 0, and each later month
     * adds 2. The next month gives 2 * (12 + 1 - 12) + 1 = 3, and a month's title row sits just
     * before its days row.
     */
    static int dayRow(LocalDate month) {
        return 2 * (12 * (month.getYear() - 2021) + month.getMonthOfYear() - 12) + 1;
    }

    /**
     * Scrolls the month's row into view, lets it bind, and returns the drawing view, the first
     * child of day_calendar.
     */
    static View monthView(SportCalendarActivity a, LocalDate month) {
        RecyclerView list = a.findViewById(R.id.sportcal_recycler_calendar);
        waitFor(() -> list.getAdapter() != null);
        list.scrollToPosition(dayRow(month));
        settle();
        return ((ViewGroup) list.findViewHolderForAdapterPosition(dayRow(month)).itemView.findViewById(R.id.day_calendar)).getChildAt(0);
    }

    /**
     * Draws the month onto a throwaway bitmap and lists the strings drawn, in order, from
     * ShadowLegacyCanvas's text history; a day with runs has its distance drawn right after its
     * number.
     */
    static List<String> drawn(View month) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888));
        month.draw(canvas);
        ShadowLegacyCanvas c = Shadow.extract(canvas);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < c.getTextHistoryCount(); i++) out.add(c.getDrawnTextEvent(i).text);
        return out;
    }

    /** Outlines of a chosen day drawn in the month view (the days' tiles are filled). */
    static int outlines(View month) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888));
        month.draw(canvas);
        ShadowLegacyCanvas c = Shadow.extract(canvas);
        int n = 0;
        for (int i = 0; i < c.getRoundRectPaintHistoryCount(); i++) {
            // Day tiles are filled, so only stroked round rectangles count.
            if (c.getDrawnRoundRect(i).paint.getStyle() == Paint.Style.STROKE) n++;
        }
        return n;
    }

    static void tap(View month, LocalDate day) {
        drawn(month);
        // Columns start on Sunday: Joda gives Monday 1 to Sunday 7, and modulo 7 puts Sunday at 0.
        int first = day.withDayOfMonth(1).getDayOfWeek() % 7;
        int cell = first + day.getDayOfMonth() - 1;
        // Rows are rounded up. A 31-day month starting on Wednesday (first = 3) needs (3 + 31 + 6)
        // / 7 = 5 rows. Its 10th is cell 12, in column 5 and row 1, so the tap lands at x = 5.5
        // cell widths and y = 1.5 row heights.
        int rows = (first + day.dayOfMonth().getMaximumValue() + 6) / 7;
        float w = month.getWidth() / 7f, h = month.getHeight() / (float) rows;
        float x = (cell % 7 + 0.5f) * w, y = (cell / 7 + 0.5f) * h;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static SportCalendarActivity openCalendar() {
        MainActivity main = RecordTabTest.openRecordTab();
        main.findViewById(R.id.record_tv_sprot_calendar).performClick();
        return next(main, SportCalendarActivity.class);
    }

    @Test
    public void calendarMarksRunDaysCountsTheYearAndGoesBackToToday() throws Exception {
        loginAs("13800000041");
        LocalDate today = LocalDate.now();
        // Another day in the same month: the 1st, or the 2nd when today is the 1st.
        LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.withDayOfMonth(1);
        addLocal(run("c1", at(today, 7), 2500, 0));
        commit(run("c2", at(other, 7), 3000, 0));
        // The other day's 3000 m and 1000 m sum to its 4.0k mark; with today's 2.5k that makes 2
        // days with runs this year.
        commit(run("c3", at(other, 19), 1000, 1));
        waitFor(() -> ask("sport/get_user_statistics", "{}").contains("\"run_times\":3,"));
        SportCalendarActivity cal = openCalendar();
        String year = today.getYear() + "年已累计打卡 2 天";
        // Waiting on the exact year text waits for the runs to load.
        waitFor(() -> text(cal, R.id.sportcal_txt_days).equals(year));
        assertEquals(today.toString("M月d号"), text(cal, R.id.sportcal_txt_date));
        RecyclerView list = cal.findViewById(R.id.sportcal_recycler_calendar);

        View month = monthView(cal, today);
        waitFor(() -> drawn(month).contains("4.0k"));
        List<String> marks = drawn(month);
        assertEquals("2.5k", marks.get(marks.indexOf(String.valueOf(today.getDayOfMonth())) + 1));
        assertEquals("4.0k", marks.get(marks.indexOf(String.valueOf(other.getDayOfMonth())) + 1));
        assertEquals("only run days carry a distance", 2, marks.stream().filter(s -> s.endsWith("k")).count());
        // Exactly one outline means today is the chosen day.
        assertEquals("today stays chosen once the month's runs are in", 1, outlines(month));

        tap(month, other);
        assertEquals(other.toString("M月d号"), text(cal, R.id.sportcal_txt_date));
        // Choosing another day in the same year leaves the count unchanged.
        assertEquals(year, text(cal, R.id.sportcal_txt_days));

        // From the first month, the today button must scroll back, so the title row above today's
        // days is bound again.
        list.scrollToPosition(0);
        idle();
        click(cal, R.id.sportcal_img_today);
        assertEquals(today.toString("M月d号"), text(cal, R.id.sportcal_txt_date));
        assertEquals("the month scrolls in", List.of(today.toString("yyyy年M月")),
                texts(list.findViewHolderForAdapterPosition(dayRow(today) - 1).itemView));
    }

    @Test
    public void todayBeforeTheMonthsAreBuiltAndTheYearOfTheMonthScrolledTo() throws Exception {
        loginAs("13800000044");
        MainActivity main = RecordTabTest.openRecordTab();
        settle();
        // The pool's threads are held, so the month list is still being built when today is tapped.
        CountDownLatch release = holdPool();
        main.findViewById(R.id.record_tv_sprot_calendar).performClick();
        SportCalendarActivity cal = next(main, SportCalendarActivity.class);
        click(cal, R.id.sportcal_img_today);
        release.countDown();
        // Tapping today before the months were built still sets the date label.
        assertEquals(LocalDate.now().toString("M月d号"), text(cal, R.id.sportcal_txt_date));

        LocalDate lastYear = LocalDate.now().minusYears(1).withMonthOfYear(6);
        monthView(cal, lastYear);
        RecyclerView list = cal.findViewById(R.id.sportcal_recycler_calendar);
        float x = list.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // A 100 px drag, then settling; the year label must name the year of the month left on
        // screen.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 300, 0));
        settle();
        assertEquals(String.valueOf(lastYear.getYear()), text(cal, R.id.sportcal_txt_year));
    }

    @Test
    public void yearCountWithoutRunsAndForAnotherYear() throws Exception {
        loginAs("13800000042");
        // Two runs, on the 10th and the 11th of this month last year, and none this year.
        LocalDate lastYear = LocalDate.now().minusYears(1).withDayOfMonth(10);
        commit(run("y1", at(lastYear, 7), 2000, 0));
        commit(run("y2", at(lastYear.plusDays(1), 7), 2000, 0));
        SportCalendarActivity cal = openCalendar();
        settle();
        assertEquals(LocalDate.now().getYear() + "年已累计打卡 0 天", text(cal, R.id.sportcal_txt_days));
        LocalDate lastMonth = LocalDate.now().minusMonths(1);
        // Choosing a day in last month removes today's outline in the current month.
        tap(monthView(cal, lastMonth), lastMonth);
        assertEquals("the first day chosen in another month clears today", 0, outlines(monthView(cal, LocalDate.now())));
        View month = monthView(cal, lastYear);
        waitFor(() -> drawn(month).contains("2.0k"));
        // Tapping the 15th, a day without a run, still switches the count to that year's two run
        // days.
        tap(month, lastYear.plusDays(5));
        assertEquals(lastYear.getYear() + "年已累计打卡 2 天", text(cal, R.id.sportcal_txt_days));
    }

    @Test
    public void dailyShareCardShowsTheDayAndSharesIt() throws Exception {
        loginAs("13800000043");
        LocalDate newYear = new LocalDate(2026, 2, 17);
        // Two runs on one day: 6.50 km, 312 + 93 = 405 kcal, and one day counted in that year.
        commit(run("s1", at(newYear, 7), 5000, 0));
        commit(run("s2", at(newYear, 18), 1500, 0));
        SportCalendarActivity cal = openCalendar();
        tap(monthView(cal, newYear), newYear);
        cal.findViewById(R.id.sportcal_txt_share).performClick();
        // peek leaves the intent for next() to start; it carries the day's lunar label and that
        // day's midnight in millis.
        Intent share = shadowOf(cal).peekNextStartedActivity();
        assertEquals("初一", share.getStringExtra("timeLunar"));
        assertEquals(at(newYear, 0).getMillis(), share.getLongExtra("timeMillis", 0));
        ShareCalendarActivity card = next(cal, ShareCalendarActivity.class);
        settle();
        assertEquals("02.17", text(card, R.id.share_cal_txt_date));
        // The weekday, then the lunar day label.
        assertEquals("周二.初一", text(card, R.id.share_cal_txt_week));
        assertEquals("6.50", text(card, R.id.share_cal_txt_distance));
        assertEquals("405", text(card, R.id.share_cal_txt_calories));
        assertEquals("2026年累计打卡 1 天", text(card, R.id.share_cal_txt_days));
        assertNotNull(((ImageView) card.findViewById(R.id.iv_qcode)).getDrawable());

        installWeChat();
        assertEquals(Req.WXSceneSession, shareScene(card, R.id.sharercd_txt_wechat));
        assertEquals(Req.WXSceneTimeline, shareScene(card, R.id.sharercd_txt_wechat_moments));
        saveToGallery(card, R.id.sharercd_txt_download);
    }
}
