/*
 * getItemType lets a multi-type list adapter pick each row's layout. The constructor sets only
 * itemType and tips, which header and title rows need. Team rows get their other fields by
 * deserialization.
 */
package com.rallarex.sports.model.team;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A team, and also a row of the team tab's list: itemType 0 header image, 1 section title (tips),
 * 3 a team.
 */
public class TeamHomeModel implements MultiItemEntity {
    private int itemType;
    private String tips;
    private int id;
    private String title;
    private String img_url;
    private String invite_img_url;
    private String remark;
    private String range_type;
    private int num;//人数
    private int type;//0免费
    /**
     * fee is whole fen and money is yuan with decimals, so fee 1990 matches money 19.9. Nothing
     * here keeps the two in step.
     */
    private int fee;//分
    private double money;//元

    public TeamHomeModel(int itemType, String tips) {
        this.itemType = itemType;
        this.tips = tips;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * A team parsed from JSON without an itemType key keeps 0, the header type, until this is
     * called with 3.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTips() {
        return tips;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getInvite_img_url() {
        return invite_img_url;
    }

    public String getRemark() {
        return remark;
    }

    public String getRange_type() {
        return range_type;
    }

    public int getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public int getFee() {
        return fee;
    }

    public double getMoney() {
        return money;
    }
}
