/*
 * Provides SportCalendarPresenter objects for injection. get asks the provider for a SystemApi,
 * builds the presenter with it, and lets the members injector complete the new instance before
 * returning it. Each call creates a new presenter.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportCalendarPresenter_Factory implements Factory<SportCalendarPresenter> {
  private final MembersInjector<SportCalendarPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public SportCalendarPresenter_Factory(
      MembersInjector<SportCalendarPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public SportCalendarPresenter get() {
    SportCalendarPresenter instance = new SportCalendarPresenter(systemApiProvider.get());
    // Member injection runs after the constructor, so the presenter's constructor must not depend
    // on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SportCalendarPresenter> create(
      MembersInjector<SportCalendarPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new SportCalendarPresenter_Factory(membersInjector, systemApiProvider);
  }
}
