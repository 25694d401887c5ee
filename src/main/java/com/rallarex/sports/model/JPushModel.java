package com.rallarex.sports.model;

/**
 * The extras of a pushed notice, e.g. {"action":"notice","type":"url","remark":URL}.
 */
public class JPushModel {
    private String action;
    private String type;
    private String remark;

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }
}
