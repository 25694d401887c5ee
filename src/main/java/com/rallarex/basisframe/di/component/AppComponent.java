/*
 * Root @Singleton component built from AppModule; these four provision methods are all that
 * ActivityComponent can reach through its dependency on it.
 */
package com.rallarex.basisframe.di.component;

import android.content.Context;

import com.rallarex.basisframe.di.AppModule;
import com.rallarex.basisframe.http.api.SystemApi;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {
    Context getContext();
    OkHttpClient getOkhttpClient();
    Retrofit getOkRetrofit();
    SystemApi getSystemApi();
}
