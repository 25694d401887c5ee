/*
 * Binds ActivityMatterActivity's views to a view tree and wires clicks. The constructor finds each
 * required view by id and writes it into the activity's fields, including the app bar that changes
 * listens to. The back and signup views get debounced listeners that call target.onClick, and both
 * are kept for unbind. unbind nulls the activity's fields, detaches the two listeners and then
 * calls the base unbind. A second call throws because target is already null.
 */
package com.rallarex.sports.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class ActivityMatterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityMatterActivity target;

  private View mBackView;

  private View mSignupView;

  @UiThread
  public ActivityMatterActivity_ViewBinding(ActivityMatterActivity target) {
    // The decor view is the lookup root, so the ids must already be in the activity's window; a
    // missing one makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMatterActivity_ViewBinding(final ActivityMatterActivity target, View source) {
    // The base binding sets its own fields before this class binds anything.
    super(target, source);

    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    View view;
    // Kept uncast in view so it can be stored in mBackView for unbind, while a typed copy goes
    // into mImgBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_back, "field 'mImgBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener drops taps that land before its reset is posted, so onClick sees one
    // click per quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_text, "field 'mTxtSubTitle'", TextView.class);
    target.mTvMatter = Utils.findRequiredViewAsType(source, R.id.tv_matter, "field 'mTvMatter'", TextView.class);
    target.mTvSignupMoney = Utils.findRequiredViewAsType(source, R.id.tv_signup_money, "field 'mTvSignupMoney'", TextView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvRewardRule = Utils.findRequiredViewAsType(source, R.id.tv_reward_rule, "field 'mTvRewardRule'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvDeliveryRule = Utils.findRequiredViewAsType(source, R.id.tv_lettering_rule, "field 'tvDeliveryRule'", TextView.class);
    target.tvEditOrder = Utils.findRequiredViewAsType(source, R.id.tv_edit_order, "field 'tvEditOrder'", TextView.class);
    // The message names tvActivitySigup as spelled in the activity, so a failed lookup names the
    // same field.
    view = Utils.findRequiredView(source, R.id.tv_activity_signup, "field 'tvActivitySigup' and method 'onClick'");
    target.tvActivitySigup = Utils.castView(view, R.id.tv_activity_signup, "field 'tvActivitySigup'", TextView.class);
    mSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMatterName = Utils.findRequiredViewAsType(source, R.id.tv_matter_name, "field 'mTvMatterName'", TextView.class);
    target.mIvBgTitle = Utils.findRequiredViewAsType(source, R.id.iv_bg_title, "field 'mIvBgTitle'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityMatterActivity target = this.target;
    // target serves as the bound flag; after the first unbind it is null and any further call
    // fails here before touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.mImgBack = null;
    target.mTxtSubTitle = null;
    target.mTvMatter = null;
    target.mTvSignupMoney = null;
    target.mTvReward = null;
    target.mTvRewardRule = null;
    target.tvDelivery = null;
    target.tvDeliveryRule = null;
    target.tvEditOrder = null;
    target.tvActivitySigup = null;
    target.mTvMatterName = null;
    target.mIvBgTitle = null;

    // The anonymous listeners hold the activity, so they are removed before the view references
    // are dropped.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSignupView.setOnClickListener(null);
    mSignupView = null;

    // The parent cleanup runs last, once this level's fields and listeners are cleared.
    super.unbind();
  }
}
