/*
 * Shows one calendar cell per day of a week: the day number, the distance in kilometres and a
 * check mark when there is data. Each bind first resets text colors and background to the plain
 * look. It then switches between the data group and the no-data day text by distance. Finally it
 * repaints the cell in the highlighted style when its date equals the adapter's stored today.
 */
package com.rallarex.sports.ui.fragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.record.SportWeekModel;
import com.rallarex.sports.tool.BigDecimalTool;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class SportWeekAdapter extends BaseQuickAdapter<SportWeekModel, BaseViewHolder> {

    public SportWeekAdapter() {
        super(R.layout.item_sport_week);
    }

    /**
     * Set once when the adapter is constructed; every bind compares against this instant, not the
     * current time.
     */
    DateTime todayDt = DateTime.now();

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SportWeekModel model) {
        TextView dayTextView = baseViewHolder.getView(R.id.item_sweek_txt_day);
        TextView dayNoDataTextView = baseViewHolder.getView(R.id.item_sweek_txt_day_nodata);
        TextView distanceTextView = baseViewHolder.getView(R.id.item_sweek_txt_distance);
        Group dataGroup = baseViewHolder.getView(R.id.item_sweek_group_data);
        // getDataTime() is in seconds; multiplying by 1000L converts to milliseconds as a long, so
        // large second counts do not overflow int.
        DateTime date = new DateTime(model.getDataTime() * 1000L);
        dayTextView.setText(date.toString("d"));
        dayNoDataTextView.setText(date.toString("d"));
        distanceTextView.setText(getKmStr(model.getTotal_distance()));
        baseViewHolder.setBackgroundResource(R.id.item_sweek_view_bg, R.drawable.selector_week_bg);
        dayNoDataTextView.setTextColor(getContext().getResources().getColor(R.color.color_text_black));
        dayTextView.setTextColor(getContext().getResources().getColor(R.color.color_text_black));
        distanceTextView.setTextColor(getContext().getResources().getColor(R.color.color_text_black));
        if (model.getTotal_distance() > 0) {
            dataGroup.setVisibility(View.VISIBLE);
            baseViewHolder.setImageResource(R.id.item_sweek_img_check, R.drawable.ic_calendar_check);
            dayNoDataTextView.setVisibility(View.GONE);
        } else {
            dataGroup.setVisibility(View.GONE);
            dayNoDataTextView.setVisibility(View.VISIBLE);
        }
        // Comparing yyyy-MM-dd strings matches any time on the same calendar day in the default
        // time zone.
        if (TextUtils.equals(todayDt.toString("yyyy-MM-dd"), date.toString("yyyy-MM-dd"))) {
            dayNoDataTextView.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            dayTextView.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            distanceTextView.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            baseViewHolder.setBackgroundResource(R.id.item_sweek_view_bg, R.drawable.shape_run_purple_blue);
            baseViewHolder.setImageResource(R.id.item_sweek_img_check, R.drawable.ic_calendar_check_white);
        }
    }

    private String getKmStr(int distance) {
        String kmStr = "";
        // A distance of 0 shows a dash; any other value is divided by 1000 through BigDecimalTool
        // with scale 1 and suffixed with k.
        if (distance == 0) {
            kmStr = "-";
        } else {
            kmStr = BigDecimalTool.divide(distance, 1000.0, 1) + "k";
        }
        return kmStr;
    }
}
