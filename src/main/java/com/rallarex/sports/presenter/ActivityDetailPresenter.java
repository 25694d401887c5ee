/*
 * Fetches one activity's detail for a view. getActivityDetail wraps the id in an
 * ActivityDetailParams and gives the SystemApi request and an HttpRxObserver to addSubscrebe. On
 * success the observer hands the ActivityDetailModel to mView. A failure reaches the user only as
 * a short toast of its message.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.ActivityDetailContract;
import com.rallarex.sports.model.ActivityDetailModel;
import com.rallarex.sports.params.ActivityDetailParams;
import com.rallarex.sports.tool.ToastManager;

import javax.inject.Inject;

public class ActivityDetailPresenter extends RxPresenter<ActivityDetailContract.IView> implements ActivityDetailContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    ActivityDetailPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getActivityDetail(String id) {
        ActivityDetailParams params = new ActivityDetailParams();
        params.id = id;
        addSubscrebe(systemApi.getActivityDetail(params), new HttpRxObserver<ActivityDetailModel>() {
            @Override
            public void onSuccess(ActivityDetailModel data) {
                mView.getActivityDetailSuccess(data);
            }

            @Override
            public void onError(int code, String message) {
                // The error code is dropped and mView is not called, so the view keeps whatever it
                // showed before.
                ToastManager.shortShow(message);
            }
        });
    }
}
