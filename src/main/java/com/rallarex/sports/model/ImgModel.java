/*
 * Holds one url; it has no setter or constructor, so only reflection fills it.
 */
package com.rallarex.sports.model;

public class ImgModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
