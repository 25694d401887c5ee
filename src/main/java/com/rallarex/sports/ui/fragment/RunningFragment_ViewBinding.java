/*
 * Butter Knife view binding for RunningFragment. The constructor looks up each view by id in the
 * inflated layout, assigns it to the fragment's fields, and routes the outdoor tab, indoor tab and
 * start button to the fragment's onClick. unbind sets those fields to null and removes the
 * listeners; a second call throws.
 */
package com.rallarex.sports.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rallarex.sports.R;

public class RunningFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RunningFragment target;

  private View tvOutdoorView;

  private View tvIndoorView;

  /**
   * Kept only so unbind can remove its listener; the fragment has no field for the start button.
   */
  private View ivStartView;

  public RunningFragment_ViewBinding(final RunningFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view is the wrong type.
    // The quoted text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.running_mapview, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.runningf_tv_outdoor, "field 'mRunningTvOutdoor' and method 'onClick'");
    target.mRunningTvOutdoor = Utils.castView(view, R.id.runningf_tv_outdoor, "field 'mRunningTvOutdoor'", TextView.class);
    tvOutdoorView = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.runningf_tv_indoor, "field 'mRunningTvIndoor' and method 'onClick'");
    target.mRunningTvIndoor = Utils.castView(view, R.id.runningf_tv_indoor, "field 'mRunningTvIndoor'", TextView.class);
    tvIndoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRunningIvImg = Utils.findRequiredViewAsType(source, R.id.running_iv_img, "field 'mRunningIvImg'", ImageView.class);
    target.mTxtWeather = Utils.findRequiredViewAsType(source, R.id.running_tv_weather, "field 'mTxtWeather'", TextView.class);
    target.mViewIndoorBg = Utils.findRequiredView(source, R.id.runningf_bg_indoor, "field 'mViewIndoorBg'");
    view = Utils.findRequiredView(source, R.id.running_iv_start, "method 'onClick'");
    ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RunningFragment target = this.target;
    // Fails on a second unbind instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRunningTvOutdoor = null;
    target.mRunningTvIndoor = null;
    target.mRunningIvImg = null;
    target.mTxtWeather = null;
    target.mViewIndoorBg = null;

    tvOutdoorView.setOnClickListener(null);
    tvOutdoorView = null;
    tvIndoorView.setOnClickListener(null);
    tvIndoorView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;
  }
}
