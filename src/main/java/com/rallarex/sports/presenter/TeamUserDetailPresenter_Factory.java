/*
 * Builds a TeamUserDetailPresenter for dependency injection. get() calls the constructor with a
 * SystemApi from the provider, then runs the members injector on that instance, so constructor
 * values are set before any injected fields.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamUserDetailPresenter_Factory implements Factory<TeamUserDetailPresenter> {
  private final MembersInjector<TeamUserDetailPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public TeamUserDetailPresenter_Factory(
      MembersInjector<TeamUserDetailPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public TeamUserDetailPresenter get() {
    // Each get() builds a fresh presenter and asks the provider for SystemApi again.
    TeamUserDetailPresenter instance = new TeamUserDetailPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamUserDetailPresenter> create(
      MembersInjector<TeamUserDetailPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new TeamUserDetailPresenter_Factory(membersInjector, systemApiProvider);
  }
}
