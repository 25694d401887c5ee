/*
 * Carries page and size as public strings, null unless assigned.
 */
package com.rallarex.sports.params;

public class PauseParams {
    public String page;
    public String size;
}
