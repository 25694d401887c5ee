package com.rallarex.sports.params;

/**
 * Adds u_id to the team_id and type pair used by TeamDetailParams.
 */
public class TeamUserDetailParams {
    public String u_id;//id
    public String team_id;//是	队伍id
    public String type;//	1当月0历史
}
