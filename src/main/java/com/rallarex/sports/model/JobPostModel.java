/*
 * Pairs a POST's URL with its body text, both set by the caller. Because it is Serializable, the
 * pair can be stored with the job and read back later.
 */
package com.rallarex.sports.model;

import java.io.Serializable;

/**
 * A POST kept by a persistent upload job.
 */
public class JobPostModel implements Serializable {
    private String postUrl;
    private String postBody;

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getPostBody() {
        return postBody;
    }

    public void setPostBody(String postBody) {
        this.postBody = postBody;
    }
}
