/*
 * Creates LoginPresenter instances for Dagger, constructing each one with a SystemApi from the
 * provider and then applying member injection before returning it.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public LoginPresenter get() {
    // Nothing is cached, so two get() calls give two separate presenters.
    LoginPresenter instance = new LoginPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only stores the dependencies; no presenter is built until get() is called.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new LoginPresenter_Factory(membersInjector, systemApiProvider);
  }
}
