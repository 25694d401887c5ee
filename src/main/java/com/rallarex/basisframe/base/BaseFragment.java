/*
 * Base fragment that inflates its layout, binds views with ButterKnife against that view, and then
 * calls beforeInitParams, initView and initParams in that order before returning the view. The
 * binding is released in onDestroyView, because the fragment can outlive its view and binds again
 * on the next onCreateView.
 */
package com.rallarex.basisframe.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定视图，再初始化
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        beforeInitParams();
        initView(view);
        initParams();
        return view;
    }

    protected abstract int setLayoutId();

    protected abstract void initView(View view);

    protected abstract void initParams();

    protected void beforeInitParams() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so that a second onDestroyView without a new bind does not unbind twice.
            unbinder = null;
        }
    }
}
