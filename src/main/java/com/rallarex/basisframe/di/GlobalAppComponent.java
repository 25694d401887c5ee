/*
 * Static holder for the app's Dagger component. init, called from MyApplication.onCreate, must run
 * before getAppComponent, which returns null until then. Calling init again replaces the component
 * and all of its singletons.
 */
package com.rallarex.basisframe.di;

import android.content.Context;

import com.rallarex.basisframe.di.component.AppComponent;
import com.rallarex.basisframe.di.component.DaggerAppComponent;

/**
 * 全局 AppComponent，应用启动时创建
 */
public class GlobalAppComponent {

    private static AppComponent mAppComponent;

    public static void init(Context context) {
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(context))
                .build();
    }

    public static AppComponent getAppComponent() {
        return mAppComponent;
    }
}
