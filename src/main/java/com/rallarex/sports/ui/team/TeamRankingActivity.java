/*
 * Shows a team's distance ranking for the current week or month and lets the user follow or
 * unfollow ranked members. initParams reads the team id, builds both date-range labels, asks the
 * presenter for the week ranking and sets up the list. The presenter answers through
 * getTeamRankingDetailSuccess and followTeamUserSuccess. Three fields are shared between the click
 * handlers and these callbacks: type picks which ranking getData requests, mData backs the
 * adapter, and index remembers which row a follow request was for.
 */
package com.rallarex.sports.ui.team;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.TeamRankingContract;
import com.rallarex.sports.model.team.RankingModel;
import com.rallarex.sports.model.team.TeamRankingModel;
import com.rallarex.sports.presenter.TeamRankingPresenter;
import com.rallarex.sports.tool.DateTool;
import com.rallarex.sports.ui.team.adapter.TeamRankingAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamRankingActivity extends RxBaseActivity<TeamRankingPresenter> implements TeamRankingContract.IView {
    @BindView(R.id.tv_ranking_month)
    TextView tvMonth;

    @BindView(R.id.tv_ranking_week)
    TextView tvWeek;
    @BindView(R.id.rv_ranking_rv)
    RecyclerView mRvRanking;
    @BindView(R.id.tv_date_rank)
    TextView mTvDateRank;
    private String week;
    private String month;
    /**
     * Starts as "week" to match the week label shown when the screen opens; onClick switches it
     * between "week" and "month".
     */
    private String type = "week";
    private String teamId;
    private TeamRankingAdapter teamRankingAdapter;
    private List<RankingModel> mData;
    /**
     * Row of the last follow click; followTeamUserSuccess flips the flag of this row, so it relies
     * on no other follow click having moved it before the response arrives.
     */
    private int index = 0;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_team_ranking;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        teamId = intent.getStringExtra("id");
        // Each label joins the formatted start and end of the period with " - "; both are computed
        // once here, so the tabs only swap the text rather than recomputing it.
        week = DateTool.getNoSecondPont(new Date(DateTool.getTimeOfWeekStart())) + " - " + DateTool.getNoSecondPont(new Date(DateTool.getTimeOfWeekEnd()));
        month = DateTool.getNoSecondPont(new Date(DateTool.getTimeOfMonthStart())) + " - " + DateTool.getNoSecondPont(new Date(DateTool.getTimeOfMonthEnd()));
        mTvDateRank.setText(week);
        // Requests the ranking for the current type; the rows arrive in
        // getTeamRankingDetailSuccess, which refills mData.
        getData();
        initRecycler();
    }

    private void getData() {
        mPresenter.getTeamRankingDetail(teamId, type);
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mRvRanking.setLayoutManager(new LinearLayoutManager(this));
        teamRankingAdapter = new TeamRankingAdapter(mData);
        mRvRanking.setAdapter(teamRankingAdapter);
        teamRankingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The adapter registers only the follow button as a child-click view, so tv_follow
                // is the only id expected here.
                switch (view.getId()) {
                    case R.id.tv_follow:
                        index = i;
                        int ia = mData.get(i).getIs_attention();
                        int a_id = mData.get(i).getU_id();
                        // Sends the opposite of the current state: a followed row (1) sends "0" to
                        // unfollow, and an unfollowed row (0) sends "1". Any other flag value
                        // sends nothing. The row's flag is not changed until
                        // followTeamUserSuccess.
                        if (ia == 1) {
                            //follow cancel
                            goToFollow(String.valueOf(a_id), String.valueOf(0));
                        } else if (ia == 0) {
                            //follow
                            goToFollow(String.valueOf(a_id), String.valueOf(1));
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        teamRankingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the member's detail screen, passing the member's u_id as a string extra
                // under "u_id".
                Intent intent = new Intent(TeamRankingActivity.this, RankingDetailActivity.class);
                String s = String.valueOf(mData.get(position).getU_id());
                intent.putExtra("u_id", s);
                startActivity(intent);
            }
        });

    }

    /**
     * 关注取消关注用户
     */
    private void goToFollow(String a_id, String isFollow) {
        // a_id is the member's u_id and isFollow is "1" to follow or "0" to unfollow; the
        // presenter reports success through followTeamUserSuccess.
        mPresenter.followTeamUser(a_id, isFollow);
    }

    @OnClick({R.id.iv_add_ranking_back, R.id.tv_ranking_month, R.id.tv_ranking_week})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_ranking_back:
                finish();
                break;
            // Each tab click sets type, highlights its own tab while clearing the other's
            // background, shows the matching date range and requests that ranking again.
            case R.id.tv_ranking_month:
                type = "month";
                tvMonth.setBackgroundResource(R.drawable.shape_22r_yellow);
                tvWeek.setBackground(null);
                mTvDateRank.setText(month);
                getData();
                break;
            case R.id.tv_ranking_week:
                type = "week";
                tvWeek.setBackgroundResource(R.drawable.shape_22r_yellow);
                tvMonth.setBackground(null);
                mTvDateRank.setText(week);
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void getTeamRankingDetailSuccess(TeamRankingModel teamRankingModel) {
        // Clears before adding so that switching between week and month replaces the rows instead
        // of appending to them. The adapter numbers rows by list position, so the order of the
        // returned list is the ranking order.
        mData.clear();
        List<RankingModel> list = teamRankingModel.getList();
        mData.addAll(list);
        teamRankingAdapter.setNewData(mData);
        teamRankingAdapter.notifyDataSetChanged();
    }

    @Override
    public void followTeamUserSuccess(List<String> list) {
        // Flips the followed flag locally instead of refetching: 1 becomes 0, and anything else
        // becomes 1. The list argument is not used.
        int i = mData.get(index).getIs_attention();
        if (i == 1) {
            i = 0;
        } else {
            i = 1;
        }
        mData.get(index).setIs_attention(i);
        teamRankingAdapter.setNewData(mData);
        teamRankingAdapter.notifyDataSetChanged();
    }

    @Override
    protected void inject() {
        // Builds the Dagger activity component from an ActivityModule for this activity plus the
        // global app component, and injects into this activity.
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build()
                .inject(this);
    }
}
