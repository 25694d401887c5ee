/*
 * Fetches one team member's detail by user id and sends a follow request for a target user, both
 * through SystemApi. Each call builds its params object, hands the request and an HttpRxObserver
 * to addSubscrebe from RxPresenter, and on success passes the server result straight to the
 * attached view. Any error is only shown as a toast with the server's message. The view is not
 * told, so a screen waiting on either callback gets nothing after a failure.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.TeamUserDetailContract;
import com.rallarex.sports.model.team.TeamUserDetailModel;
import com.rallarex.sports.params.FollowTeamUserParams;
import com.rallarex.sports.params.TeamUserDetailParams;
import com.rallarex.sports.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads one member's detail and follows or unfollows that member.
 */
public class TeamUserDetailPresenter extends RxPresenter<TeamUserDetailContract.IView>
        implements TeamUserDetailContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    TeamUserDetailPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getTeamUserDetailData(String u_id) {
        TeamUserDetailParams params = new TeamUserDetailParams();
        params.u_id = u_id;
        addSubscrebe(systemApi.getTeamUserDetailData(params), new HttpRxObserver<TeamUserDetailModel>() {
            @Override
            public void onSuccess(TeamUserDetailModel o) {
                mView.getTeamUserDetailDatas(o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void followTeamUser(String to_u_id, String type) {
        FollowTeamUserParams params = new FollowTeamUserParams();
        params.to_u_id = to_u_id;
        params.type = type;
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
