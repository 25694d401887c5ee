package com.rallarex.sports.widget.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.ActivityPosterModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 分享弹窗里的海报格子，选中的海报显示选中标记
 */
public class ActivityPosterAdapter extends BaseQuickAdapter<ActivityPosterModel, BaseViewHolder> {

    public ActivityPosterAdapter(List<ActivityPosterModel> data) {
        super(R.layout.item_activity_poster, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ActivityPosterModel model) {
        baseViewHolder.setImageBitmap(R.id.item_poster_img, model.getBitmap())
                .setGone(R.id.item_poster_img_choose, !model.isChoose());
    }
}
