/*
 * Each medal row is shown as either not yet earned or earned, depending on the item's count. It
 * also sets the day-streak text and loads the medal image. Rows are recycled, so each branch sets
 * every property it changes: the count label's visibility, both text colours and the image alpha.
 */
package com.rallarex.sports.ui.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.MedalWallModel;
import com.rallarex.sports.tool.DateTool;

import java.util.Date;
import java.util.List;

public class MedalShowLeftAdapter extends BaseQuickAdapter<MedalWallModel, BaseViewHolder> {


    public MedalShowLeftAdapter(List<MedalWallModel> mItems) {

        super(R.layout.layout_medal_show_left, mItems);

    }

    @Override
    protected void convert(BaseViewHolder helper, MedalWallModel item) {
        // Only 0 and positive counts are handled. A negative count matches neither branch, so
        // those views keep whatever a recycled holder last showed.
        int count = item.getCount();
        TextView tv_count = helper.getView(R.id.item_tv_wall_count);
        ImageView iv_medle = helper.getView(R.id.item_medal_iv_img);
        if (count == 0) {
            tv_count.setVisibility(View.GONE);
            helper.setText(R.id.item_medal_tv_obtain, "尚未获得");
            helper.setTextColor(R.id.item_medal_tv_desc, getContext().getResources().getColor(R.color.color_text_black_50));
            helper.setTextColor(R.id.item_medal_tv_obtain, getContext().getResources().getColor(R.color.color_text_black_shallow_50));
            // Half alpha dims the medal image of a medal that has not been earned.
            iv_medle.setAlpha(0.5f);
        } else if (count > 0) {
            // get_time is read as seconds and multiplied by 1000 to give the milliseconds that
            // Date expects. For example, 1500000000 becomes 1500000000000.
            helper.setText(R.id.item_medal_tv_obtain, DateTool.getStringDate(new Date(Long.valueOf(item.getGet_time()) * 1000)));
            tv_count.setText("x" + count);
            // Set back to VISIBLE because a recycled holder may have had it set to GONE by the
            // zero-count branch.
            tv_count.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.item_medal_tv_desc, getContext().getResources().getColor(R.color.color_text_gray));
            helper.setTextColor(R.id.item_medal_tv_obtain, getContext().getResources().getColor(R.color.color_text_gray_1));
            iv_medle.setAlpha(1f);
        }
        helper.setText(R.id.item_medal_tv_desc, "连续" + item.getDuration_day() + "天");
        Glide.with(getContext())
                .load(item.getMedal_url())
                .into(iv_medle);
    }


}
