/*
 * Binds each RankingModel to a ranking row showing the name, formatted distance, round avatar,
 * rank number and a follow button whose look follows the row's followed flag. Clicks on the follow
 * button go to the activity's child-click listener.
 */
package com.rallarex.sports.ui.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.team.RankingModel;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.RunningDataTool;

import java.util.List;

public class TeamRankingAdapter extends BaseQuickAdapter<RankingModel, BaseViewHolder> {

    public TeamRankingAdapter( List<RankingModel> data) {
        super(R.layout.layout_team_ranking, data);
        // Registers tv_follow so that its clicks reach the child-click listener rather than the
        // whole-row click.
        addChildClickViewIds(R.id.tv_follow);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankingModel item) {

        holder.setText(R.id.tv_name_ranking, item.getNickname());
        String km = item.getDistance();
        // The raw distance string is reformatted by RunningDataTool before the kilometre suffix is
        // added.
        km=RunningDataTool.getInstance().getDistance(km);
        holder.setText(R.id.tv_km_ranking, km + "公里");
        int is_attention = item.getIs_attention();
        TextView tv_follow = holder.getView(R.id.tv_follow);
        Glide.with(getContext())
                .load(item.getHeadimgurl())
                .apply( RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) holder.getView(R.id.iv_heand_ranking));
        // The rank is the list position plus one, so the first row shows "1".
        holder.setText(R.id.tv_number_ranking, holder.getAdapterPosition() + 1 + "");
        // Both branches set text, colour and background, because recycled rows would otherwise
        // keep the previous row's styling.
        if (is_attention == 1) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_follow.setBackgroundResource(R.drawable.shape_50r_bg);
        } else {
            tv_follow.setText("关注");
            tv_follow.setTextColor(getContext().getResources().getColor(R.color.color_text_gray));
            tv_follow.setBackgroundResource(R.drawable.shape_rectangle_empty_16r);
        }
        // Hides the follow button on the current user's own row by comparing the stored user id
        // with the row's u_id as strings; the else branch restores it on recycled rows.
        String user_id = MkvTool.getUserId();
        if (user_id.equals(String.valueOf(item.getU_id()))){
            tv_follow.setVisibility(View.GONE);
        } else {
            tv_follow.setVisibility(View.VISIBLE);
        }

    }


}
