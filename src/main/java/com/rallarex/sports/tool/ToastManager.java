/*
 * Shows a short toast with the application context, so callers need no Activity.
 */
package com.rallarex.sports.tool;

import android.widget.Toast;

import com.rallarex.basisframe.MyApplication;

/**
 * 吐司提示
 */
public class ToastManager {

    public static void shortShow(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
