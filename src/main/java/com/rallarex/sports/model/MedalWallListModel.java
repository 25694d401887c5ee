/*
 * Holds a list of MedalWallModel entries and one MedalTitleModel in last. Both are null until set
 * and are returned as the same references.
 */
package com.rallarex.sports.model;

import java.util.List;

public class MedalWallListModel {
    private MedalTitleModel last;
    private List<MedalWallModel> list;

    public MedalTitleModel getLast() {
        return last;
    }

    public void setLast(MedalTitleModel last) {
        this.last = last;
    }

    public List<MedalWallModel> getList() {
        return list;
    }

    public void setList(List<MedalWallModel> list) {
        this.list = list;
    }
}
