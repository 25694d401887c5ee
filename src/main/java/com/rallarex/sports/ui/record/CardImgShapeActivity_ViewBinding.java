/*
 * Binds CardImgShapeActivity's pager, caption and indicator fields and sends clicks on the share
 * and close images to its onClick. It keeps the two clickable views so unbind can remove their
 * listeners after nulling the activity's fields, then defer to the base class. Calling unbind
 * twice throws.
 */
package com.rallarex.sports.ui.record;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;
import com.rallarex.sports.banner.IndicatorView;

public class CardImgShapeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardImgShapeActivity target;

  private View shapeCardView;

  private View closeCardView;

  public CardImgShapeActivity_ViewBinding(CardImgShapeActivity target) {
    // Searching from the decor view covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public CardImgShapeActivity_ViewBinding(CardImgShapeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each field lookup is typed; a missing id or a view of another class ends the binding with an
    // error naming the field.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_card, "field 'mViewpager'", ViewPager2.class);
    target.tvImgName = Utils.findRequiredViewAsType(source, R.id.tv_img_name, "field 'tvImgName'", TextView.class);
    target.mViewpageIndicatorCard = Utils.findRequiredViewAsType(source, R.id.viewpage_indicator_card, "field 'mViewpageIndicatorCard'", IndicatorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_shape_card, "method 'onClick'");
    shapeCardView = view;
    // Both buttons share one onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_card, "method 'onClick'");
    closeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardImgShapeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references once the binding is cleared.
    target.mViewpager = null;
    target.tvImgName = null;
    target.mViewpageIndicatorCard = null;

    shapeCardView.setOnClickListener(null);
    shapeCardView = null;
    closeCardView.setOnClickListener(null);
    closeCardView = null;

    super.unbind();
  }
}
