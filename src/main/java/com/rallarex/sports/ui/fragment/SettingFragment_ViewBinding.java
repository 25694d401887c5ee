/*
 * Wires SettingFragment to its inflated layout by finding each required view in source, casting
 * the ones the fragment keeps as fields, and sending clicks on ten views to the fragment's single
 * onClick. The constructor must run first; unbind then reverses it once. unbind clears the
 * target's eight view fields, detaches every click listener and drops the views this binding held,
 * and the target field doubles as the "still bound" flag.
 */
package com.rallarex.sports.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.sports.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind, so null means the bindings are
   * already cleared and a second unbind throws.
   */
  private SettingFragment target;

  /**
   * Each of these ten View fields holds a clicked view so unbind can later detach its listener.
   * For the views with no target field (black, left, right, artificial, about, import, follow,
   * fans) this is the only reference the binding keeps.
   */
  private View tvSetNameView;

  private View ivSetHeadView;

  private View viewBlackView;

  private View viewLeftView;

  private View viewRightView;

  private View tvArtificialView;

  private View tvAboutView;

  private View tvImportDataView;

  private View llFollowView;

  private View llFansView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, and the description string
    // names the field and method that needed it; the one view then serves both the field and the
    // click.
    view = Utils.findRequiredView(source, R.id.tv_set_name, "field 'mTvSetName' and method 'onClick'");
    // castView checks that the found view really is a TextView before storing it on the target;
    // the image view below is checked the same way.
    target.mTvSetName = Utils.castView(view, R.id.tv_set_name, "field 'mTvSetName'", TextView.class);
    tvSetNameView = view;
    // Every listener forwards the clicked view to the same target.onClick, so that method must
    // tell the ten views apart by id. The debouncing base class drops repeat clicks that arrive
    // before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_head, "field 'mIvSetHead' and method 'onClick'");
    target.mIvSetHead = Utils.castView(view, R.id.iv_set_head, "field 'mIvSetHead'", ImageView.class);
    ivSetHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views have no click handler, so each is found and cast in one step and not kept
    // here; unbind only nulls them on the target.
    target.mRecyclerMoreApp = Utils.findRequiredViewAsType(source, R.id.minef_recycler_moreapp, "field 'mRecyclerMoreApp'", RecyclerView.class);
    target.mTvSetDays = Utils.findRequiredViewAsType(source, R.id.tv_set_days, "field 'mTvSetDays'", TextView.class);
    target.mTvSetFollow = Utils.findRequiredViewAsType(source, R.id.tv_set_follow, "field 'mTvSetFollow'", TextView.class);
    target.mTvSetFans = Utils.findRequiredViewAsType(source, R.id.tv_set_fans, "field 'mTvSetFans'", TextView.class);
    target.mTvSetKm = Utils.findRequiredViewAsType(source, R.id.tv_set_km, "field 'mTvSetKm'", TextView.class);
    target.mTvSetTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'mTvSetTitle'", TextView.class);
    // From here the views are bound for clicks only and have no field on the target.
    view = Utils.findRequiredView(source, R.id.view_black, "method 'onClick'");
    viewBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_left, "method 'onClick'");
    viewLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right, "method 'onClick'");
    viewRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_artificial, "method 'onClick'");
    tvArtificialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import_data, "method 'onClick'");
    tvImportDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing steps is what makes a repeated call fail at the guard
    // above.
    this.target = null;

    target.mTvSetName = null;
    target.mIvSetHead = null;
    target.mRecyclerMoreApp = null;
    target.mTvSetDays = null;
    target.mTvSetFollow = null;
    target.mTvSetFans = null;
    target.mTvSetKm = null;
    target.mTvSetTitle = null;

    // Each anonymous listener captures the fragment, so removing it stops these views from keeping
    // the fragment reachable after unbinding.
    tvSetNameView.setOnClickListener(null);
    tvSetNameView = null;
    ivSetHeadView.setOnClickListener(null);
    ivSetHeadView = null;
    viewBlackView.setOnClickListener(null);
    viewBlackView = null;
    viewLeftView.setOnClickListener(null);
    viewLeftView = null;
    viewRightView.setOnClickListener(null);
    viewRightView = null;
    tvArtificialView.setOnClickListener(null);
    tvArtificialView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvImportDataView.setOnClickListener(null);
    tvImportDataView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
  }
}
