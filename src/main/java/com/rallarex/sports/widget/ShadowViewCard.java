/*
 * FrameLayout that paints its own background. It first draws a translucent rounded rectangle
 * offset by 4 dp as a shadow, then a rounded rectangle filled with a diagonal gradient over it.
 * setBgColor swaps the two gradient colours and redraws.
 */
package com.rallarex.sports.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 圆角卡片：左上到右下的渐变背景，下方带一层阴影
 */
public class ShadowViewCard extends FrameLayout {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float corner;
    private final float shadow;
    private int startColor = Color.parseColor("#6BCEF9");
    private int endColor = Color.parseColor("#A769F0");

    public ShadowViewCard(Context context) {
        this(context, null);
    }

    public ShadowViewCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The 12 dp corner radius and 4 dp shadow offset are converted to pixels once, here.
        corner = 12 * density;
        shadow = 4 * density;
        shadowPaint.setColor(Color.parseColor("#22000000"));
        // ViewGroups skip onDraw by default, and this turns it back on so the background gets
        // painted.
        setWillNotDraw(false);
        // Extra bottom padding equal to the shadow height keeps children off the strip where only
        // the shadow shows.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) shadow);
    }

    public void setBgColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight() - shadow;
        // For a 300×200 px view at density 2, the shadow is 8 and h is 192. The shadow rect spans
        // 8,8 to 292,200 and the card rect 0,0 to 300,192, so the shadow shows 8 px below the card
        // and is inset at the sides.
        rect.set(shadow, shadow, w - shadow, h + shadow);
        canvas.drawRoundRect(rect, corner, corner, shadowPaint);
        // The gradient runs from the card's top-left to its bottom-right and is rebuilt on every
        // draw, so size or colour changes take effect.
        bgPaint.setShader(new LinearGradient(0, 0, w, h, startColor, endColor, Shader.TileMode.CLAMP));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, corner, corner, bgPaint);
        super.onDraw(canvas);
    }
}
