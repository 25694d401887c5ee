/*
 * Connects an ActivitySignupMessageActivity's view fields and click handlers to the views found
 * under a root view, and later releases them. The constructor looks up each required view by id
 * and assigns the typed ones into the activity's fields. For six clickable views it installs a
 * debouncing listener that forwards to the activity's single onClick, keeping its own reference to
 * each view so unbind can detach the listener. unbind may run only once after binding; it nulls
 * the activity fields, removes the listeners, then lets the base class release its bindings.
 */
package com.rallarex.sports.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class ActivitySignupMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private ActivitySignupMessageActivity target;

  /**
   * These six references exist only so unbind can remove their listeners; two of them (back arrow
   * and name row) have no matching activity field at all.
   */
  private View viewSignupNameView;

  private View cbLetteringNoView;

  private View cbLetteringYesView;

  private View tvSignupMessageView;

  private View tvAddressView;

  private View ivBackMessageView;

  public ActivitySignupMessageActivity_ViewBinding(ActivitySignupMessageActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content, which must already be inflated or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySignupMessageActivity_ViewBinding(final ActivitySignupMessageActivity target,
      View source) {
    // Base class binds its own views first, before this subclass fills in the activity's fields.
    super(target, source);

    this.target = target;

    View view;
    // The quoted description is only used in the exception message when the id is missing or the
    // view has a different type.
    target.mTvSignupName = Utils.findRequiredViewAsType(source, R.id.tv_signup_name, "field 'mTvSignupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_lettering_no, "field 'mCbLetteringNo' and method 'onClick'");
    target.mCbLetteringNo = Utils.castView(view, R.id.cb_lettering_no, "field 'mCbLetteringNo'", CheckBox.class);
    // Kept so unbind can later clear this view's listener.
    cbLetteringNoView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound view forwards here, so onClick must tell the six sources apart by the
        // clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_lettering_yes, "field 'mCbLetteringYes' and method 'onClick'");
    target.mCbLetteringYes = Utils.castView(view, R.id.cb_lettering_yes, "field 'mCbLetteringYes'", CheckBox.class);
    cbLetteringYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain fields with no click handler are assigned directly and need no stored view reference.
    target.mEtRamarks = Utils.findRequiredViewAsType(source, R.id.et_ramarks, "field 'mEtRamarks'", EditText.class);
    target.mGroupPackage = Utils.findRequiredViewAsType(source, R.id.group_package, "field 'mGroupPackage'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_signup_message, "field 'mTvSignupMessage' and method 'onClick'");
    target.mTvSignupMessage = Utils.castView(view, R.id.tv_signup_message, "field 'mTvSignupMessage'", TextView.class);
    tvSignupMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'mCbPrivacy'", CheckBox.class);
    target.mCbSyncCalendar = Utils.findRequiredViewAsType(source, R.id.cb_sync_calendar, "field 'mCbSyncCalendar'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecyclerPackeages = Utils.findRequiredViewAsType(source, R.id.recycler_packeages, "field 'mRecyclerPackeages'", RecyclerView.class);
    target.mRecyclerProject = Utils.findRequiredViewAsType(source, R.id.recycler_project, "field 'mRecyclerProject'", RecyclerView.class);
    target.mTvExemption = Utils.findRequiredViewAsType(source, R.id.tv_exemption, "field 'mTvExemption'", TextView.class);
    // Bound for its click only; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back_message, "method 'onClick'");
    ivBackMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_signup_name, "method 'onClick'");
    viewSignupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySignupMessageActivity target = this.target;
    // Calling unbind a second time fails here instead of silently dereferencing the cleared views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views reachable after unbinding.
    target.mTvSignupName = null;
    target.mCbLetteringNo = null;
    target.mCbLetteringYes = null;
    target.mEtRamarks = null;
    target.mGroupPackage = null;
    target.mTvSignupMessage = null;
    target.mCbPrivacy = null;
    target.mCbSyncCalendar = null;
    target.mTvAddress = null;
    target.mRecyclerPackeages = null;
    target.mRecyclerProject = null;
    target.mTvExemption = null;

    // Removing listeners breaks the link from each view back to the activity through the anonymous
    // listener.
    viewSignupNameView.setOnClickListener(null);
    viewSignupNameView = null;
    cbLetteringNoView.setOnClickListener(null);
    cbLetteringNoView = null;
    cbLetteringYesView.setOnClickListener(null);
    cbLetteringYesView = null;
    tvSignupMessageView.setOnClickListener(null);
    tvSignupMessageView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivBackMessageView.setOnClickListener(null);
    ivBackMessageView = null;

    // Base bindings are released last, mirroring the constructor's order.
    super.unbind();
  }
}
