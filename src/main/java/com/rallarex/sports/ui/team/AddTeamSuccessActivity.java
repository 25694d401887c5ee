/*
 * The screen shows the text passed in the intent extra "title" and closes when the back icon is
 * tapped.
 */
package com.rallarex.sports.ui.team;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;

public class AddTeamSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_project_success)
    TextView mTvName;

    private String title;


    @Override
    protected void initParams() {
        // If the extra is missing, setText receives null and the TextView shows no text.
        title = getIntent().getStringExtra("title");
        mTvName.setText(title);
    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }

    }
    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_team_success;
    }
}
