/*
 * Sends the account-cancellation request with a timestamp and check value and reports success to
 * the view. The loading indicator is shown before the request starts and is hidden in both the
 * success and the failure callback. Only a success reaches the view as a dedicated call.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.CancellationContact;
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.params.PhoneParams;
import com.rallarex.sports.tool.ToastManager;

import javax.inject.Inject;

public class CancellationPresenter extends RxPresenter<CancellationContact.IView> implements CancellationContact.IPresenter {
    private SystemApi systemApi;

    @Inject
    CancellationPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void destoryUserInfo(String timestamp,String check) {
        mView.showLoadingProgress();
        PhoneParams params = new PhoneParams();
        // Unlike the setter-based presenters, these two fields are assigned directly, and no other
        // PhoneParams field is set.
        params.timestamp = timestamp;
        params.check = check;
        addSubscrebe(systemApi.destoryUserInfo(params), new HttpRxObserver<LoginModel>() {

            @Override
            public void onSuccess(LoginModel loginModel) {
            // The view's success callback runs before the indicator is hidden.
            mView.destoryUserInfoSuccess();
            mView.hideLoadingProgress();
            }

            // Failure shows the server's message; no error callback reaches the view.
            @Override public void onError(int code, String msg) {
                mView.hideLoadingProgress();
                ToastManager.shortShow(msg);
            }
        });
    }
}
