/*
 * Drives a team detail screen with three requests keyed by team id: load the detail, quit the
 * team, and join it. Each request builds a fresh TeamDetailParams holding only team_id and sends
 * it through SystemApi. A success forwards the payload to the matching view method, and a failure
 * shows the server message as a short toast. The presenter keeps no record of membership, so
 * calling join or quit twice sends two requests.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.TeamDetailContract;
import com.rallarex.sports.model.PayBackModel;
import com.rallarex.sports.model.team.TeamDetailModel;
import com.rallarex.sports.params.TeamDetailParams;
import com.rallarex.sports.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class TeamDetailPresenter extends RxPresenter<TeamDetailContract.IView>
        implements TeamDetailContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    TeamDetailPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getTeamDetail(String team_id) {
        TeamDetailParams params = new TeamDetailParams();
        // team_id is passed as given, and nothing here checks it for null or empty before sending.
        params.team_id = team_id;
        addSubscrebe(systemApi.getTeamDetail(params), new HttpRxObserver<TeamDetailModel>() {
            @Override
            public void onSuccess(TeamDetailModel o) {
                mView.getTeamDetailSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void quitTeam(String team_id) {
        TeamDetailParams params = new TeamDetailParams();
        // Quit uses the same params shape as loading the detail, and only the SystemApi endpoint
        // selects the action.
        params.team_id = team_id;
        addSubscrebe(systemApi.quitTeam(params), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> o) {
                mView.quitTeamSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }
    @Override
    public void joinTeam(String team_id) {
        TeamDetailParams params = new TeamDetailParams();
        params.team_id = team_id;
        // Joining returns a PayBackModel rather than the string list that quitting returns, so the
        // view receives a different type from each action.
        addSubscrebe(systemApi.joinTeam(params), new HttpRxObserver<PayBackModel>() {
            @Override
            public void onSuccess(PayBackModel o) {
                mView.joinTeamSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }
}
