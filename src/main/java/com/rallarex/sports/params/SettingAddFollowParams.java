/*
 * Carries one public nickname string, null until a caller assigns it.
 */
package com.rallarex.sports.params;

public class SettingAddFollowParams {

	public String nickname; //用户nickname
}
