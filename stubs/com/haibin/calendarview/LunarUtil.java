// Stand-in for com.haibin.calendarview.LunarUtil (calendar view library): solar to lunar date,
// handed on to cn.6tail:lunar.
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public final class LunarUtil {

    private LunarUtil() {
    }

    /** {lunar year, lunar month, lunar day, 1 if the month is a leap month else 0}. */
    public static int[] solarToLunar(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        int lunarMonth = lunar.getMonth();
        return new int[]{lunar.getYear(), Math.abs(lunarMonth), lunar.getDay(), lunarMonth < 0 ? 1 : 0};
    }
}
