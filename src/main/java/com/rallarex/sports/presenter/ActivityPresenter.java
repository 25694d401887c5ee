/*
 * Loads two independent pieces of data for one view. getHomeActivityDetail requests the list of
 * HomeActivityDetailModel entries, and getSettingMoreData requests a SettingModel. Each builds its
 * own HttpRxObserver and hands it with the SystemApi call to addSubscrebe. The two calls share
 * only systemApi and mView, and neither uses the other's result.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.ActivityContract;
import com.rallarex.sports.model.HomeActivityDetailModel;
import com.rallarex.sports.model.SettingModel;
import com.rallarex.sports.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class ActivityPresenter extends RxPresenter<ActivityContract.IView> implements ActivityContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    ActivityPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getHomeActivityDetail() {
        addSubscrebe(systemApi.getActivityHomeDetail(), new HttpRxObserver<List<HomeActivityDetailModel>>() {
            @Override
            public void onSuccess(List<HomeActivityDetailModel> data) {
                // The list goes to the view as received, with no filtering or sorting here.
                mView.getHomeActivityDetailSuccess(data);
            }

            @Override
            public void onError(int code, String message) {
                // On failure only the message is shown as a short toast; the code is ignored and
                // mView is not called.
                ToastManager.shortShow(message);
            }
        });
    }

    @Override
    public void getSettingMoreData() {
        addSubscrebe(systemApi.getSettingMoreData(), new HttpRxObserver<SettingModel>() {
            @Override
            public void onSuccess(SettingModel data) {
                // The SettingModel is passed to the view unchanged.
                mView.getSettingMoreDataSuccess(data);
            }

            @Override
            public void onError(int code, String message) {
                ToastManager.shortShow(message);
            }
        });
    }

}
