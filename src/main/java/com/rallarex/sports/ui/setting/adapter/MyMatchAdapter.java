/*
 * The adapter shows a list of strings using the layout_item_my_match row layout. convert writes
 * nothing from the item, so each row shows the layout exactly as it was inflated. The Context
 * passed in is kept in a field.
 */
package com.rallarex.sports.ui.setting.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.sports.R;

import java.util.List;

public class MyMatchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * This is the Context given to the constructor, kept separately from the adapter's own
     * getContext().
     */
    private Context context;

    public MyMatchAdapter(Context context, List<String> mItems) {
        super(R.layout.layout_item_my_match, mItems);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
