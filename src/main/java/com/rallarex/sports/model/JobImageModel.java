package com.rallarex.sports.model;

import java.io.Serializable;

/**
 * A track image kept by a persistent upload job: its name (the object key's end), the local file
 * and the body of the commit that follows the upload.
 */
public class JobImageModel implements Serializable {
    private String runUuid;
    private String imgName;
    private String imgPath;
    private String imgParams;

    public void setRunUuid(String runUuid) {
        this.runUuid = runUuid;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgParams() {
        return imgParams;
    }

    public void setImgParams(String imgParams) {
        this.imgParams = imgParams;
    }
}
