/*
 * Binds one row per kilometre split: a progress bar scaled to maxPace and tinted by how the
 * split's duration compares with the given bounds, the split's pace text, its 1-based index and
 * the running total time. The caller supplies minPace and maxPace; the constructor fixes the
 * colour pairs.
 */
package com.rallarex.sports.ui.record.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.KmNodeModel;
import com.rallarex.sports.tool.RunningDataTool;
import com.rallarex.sports.widget.KmProgressView;

public class DetailKmAdapter extends BaseQuickAdapter<KmNodeModel, BaseViewHolder> {
    private int minPace;
    private int maxPace;
    private int minColor;
    private int minbgColor;
    private int maxColor;
    /**
     * Each background colour is the matching foreground colour with alpha 0x33, so the bar's track
     * shows as a faint version of its fill.
     */
    private int maxbgColor;
    private int otherColor;
    private int otherbgColor;

    public DetailKmAdapter(int minPace,int maxPace) {
        super(R.layout.item_detail_km);
        this.minPace=minPace;
        this.maxPace=maxPace;
        minColor=Color.parseColor("#06FF05");
        minbgColor=Color.parseColor("#3306FF05");

        maxColor=Color.parseColor("#FF0404");
        maxbgColor=Color.parseColor("#33FF0404");

        otherColor=Color.parseColor("#BBBBBB");
        otherbgColor=Color.parseColor("#33BBBBBB");
    }

    @Override
    protected void convert(BaseViewHolder helper, KmNodeModel item) {
        KmProgressView progressView= helper.getView(R.id.item_dk_progress);
        progressView.setMaxCount(maxPace);

        // With one row or fewer, the neutral pair is used whatever the duration.
        if(getData().size()<=1)
            progressView.setColor(otherbgColor,otherColor);
        else {
            // The max test runs first, so when minPace equals maxPace a split at exactly that
            // value gets the max colours.
            if(item.getDuration()>=maxPace){
                progressView.setColor(maxbgColor,maxColor);
            }else if(item.getDuration()<=minPace){
                progressView.setColor(minbgColor,minColor);
            }else
                progressView.setColor(otherbgColor,otherColor);
        }
        progressView.setCurrentCount(item.getDuration());

        // Sums durations of rows 0 through this row inclusive; with durations 300, 320 and 310,
        // row 3 shows the time for 930.
        int allTime=0;
        for (int i=0;i<helper.getLayoutPosition()+1;i++){
            allTime+=getData().get(i).getDuration();
        }
        helper.setText(R.id.item_dk_txt_index,helper.getLayoutPosition()+1+"")
                .setText(R.id.item_dk_txt_pace, RunningDataTool.getInstance().getPace(item.getDuration()))
                .setText(R.id.item_dk_txt_time, RunningDataTool.getInstance().getSportTimeString(allTime));
    }

}
