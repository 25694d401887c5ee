/*
 * Dagger component that exposes the AppModule objects through four getters. Each getter is backed
 * by a DoubleCheck provider, so the first get() builds the object and later calls return that same
 * object. The builder requires an AppModule. initialize wires the providers in dependency order:
 * SystemApi is built from the cached Retrofit, which in turn uses the cached OkHttpClient.
 */
package com.rallarex.basisframe.di.component;

import android.content.Context;

import com.rallarex.basisframe.di.AppModule;
import com.rallarex.basisframe.di.AppModule_ProvideContextFactory;
import com.rallarex.basisframe.di.AppModule_ProvideOkHttpClientFactory;
import com.rallarex.basisframe.di.AppModule_ProvideRetrofitFactory;
import com.rallarex.basisframe.di.AppModule_ProvideSystemApiFactory;
import com.rallarex.basisframe.http.api.SystemApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SystemApi> provideSystemApiProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // The client provider must exist before the Retrofit factory receives it, and the Retrofit
    // provider before SystemApi's factory. Reordering these assignments would hand the factories
    // null providers.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, provideOkHttpClientProvider));

    this.provideSystemApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideSystemApiFactory.create(builder.appModule, provideRetrofitProvider));
  }

  @Override
  public Context getContext() {
    // Returns the Context given to AppModule; MyApplication supplies the Application itself.
    return provideContextProvider.get();
  }

  @Override
  public OkHttpClient getOkhttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit getOkRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public SystemApi getSystemApi() {
    return provideSystemApiProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // build fails with IllegalStateException when appModule was never set, while appModule(null)
      // fails earlier inside checkNotNull.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
