/*
 * Looks up the running screen's views in a given root, stores them in RunningActivity's fields,
 * and wires six of the views to the activity's single onClick through debouncing listeners. The
 * constructor does all lookups at once. unbind reverses this by nulling the fields and detaching
 * the listeners, then hands off to the base binding. Each clickable view is also kept in a private
 * field here, so unbind can still reach it after the activity's own fields are cleared. A binding
 * can be unbound only once.
 */
package com.rallarex.sports.ui.running;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;
import com.rallarex.sports.widget.LongTouchButton;
import com.rallarex.sports.widget.RunningDataView;

public class RunningActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind call is
   * detected.
   */
  private RunningActivity target;

  /**
   * This and the next five fields keep the clickable views only so unbind can detach their
   * listeners.
   */
  private View imgLockView;

  private View txtRunEndView;

  private View txtRunCORStopView;

  private View imgMapView;

  private View imgCloseMapView;

  private View imgRepositionView;

  public RunningActivity_ViewBinding(RunningActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public RunningActivity_ViewBinding(final RunningActivity target, View source) {
    // The base binding runs first, so its own fields are set before this class adds the
    // running-screen ones.
    super(target, source);

    this.target = target;

    // A required lookup fails with the quoted description when the id is absent or the view has
    // another type, so a layout change shows up at bind time rather than later as a null field.
    target.mTxtGpsStuta = Utils.findRequiredViewAsType(source, R.id.running_txt_gpsstuta, "field 'mTxtGpsStuta'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and castView then checks the type of
    // that same view.
    view = Utils.findRequiredView(source, R.id.iv_running_lock, "field 'mImgLock' and method 'onClick'");
    target.mImgLock = Utils.castView(view, R.id.iv_running_lock, "field 'mImgLock'", ImageView.class);
    imgLockView = view;
    // All six listeners pass on the clicked view, so the activity's onClick must tell them apart
    // by id; the debouncing base drops a click that closely follows another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLongBtnLock = Utils.findRequiredViewAsType(source, R.id.running_lbtn_lock, "field 'mLongBtnLock'", LongTouchButton.class);
    target.mGroupLock = Utils.findRequiredViewAsType(source, R.id.running_group_lock, "field 'mGroupLock'", Group.class);
    target.mRunningDataView = Utils.findRequiredViewAsType(source, R.id.running_runningdata, "field 'mRunningDataView'", RunningDataView.class);
    view = Utils.findRequiredView(source, R.id.tv_running_end, "field 'mTxtRunEnd' and method 'onClick'");
    target.mTxtRunEnd = Utils.castView(view, R.id.tv_running_end, "field 'mTxtRunEnd'", TextView.class);
    txtRunEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_running_continue_stop, "field 'mTxtRunCORStop' and method 'onClick'");
    target.mTxtRunCORStop = Utils.castView(view, R.id.tv_running_continue_stop, "field 'mTxtRunCORStop'", TextView.class);
    txtRunCORStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_running_map, "field 'mImgMap' and method 'onClick'");
    target.mImgMap = Utils.castView(view, R.id.iv_running_map, "field 'mImgMap'", ImageView.class);
    imgMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mGroupNoMap = Utils.findRequiredViewAsType(source, R.id.running_group_nomap, "field 'mGroupNoMap'", Group.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.running_mapview, "field 'mMapView'", MapView.class);
    target.mTxtRunDistance = Utils.findRequiredViewAsType(source, R.id.running_txt_distance, "field 'mTxtRunDistance'", TextView.class);
    target.mTxtRunTime = Utils.findRequiredViewAsType(source, R.id.running_txt_time, "field 'mTxtRunTime'", TextView.class);
    target.mTxtRunPace = Utils.findRequiredViewAsType(source, R.id.running_txt_pace, "field 'mTxtRunPace'", TextView.class);
    target.mTxtRunHeat = Utils.findRequiredViewAsType(source, R.id.running_txt_heat, "field 'mTxtRunHeat'", TextView.class);
    target.mGroupMap = Utils.findRequiredViewAsType(source, R.id.running_group_map, "field 'mGroupMap'", Group.class);
    target.mImgCountDown = Utils.findRequiredViewAsType(source, R.id.running_img_countdown, "field 'mImgCountDown'", ImageView.class);
    target.mGroupCountDown = Utils.findRequiredViewAsType(source, R.id.running_group_countdown, "field 'mGroupCountDown'", Group.class);
    // The three GPS views are bound as plain View, with no type check.
    target.mGpsOne = Utils.findRequiredView(source, R.id.running_gps_one, "field 'mGpsOne'");
    target.mGpsTwo = Utils.findRequiredView(source, R.id.running_gps_two, "field 'mGpsTwo'");
    target.mGpsThree = Utils.findRequiredView(source, R.id.running_gps_three, "field 'mGpsThree'");
    // Close-map and reposition are bound only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.running_img_close_map, "method 'onClick'");
    imgCloseMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.running_img_reposition, "method 'onClick'");
    imgRepositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RunningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a repeated call fails at the check above.
    this.target = null;

    target.mTxtGpsStuta = null;
    target.mImgLock = null;
    target.mLongBtnLock = null;
    target.mGroupLock = null;
    target.mRunningDataView = null;
    target.mTxtRunEnd = null;
    target.mTxtRunCORStop = null;
    target.mImgMap = null;
    target.mGroupNoMap = null;
    target.mMapView = null;
    target.mTxtRunDistance = null;
    target.mTxtRunTime = null;
    target.mTxtRunPace = null;
    target.mTxtRunHeat = null;
    target.mGroupMap = null;
    target.mImgCountDown = null;
    target.mGroupCountDown = null;
    target.mGpsOne = null;
    target.mGpsTwo = null;
    target.mGpsThree = null;

    // Listeners can still be removed after the activity's fields are nulled, because the private
    // references here are kept until now.
    imgLockView.setOnClickListener(null);
    imgLockView = null;
    txtRunEndView.setOnClickListener(null);
    txtRunEndView = null;
    txtRunCORStopView.setOnClickListener(null);
    txtRunCORStopView = null;
    imgMapView.setOnClickListener(null);
    imgMapView = null;
    imgCloseMapView.setOnClickListener(null);
    imgCloseMapView = null;
    imgRepositionView.setOnClickListener(null);
    imgRepositionView = null;

    // The base unbind runs last, undoing what the base constructor bound first.
    super.unbind();
  }
}
