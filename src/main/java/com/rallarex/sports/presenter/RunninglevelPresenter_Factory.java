/*
 * Builds RunninglevelPresenter objects. The constructor is package-private, so this factory sits
 * in the same package and calls it directly. Each get call then runs the members injector on the
 * new instance before returning it.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunninglevelPresenter_Factory implements Factory<RunninglevelPresenter> {
  private final MembersInjector<RunninglevelPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public RunninglevelPresenter_Factory(
      MembersInjector<RunninglevelPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public RunninglevelPresenter get() {
    // The SystemApi is read from the provider on every call, so whether presenters share one API
    // instance depends on how that provider is scoped.
    RunninglevelPresenter instance = new RunninglevelPresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RunninglevelPresenter> create(
      MembersInjector<RunninglevelPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new RunninglevelPresenter_Factory(membersInjector, systemApiProvider);
  }
}
