/*
 * Adds a Dagger-injected presenter to BaseActivity. beforeInitParams injects and attaches it after
 * the views are bound but before initParams, and onDestroy detaches it before BaseActivity
 * releases the bindings.
 */
package com.rallarex.basisframe.base;

import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.basisframe.mvp.view.IBaseView;

import javax.inject.Inject;

/**
 * 带 Presenter 的 Activity 基类：注入后绑定视图，销毁时解绑
 */
public abstract class RxBaseActivity<T extends RxPresenter> extends BaseActivity {

    @Inject
    protected T mPresenter;

    /**
     * Dagger 注入 mPresenter
     */
    protected abstract void inject();

    @SuppressWarnings("unchecked")
    @Override
    protected void beforeInitParams() {
        inject();
        // A subclass that does not implement IBaseView leaves its presenter unattached, so
        // RxPresenter drops its results.
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.attachView((IBaseView) this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
