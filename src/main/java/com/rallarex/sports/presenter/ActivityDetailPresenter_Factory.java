/*
 * Builds ActivityDetailPresenter objects for Dagger. get() takes a SystemApi from
 * systemApiProvider and passes it to the package-private constructor. It then runs membersInjector
 * on the new object before returning it. Each get() call creates a new presenter.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityDetailPresenter_Factory
    implements Factory<ActivityDetailPresenter> {
  private final MembersInjector<ActivityDetailPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public ActivityDetailPresenter_Factory(
      MembersInjector<ActivityDetailPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public ActivityDetailPresenter get() {
    ActivityDetailPresenter presenter = new ActivityDetailPresenter(systemApiProvider.get());
    // Member injection needs an existing object, so it runs after construction; any injected
    // fields are still unset while the constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static shorthand for the constructor, taking the same two arguments.
   */
  public static Factory<ActivityDetailPresenter> create(
      MembersInjector<ActivityDetailPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new ActivityDetailPresenter_Factory(membersInjector, systemApiProvider);
  }
}
