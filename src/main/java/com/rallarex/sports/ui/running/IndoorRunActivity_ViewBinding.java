/*
 * Binds the indoor run screen's views for ButterKnife: the constructor finds each required view by
 * id, stores it in the activity's fields, and routes clicks on the lock icon, end and
 * pause/continue views to target.onClick. unbind reverses this by clearing the fields and click
 * listeners, and calling it a second time throws.
 */
package com.rallarex.sports.ui.running;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;
import com.rallarex.sports.widget.LongTouchButton;
import com.rallarex.sports.widget.RunningDataView;

public class IndoorRunActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IndoorRunActivity target;

  private View mImgLockView;

  private View mTxtEndView;

  private View mTxtPuaseCView;

  public IndoorRunActivity_ViewBinding(IndoorRunActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public IndoorRunActivity_ViewBinding(final IndoorRunActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw, naming the field given here, when the id is absent from the layout.
    target.mRunDataView = Utils.findRequiredViewAsType(source, R.id.indoorr_rundata, "field 'mRunDataView'", RunningDataView.class);
    view = Utils.findRequiredView(source, R.id.indoorr_img_lock, "field 'mImgLock' and method 'onClick'");
    target.mImgLock = Utils.castView(view, R.id.indoorr_img_lock, "field 'mImgLock'", ImageView.class);
    // The view is kept so unbind can remove its listener.
    mImgLockView = view;
    // The debouncing listener filters rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indoorr_txt_end, "field 'mTxtEnd' and method 'onClick'");
    target.mTxtEnd = Utils.castView(view, R.id.indoorr_txt_end, "field 'mTxtEnd'", TextView.class);
    mTxtEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indoorr_txt_puase_continue, "field 'mTxtPuaseC' and method 'onClick'");
    target.mTxtPuaseC = Utils.castView(view, R.id.indoorr_txt_puase_continue, "field 'mTxtPuaseC'", TextView.class);
    mTxtPuaseCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLongBtnLock = Utils.findRequiredViewAsType(source, R.id.indoorr_lbtn_lock, "field 'mLongBtnLock'", LongTouchButton.class);
    target.mGroupLock = Utils.findRequiredViewAsType(source, R.id.indoorr_group_lock, "field 'mGroupLock'", Group.class);
    target.mImgCountDown = Utils.findRequiredViewAsType(source, R.id.running_img_countdown, "field 'mImgCountDown'", ImageView.class);
    target.mGroupCountDown = Utils.findRequiredViewAsType(source, R.id.running_group_countdown, "field 'mGroupCountDown'", Group.class);
  }

  @Override
  public void unbind() {
    IndoorRunActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRunDataView = null;
    target.mImgLock = null;
    target.mTxtEnd = null;
    target.mTxtPuaseC = null;
    target.mLongBtnLock = null;
    target.mGroupLock = null;
    target.mImgCountDown = null;
    target.mGroupCountDown = null;

    mImgLockView.setOnClickListener(null);
    mImgLockView = null;
    mTxtEndView.setOnClickListener(null);
    mTxtEndView = null;
    mTxtPuaseCView.setOnClickListener(null);
    mTxtPuaseCView = null;

    // The base class clears its own bindings after this class's.
    super.unbind();
  }
}
