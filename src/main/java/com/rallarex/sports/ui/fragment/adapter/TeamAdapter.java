/*
 * Builds the team home list from TeamHomeModel items. Each item's getItemType() picks one of four
 * layouts registered in the constructor: a header image, a section title, a button row and a team
 * card. Only title and team rows take data; a team card shows a name, a member count, a price
 * label and a logo.
 */
package com.rallarex.sports.ui.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.team.TeamHomeModel;
import com.rallarex.sports.tool.MoneyTool;

import java.util.List;

public class TeamAdapter extends BaseMultiItemQuickAdapter<TeamHomeModel, BaseViewHolder> {
    private Context context;
    /**
     * These values must match what TeamHomeModel.getItemType() returns; addItemType in the
     * constructor pairs each one with its layout.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_BUTTON = 2;
    public static final int TYPE_TEAM = 3;
    public TeamAdapter(List<TeamHomeModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(TYPE_HEADER, R.layout.item_team_img);
        addItemType(TYPE_TITLE, R.layout.item_team_text);
        addItemType(TYPE_BUTTON, R.layout.item_team_button);
        addItemType(TYPE_TEAM, R.layout.item_team_detail);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeamHomeModel model) {
        switch (model.getItemType()) {
            // Header and button rows use static layouts, so nothing is bound.
            case TYPE_HEADER:
                break;
            case TYPE_TITLE:
                baseViewHolder.setText(R.id.tv_team_title,model.getTips());
                break;
            case TYPE_BUTTON:
                break;
            case TYPE_TEAM:
                baseViewHolder.setText(R.id.tv_team_name,model.getTitle());
                baseViewHolder.setText(R.id.tv_team_people,model.getNum()+"人");
                // Type 0 teams show the free label whatever their fee; other types show it only
                // when the fee is 0, otherwise the fee is formatted by MoneyTool after a yuan
                // sign.
                if(model.getType() == 0){
                    baseViewHolder.setText(R.id.tv_team_money,"免费");
                }else{
                    if(model.getFee() == 0){
                        baseViewHolder.setText(R.id.tv_team_money,"免费");
                    }else{
                        baseViewHolder.setText(R.id.tv_team_money,"¥"+ MoneyTool.getMoneyNumber(String.valueOf(model.getFee())));
                    }
                }
                // An empty or null image address loads the bundled team logo without rounding; a
                // set address gets 10-pixel rounded corners.
                if(TextUtils.isEmpty(model.getImg_url())){
                    Glide.with(context).load(R.drawable.ic_team_logo).into((ImageView) baseViewHolder.getView(R.id.iv_team_logo));
                }else{
                    Glide.with(context).load(model.getImg_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into((ImageView) baseViewHolder.getView(R.id.iv_team_logo));
                }

                break;
        }
    }
}
