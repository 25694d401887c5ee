/*
 * Dagger module that builds the shared HTTP stack: one OkHttpClient that rewrites each request's
 * target and adds session and version headers, a Retrofit on top of that client, and the SystemApi
 * service made from that Retrofit. Each provider is @Singleton, so the component keeps one
 * instance of each. The Context handed to the constructor is returned unchanged.
 */
package com.rallarex.basisframe.di;

import android.content.Context;
import android.content.pm.PackageManager;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.tool.MkvTool;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 全局依赖：Context、OkHttpClient、Retrofit、SystemApi。
 * 系统属性 sports.server（如 http://127.0.0.1:8080/）把所有请求指向该服务器。
 */
@Module
public class AppModule {

    public static final String SERVER_PROPERTY = "sports.server";

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // A missing package or a null versionName leaves the version header as an empty string
        // instead of failing client creation.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        final String appVersion = version == null ? "" : version;
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder()
                            .url(serverUrl(request.url()))
                            .header("Session-Id", MkvTool.getUserSessionId())
                            .header("App-Version", appVersion);
                    return chain.proceed(builder.build());
                })
                .build();
    }

    /**
     * 设置了 sports.server 时，把请求的协议、主机和端口换成该服务器
     */
    public static HttpUrl serverUrl(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    SystemApi provideSystemApi(Retrofit retrofit) {
        return retrofit.create(SystemApi.class);
    }
}
