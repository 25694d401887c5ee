/*
 * Builds SettingPresenter objects for injection. Each get call takes a SystemApi from its
 * provider, passes it to the constructor, and then lets the members injector finish the instance.
 * No instance is reused between calls.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public SettingPresenter get() {
    SettingPresenter instance = new SettingPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    // This static helper only stores the two arguments in a new factory.
    return new SettingPresenter_Factory(membersInjector, systemApiProvider);
  }
}
