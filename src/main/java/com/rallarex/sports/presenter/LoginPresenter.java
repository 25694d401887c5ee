/*
 * Drives the login and account requests: sending verification codes, logging in by WeChat code,
 * password or verification code, linking a mobile number to a WeChat login, and changing the
 * password or phone number. Every method builds a PhoneParams holding only the fields its endpoint
 * needs, subscribes through addSubscrebe, and forwards success to one view callback. Endpoints
 * that answer with a List<String> ignore that body and call a no-argument success method, while
 * login endpoints pass the LoginModel on. Any failure only toasts the server message.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.LoginContract;
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.params.PhoneParams;
import com.rallarex.sports.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.IView> implements LoginContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    LoginPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }


    @Override
    public void sendVerifyCode(String mobile, String mobile_area, String type) {
        PhoneParams params = new PhoneParams();
        params.setMobile(mobile);
        params.setMobile_area(mobile_area);
        params.setType(type);
        addSubscrebe(systemApi.sendVerifyCode(params), new HttpRxObserver<List<String>>() {

            @Override
            public void onSuccess(List<String> list) {
                mView.sendVerifyCodeSuccess();
            }

            // Errors reach only the toast; this presenter changes no view state on failure.
            @Override public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void loginByWeiXin(String code) {
        PhoneParams params = new PhoneParams();
        params.setCode(code);
        addSubscrebe(systemApi.loginByWeChat(params), new HttpRxObserver<LoginModel>() {

            @Override
            public void onSuccess(LoginModel loginModel) {
                mView.loginByWeiXinSuccess(loginModel);
            }

            @Override public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void accountLogin(String mobile_area, String mobile, String password) {
        PhoneParams params = new PhoneParams();
        params.setMobile_area(mobile_area);
        params.setMobile(mobile);
        params.setPassword(password);
        addSubscrebe(systemApi.loginByAccountPwd(params), new HttpRxObserver<LoginModel>() {

            @Override
            public void onSuccess(LoginModel loginModel) {
                mView.accountLoginSuccess(loginModel);
            }

            @Override public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void userVerifyLogin(String mobile_area, String mobile, String code) {
        PhoneParams params = new PhoneParams();
        params.setMobile(mobile);
        params.setMobile_area(mobile_area);
        params.setCode(code);
        addSubscrebe(systemApi.loginByCode(params), new HttpRxObserver<LoginModel>() {

            @Override
            public void onSuccess(LoginModel loginModel) {
                mView.userVerifyLoginSuccess(loginModel);
            }

            @Override public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void loginByWeChatAddMobile(String mobile, String mobile_area, String code, String wxinfo) {
        PhoneParams params = new PhoneParams();
        params.setMobile(mobile);
        params.setMobile_area(mobile_area);
        params.setCode(code);
        params.setWxinfo(wxinfo);
        addSubscrebe(systemApi.loginByWeChatAddMobile(params), new HttpRxObserver<LoginModel>() {

            @Override
            public void onSuccess(LoginModel loginModel) {
                mView.loginByWeChatAddMobileSuccess(loginModel);
            }

            @Override public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void updateUserPassWord(String mobile, String mobile_area, String code, String new_password) {
        PhoneParams params = new PhoneParams();
        params.setMobile_area(mobile_area);
        params.setMobile(mobile);
        params.setCode(code);
        params.setNew_password(new_password);
        addSubscrebe(systemApi.updateUserPassword(params), new HttpRxObserver<List<String>>() {

            @Override
            public void onSuccess(List<String> list) {
                mView.updateUserPassWordSuccess();
            }

            @Override public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void updateUserPhone(String mobile, String mobile_area, String code) {
        PhoneParams params = new PhoneParams();
        params.setMobile(mobile);
        params.setMobile_area(mobile_area);
        params.setCode(code);
        addSubscrebe(systemApi.updateUserPhone(params), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                mView.updateUserPhoneSuccess();
            }

            @Override public void onError(int code, String msg) {
                ToastManager.shortShow(msg);

            }
        });
    }
}
