/*
 * Builds a UserInfoPresenter for dependency injection. Each get() constructs one with a SystemApi
 * taken from the provider and only then runs the members injector on it, so injected fields land
 * on an already built instance.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public UserInfoPresenter_Factory(
      MembersInjector<UserInfoPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public UserInfoPresenter get() {
    UserInfoPresenter instance = new UserInfoPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Just wraps both arguments; no provider is called until get().
   */
  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new UserInfoPresenter_Factory(membersInjector, systemApiProvider);
  }
}
