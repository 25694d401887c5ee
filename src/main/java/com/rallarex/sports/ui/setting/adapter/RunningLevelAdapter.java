/*
 * Each running-level row shows a medal icon, a date line, a title and a remark. A level counts as
 * reached when its day string is non-empty. Reached levels show the yellow medal and the day text.
 * Other levels show the gray medal and a "not yet achieved" label.
 */
package com.rallarex.sports.ui.setting.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.RunLevelModel;

import java.util.List;

public class RunningLevelAdapter extends BaseQuickAdapter<RunLevelModel, BaseViewHolder> {


    public RunningLevelAdapter(List<RunLevelModel> mItems) {

        super(R.layout.layout_running_levelt, mItems);


    }

    @Override
    protected void convert(BaseViewHolder helper, RunLevelModel item) {

        ImageView iv=helper.getView(R.id.iv_medal_statue);
        // TextUtils.isEmpty is true for both null and "", so either value is treated as not
        // reached.
        if (TextUtils.isEmpty(item.getDay())){
            Glide.with(getContext())
                    .load(R.drawable.ic_medal_gray)
                    .into(iv);
            helper.setText(R.id.tv_medal_date,"尚未达成");
        }else {
            Glide.with(getContext())
                    .load(R.drawable.ic_medal_yellow)
                    .into(iv);
            helper.setText(R.id.tv_medal_date,item.getDay());
        }
        // The title and remark are set on every row, whether or not the level was reached.
        helper.setText(R.id.tv_medal_name,item.getTitle());
        helper.setText(R.id.tv_medal_desc,item.getRemark());
    }
}
