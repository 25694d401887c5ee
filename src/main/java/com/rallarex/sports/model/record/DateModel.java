package com.rallarex.sports.model.record;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A month node of the record list; its children are that month's runs.
 */
public class DateModel extends BaseExpandNode {
    private String date;
    private int totalDistance;//米
    private int sportTotalTime;//秒
    private int sportTimes;
    /**
     * Kept as the caller's list, so runs added to it later are children too.
     */
    private List<RunningDataModel> childs;

    public DateModel(String date) {
        this.date = date;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<BaseNode> getChildNode() {
        return (List<BaseNode>) (List<? extends BaseNode>) childs;
    }

    public void setChilds(List<RunningDataModel> childs) {
        this.childs = childs;
    }

    public String getDate() {
        return date;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getSportTotalTime() {
        return sportTotalTime;
    }

    public void setSportTotalTime(int sportTotalTime) {
        this.sportTotalTime = sportTotalTime;
    }

    public int getSportTimes() {
        return sportTimes;
    }

    public void setSportTimes(int sportTimes) {
        this.sportTimes = sportTimes;
    }
}
