/*
 * Binds ActivityElectronicsActivity's views to a view tree. The constructor finds every required
 * view by id and stores it in the activity's fields. It also attaches debounced click listeners to
 * the back and signup views, and both listeners call target.onClick. Those two views and the
 * target are kept so that unbind can clear the fields and detach the listeners before the base
 * binding cleans up. Calling unbind twice throws.
 */
package com.rallarex.sports.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class ActivityElectronicsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityElectronicsActivity target;

  private View mBackView;

  private View mSignupView;

  @UiThread
  public ActivityElectronicsActivity_ViewBinding(ActivityElectronicsActivity target) {
    // Searching from the decor view means every id here must exist in the activity's window once
    // its content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityElectronicsActivity_ViewBinding(final ActivityElectronicsActivity target,
      View source) {
    // Base fields are bound before this class sets its own.
    super(target, source);

    this.target = target;

    View view;
    // Fetched uncast so the same view can be kept in mBackView for listener removal, as well as
    // being cast into the typed field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_back, "field 'mImgBack'", ImageView.class);
    mBackView = view;
    // Repeat taps that arrive before the debounce resets are dropped, so finish or the signup
    // launch runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_text, "field 'mTxtSubTitle'", TextView.class);
    target.mTvSignupMoney = Utils.findRequiredViewAsType(source, R.id.tv_signup_money, "field 'mTvSignupMoney'", TextView.class);
    target.mTvElectronics = Utils.findRequiredViewAsType(source, R.id.tv_electronics, "field 'mTvElectronics'", TextView.class);
    target.mTvElectronicsName = Utils.findRequiredViewAsType(source, R.id.tv_electronics_name, "field 'mTvElectronicsName'", TextView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvRewardRule = Utils.findRequiredViewAsType(source, R.id.tv_reward_rule, "field 'mTvRewardRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_signup, "field 'mTvActivitySignup' and method 'onClick'");
    target.mTvActivitySignup = Utils.castView(view, R.id.tv_activity_signup, "field 'mTvActivitySignup'", TextView.class);
    mSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvElectronicsImg = Utils.findRequiredViewAsType(source, R.id.iv_electronics_img, "field 'mIvElectronicsImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityElectronicsActivity target = this.target;
    // A null target marks the binding as already cleared; the check stops a second cleanup, which
    // would otherwise hit the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTxtSubTitle = null;
    target.mTvSignupMoney = null;
    target.mTvElectronics = null;
    target.mTvElectronicsName = null;
    target.mTvReward = null;
    target.mTvRewardRule = null;
    target.mTvActivitySignup = null;
    target.mIvElectronicsImg = null;

    // The listeners capture the activity, so clearing them breaks the views' path back to it.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSignupView.setOnClickListener(null);
    mSignupView = null;

    super.unbind();
  }
}
