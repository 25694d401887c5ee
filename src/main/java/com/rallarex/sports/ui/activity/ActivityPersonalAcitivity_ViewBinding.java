/*
 * Binds the personal-info screen's views to fields on its activity and sends their clicks to it.
 * The constructor finds each view by id under the given root. It stores the sex text view and
 * three edit texts on the target. Clicks on the sex, back and save views all go to one onClick
 * method through debouncing listeners. unbind undoes all of this and then hands off to the base
 * binding.
 */
package com.rallarex.sports.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class ActivityPersonalAcitivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityPersonalAcitivity target;

  /**
   * Kept only so unbind can detach the click listener; the back and save views below are kept for
   * the same reason.
   */
  private View tvActivitySexView;

  private View ivBackView;

  private View tvSaveMessageView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   */
  public ActivityPersonalAcitivity_ViewBinding(ActivityPersonalAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPersonalAcitivity_ViewBinding(ActivityPersonalAcitivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string only feeds the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_activity_sex, "field 'mTvActivitySex' and method 'onClick'");
    target.mTvActivitySex = Utils.castView(view, R.id.tv_activity_sex, "field 'mTvActivitySex'", TextView.class);
    tvActivitySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtActivityName = Utils.findRequiredViewAsType(source, R.id.et_activity_name, "field 'mEtActivityName'", EditText.class);
    target.mEtActivityPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_phone, "field 'mEtActivityPhone'", EditText.class);
    target.mEtActivityEmail = Utils.findRequiredViewAsType(source, R.id.et_activity_email, "field 'mEtActivityEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_message, "method 'onClick'");
    tvSaveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityPersonalAcitivity target = this.target;
    // Because target is cleared before anything else, a second unbind fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActivitySex = null;
    target.mEtActivityName = null;
    target.mEtActivityPhone = null;
    target.mEtActivityEmail = null;

    tvActivitySexView.setOnClickListener(null);
    tvActivitySexView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveMessageView.setOnClickListener(null);
    tvSaveMessageView = null;

    // Base-class bindings are released only after this class's own views.
    super.unbind();
  }
}
