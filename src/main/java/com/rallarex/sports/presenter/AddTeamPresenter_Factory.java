/*
 * Supplies AddTeamPresenter objects for Dagger. get() constructs one with the SystemApi from
 * systemApiProvider and then applies member injection before returning it. Each call yields a new
 * presenter.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTeamPresenter_Factory implements Factory<AddTeamPresenter> {
  private final MembersInjector<AddTeamPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public AddTeamPresenter_Factory(
      MembersInjector<AddTeamPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public AddTeamPresenter get() {
    AddTeamPresenter presenter = new AddTeamPresenter(systemApiProvider.get());
    // Runs after construction because member injection works on the finished object.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<AddTeamPresenter> create(
      MembersInjector<AddTeamPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new AddTeamPresenter_Factory(membersInjector, systemApiProvider);
  }
}
