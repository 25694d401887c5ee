/*
 * Shows a sign-up confirmation screen whose two text views are filled from the string extras
 * "name" and "time" supplied by the launching screen. The back button finishes the activity.
 */
package com.rallarex.sports.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;

/**
 * 报名成功：显示赛事名称和时间，返回关闭
 */
public class ActivitySuccessAcitivity extends BaseActivity {

    @BindView(R.id.tv_project_success)
    TextView mTvProjectSuccess;
    @BindView(R.id.tv_success_times)
    TextView mTvSuccessTimes;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_signup_success;
    }

    @Override
    protected void initParams() {
        // A missing extra gives null, which leaves the text view empty.
        mTvProjectSuccess.setText(getIntent().getStringExtra("name"));
        mTvSuccessTimes.setText(getIntent().getStringExtra("time"));
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only iv_back is bound in @OnClick, so this is the single case that can arrive.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
