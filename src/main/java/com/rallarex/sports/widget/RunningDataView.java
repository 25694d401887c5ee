/*
 * Inflates layout_runningdata into this ConstraintLayout and exposes one setter per text field,
 * each writing the given string to its TextView.
 */
package com.rallarex.sports.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.sports.R;

/**
 * 跑步公里 配速 时间 卡路里信息展示布局
 */
public class RunningDataView extends ConstraintLayout {

    private TextView txtDistance;
    private TextView txtPace;
    private TextView txtTime;
    private TextView txtHeat;

    public RunningDataView(Context context) {
        this(context,null);
    }

    public RunningDataView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RunningDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this view as the root attaches the layout's views as children, so
     * findViewById can find them here. All three constructors reach this method, so the fields are
     * set before any setter can be called.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_runningdata,this);
        txtDistance=findViewById(R.id.runingdata_txt_distance);
        txtPace=findViewById(R.id.runningdata_txt_pace);
        txtTime=findViewById(R.id.runningdata_txt_time);
        txtHeat=findViewById(R.id.runningdata_txt_heat);
    }

    /**
     * The text is shown exactly as given, so callers must format values and units themselves.
     */
    public void setTxtDistance(String txt){
        this.txtDistance.setText(txt);
    }

    public void setTxtPace(String txt){
        this.txtPace.setText(txt);
    }
    public void setTxtTime(String txt){
        this.txtTime.setText(txt);
    }
    public void setTxtHeat(String txt){
        this.txtHeat.setText(txt);
    }

}
