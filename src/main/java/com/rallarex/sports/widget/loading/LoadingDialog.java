package com.rallarex.sports.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.rallarex.sports.R;

/**
 * 加载中弹窗
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
