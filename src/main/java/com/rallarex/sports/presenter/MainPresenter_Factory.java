/*
 * Supplies MainPresenter to Dagger: get() builds a new presenter around the SystemApi from the
 * provider and runs member injection on it before returning.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = new MainPresenter(systemApiProvider.get());
    // This must run after the constructor, since member injection needs an existing instance; each
    // call yields a separate presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector, Provider<SystemApi> systemApiProvider) {
    return new MainPresenter_Factory(membersInjector, systemApiProvider);
  }
}
