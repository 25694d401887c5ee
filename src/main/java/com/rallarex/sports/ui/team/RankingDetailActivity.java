/*
 * Shows one team member's profile (avatar, nickname, fan count and total distance) and lets the
 * user follow or unfollow them. initParams reads the "u_id" extra and asks the presenter for
 * details. The presenter answers through getTeamUserDetailDatas, which stores is_attention and
 * fills the views. A click on the follow button sends a request built from is_attention, and
 * followTeamUserSuccess flips that same flag and restyles the button. So is_attention is the state
 * shared between loading, clicking and the reply.
 */
package com.rallarex.sports.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.TeamUserDetailContract;
import com.rallarex.sports.model.team.TeamUserDetailModel;
import com.rallarex.sports.presenter.TeamUserDetailPresenter;
import com.rallarex.sports.tool.RunningDataTool;

import java.util.List;

public class RankingDetailActivity extends RxBaseActivity<TeamUserDetailPresenter> implements TeamUserDetailContract.IView {


    @BindView(R.id.iv_ranking_detail_heand)
    ImageView mIvRankingDetailHeand;
    @BindView(R.id.tv_ranking_detail_name)
    TextView mTvRankingDetailName;
    @BindView(R.id.tv_number_sprot)
    TextView mTvRankingDetailNumber;
    @BindView(R.id.tv_fans_people)
    TextView mTvRankingDetailFans;
    @BindView(R.id.tv_follow_ranking)
    TextView mTvFollowRanking;
    /**
     * Member id from the launching intent, null if the extra is absent. It is reused for the
     * detail request and for every follow request.
     */
    private String u_id;
    /**
     * 1 means the current user follows this member, and any other value means not following. It
     * stays 0 until details arrive, so a click before loading requests "1".
     */
    private int is_attention;

    @Override
    protected void initParams() {
        u_id = getIntent().getStringExtra("u_id");
        mPresenter.getTeamUserDetailData(u_id);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_ranking_detail;
    }

    @OnClick({R.id.iv_ranking_detail_back, R.id.tv_follow_ranking})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ranking_detail_back:
                finish();
                break;
            case R.id.tv_follow_ranking:
                // The argument is the state being requested: "0" when currently 1, otherwise "1".
                // The flag flips only when the request succeeds.
                mPresenter.followTeamUser(u_id, is_attention == 1 ? "0" : "1");
                break;
        }
    }

    @Override
    protected void inject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void getTeamUserDetailDatas(TeamUserDetailModel teamUserDetailModel) {
        // A null model leaves every view at its layout defaults and keeps is_attention as it was.
        if (teamUserDetailModel != null) {
            is_attention = teamUserDetailModel.getIs_attention();
            setFollowStatue();
            Glide.with(this).load(teamUserDetailModel.getHeadimgurl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvRankingDetailHeand);
            // Appending "" turns the fan count into text before it is shown.
            mTvRankingDetailFans.setText(teamUserDetailModel.getFans_num() + "");
            mTvRankingDetailName.setText(teamUserDetailModel.getNickname());
            // The raw total distance is formatted by RunningDataTool before display.
            mTvRankingDetailNumber.setText(RunningDataTool.getInstance().getDistance(teamUserDetailModel.getTotal_distance()));
        }
    }

    /**
     * Restyles the follow button from is_attention. Example: at 1 a click sends "0", the success
     * reply flips the flag to 0, and this shows the plain label, gray text and empty background.
     */
    private void setFollowStatue() {
        if (is_attention == 1) {
            mTvFollowRanking.setText("已关注");
            mTvFollowRanking.setTextColor(getResources().getColor(R.color.white));
            mTvFollowRanking.setBackgroundResource(R.drawable.shape_50r_bg);
        } else {
            mTvFollowRanking.setText("关注");
            mTvFollowRanking.setTextColor(getResources().getColor(R.color.color_text_gray));
            mTvFollowRanking.setBackgroundResource(R.drawable.shape_rectangle_empty_16r);
        }
    }

    @Override
    public void followTeamUserSuccess(List<String> list) {
        // The reply list is not read. The request succeeded, so the flag flips and the button shows it.
        is_attention = is_attention == 1 ? 0 : 1;
        setFollowStatue();
    }
}
