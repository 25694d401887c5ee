/*
 * Shows a full-width bottom sheet with no dim behind it, for a chosen calendar day and the year's
 * running check-in count. setData stores the Calendar and builds the two texts. The share button
 * starts ShareCalendarActivity with that day's time in milliseconds. Every click routed to onClick
 * dismisses the dialog. setData only updates the texts once onCreate has found the views.
 */
package com.rallarex.sports.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.graphics.TypefaceCompat;

import com.haibin.calendarview.Calendar;
import com.rallarex.sports.R;
import com.rallarex.sports.tool.DensityTool;
import com.rallarex.sports.ui.record.ShareCalendarActivity;

public class CalnedarDialog extends Dialog implements View.OnClickListener {

    private final Point screenPoint = new Point();
    TextView dTxtData;
    TextView dTxtDays;
    private Activity mActivity;
    Calendar calendar;
    SpannableStringBuilder daystr;

    public CalnedarDialog(Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_bottom);
        initWindow();
        findViewById(R.id.dialog_cal_txt_share).setOnClickListener(this);
        dTxtData = findViewById(R.id.dialog_cal_txt_data);
        dTxtDays = findViewById(R.id.dialog_cal_txt_days);
    }

    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            // A dim of zero keeps the screen behind the dialog fully visible.
            window.setDimAmount(0f);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            display.getSize(screenPoint);
            layoutParams.width = screenPoint.x;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cal_txt_share) {
            Intent intent = new Intent(mActivity, ShareCalendarActivity.class);
            // calendar is null until setData has run, so a share tap before that throws
            // NullPointerException.
            intent.putExtra("timeMillis", calendar.getTimeInMillis());
            mActivity.startActivity(intent);
        }
        // Runs for every click passed to onClick, after the share activity has been started.
        dismiss();
    }

    /**
     * The Calendar is stored even before onCreate, so sharing still works. The texts, though, are
     * only built when the views exist.
     */
    public void setData(Calendar calendar, int days) {
        this.calendar = calendar;
        if (dTxtData != null) {
            // Builds the date label, for example month 3 and day 7 gives "3月7号".
            dTxtData.setText(calendar.getMonth() + "月" + calendar.getDay() + "号");

            String key = calendar.getYear() + "年已累计打卡 ";
            daystr = new SpannableStringBuilder(key);
            daystr.append(days + "");
            // Styles only the day count, from key.length() to the current end. With a key of
            // length L and 15 days, the span is [L, L+2). The size comes from DensityTool.sp2px(…,
            // 30), and false means it is read as pixels.
            daystr.setSpan(new AbsoluteSizeSpan(DensityTool.sp2px(getContext(), 30), false), key.length(), daystr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            daystr.setSpan(new TypefaceSpan(TypefaceCompat.createFromResourcesFontFile(getContext(), getContext().getResources(), R.font.d_din_bold, "", Typeface.NORMAL)), key.length(), daystr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Appended after the spans are set. Their ends are exclusive, so " 天" keeps the normal
            // size and font.
            daystr.append(" 天");
            dTxtDays.setText(daystr);
        }
    }
}
