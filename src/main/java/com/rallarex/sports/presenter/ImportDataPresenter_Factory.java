/*
 * Builds ImportDataPresenter objects for Dagger: get() creates a new presenter from the SystemApi
 * provider and completes member injection, returning a distinct instance on every call.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportDataPresenter_Factory implements Factory<ImportDataPresenter> {
  private final MembersInjector<ImportDataPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public ImportDataPresenter_Factory(
      MembersInjector<ImportDataPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public ImportDataPresenter get() {
    ImportDataPresenter instance = new ImportDataPresenter(systemApiProvider.get());
    // Skipping this step would leave any field-injected members of the presenter unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only wraps the two dependencies; it builds no presenter itself.
   */
  public static Factory<ImportDataPresenter> create(
      MembersInjector<ImportDataPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new ImportDataPresenter_Factory(membersInjector, systemApiProvider);
  }
}
