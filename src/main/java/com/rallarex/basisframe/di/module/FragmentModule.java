/*
 * Dagger module that supplies its fragment and that fragment's host activity. The activity is
 * looked up on each request, so it is null while the fragment is detached.
 */
package com.rallarex.basisframe.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public Activity provideActivity() {
        return fragment.getActivity();
    }

    @Provides
    public Fragment provideFragment() {
        return fragment;
    }
}
