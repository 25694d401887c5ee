/*
 * Holds a list of RunLevelModel entries plus one separate RunLevelModel in last. Both start null,
 * and the getters return the stored references directly.
 */
package com.rallarex.sports.model;

import java.util.List;

public class LevelModel {
    private List<RunLevelModel> list;
    private RunLevelModel last;

    public List<RunLevelModel> getList() {
        return list;
    }

    public void setList(List<RunLevelModel> list) {
        this.list = list;
    }

    public RunLevelModel getLast() {
        return last;
    }

    public void setLast(RunLevelModel last) {
        this.last = last;
    }
}
