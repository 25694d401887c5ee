/*
 * Tree-style list adapter that shows DateModel rows with RunningDataModel rows under them, with
 * one node provider registered per row kind.
 */
package com.rallarex.sports.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.rallarex.sports.model.record.DateModel;
import com.rallarex.sports.model.record.RunningDataModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 跑步记录列表：月份行（DateModel）下挂单次跑步行（RunningDataModel）
 */
public class DataSprotRecordAdapter extends BaseNodeAdapter {

    public DataSprotRecordAdapter() {
        super();
        addNodeProvider(new DateNodeProvider());
        addNodeProvider(new SprotRecordNodeProvider());
    }

    /**
     * Maps each node's class to a view type: 1 for DateModel, 2 for RunningDataModel and -1 for
     * anything else. BaseNodeAdapter routes each row to the provider whose item type equals this
     * number.
     */
    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof DateModel) {
            return 1;
        } else if (node instanceof RunningDataModel) {
            return 2;
        }
        return -1;
    }
}
