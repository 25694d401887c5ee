/*
 * Requests statistics through SystemApi and passes the resulting StatisticsModel to the view's
 * getStatisticsDataSuccess. Like the other presenters here, it registers the request with
 * addSubscrebe from RxPresenter.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.ShareRecordContract;
import com.rallarex.sports.model.StatisticsModel;

import javax.inject.Inject;

public class ShareRecordPresenter extends RxPresenter<ShareRecordContract.IView>
        implements ShareRecordContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    ShareRecordPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getStatisticsData() {
        // The call takes no parameters, so repeated calls send the same request and each success
        // triggers its own view callback.
        addSubscrebe(systemApi.getStatisticsData(), new HttpRxObserver<StatisticsModel>() {
            @Override
            public void onSuccess(StatisticsModel o) {
                mView.getStatisticsDataSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
