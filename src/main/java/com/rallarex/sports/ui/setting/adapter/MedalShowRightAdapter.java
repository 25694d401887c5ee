/*
 * Each earned medal is shown as a large card. The card loads the big medal image, shows the
 * medal's subtitle and shows the time it was earned. That time is converted from seconds to
 * milliseconds and formatted by DateTool.
 */
package com.rallarex.sports.ui.setting.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.MedalWallModel;
import com.rallarex.sports.tool.DateTool;

import java.util.Date;
import java.util.List;

public class MedalShowRightAdapter extends BaseQuickAdapter<MedalWallModel, BaseViewHolder> {


    public MedalShowRightAdapter(List<MedalWallModel> mItems) {

        super(R.layout.layout_medal_show_right, mItems);

    }

    @Override
    protected void convert(BaseViewHolder helper, MedalWallModel item) {
        Glide.with(getContext())
                .load(item.getMedal_big_url())
                .into((ImageView) helper.getView(R.id.item_medalf_iv_img));
        helper.setText(R.id.tv_name, item.getSub_title());
        // get_time is in seconds, so it is multiplied by 1000 before building the Date.
        helper.setText(R.id.tv_date, DateTool.getStringDate(new Date(Long.valueOf(item.getGet_time()) * 1000)));
    }
}
