/*
 * Presents a two-button confirmation dialog from the dialog_team_exit layout. The caller sets its
 * title, message and button labels, and button taps are reported through OnItemClickListener. The
 * public constructor delegates to a private one that applies R.style.dialog_style. onCreate then
 * inflates the layout, stretches the window to full width and finds the four text views. The text
 * setters only take effect once those views exist, that is after onCreate has run on the first
 * show(); calls made before that are silently ignored.
 */
package com.rallarex.sports.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rallarex.sports.R;

public class HintDialog extends Dialog {
    private Context context;
    private TextView tvTitle, tvContent, tvLeft, tvRight;
    private OnItemClickListener onItemClickListener;

    public HintDialog(Context context) {
        this(context, 0);
        this.context = context;
    }


    private HintDialog(Context context, int themeResId) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_team_exit);
        initDialogWindow(getWindow(), Gravity.CENTER_HORIZONTAL, 1.f);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);

        // Each button runs its callback first and then dismisses, so the dialog closes even when
        // no listener was registered.
        tvLeft.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onLeftClick();
            }
            dismiss();
        });
        tvRight.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onRightClick();
            }
            dismiss();
        });
    }

    public void setDialogTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setDialogContent(String content) {
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    public void setLeftBtnTxt(String txt) {
        if (tvLeft != null) {
            tvLeft.setText(txt);
        }
    }

    public void setRightBtnTxt(String txt) {
        if (tvRight != null) {
            tvRight.setText(txt);
        }
    }

    /**
     * Zeroes the decor view's padding before setting MATCH_PARENT width, so the content spans edge
     * to edge, while the height follows the content and gravity decides the placement.
     */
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks default to empty bodies, so an implementation only overrides the button it
     * cares about.
     */
    public interface OnItemClickListener {
        default void onLeftClick() {
        }

        default void onRightClick() {
        }
    }

}
