/*
 * Groups one team's ranking view: the team itself, the caller's own RankingModel in my, the ranked
 * rows in list, and an int sort_total. my and list are separate fields, and nothing here relates
 * them or checks sort_total against the list size.
 */
package com.rallarex.sports.model.team;

import java.util.List;

public class TeamRankingModel {
    private TeamHomeModel team;
    private RankingModel my;
    private int sort_total;
    private List<RankingModel> list;

    public TeamHomeModel getTeam() {
        return team;
    }

    public void setTeam(TeamHomeModel team) {
        this.team = team;
    }

    public int getSort_total() {
        return sort_total;
    }

    public void setSort_total(int sort_total) {
        this.sort_total = sort_total;
    }

    public RankingModel getMy() {
        return my;
    }

    public void setMy(RankingModel my) {
        this.my = my;
    }

    public List<RankingModel> getList() {
        return list;
    }

    public void setList(List<RankingModel> list) {
        this.list = list;
    }
}
