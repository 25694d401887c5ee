/*
 * Lists recommended apps: each AppUpdateModel row shows a logo loaded by Glide from its image
 * address, the product name and a description. The constructor passes only the layout, so items
 * are supplied later through the adapter's data setters.
 */
package com.rallarex.sports.ui.fragment.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.AppUpdateModel;

import org.jetbrains.annotations.NotNull;

/**
 * 其他应用推荐
 */
public class OtherAppAdapter extends BaseQuickAdapter<AppUpdateModel, BaseViewHolder> {

    public OtherAppAdapter() {
        super(R.layout.item_otherapp);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, AppUpdateModel appModel) {
        ImageView logoImageView = baseViewHolder.getView(R.id.item_otherapp_img_logo);
        Glide.with(getContext()).load(appModel.getImg()).into(logoImageView);
        baseViewHolder.setText(R.id.item_otherapp_txt_name, appModel.getProduct_name())
                .setText(R.id.item_otherapp_txt_desc, appModel.getContent());
    }

}
