package com.rallarex.sports.params;

/**
 * One class serves both follow and unfollow; only type differs.
 */
public class FollowTeamUserParams {
    public String to_u_id;//是	要关注或取消关注的用户id
    public String type;//	是	1关注 0取消关注
}
