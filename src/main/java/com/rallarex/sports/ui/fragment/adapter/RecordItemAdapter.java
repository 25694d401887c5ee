/*
 * Shows record category cards: each RecordItemBean gives the content text, a tip and an icon
 * loaded by Glide, while the card's two-color background is chosen by the row's adapter position
 * rather than by the item.
 */
package com.rallarex.sports.ui.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.RecordItemBean;
import com.rallarex.sports.widget.ShadowViewCard;

import java.util.List;

public class RecordItemAdapter extends BaseQuickAdapter<RecordItemBean,BaseViewHolder> {
    private Context context;
    public RecordItemAdapter(Context context,List<RecordItemBean> data){
        super(R.layout.layout_item_record,data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecordItemBean recordItemBean) {
        baseViewHolder.setText(R.id.tv_content,recordItemBean.getContent());
        baseViewHolder.setText(R.id.tv_tips,recordItemBean.getTipContent());
        ShadowViewCard shadowViewCard = baseViewHolder.getView(R.id.iv_all);
        Glide.with(context).load(recordItemBean.getImgLetter()).into((ImageView) baseViewHolder.getView(R.id.iv_type));
        // Positions 4 and 5 reuse the color pairs of 0 and 1. Position 6 and beyond, and -1 when
        // the holder has no adapter position, match no case, so setBgColor is not called and the
        // card keeps whatever colors its view already had.
        switch (baseViewHolder.getAdapterPosition()){
            case 0:
                shadowViewCard.setBgColor(Color.parseColor("#6BCEF9"),Color.parseColor("#A769F0"));
                break;
            case 1:
                shadowViewCard.setBgColor(Color.parseColor("#FFB58D"),Color.parseColor("#F57F83"));
                break;
            case 2:
                shadowViewCard.setBgColor(Color.parseColor("#F5F96B"),Color.parseColor("#696DF0"));
                break;
            case 3:
                shadowViewCard.setBgColor(Color.parseColor("#BFF2FE"),Color.parseColor("#24C0F8"));
                break;
            case 4:
                shadowViewCard.setBgColor(Color.parseColor("#6BCEF9"),Color.parseColor("#A769F0"));
                break;
            case 5:
                shadowViewCard.setBgColor(Color.parseColor("#FFB58D"),Color.parseColor("#F57F83"));
                break;
        }

    }
}
