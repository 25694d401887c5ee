/*
 * Observer that turns each ResponseBean into onSuccess with its data, or into onError with its
 * code and message. Any stream error becomes code 0 with a fixed network-failure message. A
 * session-expired code clears the stored login only when the user is marked as logged in, and
 * onError is still reported afterward.
 */
package com.rallarex.basisframe.http.callBack;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.sports.tool.MkvTool;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求回调：res == 1 成功，res == -1 登录失效（退出登录），其它为失败
 */
public abstract class HttpRxObserver<T> implements Observer<ResponseBean<T>> {

    public static final int RES_SUCCESS = 1;
    public static final int RES_SESSION_GONE = -1;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBean<T> bean) {
        if (bean.getRes() == RES_SUCCESS) {
            onSuccess(bean.getData());
        } else {
            if (bean.getRes() == RES_SESSION_GONE && MkvTool.getUserIsLogin() == 1) {
                MkvTool.clearout(MyApplication.getContext());
            }
            onError(bean.getRes(), bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(0, "网络异常，请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(int code, String msg);
}
