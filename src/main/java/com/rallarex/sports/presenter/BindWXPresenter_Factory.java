/*
 * Supplies BindWXPresenter instances to Dagger, building a fresh presenter on every get() call
 * from the SystemApi provider and then applying member injection.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindWXPresenter_Factory implements Factory<BindWXPresenter> {
  private final MembersInjector<BindWXPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public BindWXPresenter_Factory(
      MembersInjector<BindWXPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public BindWXPresenter get() {
    BindWXPresenter instance = new BindWXPresenter(systemApiProvider.get());
    // Members are injected after construction, so the constructor cannot rely on injected fields;
    // only SystemApi is available to it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BindWXPresenter> create(
      MembersInjector<BindWXPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new BindWXPresenter_Factory(membersInjector, systemApiProvider);
  }
}
