/*
 * Base presenter that holds one view and runs requests on the IO scheduler, delivering results on
 * the main thread. addSubscrebe wraps the caller's observer so the subscription joins a
 * CompositeDisposable and results reach the caller only while a view is attached. detachView
 * disposes pending requests and drops the view, and a later attachView can reuse the same
 * presenter.
 */
package com.rallarex.basisframe.mvp.presenter;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.view.IBaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter 基类：持有视图，统一管理订阅
 */
public class RxPresenter<T extends IBaseView> {

    protected T mView;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void attachView(T view) {
        this.mView = view;
    }

    public void detachView() {
        mCompositeDisposable.clear();
        this.mView = null;
    }

    protected <D> void addSubscrebe(Observable<ResponseBean<D>> observable, final HttpRxObserver<D> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpRxObserver<D>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(D d) {
                        if (mView != null) {
                            observer.onSuccess(d);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (mView != null) {
                            observer.onError(code, msg);
                        }
                    }
                });
    }
}
