/*
 * Dagger members injector for RxBaseFragment. The inherited members are injected first through
 * supertypeInjector, and then mPresenter receives the provider's current result. Passing null
 * throws NullPointerException. The asserts in the constructor are checked only when assertions are
 * on, so otherwise a null provider surfaces at injection time.
 */
package com.rallarex.basisframe.base;

import com.rallarex.basisframe.mvp.presenter.RxPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RxBaseFragment_MembersInjector<T extends RxPresenter>
    implements MembersInjector<RxBaseFragment<T>> {
  private final MembersInjector<? super RxBaseFragment<T>> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public RxBaseFragment_MembersInjector(
      MembersInjector<? super RxBaseFragment<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends RxPresenter> MembersInjector<RxBaseFragment<T>> create(
      MembersInjector<? super RxBaseFragment<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new RxBaseFragment_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }

  @Override
  public void injectMembers(RxBaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }
}
