/*
 * Card-two fragment that only gives BaseFragment the fragment_card_two layout id; initParams and
 * initView do nothing.
 */
package com.rallarex.sports.ui.record.fragment;

import android.view.View;

import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.sports.R;

/**
 *卡片二
 */
public class CardTwoFragment extends BaseFragment {
    @Override
    protected void initParams() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_card_two;
    }

    @Override
    protected void initView(View view) {

    }
}
