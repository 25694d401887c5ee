/*
 * Holds the process-wide Application instance and, in onCreate, builds the global Dagger component
 * before any screen can ask for it. The WeChat SDK registration depends on a stored flag, and it
 * is public as initOtherSdk so it can also be run later.
 */
package com.rallarex.basisframe;

import android.app.Application;
import android.content.Context;

import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.tool.MkvTool;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用入口
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getInstance returns null and getContext cannot work.
        instance = this;
        GlobalAppComponent.init(this);
        // 同意隐私政策后才初始化第三方 SDK
        if (MkvTool.getUsedDialogIsShow()) {
            initOtherSdk();
        }
    }

    /**
     * 初始化第三方 SDK（微信）
     */
    public void initOtherSdk() {
        WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true).registerApp(Constant.WX_APP_ID);
    }
}
