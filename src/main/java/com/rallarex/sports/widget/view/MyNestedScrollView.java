package com.rallarex.sports.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 盖在地图上的滚动视图：内容顶部 mapValue 像素是透出地图的区域，在那里按下的触摸不由本视图处理，
 * 交给下面的地图。默认是详情页头部地图区的高度 514dp，室内跑没有地图时设为 0。
 */
public class MyNestedScrollView extends NestedScrollView {

    private int mapValue;

    public MyNestedScrollView(Context context) {
        this(context, null);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapValue = (int) (514 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMapValue(int mapValue) {
        this.mapValue = mapValue;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getY() + getScrollY() < mapValue) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
