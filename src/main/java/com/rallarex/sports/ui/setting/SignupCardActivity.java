/*
 * Shows a static sign-up card screen with only a layout and a title.
 */
package com.rallarex.sports.ui.setting;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;

/**
 * 我的报名卡
 */
public class SignupCardActivity extends BaseActivity {
    @Override
    protected int setContentViewId() {
        return R.layout.activity_signup_card;
    }

    @Override
    protected void initParams() {
        setTitle("我的报名卡");
    }
}
