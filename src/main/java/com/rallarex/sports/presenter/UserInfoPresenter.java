/*
 * Sends account changes through SystemApi and keeps MkvTool's saved user in step. A new nickname
 * or WeChat binding is written to MkvTool before the view hears of it, so a screen that reads
 * MkvTool in the callback already sees the new value. A head change only hands the given path back
 * to the view. Logout leaves the view alone and ends in MkvTool.clearout, which wipes the user
 * data and opens the WeChat login screen. Every failure except logout's is just toasted.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.UserInfoContract;
import com.rallarex.sports.params.PhoneParams;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Account changes: head image, nickname, WeChat binding and logout (which clears the saved user once
 * answered). The saved user is updated on success, because the screen shows what MkvTool holds.
 */
public class UserInfoPresenter extends RxPresenter<UserInfoContract.IView>
        implements UserInfoContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    UserInfoPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void changeHead(String headPath) {
        PhoneParams params = new PhoneParams();
        params.setHeadimgurl(headPath);
        addSubscrebe(systemApi.updataUserHead(params), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> o) {
                mView.changeHeadSuccess(headPath);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void changeNickName(String newName) {
        PhoneParams params = new PhoneParams();
        params.setNickname(newName);
        addSubscrebe(systemApi.updateUserNickName(params), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> o) {
                MkvTool.saveUserNikename(newName);
                mView.changeNickNameSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void bindWX(String code) {
        PhoneParams params = new PhoneParams();
        params.setWx_code(code);
        addSubscrebe(systemApi.bindWX(params), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> o) {
                // 1 marks the account as bound; MkvTool.getUserIsBindWX falls back to 0 when
                // nothing is saved.
                MkvTool.saveUserIsBindWX(1);
                mView.bindWXSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void logout() {
        // Either way the local session ends: success always clears, so a logout never leaves the
        // user signed in locally just because the server answered.
        addSubscrebe(systemApi.logout(), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> o) {
                MkvTool.clearout(MyApplication.getContext());
            }

            @Override
            public void onError(int code, String msg) {
                // A gone session (-1) has already been cleared by HttpRxObserver.
                if (MkvTool.getUserIsLogin() == 1) {
                    MkvTool.clearout(MyApplication.getContext());
                }
            }
        });
    }
}
