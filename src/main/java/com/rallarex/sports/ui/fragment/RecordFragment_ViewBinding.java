/*
 * Binds RecordFragment's views from the inflated layout: it looks up the title, the share image,
 * the run list and the empty text by id, and fails if one is missing. It also routes the share
 * image's clicks through a debouncing listener to target.onClick. unbind clears those fields and
 * the listener.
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

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's field is cleared.
   */
  private View ivShapeView;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.mTxtTopTitle = Utils.findRequiredViewAsType(source, R.id.record_tv_text, "field 'mTxtTopTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.record_iv_shape, "field 'mIvShape' and method 'onClick'");
    target.mIvShape = Utils.castView(view, R.id.record_iv_shape, "field 'mIvShape'", ImageView.class);
    ivShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerData = Utils.findRequiredViewAsType(source, R.id.record_recycler_data, "field 'mRecyclerData'", RecyclerView.class);
    target.mTxtEmpty = Utils.findRequiredViewAsType(source, R.id.recordf_txt_empty, "field 'mTxtEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTopTitle = null;
    target.mIvShape = null;
    target.mRecyclerData = null;
    target.mTxtEmpty = null;

    ivShapeView.setOnClickListener(null);
    ivShapeView = null;
  }
}
