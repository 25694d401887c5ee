/*
 * Wires AboutActivity to its layout. It finds the version TextView and stores it in mTxtVison, and
 * routes taps on the two agreement rows to onClick through debouncing listeners. unbind undoes
 * this wiring and may run only once; a second call throws.
 */
package com.rallarex.sports.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  private View viewUserAgreement;
  private View viewPrivacyStatement;
  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the view is missing or is not a TextView, naming the field in the message.
    target.mTxtVison = Utils.findRequiredViewAsType(source, R.id.about_txt_version, "field 'mTxtVison'", TextView.class);
    viewUserAgreement = Utils.findRequiredView(source, R.id.setting_linear_useragreement, "method 'onClick'");
    // The debouncing listener ignores further taps posted in the same frame as the first one.
    viewUserAgreement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewPrivacyStatement = Utils.findRequiredView(source, R.id.setting_linear_privacystatement, "method 'onClick'");
    viewPrivacyStatement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.mTxtVison = null;

    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyStatement.setOnClickListener(null);
    viewPrivacyStatement = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
