/*
 * Static screen that shows the activity_contact_us layout under a fixed title and has no logic of
 * its own.
 */
package com.rallarex.sports.ui.setting;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initParams() {
        setTitle("联系我们");
    }
}
