/*
 * Binds ActivityDetailActivity's views to a view tree and routes their clicks. The constructor
 * finds each required view by id and writes it into the activity's fields. The back, signup and
 * iv_shape views get debounced listeners that all call target.onClick. The binding keeps the
 * target and those three views so that unbind can null the fields, detach the listeners and then
 * hand off to the base binding. unbind may run once; a second call throws.
 */
package com.rallarex.sports.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class ActivityDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityDetailActivity target;

  private View mBackView;

  private View mSignupView;

  private View mShapeView;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    // The decor view is the search root, so every id below must already be in the activity's
    // window when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    // The base binding binds its own part first, before any field of this class is set.
    super(target, source);

    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    View view;
    // Found as a plain View and cast separately: the same object goes into the activity field and
    // into mBackView, which unbind needs to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_back, "field 'mImgBack'", ImageView.class);
    mBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted reset
    // runs, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_text, "field 'mTxtSubTitle'", TextView.class);
    target.mGroupDetail = Utils.findRequiredViewAsType(source, R.id.ll_times, "field 'mGroupDetail'", LinearLayout.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'mTvTimeEnd'", TextView.class);
    target.mTvSignupTime = Utils.findRequiredViewAsType(source, R.id.tv_signup_time, "field 'mTvSignupTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_signup, "field 'mTvSignup' and method 'onClick'");
    target.mTvSignup = Utils.castView(view, R.id.tv_activity_signup, "field 'mTvSignup'", TextView.class);
    mSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecylerDesc = Utils.findRequiredViewAsType(source, R.id.recycler_desc, "field 'mRecylerDesc'", RecyclerView.class);
    target.mIvTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'mIvTitleBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shape, "field 'mIvShape' and method 'onClick'");
    target.mIvShape = Utils.castView(view, R.id.iv_shape, "field 'mIvShape'", ImageView.class);
    mShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and the exception stops a
    // second cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.mImgBack = null;
    target.mTxtSubTitle = null;
    target.mGroupDetail = null;
    target.mTvTitleName = null;
    target.mTvTimeEnd = null;
    target.mTvSignupTime = null;
    target.mTvSignup = null;
    target.mRecylerDesc = null;
    target.mIvTitleBg = null;
    target.mIvShape = null;

    // Each anonymous listener captures target, so it is removed here to keep the views from
    // holding on to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSignupView.setOnClickListener(null);
    mSignupView = null;
    mShapeView.setOnClickListener(null);
    mShapeView = null;

    // The base cleanup runs last, after this level's references are gone.
    super.unbind();
  }
}
