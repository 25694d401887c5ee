/*
 * Binds the address screen's three text fields and sends clicks on the back and confirm views to
 * its onClick method. unbind undoes all of these bindings. Every lookup is a required one, so a
 * layout without one of the ids fails at bind time rather than later with a null field. Bindings
 * can be cleared only once.
 */
package com.rallarex.sports.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class ActivityAddressAcitivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityAddressAcitivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View ivBackView;

  private View tvConfirmView;

  @UiThread
  public ActivityAddressAcitivity_ViewBinding(ActivityAddressAcitivity target) {
    // The one-argument form searches the window's decor view, which covers the whole content
    // hierarchy of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddressAcitivity_ViewBinding(final ActivityAddressAcitivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtAddressName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'mEtAddressName'", EditText.class);
    target.mEtAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'mEtAddressPhone'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap on confirm does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confrim, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAddressAcitivity target = this.target;
    // Clearing target first means a second call throws instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAddressName = null;
    target.mEtAddressPhone = null;
    target.mEtAddress = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // The superclass bindings are released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
