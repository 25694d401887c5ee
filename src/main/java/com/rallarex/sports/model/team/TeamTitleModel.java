/*
 * Holds team-creation figures: can_create and money as ints, fee as text, and the caller's own
 * team in my. Unset ints read 0 and unset references read null.
 */
package com.rallarex.sports.model.team;

public class TeamTitleModel {
    private int can_create,money;
    private String fee;
    private TeamHomeModel my;

    public TeamHomeModel getMy() {
        return my;
    }

    public void setMy(TeamHomeModel my) {
        this.my = my;
    }

    public int getCan_create() {
        return can_create;
    }

    public void setCan_create(int can_create) {
        this.can_create = can_create;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
