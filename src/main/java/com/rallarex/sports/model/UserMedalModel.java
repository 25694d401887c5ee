/*
 * Pairs a medal count with one UserMedalDetailModel; count is 0 and data is null until set.
 */
package com.rallarex.sports.model;

public class UserMedalModel {
    private int count;
    private UserMedalDetailModel data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public UserMedalDetailModel getData() {
        return data;
    }

    public void setData(UserMedalDetailModel data) {
        this.data = data;
    }
}
