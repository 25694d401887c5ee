/*
 * Converts between epoch milliseconds, Date and Calendar values, and text in various
 * SimpleDateFormat patterns. It also computes day, week, month and year offsets from the current
 * moment and renders second counts as hour or minute strings. Instance methods are reached through
 * getInstance, while the static helpers need no instance; apart from the singleton reference the
 * class holds no mutable state. Each call builds its own formatter, so no SimpleDateFormat is
 * shared between calls, and all work uses the default time zone. Failed parses mostly yield 0, but
 * getStringToLong falls back to the current time and getISOTimeSameStyle to an empty string.
 */
package com.rallarex.sports.tool;

import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTool {
    private static DateTool instance = null;
    private DateTool() {
    }


    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static DateTool getInstance() {
        if (instance == null) {
            instance = new DateTool();
        }

        return instance;
    }

    /**
     * This is 86,400,000 ms. Constant multiples up to 24 days stay within int range;
     * getAfterDateMillis and getAfterDate cast to long because their day count is arbitrary.
     */
    private final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

    public String formatDate(long date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Only the yyyy-MM-dd prefix is parsed, because DateFormat.parse(String) ignores trailing
     * text. An input with a time part therefore yields local midnight of that day, and unparseable
     * text gives 0.
     */
    public long getNoHourMillis(String time) {
        return formatDate(time, "yyyy-MM-dd");
    }

    public String getNoHourDate(long date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    public String getNoHourDate(long date, String format) {
        return formatDate(date, format);
    }

    public String getNoYearDate(long date) {
        return formatDate(date, "HH:mm");
    }

    public String formatDate2String(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Returns the epoch millis of the parsed text in the default zone. When parsing fails it
     * prints the stack trace and returns 0.
     */
    public long formatDate(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date d = sdf.parse(date);
            if (d != null) {
                return d.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Static parser for full yyyy-MM-dd HH:mm:ss timestamps. Any exception, including one from a
     * null argument, is swallowed and 0 is returned.
     */
    public static long Date2ms(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date d = sdf.parse(s);
            if (d != null) {
                return d.getTime();
            }
        } catch (Exception ex) {
        }
        return 0;
    }

    public String getTodayDateStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(getTodayMillis());
    }

    public Calendar getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTodayMillis());
        return calendar;
    }

    /**
     * Formats the current instant, not midnight, with the caller's pattern.
     */
    public String getTodayDateWithHourAndSecond(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(System.currentTimeMillis());
    }

    /**
     * Takes the year from today's string and sets January 1 of the following year at 00:00. set()
     * leaves seconds and milliseconds as they were on the fresh Calendar, so they carry the
     * current time's values.
     */
    public long getAfterYearMillis() {
        String dateStr = getTodayDateStr();
        String[] date = dateStr.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(date[0]) + 1, Calendar.JANUARY, 1, 0, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Builds the text directly: the year plus two, with month and day copied unchanged from
     * today's yyyy-MM-dd string. No calendar arithmetic is involved.
     */
    public String getAfter2YearDate() {
        String dateStr = getTodayDateStr();
        String[] date = dateStr.split("-");
        return String.valueOf(Integer.parseInt(date[0]) + 2) + "-" +
                date[1] + "-" + date[2];
    }

    /**
     * Adds a fixed 24 hours to the current instant, keeping the time of day.
     */
    public Calendar getAfterDayDate() {
        long currentTimeMillis = System.currentTimeMillis();
        long time = currentTimeMillis + ONE_DAY_MILLIS;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    public Calendar getAfterWeekDate() {
        long currentTimeMillis = System.currentTimeMillis();
        long time = currentTimeMillis + 7 * ONE_DAY_MILLIS;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * Calendar.add clamps the day to the target month's length, so day 31 becomes day 30 when the
     * next month has 30 days.
     */
    public Calendar getAfterMonthDate() {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        calendar.add(Calendar.MONTH, 1);
        return calendar;
    }

    /**
     * Rebuilds the current local date and minute with the year incremented. set() does not touch
     * seconds and milliseconds, so they keep the current values.
     */
    public Calendar getAfterYearDate() {
        String dateStr = getTodayDateWithHourAndSecond("yyyy-MM-dd-HH-mm");
        String[] date = dateStr.split("-");
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based
        calendar.set(Integer.parseInt(date[0]) + 1, Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), Integer.parseInt(date[3]), Integer.parseInt(date[4]));
        return calendar;
    }

    /**
     * Returns whole days from current to match, both given as yyyy-MM-dd strings. The result is
     * positive when match is later and negative when earlier; a match four days after current
     * gives 4.
     */
    public int differ(String current, String match) {
        Calendar calendarCurrent = Calendar.getInstance();
        String[] currentTime = current.split("-");
        calendarCurrent.set(Integer.parseInt(currentTime[0]), Integer.parseInt(currentTime[1]) - 1, Integer.parseInt(currentTime[2]), 12, 0, 0);//十二个小时的差距可有效避免时差的影响
        long m = calendarCurrent.getTimeInMillis();

        // Reusing the same Calendar keeps its millisecond field, left over from getInstance,
        // identical for both dates, so it cancels out in the difference.
        String[] matchTime = match.split("-");
        calendarCurrent.set(Integer.parseInt(matchTime[0]), Integer.parseInt(matchTime[1]) - 1, Integer.parseInt(matchTime[2]), 12, 0, 0);
        long n = calendarCurrent.getTimeInMillis();

        // Long division truncates toward zero. With both times at noon, a 23- or 25-hour day still
        // leaves the quotient at the whole number of days.
        long space = (n - m) / ONE_DAY_MILLIS;

        return (int) space;
    }

    /**
     * Midnight today plus seven days, returned boxed; 7 * ONE_DAY_MILLIS stays within int range.
     */
    public Long getAfter7Date() {
        Long todayMillis = getTodayMillis();
        long millis = todayMillis + 7 * ONE_DAY_MILLIS;
        return millis;
    }

    /**
     * after is widened to long before multiplying, so 30 days gives 2,592,000,000 rather than
     * overflowing int. Negative values move backwards.
     */
    public long getAfterDateMillis(int after) {
        Long todayMillis = getTodayMillis();
        long millis = todayMillis + after * (long) ONE_DAY_MILLIS;
        return millis;
    }

    /**
     * Computes the same millis as getAfterDateMillis, then formats them with the caller's pattern.
     */
    public String getAfterDate(int after, String format) {
        Long todayMillis = getTodayMillis();
        long millis = todayMillis + after * (long) ONE_DAY_MILLIS;
        return formatDate(millis, format);
    }

    public String getWeek(long date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Steps in fixed 24-hour blocks from now and formats with "E", the locale's short weekday
     * name.
     */
    public String getOffsetWeek(int offsetDay) {
        long currentTimeMillis = System.currentTimeMillis();
        long afterTimeMillis = currentTimeMillis + offsetDay * 24L * 60 * 60 * 1000;
        return getWeek(afterTimeMillis, "E");
    }

    /**
     * Calendar.add on DATE moves by calendar days and keeps the wall-clock time, unlike the fixed
     * 24-hour steps used by getOffsetWeek.
     */
    public String getOffsetDay(int offsetDay, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offsetDay);
        return formatDate(calendar.getTimeInMillis(), format);
    }

    public String getOffsetDay(long date, int offsetDay, String format) {
        return formatDate(getOffsetMillis(date, offsetDay), format);
    }

    /**
     * Uses the same calendar-day stepping as getOffsetDay, but starts from the given instant;
     * negative offsets move backwards.
     */
    public long getOffsetMillis(long date, int offsetDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.add(Calendar.DATE, offsetDay);
        return calendar.getTimeInMillis();
    }

    /**
     * Compares with the current instant, not with the start of today; an equal time returns false.
     */
    public boolean isTodayBefore(long time) {
        if (time < System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    /**
     * Truncates the current time to 00:00:00.000 local time. Most of the today and after helpers
     * build on this value.
     */
    public long getTodayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 按周数间隔前移（isPast）或后移时间
     */
    public long getIntervalWeekDate(int intervalWeek, long time, boolean isPast) {
        // The 7L forces long arithmetic so large week counts do not overflow; two weeks is
        // 1,209,600,000 ms.
        long checkTime = intervalWeek * 7L * 24 * 60 * 60 * 1000;
        long millis = isPast ? (time - checkTime) : (time + checkTime);
        LogTool.e("getIntervalWeekDate", millis + "");
        return millis;
    }

    public String getISOTimeDate(Date date) {
        return ISO8601Utils.format(date);
    }

    public String getISOTimeDate(long date) {
        Date date1 = new Date();
        date1.setTime(date);
        return ISO8601Utils.format(date1);
    }

    /**
     * Parsing starts at position 0; a failed parse prints the trace and returns 0.
     */
    public long getISOTimeMillis(String s) {
        try {
            return ISO8601Utils.parse(s, new ParsePosition(0)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Round-trips the text through parse and format, so any accepted ISO 8601 variant comes back
     * in the one style that format produces. Returns "" on failure.
     */
    public String getISOTimeSameStyle(String s) {
        try {
            return ISO8601Utils.format(ISO8601Utils.parse(s, new ParsePosition(0)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Divides seconds by 60 with integer division, which truncates; 125 gives "2".
     */
    public String getTimeStrMinuteOrHour(long time) {
        return time / 60 + "";
    }

    /**
     * Passes the seconds and 3600.00 to BigDecimalTool.divide, with 2 as its third argument, and
     * returns the result as text.
     */
    public String getTimeStrHours(long time) {

        return BigDecimalTool.divide(time, 3600.00, 2) + "";
    }

    public String getTimeStrMinute(long time) {
        return time / 60 + "";
    }

    /**
     * Adds dayNum fixed 24-hour blocks to nowTime using long arithmetic.
     */
    public Calendar getNextDayDate(long nowTime, int dayNum) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowTime + dayNum * 24L * 60 * 60 * 1000);
        return calendar;
    }

    /**
     * Whole hours print without a decimal. Otherwise the value gets one decimal place, and
     * anything under 0.1 hour prints "0": 7200 gives "2", 5400 gives "1.5" and 300 gives "0".
     */
    public String getHour(int seconds) {
        int hours = seconds / 3600;
        int restSeconds = seconds % 3600;
        if (restSeconds == 0) {
            return String.valueOf(hours);
        } else {
            DecimalFormat df = new DecimalFormat("##0.0");
            float f = seconds / 3600.0f;
            if (f < 0.1) {
                return "0";
            }
            return df.format(f);
        }

    }

    /**
     * Applies the same rules per minute: 120 gives "2", 90 gives "1.5" and 5 gives "0".
     */
    public String getMinute(int seconds) {
        int minutes = seconds / 60;
        int restSeconds = seconds % 60;
        if (restSeconds == 0) {
            return String.valueOf(minutes);
        } else {
            DecimalFormat df = new DecimalFormat("##0.0");
            float f = seconds / 60.0f;
            if (f < 0.1) {
                return "0";
            }
            return df.format(f);
        }

    }


    /**
     * On a parse failure, dateTime keeps its initial new Date(), so the current time is returned
     * rather than 0.
     */
    public static long getStringToLong(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dateTime = new Date();
        try {
            dateTime = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long time = dateTime.getTime();
        return time;
    }

    /**
     * Returns the two-digit day of month, so the 5th gives "05".
     */
    public static String getDays(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        String dateString = formatter.format(date);

        return dateString;
    }

    public static String getStringDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);

        return dateString;
    }

    public static String getStringDate(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String dateString = formatter.format(date);

        return dateString;
    }

    /**
     * Uses the same yyyy-MM-dd pattern as getStringDate.
     */
    public static String getStringDatePoint(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);

        return dateString;
    }

    /**
     * Drops the last three characters, so "12:30:45" becomes "12:30". Input shorter than three
     * characters throws StringIndexOutOfBoundsException.
     */
    public static String getStringNoSecond(String date) {
        return date.substring(0, date.length() - 3);
    }

    public static String getNoSecond(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = formatter.format(date);

        return dateString;
    }

    public static String getNoSecondPont(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String dateString = formatter.format(date);

        return dateString;
    }

    public static String getYMD(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        String dateString = formatter.format(date);

        return dateString;
    }

    /**
     * Turns a count of seconds, given as text, into h:m:s without zero padding. "3725" gives
     * "1:2:5", "125" gives "2:5" and "45" gives "45"; non-numeric text throws
     * NumberFormatException.
     */
    public static String getHMS(String time) {
        String hours, min;
        Long l = Long.valueOf(time);

        StringBuilder resultStr = new StringBuilder();
        if (l >= 3600) {
            hours = String.valueOf(l / 3600);
            l = l % 3600;
            resultStr.append(hours + ":");
        }
        // The length check forces a minute part once hours were written, so "3605" gives "1:0:5"
        // instead of "1:5".
        if (l >= 60 || resultStr.length() > 0) {
            min = String.valueOf(l / 60);
            l = l % 60;
            resultStr.append(min + ":");
        }
        resultStr.append(String.valueOf(l));

        return resultStr.toString();
    }


    /**
     * 获取本周开始时间
     *
     * @return 本周开始时间;
     */
    public static long getTimeOfWeekStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        // Moves to the locale's first day of week within the current week, which differs between
        // locales.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return calendar.getTimeInMillis();
    }

    /**
     * 获取本周结束时间
     *
     * @return 本周结束时间;
     */
    public static long getTimeOfWeekEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.clear(Calendar.MILLISECOND);
        // The week ends on Saturday, whatever the locale's first day of week.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取本月开始时间
     *
     * @return 本月开始时间;
     */
    public static long getTimeOfMonthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取本月结束时间
     *
     * @return 本月结束时间;
     */
    public static long getTimeOfMonthEnd() {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.clear(Calendar.MILLISECOND);
        // getActualMaximum gives the current month's length, from 28 to 31, so February in a leap
        // year ends on the 29th.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

}
