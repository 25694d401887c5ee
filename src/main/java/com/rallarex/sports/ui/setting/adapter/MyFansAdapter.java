/*
 * Each row in the list of followers shows the avatar cropped to a circle, the nickname and the
 * distance in kilometres. It also has a status button whose look depends on whether the current
 * user follows that person back. The button is registered as a child click view, so taps on it
 * reach the adapter's child click listener rather than the row's click listener.
 */
package com.rallarex.sports.ui.setting.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.setting.FollowUserInfoModel;
import com.rallarex.sports.tool.RunningDataTool;

import java.util.List;

public class MyFansAdapter extends BaseQuickAdapter<FollowUserInfoModel, BaseViewHolder> {


    public MyFansAdapter(List<FollowUserInfoModel> data) {
        super(R.layout.layout_my_fans, data);
        // Registering the id here is what sends taps on the status button to the item child click
        // callback.
        addChildClickViewIds(R.id.item_fans_statue);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUserInfoModel item) {


        //头像
        Glide.with(getContext())
                .load(item.getHeadimgurl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.item_fans_img));

        //用户名
        helper.setText(R.id.item_fans_name, item.getNickname());
        //距离
        helper.setText(R.id.item_fans_km, RunningDataTool.getInstance().getDistance(item.getDistance()) + "公里");

        TextView tv_statue = helper.getView(R.id.item_fans_statue);

        // When is_attention is 0, the button offers a follow-back with gray text on the outlined
        // shape. When it is 1, the button shows mutual following with white text on the filled
        // shape. Any other value leaves the recycled button unchanged.
        int is_attention = item.getIs_attention();
        if (is_attention == 0) {
            tv_statue.setText("回关");
            tv_statue.setTextColor(getContext().getResources().getColor(R.color.color_text_gray));
            tv_statue.setBackgroundResource(R.drawable.shape_25r_1_bg);
        } else if (is_attention == 1) {
            tv_statue.setText("相互关注");
            tv_statue.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_statue.setBackgroundResource(R.drawable.shape_50r_bg);
        }


    }
}
