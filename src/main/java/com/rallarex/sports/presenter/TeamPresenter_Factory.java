/*
 * Creates TeamPresenter instances for injection. get takes a SystemApi from the provider,
 * constructs the presenter with it, and runs the members injector before returning. Each call
 * builds a new presenter.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamPresenter_Factory implements Factory<TeamPresenter> {
  private final MembersInjector<TeamPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public TeamPresenter_Factory(
      MembersInjector<TeamPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public TeamPresenter get() {
    TeamPresenter instance = new TeamPresenter(systemApiProvider.get());
    // The members injector needs the instance to exist already, which is why it runs after
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamPresenter> create(
      MembersInjector<TeamPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new TeamPresenter_Factory(membersInjector, systemApiProvider);
  }
}
