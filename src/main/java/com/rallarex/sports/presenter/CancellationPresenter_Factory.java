/*
 * Creates CancellationPresenter instances for Dagger; every get() call constructs a new presenter
 * around the SystemApi obtained from the provider and then hands it to the members injector before
 * returning it.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancellationPresenter_Factory implements Factory<CancellationPresenter> {
  private final MembersInjector<CancellationPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public CancellationPresenter_Factory(
      MembersInjector<CancellationPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public CancellationPresenter get() {
    CancellationPresenter instance = new CancellationPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CancellationPresenter> create(
      MembersInjector<CancellationPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    // Only wraps both dependencies in a new factory; no presenter is built until get() is called.
    return new CancellationPresenter_Factory(membersInjector, systemApiProvider);
  }
}
