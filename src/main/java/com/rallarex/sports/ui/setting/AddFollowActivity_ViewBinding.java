/*
 * Wires AddFollowActivity to its layout. It fills the recycler, search box and delete icon fields,
 * and routes taps on the delete icon and the back button to onClick through debouncing listeners.
 * unbind nulls those fields, removes both listeners and may run only once.
 */
package com.rallarex.sports.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class AddFollowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddFollowActivity target;

  private View viewIvDelete;
  private View viewToolbarBack;
  public AddFollowActivity_ViewBinding(AddFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFollowActivity_ViewBinding(final AddFollowActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mRecyclerAdd = Utils.findRequiredViewAsType(source, R.id.recycler_add, "field 'mRecyclerAdd'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    // One lookup serves both the mIvDelete field and the click binding, so the view is found once
    // and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field; the view is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.toplayout_img_back, "method 'onClick'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFollowActivity target = this.target;
    // A second call throws here, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerAdd = null;
    target.mEtSearch = null;
    target.mIvDelete = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
