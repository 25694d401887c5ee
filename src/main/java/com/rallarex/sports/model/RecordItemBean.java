/*
 * Holds two int image values, imgLetter and imgBig, along with content and tipContent text. Fields
 * default to 0 and null, and the accessors store and return them unchanged.
 */
package com.rallarex.sports.model;

public class RecordItemBean {
    private int imgLetter;
    private String content;
    private String tipContent;
    private int imgBig;

    public String getTipContent() {
        return tipContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public int getImgBig() {
        return imgBig;
    }

    public void setImgBig(int imgBig) {
        this.imgBig = imgBig;
    }

    public int getImgLetter() {
        return imgLetter;
    }

    public void setImgLetter(int imgLetter) {
        this.imgLetter = imgLetter;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
