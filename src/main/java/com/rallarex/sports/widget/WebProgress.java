package com.rallarex.sports.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页加载进度条：按进度画一条横条，加载完成（100）后隐藏
 */
public class WebProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FC3E35"));
    }

    public void setColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void setProgress(int newProgress) {
        progress = newProgress;
        setVisibility(newProgress >= 100 ? GONE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
