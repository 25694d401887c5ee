/*
 * Looks up the share screen's views in a view tree, stores them in the fields of a
 * ShareSportActivity and routes taps on six of them to that activity's single onClick method. The
 * constructor does all lookups and listener wiring at once, after the base binding has done its
 * own. unbind reverses this by clearing the activity's view fields, detaching the listeners and
 * then delegating to the base class. The pair has to be used once in that order: bind, then unbind
 * a single time.
 */
package com.rallarex.sports.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;
import com.rallarex.sports.banner.IndicatorView;

public class ShareSportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ShareSportActivity target;

  /**
   * Each of these six view fields is kept only so unbind can remove the click listener it
   * attached, whether or not the activity also has a field for the same view.
   */
  private View mTxtShortView;

  private View mTxtLongView;

  private View mTxtSquareView;

  /**
   * The three views bound only for clicks (wx, wxmoment, save) have no field on the activity, so
   * these references are the only way to detach their listeners.
   */
  private View mImgWxView;

  private View mImgWxmomentView;

  private View mImgSaveView;

  public ShareSportActivity_ViewBinding(ShareSportActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ShareSportActivity_ViewBinding(final ShareSportActivity target, View source) {
    // The base binding runs first, so its bindings exist before this class binds its own.
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.sharesport_mapview, "field 'mMapView'", MapView.class);
    View view;
    // findRequiredView throws with this description if the id is absent; castView then fails if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.sharesport_txt_short, "field 'mTxtShort' and method 'onClick'");
    target.mTxtShort = Utils.castView(view, R.id.sharesport_txt_short, "field 'mTxtShort'", TextView.class);
    mTxtShortView = view;
    // All six click listeners call the same target.onClick with the tapped view as argument, and
    // the debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharesport_txt_long, "field 'mTxtLong' and method 'onClick'");
    target.mTxtLong = Utils.castView(view, R.id.sharesport_txt_long, "field 'mTxtLong'", TextView.class);
    mTxtLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharesport_txt_square, "field 'mTxtSquare' and method 'onClick'");
    target.mTxtSquare = Utils.castView(view, R.id.sharesport_txt_square, "field 'mTxtSquare'", TextView.class);
    mTxtSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a click handler are looked up and type-checked in a single call.
    target.mImgShort = Utils.findRequiredViewAsType(source, R.id.sharesport_img_short, "field 'mImgShort'", ImageView.class);
    target.mImgLong = Utils.findRequiredViewAsType(source, R.id.sharesport_img_long, "field 'mImgLong'", ImageView.class);
    target.mNScrollLong = Utils.findRequiredViewAsType(source, R.id.sharesport_scroll_long, "field 'mNScrollLong'", NestedScrollView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_card, "field 'mViewpager'", ViewPager2.class);
    target.tvImgName = Utils.findRequiredViewAsType(source, R.id.tv_img_name, "field 'tvImgName'", TextView.class);
    target.mViewpageIndicatorCard = Utils.findRequiredViewAsType(source, R.id.viewpage_indicator_card, "field 'mViewpageIndicatorCard'", IndicatorView.class);
    target.mGroupSquare = Utils.findRequiredViewAsType(source, R.id.sharesport_group_square, "field 'mGroupSquare'", Group.class);
    view = Utils.findRequiredView(source, R.id.sharesport_img_wx, "method 'onClick'");
    mImgWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharesport_img_wxmoment, "method 'onClick'");
    mImgWxmomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharesport_img_save, "method 'onClick'");
    mImgSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareSportActivity target = this.target;
    // A second call throws here instead of failing on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTxtShort = null;
    target.mTxtLong = null;
    target.mTxtSquare = null;
    target.mImgShort = null;
    target.mImgLong = null;
    target.mNScrollLong = null;
    target.mViewpager = null;
    target.tvImgName = null;
    target.mViewpageIndicatorCard = null;
    target.mGroupSquare = null;

    // The anonymous listeners capture the activity, so leaving them on the views would keep the
    // activity reachable through its view tree.
    mTxtShortView.setOnClickListener(null);
    mTxtShortView = null;
    mTxtLongView.setOnClickListener(null);
    mTxtLongView = null;
    mTxtSquareView.setOnClickListener(null);
    mTxtSquareView = null;
    mImgWxView.setOnClickListener(null);
    mImgWxView = null;
    mImgWxmomentView.setOnClickListener(null);
    mImgWxmomentView = null;
    mImgSaveView.setOnClickListener(null);
    mImgSaveView = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
