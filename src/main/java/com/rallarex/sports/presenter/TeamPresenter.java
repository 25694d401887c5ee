/*
 * Loads the team screen with two independent SystemApi requests: one returns a TeamTitleModel and
 * the other a TeamModel. Each result goes to its own view callback. Neither request waits on the
 * other, so the view may receive them in either order.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.TeamContract;
import com.rallarex.sports.model.team.TeamModel;
import com.rallarex.sports.model.team.TeamTitleModel;
import com.rallarex.sports.tool.ToastManager;

import javax.inject.Inject;

public class TeamPresenter extends RxPresenter<TeamContract.IView>
        implements TeamContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    TeamPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getTeamTitleData() {
        addSubscrebe(systemApi.getTeamTitleData(), new HttpRxObserver<TeamTitleModel>() {
            @Override
            public void onSuccess(TeamTitleModel o) {
                mView.getTeamTitleDataSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the server message is shown as a short toast and no view method is
                // called.
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void getTeamListData() {
        // Failure handling matches getTeamTitleData, so on an error the view gets no callback
        // telling it that this load ended.
        addSubscrebe(systemApi.getTeamListData(), new HttpRxObserver<TeamModel>() {
            @Override
            public void onSuccess(TeamModel o) {
                mView.getTeamListDataSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }
}
