/*
 * Binds MyMatchActivity's one RecyclerView field by id, and clears that field again on unbind.
 */
package com.rallarex.sports.ui.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class MyMatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMatchActivity target;

  public MyMatchActivity_ViewBinding(MyMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMatchActivity_ViewBinding(MyMatchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mReclcerMatch = Utils.findRequiredViewAsType(source, R.id.recycler_match, "field 'mReclcerMatch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMatchActivity target = this.target;
    // A second unbind throws. The field is nulled before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReclcerMatch = null;

    super.unbind();
  }
}
