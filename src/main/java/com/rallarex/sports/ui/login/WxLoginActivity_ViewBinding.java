/*
 * Binds WxLoginActivity's checkbox field and routes clicks from its three login views to onClick.
 * The constructor looks each view up by id and keeps the references so unbind can detach the
 * listeners, clear the activity's field and then let the base class unbind. unbind may run only
 * once.
 */
package com.rallarex.sports.ui.login;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class WxLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WxLoginActivity target;

  private View vcodeLoginView;

  private View pwdLoginView;

  private View wxLoginView;

  public WxLoginActivity_ViewBinding(WxLoginActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WxLoginActivity_ViewBinding(WxLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups end with an error naming the field or method when an id is missing or the
    // view has the wrong type.
    target.agreeClauseTv = Utils.findRequiredViewAsType(source, R.id.agree_clause_tv, "field 'agreeClauseTv'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.wxlogin_txt_vcodelogin, "method 'onClick'");
    vcodeLoginView = view;
    // The debouncing wrapper passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxlogin_txt_pwdlogin, "method 'onClick'");
    pwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxlogin_img_wxlogin, "method 'onClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WxLoginActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreeClauseTv = null;

    vcodeLoginView.setOnClickListener(null);
    vcodeLoginView = null;
    pwdLoginView.setOnClickListener(null);
    pwdLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;

    super.unbind();
  }
}
