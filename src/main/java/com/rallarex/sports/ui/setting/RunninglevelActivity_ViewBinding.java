/*
 * Binds RunninglevelActivity's five annotated fields to their views with ButterKnife and clears
 * them again on unbind. The base binding class is constructed first and unbound last, so its own
 * bindings wrap around these.
 */
package com.rallarex.sports.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class RunninglevelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RunninglevelActivity target;

  public RunninglevelActivity_ViewBinding(RunninglevelActivity target) {
    // Uses the window's decor view as the root in which all views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public RunninglevelActivity_ViewBinding(RunninglevelActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming the given field when the id is missing or the view is of a
    // different type.
    target.mRecyclerLevel = Utils.findRequiredViewAsType(source, R.id.recycler_level, "field 'mRecyclerLevel'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvStarOne = Utils.findRequiredViewAsType(source, R.id.iv_star_one, "field 'mIvStarOne'", ImageView.class);
    target.mIvStarTwo = Utils.findRequiredViewAsType(source, R.id.iv_star_two, "field 'mIvStarTwo'", ImageView.class);
    target.mIvStarThree = Utils.findRequiredViewAsType(source, R.id.iv_star_three, "field 'mIvStarThree'", ImageView.class);
  }

  @Override
  public void unbind() {
    RunninglevelActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference before clearing its fields, so this binding no longer holds the
    // activity.
    this.target = null;

    target.mRecyclerLevel = null;
    target.mTvTitle = null;
    target.mIvStarOne = null;
    target.mIvStarTwo = null;
    target.mIvStarThree = null;

    super.unbind();
  }
}
