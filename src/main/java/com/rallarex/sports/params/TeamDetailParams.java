/*
 * Carries a team id and a type string as public fields.
 */
package com.rallarex.sports.params;

public class TeamDetailParams {

    public String team_id;
    public String type;//	1当月0历史
}
