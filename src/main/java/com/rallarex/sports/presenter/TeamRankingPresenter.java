/*
 * Each call builds a fresh params object, sends it through SystemApi, and hands the parsed result
 * to the view through its success callback. A failure ends in a short toast with no view callback.
 * The two requests share no state, so they may run in either order.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.TeamRankingContract;
import com.rallarex.sports.model.team.TeamRankingModel;
import com.rallarex.sports.params.FollowTeamUserParams;
import com.rallarex.sports.params.TeamDetailParams;
import com.rallarex.sports.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a team's ranking for a period and follows or unfollows a member from it.
 */
public class TeamRankingPresenter extends RxPresenter<TeamRankingContract.IView>
        implements TeamRankingContract.IPresenter {
    private SystemApi systemApi;

    /**
     * Package-private; the generated factory calls it with the SystemApi from its provider.
     */
    @Inject
    TeamRankingPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getTeamRankingDetail(String team_id, String type) {
        TeamDetailParams params = new TeamDetailParams();
        params.team_id = team_id;
        params.type = type;
        addSubscrebe(systemApi.getTeamRankingDetail(params), new HttpRxObserver<TeamRankingModel>() {
            @Override
            public void onSuccess(TeamRankingModel o) {
                mView.getTeamRankingDetailSuccess(o);
            }

            // Only the toast runs here, so after a failure the view gets no callback that could
            // end a loading state.
            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    /**
     * The ranking screen passes the member's u_id and the wanted state (1 follow, 0 unfollow).
     */
    @Override
    public void followTeamUser(String to_u_id, String type) {
        FollowTeamUserParams params = new FollowTeamUserParams();
        params.to_u_id = to_u_id;
        params.type = type;
        // The follow reply is typed as a list of strings and passed to the view unchanged.
        addSubscrebe(systemApi.followTeamUser(params), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> o) {
                mView.followTeamUserSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }
}
