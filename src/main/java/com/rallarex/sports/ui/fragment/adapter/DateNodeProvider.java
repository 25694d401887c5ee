/*
 * Renders a day-summary header row in the node-tree list. A full bind fills the date, distance,
 * time and count from a DateModel. A tap toggles the row's expansion through the owning adapter
 * and sends CLICK_ARROW as a payload. The adapter then rebinds the row through the payload
 * overload, which only refreshes the expand label and the group visibility instead of rewriting
 * every text.
 */
package com.rallarex.sports.ui.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;
import com.rallarex.sports.model.record.DateModel;
import com.rallarex.sports.tool.RunningDataTool;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DateNodeProvider extends BaseNodeProvider {

    /**
     * Payload tag matched in the payload convert; any other payload value leaves the row unchanged
     * there.
     */
    private static final int CLICK_ARROW = 110;

    @Override
    public int getItemViewType() {
        // Type 1 ties DateModel nodes to this provider; record rows use type 2, so the two numbers
        // must stay distinct.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sport_date;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        DateModel model = (DateModel) baseNode;
        baseViewHolder.setText(R.id.tv_sprot_date, model.getDate())
                .setText(R.id.tv_sprot_km, RunningDataTool.getInstance().getDistance(model.getTotalDistance()))
                .setText(R.id.tv_sprot_time, RunningDataTool.getInstance().getSportTiemToHour(model.getSportTotalTime()))
                .setText(R.id.tv_sprot_times, model.getSportTimes() + "");
        // Full binds also set the expanded state, because a recycled holder may still show another
        // row's label and group visibility.
        setArrowSpin(baseViewHolder, baseNode, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode, @NotNull List<?> list) {
        for (Object payload : list) {
            if (payload instanceof Integer && (int) payload == CLICK_ARROW) {
                    setArrowSpin(baseViewHolder, baseNode, true);
            }
        }
    }

    /**
     * 按展开状态切换文字和分组显示
     */
    private void setArrowSpin(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode, boolean isAnimate) {
        DateModel model = (DateModel) baseNode;
        final TextView stateTextView = baseViewHolder.getView(R.id.tv_sprot_state);
        final Group group = baseViewHolder.getView(R.id.group);
        if (model.isExpanded()) {
            stateTextView.setText("收起");
            group.setVisibility(View.VISIBLE);
        } else {
            stateTextView.setText("展开");
            group.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, @NotNull BaseNode data, int position) {
        getAdapter().expandOrCollapse(position, true, true, CLICK_ARROW);
    }

}
