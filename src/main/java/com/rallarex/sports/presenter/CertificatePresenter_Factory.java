/*
 * Provides CertificatePresenter to Dagger by constructing a new presenter per get() call with the
 * provided SystemApi and then running member injection on it.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificatePresenter_Factory implements Factory<CertificatePresenter> {
  private final MembersInjector<CertificatePresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public CertificatePresenter_Factory(
      MembersInjector<CertificatePresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public CertificatePresenter get() {
    // The provider is asked for a SystemApi each time a presenter is built, and the provider alone
    // decides whether those are the same object.
    CertificatePresenter instance = new CertificatePresenter(systemApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CertificatePresenter> create(
      MembersInjector<CertificatePresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new CertificatePresenter_Factory(membersInjector, systemApiProvider);
  }
}
