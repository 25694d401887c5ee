/*
 * Shows a centred notice with an icon loaded by Glide, a message and a confirm button that
 * dismisses it. The views are found in onCreate, so setIconImg and setContentTxt only work after
 * show(). Called before that, they do nothing and keep no value.
 */
package com.rallarex.sports.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rallarex.sports.R;

public class AutonomyRunDialog extends Dialog {

    ImageView iconImg;
    TextView contentTxt;
    private Point screenPoint;
    private Activity mContext;

    public AutonomyRunDialog(Activity context) {
        super(context, R.style.LoadingDialog);
        mContext = context;
        screenPoint = new Point();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_autonomyrun);
        initWindow();
        iconImg = findViewById(R.id.autonomyrun_img_icon);
        contentTxt = findViewById(R.id.autonomyrun_txt_content);
        findViewById(R.id.autonomyrun_txt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Before onCreate, iconImg is null and the URL is dropped.
     */
    public void setIconImg(String imgUrl) {
        if (iconImg != null) {
            Glide.with(mContext).load(imgUrl).into(iconImg);
        }
    }

    public void setContentTxt(String msg){
        if (contentTxt != null){
            contentTxt.setText(msg);
        }
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null){
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // screenPoint is filled, but no size is written into layoutParams. The window keeps
            // the size given by its style and layout.
            display.getSize(screenPoint);
            window.setAttributes(layoutParams);
        }
    }
}
