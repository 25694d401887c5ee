/*
 * Holds one medal_url; it has no setter, so only reflection fills it.
 */
package com.rallarex.sports.model;

public class MedalTitleModel {
    private String medal_url;

    public String getMedal_url() {
        return medal_url;
    }
}
