/*
 * Wraps one int count; until it is set, num is 0.
 */
package com.rallarex.sports.model;

/**
 * 跑步记录条数
 */
public class DataNumModel {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
