/*
 * Produces SettingAddFollowPresenter objects for injection. Each get call asks its provider for a
 * SystemApi, constructs the presenter with it, and runs the members injector on the result before
 * returning it. The presenter is never cached, so each call gives a separate instance.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingAddFollowPresenter_Factory implements Factory<SettingAddFollowPresenter> {
  private final MembersInjector<SettingAddFollowPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public SettingAddFollowPresenter_Factory(
      MembersInjector<SettingAddFollowPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public SettingAddFollowPresenter get() {
    SettingAddFollowPresenter instance = new SettingAddFollowPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This static helper only wraps the two arguments in a new factory and adds no scoping or reuse.
   */
  public static Factory<SettingAddFollowPresenter> create(
      MembersInjector<SettingAddFollowPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new SettingAddFollowPresenter_Factory(membersInjector, systemApiProvider);
  }
}
