/*
 * Creates ShareRecordPresenter instances for injection. On each get call it takes a SystemApi from
 * the provider, constructs the presenter, and runs the members injector on it before returning. No
 * instance is shared between calls.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareRecordPresenter_Factory implements Factory<ShareRecordPresenter> {
  private final MembersInjector<ShareRecordPresenter> membersInjector;

  private final Provider<SystemApi> systemApiProvider;

  public ShareRecordPresenter_Factory(
      MembersInjector<ShareRecordPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    this.membersInjector = membersInjector;
    this.systemApiProvider = systemApiProvider;
  }

  @Override
  public ShareRecordPresenter get() {
    ShareRecordPresenter instance = new ShareRecordPresenter(systemApiProvider.get());
    // Construction comes first because the members injector needs an existing object to work on.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareRecordPresenter> create(
      MembersInjector<ShareRecordPresenter> membersInjector,
      Provider<SystemApi> systemApiProvider) {
    return new ShareRecordPresenter_Factory(membersInjector, systemApiProvider);
  }
}
