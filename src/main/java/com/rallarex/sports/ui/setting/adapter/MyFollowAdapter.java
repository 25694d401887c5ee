/*
 * Each row in the list of followed users shows the avatar, nickname, distance and a follow-state
 * button. The button's text combines two flags: whether the current user follows the row's user,
 * and whether that user follows back. On the row whose to_u_id matches the signed-in user id
 * stored by MkvTool, the button is hidden.
 */
package com.rallarex.sports.ui.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.setting.FollowUserInfoModel;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.RunningDataTool;

import java.util.List;

public class MyFollowAdapter extends BaseQuickAdapter<FollowUserInfoModel, BaseViewHolder> {


    public MyFollowAdapter(List<FollowUserInfoModel> data) {
        super(R.layout.layout_my_follow, data);
        // The status button is registered as a child click view, so its taps go to the adapter's
        // item child click listener.
        addChildClickViewIds(R.id.item_follow_statue);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUserInfoModel item) {

        String headimgurl = item.getHeadimgurl();

        ImageView imageView = helper.getView(R.id.item_follow_img);
        //头像
        Glide.with(getContext())
                .load(headimgurl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);

        //用户名
        helper.setText(R.id.item_follow_name, item.getNickname());
        //距离
        helper.setText(R.id.item_follow_km, RunningDataTool.getInstance().getDistance(item.getDistance()) + "公里");

        // This flag is read only when is_attention is 1, to choose between the mutual label and
        // the one-way label.
        int is_be_attention = item.getIs_be_attention();


        TextView tv_statue = helper.getView(R.id.item_follow_statue);

        int is_attention = item.getIs_attention();
        // Case table: is_attention 0 gives the outlined follow button. With is_attention 1,
        // is_be_attention 1 gives the mutual label. With is_attention 1 and any other
        // is_be_attention value, the row shows the followed label. Both follow states use white
        // text on the filled shape.
        if (is_attention == 0) {
            tv_statue.setText("关注");
            tv_statue.setTextColor(getContext().getResources().getColor(R.color.color_text_gray));
            tv_statue.setBackgroundResource(R.drawable.shape_25r_1_bg);
        } else if (is_attention == 1) {
            if (is_be_attention == 1) {
                tv_statue.setText("相互关注");
                tv_statue.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_statue.setBackgroundResource(R.drawable.shape_50r_bg);
            } else {
                tv_statue.setText("已关注");
                tv_statue.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_statue.setBackgroundResource(R.drawable.shape_50r_bg);
            }
        }


        // Hides the button on the row that is the signed-in user's own account, shows it on any
        // other. The ids are compared as strings, so to_u_id is converted first.
        String s = MkvTool.getUserId();
        if (s.equals(String.valueOf(item.getTo_u_id()))) {
            tv_statue.setVisibility(View.GONE);
        } else {
            tv_statue.setVisibility(View.VISIBLE);
        }

    }

}
