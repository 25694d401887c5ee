/*
 * Binds TeamFragment's list, title, refresh layout and add button from the inflated layout, and
 * sends add-button clicks to the fragment's onClick. The constructor must run first; unbind
 * reverses it once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  private View ivAddTeamView;

  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    View view;
    target.mTeamRv = Utils.findRequiredViewAsType(source, R.id.rv_teamf, "field 'mTeamRv'", RecyclerView.class);
    target.mTvTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv_teamf_title, "field 'mTvTeamTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The only view here that also takes clicks, so it is kept in ivAddTeamView for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_add_team, "field 'mIvAddTeam' and method 'onClick'");
    target.mIvAddTeam = Utils.castView(view, R.id.iv_add_team, "field 'mIvAddTeam'", ImageView.class);
    ivAddTeamView = view;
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
    TeamFragment target = this.target;
    // target is the "still bound" flag: it is nulled on the next line, so a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamRv = null;
    target.mTvTeamTitle = null;
    target.smartRefreshLayout = null;
    target.mIvAddTeam = null;

    // The listener captures the fragment, so detaching it stops the view from keeping the fragment
    // reachable.
    ivAddTeamView.setOnClickListener(null);
    ivAddTeamView = null;
  }
}
