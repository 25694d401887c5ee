/*
 * Shows one activity package and lets the user open its signup form. initParams reads the package
 * JSON and display strings from the launching intent. setUI parses the JSON with Gson and fills
 * the name, subtitle, fee line and image. onClick either closes the screen or passes the same
 * values on to ActivitySignupMessageActivity. Intent extras are this screen's only input.
 */
package com.rallarex.sports.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;
import com.rallarex.sports.model.ActivityPackagesModel;
import com.rallarex.sports.tool.MoneyTool;

public class ActivityElectronicsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mImgBack;
    @BindView(R.id.tv_change_text)
    TextView mTxtSubTitle;
    @BindView(R.id.tv_signup_money)
    TextView mTvSignupMoney;
    @BindView(R.id.tv_electronics)
    TextView mTvElectronics;
    @BindView(R.id.tv_electronics_name)
    TextView mTvElectronicsName;
    @BindView(R.id.tv_reward)
    TextView mTvReward;
    @BindView(R.id.tv_reward_rule)
    TextView mTvRewardRule;
    @BindView(R.id.tv_activity_signup)
    TextView mTvActivitySignup;
    @BindView(R.id.iv_electronics_img)
    ImageView mIvElectronicsImg;

    /**
     * Kept as raw JSON so it can be handed to the signup screen unchanged; setUI parses its own
     * copy.
     */
    private String run_package;
    private String entries;
    private String title;
    private String time;
    private String img;
    /**
     * A value of 1 hides the signup button. Any other value, including the default 0 when the
     * extra is missing, leaves it visible.
     */
    private int isSignup;
    private String electronics;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_activity_electronics;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        run_package = intent.getStringExtra("run_package");

        entries = intent.getStringExtra("entries");
        title = intent.getStringExtra("title");
        time = intent.getStringExtra("time");
        img = intent.getStringExtra("img");
        isSignup = intent.getIntExtra("isSignup", 0);
        // setUI writes to bound views, so this relies on the views being bound before initParams
        // is called.
        setUI();

    }

    private void setUI() {
        Gson gson = new Gson();
        // run_package must be present: Gson returns null for a null string, and the getters below
        // would then fail.
        ActivityPackagesModel model = gson.fromJson(run_package, ActivityPackagesModel.class);
        mTvElectronicsName.setText(title);
        mTvElectronics.setText(model.getSub_title());
        String fee = model.getFee();
        // The fee is compared as text, so only an exact "0" shows the free label; "0.00" or a null
        // fee goes through MoneyTool instead.
        if ("0".equals(fee)) {
            mTvSignupMoney.setText("报名费 免费");
        } else {
            mTvSignupMoney.setText("报名费 ¥" + MoneyTool.getMoneyNumber(fee));
        }

        Glide.with(this)
            .load(img)
            .into(mIvElectronicsImg);

        if (isSignup == 1) {
            //报名了
            mTvActivitySignup.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_activity_signup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //活动报名
            case R.id.tv_activity_signup:
                // Only four values are forwarded; img and isSignup stay behind.
                Intent intent = new Intent(this, ActivitySignupMessageActivity.class);
                intent.putExtra("run_package", run_package);
                intent.putExtra("entries", entries);
                intent.putExtra("title", title);
                intent.putExtra("time", time);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
