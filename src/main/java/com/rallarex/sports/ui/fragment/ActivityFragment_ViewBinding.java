/*
 * Binds the three annotated views of ActivityFragment when constructed, looking each up by id
 * inside the given source view and storing it in the matching fragment field. unbind clears those
 * fields again.
 */
package com.rallarex.sports.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarex.sports.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type. If it does not, the
    // quoted field name appears in the exception message.
    target.mRecyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_acitivity, "field 'mRecyclerActivity'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'mTvTitles'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding references to its old views after
    // unbinding.
    target.mRecyclerActivity = null;
    target.smartRefreshLayout = null;
    target.mTvTitles = null;
  }
}
