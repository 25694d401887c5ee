/*
 * Dagger factory: get() builds a new presenter with the SystemApi from systemApiProvider, then
 * runs membersInjector on it. create() wraps both providers into a factory.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamRankingPresenter_Factory implements Factory<TeamRankingPresenter> {
  private final MembersInjector<TeamRankingPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public TeamRankingPresenter_Factory(
      MembersInjector<TeamRankingPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public TeamRankingPresenter get() {
    TeamRankingPresenter instance = new TeamRankingPresenter(systemApiProvider.get());
    // Member injection runs after the constructor, so injected fields and methods are not yet set
    // while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamRankingPresenter> create(
      MembersInjector<TeamRankingPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new TeamRankingPresenter_Factory(membersInjector, systemApiProvider);
  }
}
