/*
 * Shows an activity package on a collapsing-header screen and lets the user open its signup form.
 * initParams reads intent extras, then setUI parses the package JSON and fills the name, subtitle,
 * header image and fee line. changes sets up the status bar and follows the app bar's collapse
 * state to recolor the back icon, the title and the status bar. onClick closes the screen or
 * forwards four values to ActivitySignupMessageActivity.
 */
package com.rallarex.sports.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;
import com.rallarex.sports.model.ActivityPackagesModel;
import com.rallarex.sports.tool.MoneyTool;
import com.rallarex.sports.widget.view.AppBarStateChangeListener;

public class ActivityMatterActivity extends BaseActivity {
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.iv_back)
    ImageView mImgBack;
    @BindView(R.id.tv_change_text)
    TextView mTxtSubTitle;
    @BindView(R.id.tv_matter)
    TextView mTvMatter;
    @BindView(R.id.tv_signup_money)
    TextView mTvSignupMoney;
    @BindView(R.id.tv_reward)
    TextView mTvReward;
    @BindView(R.id.tv_reward_rule)
    TextView mTvRewardRule;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_lettering_rule)
    TextView tvDeliveryRule;
    @BindView(R.id.tv_edit_order)
    TextView tvEditOrder;
    @BindView(R.id.tv_activity_signup)
    TextView tvActivitySigup;
    @BindView(R.id.tv_matter_name)
    TextView mTvMatterName;
    @BindView(R.id.iv_bg_title)
    ImageView mIvBgTitle;

    /**
     * Raw package JSON, parsed in setUI and forwarded unparsed on signup.
     */
    private String run_package;
    private String entries;
    private String title;
    private String time;
    private String img;
    private int isSignup;
    private String matter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_activity_matter;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        run_package = intent.getStringExtra("run_package");

        entries = intent.getStringExtra("entries");
        title = intent.getStringExtra("title");

        time = intent.getStringExtra("time");
        isSignup = intent.getIntExtra("isSignup", 0);
        img = intent.getStringExtra("img");
        setUI();
        // changes runs after setUI and uses only mAppBar, mImgBack and mTxtSubTitle, not the
        // parsed model.
        changes();
    }

    private void setUI() {
        //绑定sub_Title
        Gson gson = new Gson();
        // A missing run_package makes fromJson return null, so the subtitle and fee lookups need
        // it present.
        ActivityPackagesModel model = gson.fromJson(run_package, ActivityPackagesModel.class);
        mTvMatterName.setText(title);
        mTvMatter.setText(model.getSub_title());

        Glide.with(this)
            .load(img)
            .into(mIvBgTitle);


        String fee = model.getFee();
        // Only the exact text "0" shows the free label; any other value, null included, is
        // formatted by MoneyTool.
        if ("0".equals(fee)) {
            mTvSignupMoney.setText("报名费 免费");
        } else {
            mTvSignupMoney.setText("报名费 ¥" + MoneyTool.getMoneyNumber(fee));
        }

        // Already signed up (isSignup 1): the signup button is removed; the default 0 keeps it.
        if (isSignup == 1) {
            tvActivitySigup.setVisibility(View.GONE);
        }
    }

    private void changes() {
        // The starting style matches an expanded header: light status-bar content, with titleBar
        // keeping the toolbar clear of the status bar.
        ImmersionBar.with(this)
            .titleBar(R.id.coursed_toolbar)
            .statusBarDarkFont(false)
            .init();
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Expanded: the screen uses ic_back, a white title and light status-bar content.
                if (state == State.EXPANDED) {
                    mImgBack.setImageResource(R.drawable.ic_back);
                    mTxtSubTitle.setTextColor(getResources().getColor(R.color.white));
                    ImmersionBar.with(ActivityMatterActivity.this)
                        .titleBar(R.id.coursed_toolbar)
                        .statusBarDarkFont(false)
                        .init();
                } else if (state == State.COLLAPSED) {
                    // Collapsed: the screen uses ic_left_back, a black title and dark status-bar
                    // font.
                    mImgBack.setImageResource(R.drawable.ic_left_back);
                    mTxtSubTitle.setTextColor(getResources().getColor(R.color.black));
                    ImmersionBar.with(ActivityMatterActivity.this)
                        .titleBar(R.id.coursed_toolbar)
                        .statusBarDarkFont(true)
                        .init();
                } else {
                    // Intermediate states take the collapsed icon and title colour but leave the
                    // status bar as last set, so the status bar flips only at the two ends.
                    mImgBack.setImageResource(R.drawable.ic_left_back);
                    mTxtSubTitle.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_activity_signup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_signup:
                // img and isSignup are not passed on; the signup screen gets only the package,
                // entries, title and time.
                Intent intent = new Intent(this, ActivitySignupMessageActivity.class);
                intent.putExtra("run_package", run_package);
                intent.putExtra("entries", entries);
                intent.putExtra("title", title);
                intent.putExtra("time", time);
                startActivity(intent);
                break;
        }
    }
}
