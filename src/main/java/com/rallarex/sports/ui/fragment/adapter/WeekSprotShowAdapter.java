/*
 * Adapter over a list of strings using the week sport layout. Each bind reads the week_cc
 * container's background as a GradientDrawable, so that background must be a gradient shape or the
 * cast throws ClassCastException.
 */
package com.rallarex.sports.ui.fragment.adapter;

import android.graphics.drawable.GradientDrawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;

import java.util.List;

public class WeekSprotShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WeekSprotShowAdapter(List<String> data) {
        super(R.layout.layout_record_week_sprot, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        ConstraintLayout img_top = baseViewHolder.getView(R.id.week_cc);
        GradientDrawable myGrad = (GradientDrawable) img_top.getBackground();
    }
}
