package com.rallarex.sports.model.record;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A run row of the record list, filled from a RunningTb by a JSON round trip (same field names).
 */
public class RunningDataModel extends BaseExpandNode {
    private String run_uuid;
    private int begin_timestamp;//秒
    private int total_time;//秒
    private int distance;//米
    private int calories;
    private int avg_pace;
    private int type;//0室外 1室内
    private String track_image;
    private int status;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getRun_uuid() {
        return run_uuid;
    }

    public int getBegin_timestamp() {
        return begin_timestamp;
    }

    public int getTotal_time() {
        return total_time;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getAvg_pace() {
        return avg_pace;
    }

    public int getType() {
        return type;
    }

    public String getTrack_image() {
        return track_image;
    }

    public int getStatus() {
        return status;
    }
}
