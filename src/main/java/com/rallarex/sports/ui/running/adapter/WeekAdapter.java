/*
 * List adapter that inflates item_calendar_week for each string and puts that string, a weekday
 * label, into item_week_txt.
 */
package com.rallarex.sports.ui.running.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;

import org.jetbrains.annotations.NotNull;

/**
 * 日历顶部的星期表头，每格一个星期名
 */
public class WeekAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WeekAdapter() {
        super(R.layout.item_calendar_week);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, String week) {
        // The label is shown exactly as given, so order and wording come from the list supplied to
        // the adapter.
        baseViewHolder.setText(R.id.item_week_txt, week);
    }
}
