/*
 * Binds UserInfoActivity's seven view fields and the six click targets of its onClick method with
 * ButterKnife. Each clickable view is kept in a field, so unbind can remove its listener. On
 * unbind the activity's fields are cleared, the listeners are removed, and only then is the base
 * binding unbound.
 */
package com.rallarex.sports.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards, which makes a second unbind fail.
   */
  private UserInfoActivity target;

  /**
   * Clickable views are stored so that unbind can detach their listeners; the activity itself
   * holds no field for them.
   */
  private View viewUserHead;

  private View viewNickName;

  private View viewMobileNum;

  private View viewWx;

  private View viewLogout;

  private View viewCancellation;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root in which all views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view is of a different
    // type.
    target.mImgUserHead = Utils.findRequiredViewAsType(source, R.id.userinfo_img_head, "field 'mImgUserHead'", ImageView.class);
    target.mTxtNickName = Utils.findRequiredViewAsType(source, R.id.userinfo_txt_nickname, "field 'mTxtNickName'", TextView.class);
    target.mTxtMobileNum = Utils.findRequiredViewAsType(source, R.id.userinfo_txt_mobilenum, "field 'mTxtMobileNum'", TextView.class);
    target.mTxtBindWX = Utils.findRequiredViewAsType(source, R.id.userinfo_txt_isbindwx, "field 'mTxtBindWX'", TextView.class);
    target.mTxtUID = Utils.findRequiredViewAsType(source, R.id.userinfo_txt_uid, "field 'mTxtUID'", TextView.class);
    target.mTxtEndDate = Utils.findRequiredViewAsType(source, R.id.userinfo_txt_enddate, "field 'mTxtEndDate'", TextView.class);
    target.mGroupEndDate = Utils.findRequiredViewAsType(source, R.id.userinfo_group_enddate, "field 'mGroupEndDate'", LinearLayout.class);
    // All six click targets forward to the same onClick, which tells them apart by view id.
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a double tap opens one dialog.
    view = Utils.findRequiredView(source, R.id.userinfo_group_userhead, "method 'onClick'");
    viewUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_group_nickname, "method 'onClick'");
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_group_mobilenum, "method 'onClick'");
    viewMobileNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_group_wx, "method 'onClick'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_txt_lginout, "method 'onClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_txt_cancellation, "method 'onClick'");
    viewCancellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgUserHead = null;
    target.mTxtNickName = null;
    target.mTxtMobileNum = null;
    target.mTxtBindWX = null;
    target.mTxtUID = null;
    target.mTxtEndDate = null;
    target.mGroupEndDate = null;

    // Removing the listeners ends the views' references to the anonymous listeners, and through
    // them to the activity.
    viewUserHead.setOnClickListener(null);
    viewUserHead = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewMobileNum.setOnClickListener(null);
    viewMobileNum = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewCancellation.setOnClickListener(null);
    viewCancellation = null;

    // The base class unbinds last, after this class's own fields and listeners are released.
    super.unbind();
  }
}
