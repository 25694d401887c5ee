/*
 * Declares the fragment-scoped component: it draws SystemApi from AppComponent and uses
 * FragmentModule for the host Activity and Fragment. It offers one inject method per fragment
 * type, which is called on an existing fragment to fill its presenter.
 */
package com.rallarex.basisframe.di.component;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.rallarex.basisframe.di.module.FragmentModule;
import com.rallarex.basisframe.di.scope.FragmentScope;
import com.rallarex.sports.ui.fragment.ActivityFragment;
import com.rallarex.sports.ui.fragment.RecordFragment;
import com.rallarex.sports.ui.fragment.SettingFragment;
import com.rallarex.sports.ui.fragment.TeamFragment;

import dagger.Component;

/**
 * 创建全局 Fragment 组件
 * 组件依赖于 AppComponent
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /*提供 Activity*/
    Activity provideActivity();

    /*提供 Fragment*/
    Fragment provideFragment();

    /**
     * Java picks the overload from the argument's static type, so callers must pass the concrete
     * fragment class.
     */
    void inject(ActivityFragment fragment);

    void inject(RecordFragment fragment);

    void inject(TeamFragment fragment);

    void inject(SettingFragment fragment);

}
