/*
 * Dagger members injector for RxBaseActivity. injectMembers runs the supertype injector first, so
 * inherited fields are filled before mPresenter, and then sets mPresenter to whatever the provider
 * returns at that call. A null activity throws NullPointerException. The constructor's null
 * asserts only fire when Java assertions are enabled.
 */
package com.rallarex.basisframe.base;

import com.rallarex.basisframe.mvp.presenter.RxPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RxBaseActivity_MembersInjector<T extends RxPresenter>
    implements MembersInjector<RxBaseActivity<T>> {
  private final MembersInjector<? super RxBaseActivity<T>> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public RxBaseActivity_MembersInjector(
      MembersInjector<? super RxBaseActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends RxPresenter> MembersInjector<RxBaseActivity<T>> create(
      MembersInjector<? super RxBaseActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new RxBaseActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }

  @Override
  public void injectMembers(RxBaseActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }
}
