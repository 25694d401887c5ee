/*
 * Builds AutonomyDetailPresenter instances for Dagger: each get() call constructs a new presenter
 * with a SystemApi taken from the provider and then runs member injection on it, so two calls
 * yield two distinct presenters.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutonomyDetailPresenter_Factory implements Factory<AutonomyDetailPresenter> {
  private final MembersInjector<AutonomyDetailPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public AutonomyDetailPresenter_Factory(
      MembersInjector<AutonomyDetailPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public AutonomyDetailPresenter get() {
    // Constructor injection has to come first, because member injection can only run on an object
    // that already exists.
    AutonomyDetailPresenter instance = new AutonomyDetailPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AutonomyDetailPresenter> create(
      MembersInjector<AutonomyDetailPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new AutonomyDetailPresenter_Factory(membersInjector, systemApiProvider);
  }
}
