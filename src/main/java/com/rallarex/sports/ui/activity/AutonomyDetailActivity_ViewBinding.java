/*
 * Binds the activity's layout views to its fields and routes their clicks to its onClick method.
 * The one-argument constructor binds against the window's decor view. The two-argument one looks
 * up each view in source; a missing id or a wrong view type throws, and the message names the
 * field. Five views get click listeners and are kept in fields so unbind can detach them. unbind
 * nulls every bound field and listener and then calls the base unbind; a second call throws
 * because target is already null.
 */
package com.rallarex.sports.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.haibin.calendarview.CalendarView;
import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class AutonomyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AutonomyDetailActivity target;

  private View ivBackView;

  private View tvExitView;

  private View tvAutoPartakeView;

  private View ivAutoLeftView;

  private View ivAutoRightView;

  public AutonomyDetailActivity_ViewBinding(AutonomyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutonomyDetailActivity_ViewBinding(final AutonomyDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType both finds and casts, so a view of another class under this id fails
    // here rather than at first use.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    View view;
    // A view that is both a field and a click target is found once and then cast, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_back, "field 'mImgBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the reset queued by the previous
    // click has run on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_text, "field 'mTxtSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mTxtExit' and method 'onClick'");
    target.mTxtExit = Utils.castView(view, R.id.tv_exit, "field 'mTxtExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.auto_calendar, "field 'mCalendarView'", CalendarView.class);
    target.mTvAutoDate = Utils.findRequiredViewAsType(source, R.id.tv_auto_date, "field 'mTvAutoDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_partake, "field 'mTvAutoParake' and method 'onClick'");
    target.mTvAutoParake = Utils.castView(view, R.id.tv_auto_partake, "field 'mTvAutoParake'", TextView.class);
    tvAutoPartakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGroupCalendar = Utils.findRequiredViewAsType(source, R.id.group_calendar, "field 'mGroupCalendar'", Group.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvProjectKm = Utils.findRequiredViewAsType(source, R.id.tv_project_km, "field 'mTvProjectKm'", TextView.class);
    target.mTvAutoMoney = Utils.findRequiredViewAsType(source, R.id.tv_auto_money, "field 'mTvAutoMoney'", TextView.class);
    target.mTvAutoKm = Utils.findRequiredViewAsType(source, R.id.tv_auto_km, "field 'mTvAutoKm'", TextView.class);
    target.mTvAutoTimes = Utils.findRequiredViewAsType(source, R.id.tv_auto_times, "field 'mTvAutoTimes'", TextView.class);
    target.mTvAutodesc = Utils.findRequiredViewAsType(source, R.id.tv_auto_desc, "field 'mTvAutodesc'", TextView.class);
    target.mTvPuchCount = Utils.findRequiredViewAsType(source, R.id.tv_punch_count, "field 'mTvPuchCount'", TextView.class);
    target.mViewPoint = Utils.findRequiredView(source, R.id.view_point, "field 'mViewPoint'");
    target.mTvTtleStatue = Utils.findRequiredViewAsType(source, R.id.tv_title_statue, "field 'mTvTtleStatue'", TextView.class);
    target.mTvTodayStatue = Utils.findRequiredViewAsType(source, R.id.tv_today_statue, "field 'mTvTodayStatue'", TextView.class);
    target.mIvImgTitle = Utils.findRequiredViewAsType(source, R.id.iv_img_title, "field 'mIvImgTitle'", ImageView.class);
    // The month arrows have no field; only their listener is needed, and the view is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_auto_left, "method 'onClick'");
    ivAutoLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auto_right, "method 'onClick'");
    ivAutoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutonomyDetailActivity target = this.target;
    // Clearing target right after this check makes a repeat call fail here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the bound views.
    target.mAppBar = null;
    target.mImgBack = null;
    target.mTxtSubTitle = null;
    target.mTxtExit = null;
    target.mCalendarView = null;
    target.mTvAutoDate = null;
    target.mTvAutoParake = null;
    target.mGroupCalendar = null;
    target.mTvProjectName = null;
    target.mTvProjectKm = null;
    target.mTvAutoMoney = null;
    target.mTvAutoKm = null;
    target.mTvAutoTimes = null;
    target.mTvAutodesc = null;
    target.mTvPuchCount = null;
    target.mViewPoint = null;
    target.mTvTtleStatue = null;
    target.mTvTodayStatue = null;
    target.mIvImgTitle = null;

    // Listeners are removed before the view fields are nulled, because the views are needed to
    // reach setOnClickListener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvAutoPartakeView.setOnClickListener(null);
    tvAutoPartakeView = null;
    ivAutoLeftView.setOnClickListener(null);
    ivAutoLeftView = null;
    ivAutoRightView.setOnClickListener(null);
    ivAutoRightView = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
