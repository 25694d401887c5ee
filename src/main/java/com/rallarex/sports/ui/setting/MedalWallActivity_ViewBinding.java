/*
 * Binds MedalWallActivity's views by id and routes clicks on the two tabs to its onClick. The
 * constructor looks up every required view under the source root, assigns it to the matching field
 * and keeps the two tab views. unbind later nulls those fields and removes the tab listeners.
 */
package com.rallarex.sports.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class MedalWallActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedalWallActivity target;

  /**
   * These two views are kept only so unbind can remove the click listeners set on them.
   */
  private View tvLeftView;
  private View tvRightView;

  public MedalWallActivity_ViewBinding(MedalWallActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MedalWallActivity_ViewBinding(final MedalWallActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'mRecyclerLeft'", RecyclerView.class);
    target.mRecyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'mRecyclerRight'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener forwards taps to onClick and ignores rapid repeat taps, so one quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGroupLeft = Utils.findRequiredViewAsType(source, R.id.group_left, "field 'mGroupLeft'", Group.class);
    target.mIvMedalBig = Utils.findRequiredViewAsType(source, R.id.iv_medal_big, "field 'mIvMedalBig'", ImageView.class);
    target.mTvMedalTips = Utils.findRequiredViewAsType(source, R.id.tv_medal_tips, "field 'mTvMedalTips'", TextView.class);
  }

  @Override
  public void unbind() {
    MedalWallActivity target = this.target;
    // A second unbind throws. The target's fields are nulled and the listeners detached before the
    // base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerLeft = null;
    target.mRecyclerRight = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mGroupLeft = null;
    target.mIvMedalBig = null;
    target.mTvMedalTips = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    super.unbind();
  }
}
