package com.rallarex.sports.model;

/**
 * The user's sign-up to an event; entries and run_package are the JSON of the chosen project and
 * package.
 */
public class UserSignupModel {
    private String entries;
    private String run_package;
    private int status;//1已报名 2已完赛 3完赛失败

    public String getEntries() {
        return entries;
    }

    public String getRun_package() {
        return run_package;
    }

    public int getStatus() {
        return status;
    }
}
