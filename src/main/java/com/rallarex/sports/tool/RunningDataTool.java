/*
 * Formats run figures for display and derives pace and calories. The single instance holds no
 * state, so each method depends only on its arguments.
 */
package com.rallarex.sports.tool;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 跑步数据换算: distances in metres, times in seconds, paces in seconds per km.
 */
public class RunningDataTool {
    /**
     * 每公斤体重每公里消耗的热量(千卡)，体重按60公斤计
     */
    private static final float CALORIE_PER_KG_KM = 1.036f;
    private static final float WEIGHT_KG = 60f;

    private static volatile RunningDataTool INSTANCE;

    public static RunningDataTool getInstance() {
        if (INSTANCE == null) {
            synchronized (RunningDataTool.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RunningDataTool();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 米 → 公里，两位小数，舍去: 1236 → "1.23"
     */
    public String getDistance(float meters) {
        return new BigDecimal(Float.toString(meters))
                .divide(new BigDecimal(1000), 2, RoundingMode.DOWN).toPlainString();
    }

    public String getDistance(String meters) {
        return getDistance(Float.parseFloat(meters));
    }

    /**
     * 配速秒 → 5'30"
     */
    public String getPace(int paceSeconds) {
        // Seconds are padded to two digits: 305 gives 5'05".
        return paceSeconds / 60 + "'" + String.format("%02d", paceSeconds % 60) + "\"";
    }

    /**
     * 速度(米/秒) → 配速(秒/公里); 0 when standing still
     */
    public int getPaceSecond(float speed) {
        if (speed <= 0) {
            return 0;
        }
        // 3 m/s gives 1000 / 3 = 333 s per km after truncation.
        return (int) (1000 / speed);
    }

    /**
     * 距离(米)与用时(秒) → 配速(秒/公里)
     */
    public int getPaceSecond(float distance, float seconds) {
        if (distance <= 0) {
            return 0;
        }
        // 5000 m in 1800 s gives 1800 / 5000 × 1000 = 360 s per km. A zero or negative distance
        // returns 0 instead of dividing.
        return (int) (seconds / distance * 1000);
    }

    /**
     * 公里 → 热量(千卡)
     */
    public int getRunHeat(float km) {
        // Truncated toward zero: 5 km gives 60 × 5 × 1.036 = 310.8, so 310 kcal.
        return (int) (WEIGHT_KG * km * CALORIE_PER_KG_KM);
    }

    /**
     * 秒 → HH:mm:ss
     */
    public String getSportTimeString(long seconds) {
        // 3725 gives 01:02:05; hours past 99 simply print more digits.
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 秒 → 小时，两位小数: 5400 → "1.5"
     */
    public String getSportTiemToHour(long seconds) {
        // Appending a double keeps its Java text form, so 3600 gives "1.0", not "1".
        return BigDecimalTool.divide(seconds, 3600.00, 2) + "";
    }
}
