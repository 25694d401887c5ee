/*
 * Wraps a list of TeamHomeModel entries; getList returns null until setList runs.
 */
package com.rallarex.sports.model.team;

import java.util.List;

public class TeamModel {
    private List<TeamHomeModel> list;

    public List<TeamHomeModel> getList() {
        return list;
    }

    public void setList(List<TeamHomeModel> list) {
        this.list = list;
    }
}
