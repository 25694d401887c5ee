/*
 * Bundles a HomeActivityDetailModel, an AutonomyCalendarDetailModel held in the field my, and a
 * list of day strings. All three start null and are returned as the same references that were
 * stored.
 */
package com.rallarex.sports.model;

import java.util.List;

public class AutonomyDetailModel {
    private HomeActivityDetailModel detail;
    private AutonomyCalendarDetailModel my;
    private List<String> days;

    public HomeActivityDetailModel getDetail() {
        return detail;
    }

    public void setDetail(HomeActivityDetailModel detail) {
        this.detail = detail;
    }

    public AutonomyCalendarDetailModel getMy() {
        return my;
    }

    public void setMy(AutonomyCalendarDetailModel my) {
        this.my = my;
    }

    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }
}
