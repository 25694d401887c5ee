/*
 * Binds activity cards: each HomeActivityDetailModel supplies a title, a status badge, a
 * consecutive-day duration label and a cover image loaded by Glide with rounded corners.
 * Implementing LoadMoreModule lets the list use the library's load-more support for paging.
 */
package com.rallarex.sports.ui.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.HomeActivityDetailModel;

import java.util.List;

public class FristAdapter extends BaseQuickAdapter<HomeActivityDetailModel, BaseViewHolder> implements LoadMoreModule {

    private Context context;
    public FristAdapter(Context context,List<HomeActivityDetailModel> data) {
        super(R.layout.layout_activity_frist,data);

        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder holder, HomeActivityDetailModel homeActivityDetailModel) {
        holder.setText(R.id.tv_title_a,homeActivityDetailModel.getTitle());
        TextView textView = holder.getView(R.id.tv_title_statue);
        int activityStatu = homeActivityDetailModel.getStatus();
        // Only status 1 shows the badge; the else branch hides it again so a row recycled from a
        // status-1 item does not keep it.
        if(activityStatu == 1){
            textView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.GONE);
        }
        // The day count is placed between a fixed prefix and suffix, so a getDuration_day() of 7
        // gives 连续7天.
        holder.setText(R.id.tv_statue_a,"连续"+homeActivityDetailModel.getDuration_day()+"天");
        String img = homeActivityDetailModel.getImg_url();
        Glide.with(context).load(img).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into((ImageView) holder.getView(R.id.iv_img_a));
    }
}
