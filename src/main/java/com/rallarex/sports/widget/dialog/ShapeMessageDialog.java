/*
 * Shows a bottom-anchored, full-width share sheet from the dialog_shape_sprot_card layout, with
 * weixin and weixin_circle entries plus download, copy and cancel entries. The type given at
 * construction decides in initView whether the download entry or the copy entry is visible.
 * onCreate sizes the window, finds the views in initView and only then wires taps in initListener,
 * which depends on those fields already being set. Share entries report through
 * onItemClickListener, and the cancel entry reports through a separate View.OnClickListener.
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

public class ShapeMessageDialog extends Dialog {
    private Context context;
    private TextView tvWx, tvWxCircle, tvDownload, tvCopy, tvCancel;
    private onItemClickListener listeners;
    View.OnClickListener mCancelListener;
    /**
     * Stays 0 with the one-argument constructor. For example, new ShapeMessageDialog(ctx, 1) hides
     * tv_shape_copy and shows tv_shape_download; 0 does the reverse; any other value leaves both
     * as the layout declares them.
     */
    private long type = 0;

    public ShapeMessageDialog(Context context) {
        this(context, 0);
        this.context = context;
    }

    public ShapeMessageDialog(Context context, long t) {
        // Delegates to the private constructor for the style and then overwrites type; the int
        // literal 0 resolves to the private (Context, int) overload, not back to this long one.
        this(context, 0);
        this.context = context;
        type = t;
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        mCancelListener = listener;
    }

    /*提供此构造函数 这样父类的构造函数将执行*/
    private ShapeMessageDialog(Context context, int themeResId) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shape_sprot_card);
        initDialogWindow(getWindow(), Gravity.BOTTOM, 1.f);
        setCanceledOnTouchOutside(true);
        initView();
        initListener();
    }

    private void initListener() {
        tvCancel.setOnClickListener(view -> {
            if (mCancelListener != null) {
                mCancelListener.onClick(view);
            }
            dismiss();
        });
        // Unlike cancel, the share entries call dismiss only inside the listener check, so with no
        // listener set a tap leaves the dialog open.
        tvWx.setOnClickListener(view -> {
            if (listeners != null) {
                listeners.onItemWx();
                dismiss();
            }
        });
        tvWxCircle.setOnClickListener(view -> {
            if (listeners != null) {
                listeners.onItemWxMoments();
                dismiss();
            }
        });
        tvDownload.setOnClickListener(view -> {
            if (listeners != null) {
                listeners.onItemDownload();
                dismiss();
            }
        });
        tvCopy.setOnClickListener(view -> {
            if (listeners != null) {
                listeners.onItemCopyUrl();
                dismiss();
            }
        });
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvWx = findViewById(R.id.tv_shape_weixin);
        tvWxCircle = findViewById(R.id.tv_shape_weixin_circle);
        tvDownload = findViewById(R.id.tv_shape_download);
        tvCopy = findViewById(R.id.tv_shape_copy);

        if (type == 1) {
            tvCopy.setVisibility(View.GONE);
            tvDownload.setVisibility(View.VISIBLE);
        } else if(type== 0) {
            tvCopy.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.GONE);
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
        default void onItemWx() {
        }

        default void onItemWxMoments() {
        }

        default void onItemDownload() {
        }

        default void onItemCopyUrl() {
        }
    }

}
