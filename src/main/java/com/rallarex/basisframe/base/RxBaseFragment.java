/*
 * Adds a Dagger-injected presenter to BaseFragment. It injects and attaches the presenter in
 * beforeInitParams, which runs on each onCreateView after binding and before initView.
 */
package com.rallarex.basisframe.base;

import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.basisframe.mvp.view.IBaseView;

import javax.inject.Inject;

/**
 * 带 Presenter 的 Fragment 基类
 */
public abstract class RxBaseFragment<T extends RxPresenter> extends BaseFragment {

    @Inject
    protected T mPresenter;

    protected abstract void inject();

    @SuppressWarnings("unchecked")
    @Override
    protected void beforeInitParams() {
        inject();
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.attachView((IBaseView) this);
        }
    }

    @Override
    public void onDestroy() {
        // Detaching in onDestroy ties the presenter to the fragment instance rather than to its
        // view, and also disposes the presenter's pending requests.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
