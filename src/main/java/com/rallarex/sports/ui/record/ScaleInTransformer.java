/*
 * Scales ViewPager2 pages down as they move away from the centre, pivoting toward the centred page
 * so neighbours tuck in beside it. Pages fully off-screen sit at the 0.85 minimum.
 */
package com.rallarex.sports.ui.record;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    final float DEFAULT_MIN_SCALE = 0.85f;
    final float DEFAULT_CENTER = 0.5f;

    final float mMinScale = DEFAULT_MIN_SCALE;

    @Override
    public void transformPage(View page, float position) {
        // Pages farther from the centre get lower elevation, so the centred page draws on top.
        page.setElevation(-Math.abs(position));
        float width = page.getWidth();
        float height = page.getHeight();
        page.setPivotY(height / 2);

        page.setPivotX(width / 2);
        if (position < -1) {
            //左侧屏幕外：最小缩放，轴心在右边缘
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(width);
        } else if (position <= 1) {
            if (position < 0) {
                //从最小缩放线性放大到1
                float scaleFactor = mMinScale + (1 + position) * (1 - mMinScale);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(width * (DEFAULT_CENTER + (position * -(1 - DEFAULT_CENTER))));
            } else if (position >= 0) {
                //从1线性缩小到最小缩放
                float scaleFactor = mMinScale + (1 - position) * (1 - mMinScale);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(width * ((1 - position) * DEFAULT_CENTER));
            }
        } else {
            //右侧屏幕外：最小缩放，轴心在左边缘
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }
}
