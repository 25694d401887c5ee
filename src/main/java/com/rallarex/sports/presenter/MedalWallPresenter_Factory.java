/*
 * Supplies MedalWallPresenter instances for dependency injection. Each get call takes a SystemApi
 * from the provider, passes it to the constructor, and then has the members injector fill any
 * injected fields, so every call returns a new presenter.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedalWallPresenter_Factory implements Factory<MedalWallPresenter> {
  private final MembersInjector<MedalWallPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public MedalWallPresenter_Factory(
      MembersInjector<MedalWallPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public MedalWallPresenter get() {
    MedalWallPresenter instance = new MedalWallPresenter(systemApiProvider.get());
    // This runs after construction so that injection works on a fully built object; without it,
    // any injected members of the presenter would stay unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MedalWallPresenter> create(
      MembersInjector<MedalWallPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new MedalWallPresenter_Factory(membersInjector, systemApiProvider);
  }
}
