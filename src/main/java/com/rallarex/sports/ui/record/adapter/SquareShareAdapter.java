/*
 * Binds the run-record share cards. Every card gets the circle-cropped avatar, nickname, date,
 * distance, time, average pace and calories. runType and the card's position then choose its
 * background and which view group shows. With type 0, card 1 shows the track image, card 2 the
 * add-image button and card 3 calories only. Type 1 has no track card and starts at the add-image
 * card. Taps on the add-image text reach the child-click listener that the constructor registers.
 */
package com.rallarex.sports.ui.record.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.sports.R;
import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.RunningDataTool;

import java.io.File;

/**
 * 运动记录分享卡
 */
public class SquareShareAdapter extends BaseQuickAdapter<RunningTb, BaseViewHolder> {
    private RequestOptions optionsCircle= RequestOptions.bitmapTransform(new CircleCrop());
    /**
     * RoundedCorners takes its radius in pixels, so corners are 24 px at any screen density.
     */
    public RequestOptions optionsRadius = RequestOptions.bitmapTransform(new RoundedCorners(24));

    private int runType;

    public SquareShareAdapter(int type) {
        super(R.layout.item_square_share);
        runType=type;
        // Only views registered here have their taps forwarded to the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.item_square_txt_addimg);

    }

    @Override
    protected void convert(BaseViewHolder helper, RunningTb item) {
        ImageView bg_img= helper.getView(R.id.item_square_bgimg);
        ImageView path_img= helper.getView(R.id.item_square_img_path);
        TextView txt_addimg= helper.getView(R.id.item_square_txt_addimg);
        ImageView head_img= helper.getView(R.id.item_square_img_head);
        Group dataGroup= helper.getView(R.id.item_group_data);
        Group caloriseGroup= helper.getView(R.id.item_square_group_right_calorise);


        Glide.with(getContext()).load(MkvTool.getUserHeadImgUrl())
                .apply(optionsCircle).into(head_img);

        helper.setText(R.id.item_square_txt_name, MkvTool.getUserNikename())
                .setText(R.id.item_square_txt_date,item.getBelong_time())
                .setText(R.id.item_square_txt_distance,RunningDataTool.getInstance().getDistance(item.getDistance()))
                .setText(R.id.item_square_txt_calories_right,item.getCalories()+"")
                .setText(R.id.item_square_txt_time, RunningDataTool.getInstance().getSportTimeString(item.getTotal_time()))
                .setText(R.id.item_square_txt_avg_pace,RunningDataTool.getInstance().getPace(item.getAvg_pace()))
                .setText(R.id.item_square_txt_calories,item.getCalories()+"");

        //默认显示数据组，隐藏右侧消耗组、轨迹图和添加图片
        dataGroup.setVisibility(View.VISIBLE);
        // Holders are recycled between positions, so every bind resets these views; otherwise a
        // card would keep the visibility of the card last bound to its holder.
        caloriseGroup.setVisibility(View.GONE);
        path_img.setVisibility(View.GONE);
        txt_addimg.setVisibility(View.GONE);


        // Any runType other than 0 or 1 keeps only the defaults set above.
        switch (runType){
            case 0:
                if(helper.getLayoutPosition()==0){
                    // path_img and txt_addimg are hidden above and shown only on their cards.
                    path_img.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(getImageUrl(item.getTrack_image()))
                            .apply(optionsRadius).into(path_img);
                    // This card's background is a plain shape resource set directly, not loaded
                    // through Glide.
                    bg_img.setImageResource(R.drawable.shape_12r_bg_black);

                }else if(helper.getLayoutPosition()==1){
                    Glide.with(getContext()).load(R.drawable.ic_card_sprot_bg)
                            .apply(optionsRadius).into(bg_img);
                    txt_addimg.setVisibility(View.VISIBLE);
                }else if(helper.getLayoutPosition()==2){
                    // The calories card swaps the main data group for the right-hand calories
                    // group.
                    dataGroup.setVisibility(View.GONE);
                    caloriseGroup.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.ic_card_sprot_bg3)
                            .apply(optionsRadius).into(bg_img);
                }
                break;
            case 1:
                if(helper.getLayoutPosition()==0){
                    txt_addimg.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.ic_card_sprot_bg)
                            .apply(optionsRadius).into(bg_img);
                }else if(helper.getLayoutPosition()==1){
                    dataGroup.setVisibility(View.GONE);
                    caloriseGroup.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.ic_card_sprot_bg3)
                            .apply(optionsRadius).into(bg_img);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Example: for "a.png" it returns the files-dir path ending in "/imgs/a.png" if that path is
     * an existing regular file. Otherwise it returns the url_prefix_ string resource formatted
     * with "a.png".
     */
    public String getImageUrl(String uri){
        //判断网络图片，判断本地图片
        StringBuffer localUri=new StringBuffer(MyApplication.getInstance().getFilesDir()+"/imgs/");
        localUri.append(uri);

        File file=new File(localUri.toString());
        if(!file.exists()||!file.isFile())
            return getContext().getString(R.string.url_prefix_, uri);
        else
            return localUri.toString();
    }
}
