/*
 * Binds a list of image models to rows of item_desc_activity. Each row loads the model's URL into
 * its background image view with Glide.
 */
package com.rallarex.sports.ui.activity.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.ImgModel;

import java.util.List;

public class ActivityDescAdapter extends BaseQuickAdapter<ImgModel, BaseViewHolder> {

    public ActivityDescAdapter(@Nullable List<ImgModel> data) {
        super(R.layout.item_desc_activity, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImgModel item) {
        // Every bind starts a new Glide load into the same view. Glide then replaces any image
        // still loading for the item that used this recycled row before.
        Glide.with(getContext()).load(item.getUrl()).into((ImageView) helper.getView(R.id.iv_bg));
    }
}
