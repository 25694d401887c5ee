/*
 * Holds one public id, set directly by presenters before requests.
 */
package com.rallarex.sports.params;

public class ActivityDetailParams {

    public String id;
}
