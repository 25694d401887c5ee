/*
 * Makes TeamDetailPresenter instances for dependency injection. Each get call pulls a SystemApi
 * from its provider, passes it to the constructor, and runs the members injector on the new object
 * before returning it. Every call gives a separate presenter.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamDetailPresenter_Factory implements Factory<TeamDetailPresenter> {
  private final MembersInjector<TeamDetailPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public TeamDetailPresenter_Factory(
      MembersInjector<TeamDetailPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public TeamDetailPresenter get() {
    TeamDetailPresenter instance = new TeamDetailPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamDetailPresenter> create(
      MembersInjector<TeamDetailPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    // This static helper only packages its arguments into a new factory.
    return new TeamDetailPresenter_Factory(membersInjector, systemApiProvider);
  }
}
