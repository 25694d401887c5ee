/*
 * Pairs one Bitmap with a selection flag; isChoose starts false and bitmap starts null until their
 * setters are called.
 */
package com.rallarex.sports.model;

import android.graphics.Bitmap;

public class ActivityPosterModel {
    private Bitmap bitmap;
    private boolean isChoose;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
