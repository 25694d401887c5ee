/*
 * Shows the team screen as one list built in two steps. On every resume, and on pull to refresh,
 * the presenter is asked for title data; getTeamTitleDataSuccess rebuilds mData from a header row
 * plus, if the user has a team, an own-team section, and then asks for the team list.
 * getTeamListDataSuccess then replaces everything after those titleRows with an all-teams section.
 * The adapter and the click handler read the same mData list, so its indexes are adapter
 * positions; tapping a team row opens its detail, and the add button opens team creation with the
 * last fee.
 */
package com.rallarex.sports.ui.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerFragmentComponent;
import com.rallarex.basisframe.di.module.FragmentModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.TeamContract;
import com.rallarex.sports.model.team.TeamHomeModel;
import com.rallarex.sports.model.team.TeamModel;
import com.rallarex.sports.model.team.TeamTitleModel;
import com.rallarex.sports.presenter.TeamPresenter;
import com.rallarex.sports.ui.fragment.adapter.TeamAdapter;
import com.rallarex.sports.ui.team.AddTeamActivity;
import com.rallarex.sports.ui.team.TeamDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeamFragment extends RxBaseFragment<TeamPresenter> implements TeamContract.IView {


    @BindView(R.id.tv_teamf_title)
    TextView       mTvTeamTitle;
    @BindView(R.id.rv_teamf)
    RecyclerView   mTeamRv;
    @BindView(R.id.iv_add_team)
    ImageView      mIvAddTeam;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private TeamAdapter        teamAdapter;
    /**
     * Shared with the adapter as its own list; index 0 is always the header row, the own-team
     * section comes next and the all-teams section last.
     */
    private List<TeamHomeModel> mData;
    /**
     * fee, my and can_create come from the latest title reply. fee feeds the add-team screen, and
     * my and can_create decide the add button and the own-team rows.
     */
    private String fee;
    private TeamHomeModel my;
    private int can_create;
    /** Rows that the latest title reply built; the list reply's rows follow them. */
    private int titleRows;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    protected void inject() {
        // Builds a Dagger fragment component on the app component and injects this fragment, which
        // is how the presenter gets set.
        DaggerFragmentComponent
                .builder()
                .appComponent(GlobalAppComponent.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView(View mView) {


    }


    @Override
    protected void initParams() {
        initRecycler();
        initClick();
    }

    private void initClick() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the refresh header after 2000 ms whatever the reply
                // timing; the reload itself goes through the same title-then-list chain as
                // onResume.
                refreshLayout.finishRefresh(2000);
                mPresenter.getTeamTitleData();
            }
        });
        mTeamRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only when scrolling stops. getChildCount counts the laid-out rows and
                // getItemCount counts all rows, so for a list that fits the screen the two match
                // and the first branch is skipped.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                linearLayoutManager.findLastVisibleItemPosition();
                int itemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // At the bottom of a longer list the title shrinks to 18 and centres, at the
                    // top it grows to 32 and sits left, and anywhere between it is 18 and centred.
                    // For example, a fitting list at rest cannot scroll up, so it shows the large
                    // left title.
                    if (itemCount < totalItemCount && !mTeamRv.canScrollVertically(1)) {

                        mTvTeamTitle.setTextSize(18);
                        mTvTeamTitle.setGravity(Gravity.CENTER);
                    } else if (!mTeamRv.canScrollVertically(-1)) {

                        mTvTeamTitle.setTextSize(32);
                        mTvTeamTitle.setGravity(Gravity.LEFT);
                    } else {
                        mTvTeamTitle.setTextSize(18);
                        mTvTeamTitle.setGravity(Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads both replies, so an added or joined team shows up on return from the
        // other screens.
        mPresenter.getTeamTitleData();
    }

    private void initRecycler() {
        mTeamRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamAdapter = new TeamAdapter(getData(), getActivity());
        mTeamRv.setAdapter(teamAdapter);
        teamAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
               // position indexes mData directly, so header and section-title rows are ignored and
               // only team rows open the detail screen, with the id passed as a string extra.
               if (mData.get(position).getItemType() == TeamAdapter.TYPE_TEAM) {
                    Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
                    intent.putExtra("id", String.valueOf(mData.get(position).getId()));
                    startActivity(intent);
                }
            }
        });
    }

    private List<TeamHomeModel> getData() {
        mData = new ArrayList<>();
        // Seeds the list with the header row so the adapter has its first row before any reply
        // arrives.
        mData.add(new TeamHomeModel(TeamAdapter.TYPE_HEADER, ""));
        return mData;
    }

    @OnClick({R.id.iv_add_team})
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.iv_add_team:
                Intent intent = new Intent(getActivity(), AddTeamActivity.class);
                intent.putExtra("fee", String.valueOf(fee));
                startActivity(intent);
                break;
        }
    }


    @Override
    public void showLoadingProgress() {

    }

    @Override
    public void hideLoadingProgress() {

    }

    @Override
    public void getTeamTitleDataSuccess(TeamTitleModel teamTitleModel) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Each title response rebuilds the list from the header row. The list response replaces
        // whatever follows these rows, so two list responses after one rebuild add its rows once.
        mData.clear();
        mData.add(new TeamHomeModel(TeamAdapter.TYPE_HEADER, ""));
        fee = teamTitleModel.getFee();
        my = teamTitleModel.getMy();
        can_create = teamTitleModel.getCan_create();
        // Three cases: no team and can_create equal to 1 shows the add button; an own team hides
        // it and adds a title row and the team row; no team and can_create not 1 matches neither
        // branch, so the button keeps its last visibility.
        if (my == null&&can_create==1) {
            mIvAddTeam.setVisibility(View.VISIBLE);
        } else if (my != null) {
            mIvAddTeam.setVisibility(View.GONE);
            mData.add(new TeamHomeModel(TeamAdapter.TYPE_TITLE, "我的跑团"));
            my.setItemType(TeamAdapter.TYPE_TEAM);
            mData.add(my);
        }
        // With an own team the rows are header, title and team, so titleRows is 3; without one it
        // is 1.
        titleRows = mData.size();
        // The adapter shows mData itself, so it learns of the rebuilt rows at once.
        teamAdapter.notifyDataSetChanged();
        //全局跑团
        mPresenter.getTeamListData();
    }

    @Override
    public void getTeamListDataSuccess(TeamModel teamModel) {
        List<TeamHomeModel> list = teamModel.getList();
        // Cuts off the previous list reply's rows. Example: titleRows 3 and six rows shown,
        // subList(3, 6) is cleared back to 3, then a list of two adds a title and two teams to
        // reach 6 again.
        mData.subList(titleRows, mData.size()).clear();
        // An empty list adds no all-teams title, leaving only the title rows.
        if (list.size() > 0) {
            mData.add(new TeamHomeModel(TeamAdapter.TYPE_TITLE, "全部跑团"));
            for (int i = 0; i < list.size(); i++) {
                TeamHomeModel teamHomeModel = list.get(i);
                teamHomeModel.setItemType(TeamAdapter.TYPE_TEAM);
                mData.add(teamHomeModel);
            }
        }

        // mData is already the adapter's list, so this hands it back the same rows before
        // redrawing.
        teamAdapter.setNewData(mData);
        teamAdapter.notifyDataSetChanged();
    }
}
