/*
 * Loads data for the settings screen with two independent SystemApi requests. One returns a
 * SettingModel and the other a list of AppUpdateModel entries, and each result is forwarded to its
 * own view callback. The calls share no state, so they can be issued in either order.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.SettingContract;
import com.rallarex.sports.model.AppUpdateModel;
import com.rallarex.sports.model.SettingModel;
import com.rallarex.sports.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingContract.IView>
        implements SettingContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    SettingPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getSettingMoreData() {
        addSubscrebe(systemApi.getSettingMoreData(), new HttpRxObserver<SettingModel>() {
            @Override
            public void onSuccess(SettingModel o) {
                mView.getSettingMoreDataSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                // If the settings request fails, the server message is shown in a short toast and
                // the view is not called.
                ToastManager.shortShow(msg);
            }
        });
    }
    @Override
    public void getOtherAppData() {
        // The list is handed to the view as received, with no filtering or sorting.
        addSubscrebe(systemApi.getOtherAppData(), new HttpRxObserver<List<AppUpdateModel>>() {
            @Override
            public void onSuccess(List<AppUpdateModel> o) {
                mView.getOtherAppDataSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
