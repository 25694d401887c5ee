/*
 * Renders one workout record row beneath its date header in the node-tree list. The row shows the
 * start time, weekday, distance, duration, pace and calories from a RunningDataModel. Its icon is
 * the route image for outdoor runs and a fixed indoor icon otherwise. A tap collapses an open row,
 * or expands a closed one while collapsing the others. Route images come from the app's files
 * directory when present, otherwise from an address built from a string resource.
 */
package com.rallarex.sports.ui.fragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.sports.R;
import com.rallarex.sports.model.record.RunningDataModel;
import com.rallarex.sports.tool.LogTool;
import com.rallarex.sports.tool.RunningDataTool;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class SprotRecordNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sprot_record;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        RunningDataModel dat = (RunningDataModel) baseNode;
        // The begin timestamp is in seconds; the long multiply gives milliseconds for Joda's
        // DateTime.
        DateTime date = new DateTime(dat.getBegin_timestamp() * 1000L);
        baseViewHolder.setText(R.id.item_sport_txt_date, date.toString("yyyy.MM.dd HH:mm"))
                .setText(R.id.item_sport_txt_week, getWeek(date.toString("EE")))
                .setText(R.id.item_sport_txt_distance, RunningDataTool.getInstance().getDistance(dat.getDistance()))
                .setText(R.id.item_sport_txt_time, RunningDataTool.getInstance().getSportTimeString(dat.getTotal_time()))
                .setText(R.id.item_sport_txt_pace, RunningDataTool.getInstance().getPace(dat.getAvg_pace()))
                .setText(R.id.item_sport_txt_calories, dat.getCalories() + "");
        ImageView iconImageView = baseViewHolder.getView(R.id.item_sport_img_icon);
        // A recycled row drops the earlier row's pending track load and its track background.
        Glide.with(getContext()).clear(iconImageView);
        iconImageView.setBackground(null);
        // Type 0 is the outdoor branch that may show a route image; any other type gets the indoor
        // icon.
        if (dat.getType() == 0) {
            if (!TextUtils.isEmpty(dat.getTrack_image())) {
                String imgUrl = getImageUrl(dat.getTrack_image());
                LogTool.e("imgurl----" + imgUrl);
                Glide.with(getContext()).load(imgUrl).into(iconImageView);
                iconImageView.setBackgroundResource(R.drawable.shape_6r_bg_recordpath);
            } else {
                // No route image: the icon is left empty, with no background since it was cleared
                // above.
                iconImageView.setImageBitmap(null);
            }
        } else {
            iconImageView.setImageResource(R.drawable.ic_item_indoor);
        }

        // Status 0 hides the status label; every other value shows it.
        if (dat.getStatus() == 0) {
            baseViewHolder.setGone(R.id.item_sport_txt_status, true);
        } else {
            baseViewHolder.setGone(R.id.item_sport_txt_status, false);
        }

    }


    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, @NotNull BaseNode data, int position) {
        // Open rows collapse; closed rows expand and the adapter collapses the others.
        if (((RunningDataModel) data).isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expandAndCollapseOther(position);
        }
    }

    /**
     * Maps the short weekday produced by Joda's EE pattern to its long form. EE follows the
     * default locale, so any key outside the seven listed returns an empty string.
     */
    private String getWeek(String key) {
        String value = "";
        if (TextUtils.equals("周一", key)) {
            value = "星期一";
        } else if (TextUtils.equals("周二", key)) {
            value = "星期二";
        } else if (TextUtils.equals("周三", key)) {
            value = "星期三";
        } else if (TextUtils.equals("周四", key)) {
            value = "星期四";
        } else if (TextUtils.equals("周五", key)) {
            value = "星期五";
        } else if (TextUtils.equals("周六", key)) {
            value = "星期六";
        } else if (TextUtils.equals("周日", key)) {
            value = "星期天";
        }
        return value;
    }

    /**
     * 本地已有该图片文件时返回本地路径，否则返回网络地址
     */
    public String getImageUrl(String imageName) {
        // Local copies live in an imgs folder under the app's internal files directory, named
        // exactly as the track image name.
        String localUrl = MyApplication.getInstance().getFilesDir() + "/imgs/" + imageName;
        File file = new File(localUrl);
        if (file.exists() && file.isFile()) {
            return localUrl;
        } else {
            return getContext().getString(R.string.url_prefix_, imageName);
        }
    }

}
