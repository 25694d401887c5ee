/*
 * Creates SettingMyPresenter instances for injection. get draws a SystemApi from the provider,
 * calls the package-private constructor with it, and runs the members injector on the instance
 * before handing it back. Every call builds a new presenter.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingMyPresenter_Factory implements Factory<SettingMyPresenter> {
  private final MembersInjector<SettingMyPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public SettingMyPresenter_Factory(
      MembersInjector<SettingMyPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public SettingMyPresenter get() {
    SettingMyPresenter instance = new SettingMyPresenter(systemApiProvider.get());
    // Member injection runs only after the constructor has returned, so injected fields are not
    // available inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingMyPresenter> create(
      MembersInjector<SettingMyPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new SettingMyPresenter_Factory(membersInjector, systemApiProvider);
  }
}
