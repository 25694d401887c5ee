/*
 * ButterKnife binding for ShareCalendarActivity. The constructor looks up ten required views by id
 * and stores them in the activity's fields. It then attaches debounced click listeners to the
 * WeChat, timeline and download buttons, all of which forward to the activity's onClick. unbind
 * undoes this: it clears the fields and listeners so the views stop referencing the activity, then
 * delegates to the base binding.
 */
package com.rallarex.sports.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class ShareCalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings were already
   * cleared.
   */
  private ShareCalendarActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewWechat;

  private View viewWechatMoments;

  private View viewDownload;

  public ShareCalendarActivity_ViewBinding(ShareCalendarActivity target) {
    // Convenience form that binds against the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareCalendarActivity_ViewBinding(final ShareCalendarActivity target, View source) {
    // The base binding runs first and binds the views declared by the base activity before this
    // class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error message.
    target.mTxtDays = Utils.findRequiredViewAsType(source, R.id.share_cal_txt_days, "field 'mTxtDays'", TextView.class);
    target.mTxtDistance = Utils.findRequiredViewAsType(source, R.id.share_cal_txt_distance, "field 'mTxtDistance'", TextView.class);
    target.mTxtCalories = Utils.findRequiredViewAsType(source, R.id.share_cal_txt_calories, "field 'mTxtCalories'", TextView.class);
    target.mTxtWeek = Utils.findRequiredViewAsType(source, R.id.share_cal_txt_week, "field 'mTxtWeek'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.share_cal_txt_date, "field 'mTxtDate'", TextView.class);
    target.mImgBG = Utils.findRequiredViewAsType(source, R.id.share_cal_img, "field 'mImgBG'", ImageView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.share_cal_img_head, "field 'mImgHead'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.share_cal_txt_name, "field 'mTxtName'", TextView.class);
    target.mGroupImg = Utils.findRequiredViewAsType(source, R.id.share_cal_group, "field 'mGroupImg'", ConstraintLayout.class);
    target.mIvqcode = Utils.findRequiredViewAsType(source, R.id.iv_qcode, "field 'mIvqcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sharercd_txt_wechat, "method 'onClick'");
    viewWechat = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharercd_txt_wechat_moments, "method 'onClick'");
    viewWechatMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharercd_txt_download, "method 'onClick'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareCalendarActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDays = null;
    target.mTxtDistance = null;
    target.mTxtCalories = null;
    target.mTxtWeek = null;
    target.mTxtDate = null;
    target.mImgBG = null;
    target.mImgHead = null;
    target.mTxtName = null;
    target.mGroupImg = null;
    target.mIvqcode = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWechatMoments.setOnClickListener(null);
    viewWechatMoments = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
