/*
 * Supplies ActivityPresenter objects for Dagger. get() builds a new presenter from the current
 * SystemApi provided and then applies member injection. create() wraps the same two inputs in a
 * new factory.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityPresenter_Factory implements Factory<ActivityPresenter> {
  private final MembersInjector<ActivityPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public ActivityPresenter_Factory(
      MembersInjector<ActivityPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public ActivityPresenter get() {
    ActivityPresenter presenter = new ActivityPresenter(systemApiProvider.get());
    // Runs after the constructor because injection into members needs the finished object.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ActivityPresenter> create(
      MembersInjector<ActivityPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new ActivityPresenter_Factory(membersInjector, systemApiProvider);
  }
}
