/*
 * Singleton created on first use that lends the component's Retrofit to callers, so services made
 * through create share the injected client. The first getInstance call must come after
 * GlobalAppComponent.init, because the constructor reads the component.
 */
package com.rallarex.basisframe.http;

import com.rallarex.basisframe.di.GlobalAppComponent;

import retrofit2.Retrofit;

/**
 * 全局 Retrofit（与注入的是同一个：scalars 在 gson 之前，Call<String> 与 @Body String 原样收发）
 */
public class RetrofitWrapper {

    private static RetrofitWrapper sInstance;

    private final Retrofit retrofit;

    private RetrofitWrapper() {
        retrofit = GlobalAppComponent.getAppComponent().getOkRetrofit();
    }

    public static RetrofitWrapper getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitWrapper();
        }
        return sInstance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
