/*
 * Adapts AppModule's provideSystemApi method into a Dagger Factory: each get() call takes a
 * Retrofit from the held provider, passes it to the module, and throws NullPointerException with a
 * fixed message if the module returns null.
 */
package com.rallarex.basisframe.di;

import com.rallarex.basisframe.http.api.SystemApi;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideSystemApiFactory implements Factory<SystemApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideSystemApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SystemApi get() {
    // Nothing is cached here, so every call asks the module again and fetches Retrofit anew.
    return Objects.requireNonNull(
        module.provideSystemApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemApi> create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideSystemApiFactory(module, retrofitProvider);
  }
}
