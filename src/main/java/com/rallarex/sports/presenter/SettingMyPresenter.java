/*
 * Loads the current user's follow list and fan list and sends follow requests. Each is one
 * SystemApi call whose success result goes to its own view method and whose failure shows the
 * server message as a short toast. Both list calls take no arguments and return the same
 * FollowUserInfoModel list type. The presenter holds no state of its own between requests.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.SettingMyContract;
import com.rallarex.sports.model.setting.FollowUserInfoModel;
import com.rallarex.sports.params.FollowTeamUserParams;
import com.rallarex.sports.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class SettingMyPresenter extends RxPresenter<SettingMyContract.IView>
        implements SettingMyContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    SettingMyPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getMyFollowData() {
        // No parameters are sent, so which user's list comes back is decided outside this method.
        addSubscrebe(systemApi.getMyFollowData(), new HttpRxObserver<List<FollowUserInfoModel>>() {
            @Override
            public void onSuccess(List<FollowUserInfoModel> o) {
                mView.getMyFollowDataSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void getMyFansData() {
        // This differs from getMyFollowData only in the endpoint and the view callback. The two
        // requests are independent and can finish in either order.
        addSubscrebe(systemApi.getMyFansData(), new HttpRxObserver<List<FollowUserInfoModel>>() {
            @Override
            public void onSuccess(List<FollowUserInfoModel> o) {
                mView.getMyFansDataSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }
    @Override
    public void followUser(String to_u_id, String type) {
        // This builds the same FollowTeamUserParams as SettingAddFollowPresenter.followUser, so
        // both screens send identical requests for the same arguments.
        FollowTeamUserParams params = new FollowTeamUserParams();
        params.to_u_id = to_u_id;
        params.type = type;
        addSubscrebe(systemApi.followTeamUser(params), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> o) {
                // The success payload is a list of strings that reaches the view unchanged.
                mView.followUserSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }
}
