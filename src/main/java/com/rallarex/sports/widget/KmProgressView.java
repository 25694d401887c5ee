/*
 * Draws a horizontal progress bar: a rounded background across the full width with a rounded bar
 * on top whose width is the ratio of currentCount to maxCount. onMeasure fixes the size the bar is
 * drawn at, and setCurrentCount triggers the redraw. setMaxCount and setColor only store values
 * for the next draw.
 */
package com.rallarex.sports.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rallarex.sports.tool.LogTool;

public class KmProgressView  extends View {
    private float maxCount=100;//最大值
    private float currentCount ;//当前值
    Paint mPaint;
    Paint mbgPaint;
    private int bgColor=Color.RED;
    private int proColor=Color.MAGENTA;
    private  int mWidth;
    private  int mHeight;
    private Context mContext;
    public KmProgressView(Context context) {
        this(context, null);
    }


    public KmProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public KmProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

    }

    private void initView(Context context) {
        mContext = context;

        mbgPaint = new Paint();
        mPaint = new Paint();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends fully round.
        int gap = mHeight/2;
        //背景
        mbgPaint.setColor(bgColor);
        float bgRight=mWidth;
        RectF bgRect = new RectF(0, 0, bgRight, mHeight);
        canvas.drawRoundRect(bgRect, gap, gap, mbgPaint);
        //进度
        float pro;
        // A zero maximum draws the bar full instead of dividing by zero.
        if(maxCount==0) {
            pro=1;
        }else {
            pro = currentCount / maxCount;
        }
        // For example, a 300 px wide view with maxCount 100 and currentCount 40 draws the bar to
        // 120 px.
        float proright=mWidth*pro;
        LogTool.e("--proright--="+proright);
        RectF rect = new RectF(0, 0, proright, mHeight);
        mPaint.setColor(proColor);

        canvas.drawRoundRect(rect, gap, gap, mPaint);

    }







    private int dipToPx(int dip) {
        float density = getContext().getResources()
                .getDisplayMetrics().density;
        // Rounds half away from zero: 18 dp at density 2.75 gives 49.5 + 0.5 = 50 px.
        return (int) (dip * density + 0.5f * (dip >= 0 ? 1 : -1));
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The width takes the spec size when it is exact or capped; an unspecified width gives 0,
        // so nothing is drawn.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }
        // Without an exact height, the bar defaults to 18 dp.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(18);
        } else {
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;

    }

    public void setCurrentCount(int currentCount) {
        // Clamps to the maximum stored at call time, so the maximum must be set first. Values
        // below zero are not clamped.
        this.currentCount = currentCount >maxCount?maxCount:currentCount;
        invalidate();
    }

    /**
     * The colours take effect at the next onDraw, because this method does not call invalidate.
     */
    public void setColor(int bgcolor,int proColor){
        this.bgColor=bgcolor;
        this.proColor=proColor;
    }

    public float getMaxCount() {
        return maxCount;
    }

    public float getCurrentCount(){
        return currentCount;
    }

}
