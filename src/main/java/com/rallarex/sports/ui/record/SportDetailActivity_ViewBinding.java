/*
 * Binds the sport detail screen's views into the fields of a SportDetailActivity and wires three
 * of them (back, map-show and shape) to its onClick. The constructor performs every lookup and
 * click wiring once, after the base binding, and unbind reverses it. Unbind clears every field,
 * detaches the three listeners and then releases the base bindings. Most of the bound views are
 * display targets such as text fields, a distance list, three line charts and two layout groups.
 * The activity fills these views itself and does not use them for input.
 */
package com.rallarex.sports.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.github.mikephil.charting.charts.LineChart;
import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;
import com.rallarex.sports.widget.view.MyNestedScrollView;

public class SportDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind, which uses the null to reject a second unbind.
   */
  private SportDetailActivity target;

  /**
   * These three references exist so unbind can remove the click listeners.
   */
  private View mIvBackView;

  private View mImgMapShowView;

  /**
   * The shape view has no activity field, so this is its only retained reference.
   */
  private View mIvShapeView;

  public SportDetailActivity_ViewBinding(SportDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public SportDetailActivity_ViewBinding(final SportDetailActivity target, View source) {
    // The superclass binds its own views before this class binds any here.
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.sportd_mapview, "field 'mMapView'", MapView.class);
    View view;
    // Throws with this description if the id is missing from the layout, then castView checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.sportd_iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.sportd_iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // A debounced listener forwards the tapped view to target.onClick, and the same is done for
    // the map-show and shape views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every view in this block is required, so a layout missing any one id, or holding it as
    // another type, makes the constructor throw before later fields are set.
    target.mIvshow = Utils.findRequiredViewAsType(source, R.id.imshow, "field 'mIvshow'", ImageView.class);
    target.mImgIndoor = Utils.findRequiredViewAsType(source, R.id.sportd_img_indoor, "field 'mImgIndoor'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedScrollView'", MyNestedScrollView.class);
    target.mTxtSportWarning = Utils.findRequiredViewAsType(source, R.id.sportd_txt_sportwarning, "field 'mTxtSportWarning'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.sportd_iv_head, "field 'mImgHead'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.sportd_tv_name, "field 'mTxtName'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.sportd_tv_date, "field 'mTxtDate'", TextView.class);
    target.mTxtDistance = Utils.findRequiredViewAsType(source, R.id.sportd_tv_distance, "field 'mTxtDistance'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.sportd_tv_time, "field 'mTxtTime'", TextView.class);
    target.mTxtAvgPace = Utils.findRequiredViewAsType(source, R.id.sportd_tv_avg_pace, "field 'mTxtAvgPace'", TextView.class);
    target.mTxtCalories = Utils.findRequiredViewAsType(source, R.id.sportd_tv_calories, "field 'mTxtCalories'", TextView.class);
    target.mTxtAvgCadence = Utils.findRequiredViewAsType(source, R.id.sportd_tv_avg_cadence, "field 'mTxtAvgCadence'", TextView.class);
    target.mTxtSetpNum = Utils.findRequiredViewAsType(source, R.id.sportd_tv_step_number, "field 'mTxtSetpNum'", TextView.class);
    target.mTxtTotalClimb = Utils.findRequiredViewAsType(source, R.id.sportd_tv_total_climb, "field 'mTxtTotalClimb'", TextView.class);
    target.mTxtMinHearRate = Utils.findRequiredViewAsType(source, R.id.sportd_tv_min_heart_rate, "field 'mTxtMinHearRate'", TextView.class);
    target.mTxtMaxHearRate = Utils.findRequiredViewAsType(source, R.id.sportd_tv_max_heart_rate, "field 'mTxtMaxHearRate'", TextView.class);
    target.mTxtAvgHearRate = Utils.findRequiredViewAsType(source, R.id.sportd_tv_avg_heart_rate, "field 'mTxtAvgHearRate'", TextView.class);
    target.mTxtPaceMin = Utils.findRequiredViewAsType(source, R.id.sportd_tv_pace_min, "field 'mTxtPaceMin'", TextView.class);
    target.mTxtPaceAvg = Utils.findRequiredViewAsType(source, R.id.sportd_tv_pace_avg, "field 'mTxtPaceAvg'", TextView.class);
    target.mTxtPaceMax = Utils.findRequiredViewAsType(source, R.id.sportd_tv_pace_max, "field 'mTxtPaceMax'", TextView.class);
    // The per-kilometre list and its no-data text are both bound. The activity can then show one
    // or the other.
    target.mRecyclerKm = Utils.findRequiredViewAsType(source, R.id.sportd_recycler_km, "field 'mRecyclerKm'", RecyclerView.class);
    target.mTxtNokm = Utils.findRequiredViewAsType(source, R.id.sportd_nokm_tint, "field 'mTxtNokm'", TextView.class);
    // Three LineChart views from the charting library are bound for cadence, climb and heart rate.
    target.mCharCadence = Utils.findRequiredViewAsType(source, R.id.sportd_linechar_cadence, "field 'mCharCadence'", LineChart.class);
    target.mCharClimb = Utils.findRequiredViewAsType(source, R.id.sportd_linechar_climb, "field 'mCharClimb'", LineChart.class);
    target.mCharHeartRate = Utils.findRequiredViewAsType(source, R.id.sportd_linechar_heart_rate, "field 'mCharHeartRate'", LineChart.class);
    target.mTxtAvgStepLc = Utils.findRequiredViewAsType(source, R.id.sportd_tv_av_set_lc, "field 'mTxtAvgStepLc'", TextView.class);
    target.mTxtTotalClimbLc = Utils.findRequiredViewAsType(source, R.id.sportd_tv_total_climb_lc, "field 'mTxtTotalClimbLc'", TextView.class);
    target.mTxtAvgHearRateLc = Utils.findRequiredViewAsType(source, R.id.sportd_tv_heart_rate_lc, "field 'mTxtAvgHearRateLc'", TextView.class);
    // ConstraintLayout groups are bound so a set of views can be shown or hidden together.
    target.mGroupHeartRate = Utils.findRequiredViewAsType(source, R.id.sportd_group_heartrate, "field 'mGroupHeartRate'", Group.class);
    target.mGroupClimp = Utils.findRequiredViewAsType(source, R.id.sportd_group_climb, "field 'mGroupClimp'", Group.class);
    // This view is both stored on the activity and made clickable, like the back button.
    view = Utils.findRequiredView(source, R.id.sportd_img_mapshow, "field 'mImgMapShow' and method 'onClick'");
    target.mImgMapShow = Utils.castView(view, R.id.sportd_img_mapshow, "field 'mImgMapShow'", ImageView.class);
    mImgMapShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for its click only, without a field on the activity.
    view = Utils.findRequiredView(source, R.id.sportd_iv_shape, "method 'onClick'");
    mIvShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportDetailActivity target = this.target;
    // Throws on a repeat call. The target reference cleared on the next line is what marks the
    // binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset to null so the activity stops referencing the
    // view tree.
    target.mMapView = null;
    target.mIvBack = null;
    target.mIvshow = null;
    target.mImgIndoor = null;
    target.nestedScrollView = null;
    target.mTxtSportWarning = null;
    target.mImgHead = null;
    target.mTxtName = null;
    target.mTxtDate = null;
    target.mTxtDistance = null;
    target.mTxtTime = null;
    target.mTxtAvgPace = null;
    target.mTxtCalories = null;
    target.mTxtAvgCadence = null;
    target.mTxtSetpNum = null;
    target.mTxtTotalClimb = null;
    target.mTxtMinHearRate = null;
    target.mTxtMaxHearRate = null;
    target.mTxtAvgHearRate = null;
    target.mTxtPaceMin = null;
    target.mTxtPaceAvg = null;
    target.mTxtPaceMax = null;
    target.mRecyclerKm = null;
    target.mTxtNokm = null;
    target.mCharCadence = null;
    target.mCharClimb = null;
    target.mCharHeartRate = null;
    target.mTxtAvgStepLc = null;
    target.mTxtTotalClimbLc = null;
    target.mTxtAvgHearRateLc = null;
    target.mGroupHeartRate = null;
    target.mGroupClimp = null;
    target.mImgMapShow = null;

    // The listeners capture the activity, so removing them breaks the reference from the views
    // back to the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mImgMapShowView.setOnClickListener(null);
    mImgMapShowView = null;
    mIvShapeView.setOnClickListener(null);
    mIvShapeView = null;

    // The base class unbinds last, mirroring the constructor where it bound first.
    super.unbind();
  }
}
