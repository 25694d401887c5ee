/*
 * Backs the add-follow screen with two independent SystemApi requests: a search by nickname, and a
 * follow request that carries a target id and a type. Each forwards its success payload to its own
 * view callback. Both share one failure path, a short toast with the server message. The presenter
 * keeps no state between calls, so the two methods can run in any order.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.SettingAddFollowContract;
import com.rallarex.sports.model.setting.FollowUserInfoModel;
import com.rallarex.sports.params.FollowTeamUserParams;
import com.rallarex.sports.params.SettingAddFollowParams;
import com.rallarex.sports.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class SettingAddFollowPresenter extends RxPresenter<SettingAddFollowContract.IView>
        implements SettingAddFollowContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    SettingAddFollowPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getSearchFollowData(String nickname) {
        // A fresh SettingAddFollowParams is built for every search. The nickname is passed exactly
        // as given, with no trimming or null check here.
        SettingAddFollowParams params = new SettingAddFollowParams();
        params.nickname = nickname;
        addSubscrebe(systemApi.getSearchFollowData(params), new HttpRxObserver<List<FollowUserInfoModel>>() {
            @Override
            public void onSuccess(List<FollowUserInfoModel> o) {
                mView.getSearchFollowDataSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void followUser(String to_u_id, String type) {
        // to_u_id and type are copied into the request unchanged, and this code does not check
        // their values before sending.
        FollowTeamUserParams params = new FollowTeamUserParams();
        params.to_u_id = to_u_id;
        params.type = type;
        addSubscrebe(systemApi.followTeamUser(params), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> o) {
                // The string list from the server goes to the view untouched.
                mView.followUserSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }
}
