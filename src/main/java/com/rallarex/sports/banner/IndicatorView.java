/*
 * Draws page dots as rounded rectangles. Every dot is a circle of the same size except the current
 * page's, which is widened by selectedRatio; during a swipe that extra width moves from the
 * current dot to the next one. The pager callbacks only store position and offset and then redraw.
 * Setters that change size also request layout, since onMeasure depends on count, ratio, radius
 * and spacing.
 */
package com.rallarex.sports.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页面指示器：一排圆点，选中的圆点按比例拉长，随页面滑动移动
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    private int count;
    private float selectedRatio = 1;
    private float spacing;
    private float radius;
    private int normalColor = Color.parseColor("#D8D8D8");
    private int selectedColor = Color.parseColor("#333333");

    private int position;
    private float offset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // The default dot radius is 3dp and the default gap is 4dp; at density 2 these are 6px and
        // 8px.
        radius = 3 * density;
        spacing = 4 * density;
    }

    public void initIndicatorCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    /**
     * 选中圆点宽度是普通圆点的几倍
     */
    public void setIndicatorSelectedRatio(float ratio) {
        this.selectedRatio = ratio;
        requestLayout();
        invalidate();
    }

    /**
     * 圆点间距，单位 dp
     */
    public void setIndicatorSpacing(float spacingDp) {
        this.spacing = spacingDp * density;
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dot = radius * 2;
        // The width is count minus one plain dots and gaps, plus one widened dot, truncated to
        // int. For example, at density 2 with 3 dots and ratio 2: 2×(12+8)+12×2 = 64px before
        // padding.
        int width = (int) (count > 0 ? (count - 1) * (dot + spacing) + dot * selectedRatio : 0)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) dot + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        float dot = radius * 2;
        float extra = dot * (selectedRatio - 1);
        float top = (getHeight() - dot) / 2f;
        float left = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            // 当前页的圆点随滑动缩短，下一页的圆点随滑动变长
            float w = dot;
            // The two shares always add up to extra, so the row stays as wide as measured. For
            // example, with dot 12, extra 12 and offset 0.25, the current dot is 21 wide and the
            // next is 15.
            if (i == position) {
                w += extra * (1 - offset);
            } else if (i == position + 1) {
                w += extra * offset;
            }
            // Only the current page's dot takes the selected color, even while the next dot grows.
            paint.setColor(i == position ? selectedColor : normalColor);
            rect.set(left, top, left + w, top + dot);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += w + spacing;
        }
    }
}
