/*
 * Sends the two login requests that also attach a WeChat code to the account, one with a
 * verification code and one with a password. Each method fills a PhoneParams, subscribes through
 * addSubscrebe with an HttpRxObserver, and forwards a successful LoginModel to its own view
 * callback. On failure it only toasts the server message, so the view gets no error callback.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.BindWXContract;
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.params.PhoneParams;
import com.rallarex.sports.tool.ToastManager;

import javax.inject.Inject;

public class BindWXPresenter extends RxPresenter<BindWXContract.IView> implements BindWXContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    BindWXPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void loginByVerifyAddWx(String mobile, String mobile_area, String code, String wx_code) {
        // Fields not set here keep their PhoneParams defaults; only area, number, code and wx_code
        // describe this request.
        PhoneParams params = new PhoneParams();
        params.setMobile_area(mobile_area);
        params.setMobile(mobile);
        params.setCode(code);
        params.setWx_code(wx_code);
        addSubscrebe(systemApi.loginByVerifyAddWx(params), new HttpRxObserver<LoginModel>() {

            @Override
            public void onSuccess(LoginModel loginModel) {
                mView.loginByVerifyAddWxSuccess(loginModel);
            }

            @Override public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void loginByPasswordAddWx(String mobile, String mobile_area, String password, String wx_code) {
        // Same shape as the code-based call, except that the password takes the place of the
        // verification code.
        PhoneParams params = new PhoneParams();
        params.setMobile_area(mobile_area);
        params.setMobile(mobile);
        params.setPassword(password);
        params.setWx_code(wx_code);
        addSubscrebe(systemApi.loginByPasswordAddWx(params), new HttpRxObserver<LoginModel>() {

            @Override
            public void onSuccess(LoginModel loginModel) {
                mView.loginByPasswordAddWxSuccess(loginModel);
            }

            @Override public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }
}
