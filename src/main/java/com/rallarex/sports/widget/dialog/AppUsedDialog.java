/*
 * Shows a consent dialog that can't be cancelled. Its text comes from the layout, and the first
 * and last 《…》 parts are turned into red links that open the user agreement and privacy pages in a
 * web view. The agree and quit buttons only forward to OnChooseClickListener; the dialog never
 * dismisses itself, so the listener must close it or leave the app. The listener is read at click
 * time, so it can be set before or after show().
 */
package com.rallarex.sports.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.rallarex.sports.R;
import com.rallarex.sports.tool.DensityTool;
import com.rallarex.sports.tool.JumpActivityTool;

public class AppUsedDialog extends Dialog {

    TextView txtContent;
    private Point screenPoint;
    private Activity mContext;

    public AppUsedDialog(Activity context) {
        super(context, R.style.LoadingDialog);
        mContext = context;
        screenPoint = new Point();
        // Back and outside taps are both disabled, so the two buttons are the only way out.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appused);
        initWindow();
        txtContent = findViewById(R.id.dialog_appused_content);
        initContent();
        findViewById(R.id.dialog_appused_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, both buttons do nothing, and the dialog stays open.
                if (clickListener != null){
                    clickListener.onQuit();
                }
            }
        });
        findViewById(R.id.dialog_appused_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onAgree();
                }
            }
        });
    }

    /**
     * The span ranges come from the bracket positions in the layout text. For "A《X》B《Y》", indexOf
     * gives 1 and 3+1, so the first span is [1,4) over 《X》; lastIndexOf gives 5 and 7+1, so the
     * second is [5,8). The text needs at least one pair: with none, indexOf returns -1 and setSpan
     * rejects the negative start. With exactly one pair, both spans cover the same range.
     */
    private void initContent() {
        String str = txtContent.getText().toString();
        SpannableStringBuilder span = new SpannableStringBuilder(str);
        ClickableSpan click1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String title = "用户协议";
                String url = "https://www.vendor.example/protocol.html";
                JumpActivityTool.startWebViewActivity(mContext, title, url);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link text red with no underline and no shadow, in place of the default
                // link style.
                ds.setColor(Color.parseColor("#FF3B30"));
                //去掉下划线
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String title = "隐私条款";
                String url = "https://www.vendor.example/privacy.html";
                JumpActivityTool.startWebViewActivity(mContext, title, url);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF3B30"));
                //去掉下划线
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        span.setSpan(click1, str.indexOf("《"), str.indexOf("》") + 1, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(click2, str.lastIndexOf("《"), str.lastIndexOf("》") + 1, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        // A transparent highlight stops a tapped link from flashing a background colour.
        txtContent.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        txtContent.setText(span);
        // Without LinkMovementMethod, the TextView doesn't pass taps to the ClickableSpans.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null){
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            display.getSize(screenPoint);
            // Width is the screen width minus DensityTool.dip2px(mContext, 80). If that returns
            // 240 on a 1080-pixel-wide screen, the dialog is 840 pixels wide.
            layoutParams.width = screenPoint.x - DensityTool.dip2px(mContext, 80);
            window.setAttributes(layoutParams);
        }
    }

    private OnChooseClickListener clickListener;

    public void setOnChooseClickListener(OnChooseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnChooseClickListener {
        void onAgree();

        void onQuit();
    }


}
