package com.rallarex.sports.model;

/**
 * 赛事项目 (one element of the entries JSON). isSelect is screen state only; the sign-up screen
 * leaves it out of the JSON it sends.
 */
public class ActivityProjectModel {
    private String title;
    private String sub_title;
    private boolean isSelect;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
