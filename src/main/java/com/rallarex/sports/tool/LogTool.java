/*
 * Writes error and debug logs, under the fixed tag sports when none is given; String.valueOf turns
 * a null message into the text null.
 */
package com.rallarex.sports.tool;

import android.util.Log;

/**
 * 日志
 */
public class LogTool {

    private static final String TAG = "sports";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
