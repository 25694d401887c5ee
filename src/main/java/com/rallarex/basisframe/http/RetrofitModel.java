/*
 * Holds one lazily created instance that wraps a SystemApi built by RetrofitWrapper. Code outside
 * the DI graph can use it to reach two endpoints: one hands back a raw Call to execute, and the
 * other sends the run-start notice asynchronously.
 */
package com.rallarex.basisframe.http;

import com.rallarex.basisframe.http.api.SystemApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitModel {

    private SystemApi systemApi;

    private static RetrofitModel sInstance;

    /**
     * The instance is created on the first call, and later calls reuse it.
     */
    public static RetrofitModel getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitModel();
        }
        return sInstance;
    }

    private RetrofitModel() {
        systemApi = RetrofitWrapper.getInstance().create(SystemApi.class);
    }

    /**
     * 上传用户行为数据
     */
    public Call<String> uploadUserBehaviorByDB(String url, String params) {
        return systemApi.uploadUserBehaviorByDB(url, params);
    }

    /**
     * 开始跑步通知服务端
     */
    public void startRunForPush() {
        // enqueue sends the request in the background; neither callback reads the result, so
        // success or failure never reaches the caller.
        systemApi.startRunForPush().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

}
