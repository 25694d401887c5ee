/*
 * Shows a bottom-anchored, full-width dialog from the dialog_select_sex layout that offers two
 * choices and a cancel entry. After the dialog is shown, the caller sets the choice labels with
 * setTopText. The caller registers an onItemClickListener for the two choices and may add a
 * View.OnClickListener for cancel. Every tap runs the matching callback, if one is set, and then
 * dismisses.
 */
package com.rallarex.sports.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallarex.sports.R;

public class SelectTwoDialog extends Dialog {
    private Context context;
    private TextView tvTop, tvBottom, tvCancel;
    private onItemClickListener listeners;
    View.OnClickListener mCancelListener;

    public SelectTwoDialog(Context context) {
        this(context, 0);
        this.context = context;
    }

    /**
     * Overloads Dialog's cancel-listener setter with a View.OnClickListener; it fires only when
     * tv_cancel is tapped, not when the dialog is closed by touching outside or by pressing back.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        mCancelListener = listener;
    }

    /*提供此构造函数 这样父类的构造函数将执行*/
    private SelectTwoDialog(Context context, int themeResId) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_sex);
        // BOTTOM gravity, combined with the full-width, wrap-height attributes set in
        // initDialogWindow, places the dialog along the bottom edge of the screen.
        initDialogWindow(getWindow(), Gravity.BOTTOM, 1.f);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvTop = findViewById(R.id.tv_top);
        tvBottom = findViewById(R.id.tv_bottom);

        tvTop.setOnClickListener(view -> {
            if (listeners != null) {
                listeners.onTopClick();
            }
            dismiss();
        });
        tvBottom.setOnClickListener(view -> {
            if (listeners != null) {
                listeners.onBottomClick();
            }
            dismiss();
        });

        tvCancel.setOnClickListener(view -> {
            if (mCancelListener != null) {
                mCancelListener.onClick(view);
            }
            dismiss();
        });
    }

    /**
     * Sets both labels at once; each one is ignored while its view has not been found, which is
     * the case until onCreate runs.
     */
    public void setTopText(String topText, String bottomtext) {
        if (tvTop != null) {
            tvTop.setText(topText);
        }
        if (tvBottom != null) {
            tvBottom.setText(bottomtext);
        }
    }

    public void initDialogWindow(Window window, int gravity, float alpha) {
        if (window == null)
            return;
        // 设置窗口弹出模式
        window.setGravity(gravity);
        // 去掉窗口内边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 获取窗口参数
        WindowManager.LayoutParams lp = window.getAttributes();
        // 宽度填满，高度自适应
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void setOnSelectListener(onItemClickListener listener) {
        this.listeners = listener;
    }

    public interface onItemClickListener {
        //提供默认实现里面为空 这样实现该接口的时候暴露给外部的会减少 只暴露需要的
        default void onTopClick() {
        }

        default void onBottomClick() {
        }
    }

}
