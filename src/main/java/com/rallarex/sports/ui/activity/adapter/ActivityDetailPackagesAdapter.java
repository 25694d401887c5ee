/*
 * Shows each activity package as one checkbox row in item_activity_detail_project. The row's
 * checked state and label come straight from the model.
 */
package com.rallarex.sports.ui.activity.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.ActivityPackagesModel;

import java.util.List;

public class ActivityDetailPackagesAdapter extends BaseQuickAdapter<ActivityPackagesModel, BaseViewHolder> {

    public ActivityDetailPackagesAdapter(@Nullable List<ActivityPackagesModel> data) {
        super(R.layout.item_activity_detail_project, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ActivityPackagesModel item) {
        // The checkbox is only set from the model here. Nothing in this adapter writes a user's
        // tick back to the model, so after a rebind the row shows whatever isSelect returns.
        CheckBox tv_project = helper.getView(R.id.cb_selelct_name);
        tv_project.setChecked(item.isSelect());
        tv_project.setText(item.getTitle());
    }
}
