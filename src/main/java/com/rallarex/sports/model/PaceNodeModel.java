/*
 * Pairs an int index with an int pace. The only constructor takes both, and clone produces an
 * independent copy.
 */
package com.rallarex.sports.model;

import java.io.Serializable;

public class PaceNodeModel implements Serializable,Cloneable {
    //区间
    private int index;
    //配速
    private int pace;

    public PaceNodeModel(int index, int pace) {
        this.index = index;
        this.pace = pace;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    @Override
    public PaceNodeModel clone() {
        PaceNodeModel paceNodeModel = null;
        try {
            paceNodeModel =(PaceNodeModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return paceNodeModel;
    }
}
