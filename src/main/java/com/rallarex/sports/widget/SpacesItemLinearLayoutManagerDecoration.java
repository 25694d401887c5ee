package com.rallarex.sports.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表的条目间距（单位 px），加在每个条目下方
 */
public class SpacesItemLinearLayoutManagerDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemLinearLayoutManagerDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
    }
}
