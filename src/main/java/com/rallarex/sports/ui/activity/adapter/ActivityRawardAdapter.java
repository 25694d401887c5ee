/*
 * Lists reward packages. For each model it loads the medal image with Glide and shows the title.
 * It also writes a registration-fee line that reads "free" when the fee is "0"; otherwise it shows
 * the amount formatted by MoneyTool, followed by yuan.
 */
package com.rallarex.sports.ui.activity.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.ActivityPackagesModel;
import com.rallarex.sports.tool.MoneyTool;

import java.util.List;

public class ActivityRawardAdapter extends BaseQuickAdapter<ActivityPackagesModel, BaseViewHolder> {

    public ActivityRawardAdapter(List<ActivityPackagesModel> reshowModels) {
        super(R.layout.item_raward_activity, reshowModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityPackagesModel item) {
        Glide.with(getContext()).load(item.getMedal_url()).into((ImageView) helper.getView(R.id.iv_electronics));
        helper.setText(R.id.tv_electronics_name, item.getTitle());
        String fee = item.getFee();
        // The constant is compared first, so a null fee goes to the else branch instead of
        // throwing here. A fee such as "0.00" is not equal to "0", so it is shown as an amount.
        if ("0".equals(fee)) {
            helper.setText(R.id.tv_electronics_money, "报名费：" + "免费");
        } else {
            helper.setText(R.id.tv_electronics_money, "报名费：" + MoneyTool.getMoneyNumber(fee) + "元");
        }
    }
}
