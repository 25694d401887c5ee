/*
 * Looks up the calendar screen's five views in a given root, stores them in
 * SportCalendarActivity's fields, and routes the today and share buttons to its onClick through
 * debouncing listeners. unbind nulls those fields, detaches both listeners and then calls the base
 * unbind; a second call throws.
 */
package com.rallarex.sports.ui.running;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class SportCalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SportCalendarActivity target;

  private View todayView;

  private View shareView;

  public SportCalendarActivity_ViewBinding(SportCalendarActivity target) {
    // Searches the window's decor view, so ids are found anywhere in the window content.
    this(target, target.getWindow().getDecorView());
  }

  public SportCalendarActivity_ViewBinding(final SportCalendarActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtYear = Utils.findRequiredViewAsType(source, R.id.sportcal_txt_year, "field 'mTxtYear'", TextView.class);
    target.mRecyclerWeek = Utils.findRequiredViewAsType(source, R.id.sportcal_recycler_week, "field 'mRecyclerWeek'", RecyclerView.class);
    target.mRecyclerCalendar = Utils.findRequiredViewAsType(source, R.id.sportcal_recycler_calendar, "field 'mRecyclerCalendar'", RecyclerView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.sportcal_txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtDays = Utils.findRequiredViewAsType(source, R.id.sportcal_txt_days, "field 'mTxtDays'", TextView.class);
    View view;
    // The two buttons have no activity field, so only these private references let unbind remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.sportcal_img_today, "method 'onClick'");
    todayView = view;
    // Both listeners pass on the clicked view, so onClick tells the buttons apart by id; the
    // debouncing base drops a click that closely follows another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sportcal_txt_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SportCalendarActivity target = this.target;
    // target doubles as the bound flag and is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtYear = null;
    target.mRecyclerWeek = null;
    target.mRecyclerCalendar = null;
    target.mTxtDate = null;
    target.mTxtDays = null;

    todayView.setOnClickListener(null);
    todayView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    super.unbind();
  }
}
