package com.rallarex.sports.model.team;

public class TeamDetailModel {
    private TeamHomeModel detail;
    /**
     * Non-null only when the user is a member of this team.
     */
    private TeamHomeModel my;
    private int total;//成员人数

    public TeamHomeModel getDetail() {
        return detail;
    }

    public TeamHomeModel getMy() {
        return my;
    }

    public int getTotal() {
        return total;
    }
}
