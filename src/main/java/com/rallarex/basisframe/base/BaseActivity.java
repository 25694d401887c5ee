/*
 * Base screen that inflates the subclass layout, binds views with ButterKnife, then runs two setup
 * hooks in a fixed order. It also offers helpers for an optional title bar and for a loading
 * dialog that is made on first use. The title fields are filled by the binding class in the same
 * package and stay null when the layout lacks those views, so every title setter checks for null
 * first. onDestroy dismisses the dialog and releases the bindings.
 */
package com.rallarex.basisframe.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rallarex.sports.widget.loading.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：设置布局、绑定视图、标题栏
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * These fields are package-private so BaseActivity_ViewBinding can assign them directly; any
     * of them may be null.
     */
    @Nullable
    RelativeLayout mRlTitle;
    @Nullable
    ImageView mIvTitleBack;
    @Nullable
    TextView mTvTitle;
    @Nullable
    View mViewTitleLine;

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since bind looks the views up in it.
        // beforeInitParams then runs ahead of initParams so subclasses such as RxBaseActivity can
        // inject and attach a presenter before setup uses it.
        setContentView(setContentViewId());
        unbinder = ButterKnife.bind(this);
        beforeInitParams();
        initParams();
    }

    /**
     * 布局id
     */
    protected abstract int setContentViewId();

    /**
     * 初始化参数
     */
    protected abstract void initParams();

    protected void beforeInitParams() {
    }

    public Context getContext() {
        return this;
    }

    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setTitleHaveLine(boolean haveLine) {
        if (mViewTitleLine != null) {
            mViewTitleLine.setVisibility(haveLine ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleColors(int colorRes) {
        if (mTvTitle != null) {
            mTvTitle.setTextColor(ContextCompat.getColor(this, colorRes));
        }
    }

    public void setLeftBackImg(int drawableRes) {
        if (mIvTitleBack != null) {
            mIvTitleBack.setImageResource(drawableRes);
        }
    }

    public void setTitleBg(int colorRes) {
        if (mRlTitle != null) {
            mRlTitle.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /**
     * Creates the dialog once and reuses it after that; it is not shown while the activity is
     * finishing.
     */
    public void showLoadingProgress() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingProgress();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
