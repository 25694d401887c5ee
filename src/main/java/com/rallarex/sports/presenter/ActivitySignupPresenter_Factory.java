/*
 * Supplies ActivitySignupPresenter objects for Dagger. get() takes a SystemApi from
 * systemApiProvider and constructs the presenter through its package-private constructor. It then
 * runs member injection on the result. Every get() call creates a fresh instance.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitySignupPresenter_Factory
    implements Factory<ActivitySignupPresenter> {
  private final MembersInjector<ActivitySignupPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public ActivitySignupPresenter_Factory(
      MembersInjector<ActivitySignupPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public ActivitySignupPresenter get() {
    ActivitySignupPresenter presenter = new ActivitySignupPresenter(systemApiProvider.get());
    // Injection into members needs the constructed object, so it cannot run before the
    // constructor.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static shorthand for the constructor, taking the same two arguments.
   */
  public static Factory<ActivitySignupPresenter> create(
      MembersInjector<ActivitySignupPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new ActivitySignupPresenter_Factory(membersInjector, systemApiProvider);
  }
}
