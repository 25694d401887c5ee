/*
 * Item decoration that gives every item the same offset on all four sides, half the given spacing.
 * Items whose span equals the grid's span count get no offset.
 */
package com.rallarex.sports.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：每个格子四周各留一半间距（单位 px），占满整行的条目（如头部）不留
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Half the spacing, by integer division, so a space of 15 gives 7.
     */
    private final int half;

    public SpaceItemDecoration(Context context, int space) {
        this.half = space / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // The full-width check applies only to a GridLayoutManager with grid layout params. Under
        // any other layout manager, every item gets the offsets.
        if (manager instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize() == ((GridLayoutManager) manager).getSpanCount()) {
            return;
        }
        // Two neighbouring cells each add half, so the gap between them is 2×half, while the outer
        // edges of the list get only half.
        outRect.set(half, half, half, half);
    }
}
