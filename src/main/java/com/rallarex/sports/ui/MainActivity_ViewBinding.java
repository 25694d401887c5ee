/*
 * Binds MainActivity's five tab labels and five tab images by id, and routes clicks on the images
 * to its onClick through a debouncing listener. Only the images take clicks; the labels are bound
 * as fields only. The image views are also kept here so that unbind can detach their listeners.
 * unbind then nulls every bound field and throws if it is called a second time.
 */
package com.rallarex.sports.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners.
   */
  private View activityTabView;
  private View dataTabView;
  private View runTabView;
  private View teamTabView;
  private View settingTabView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without a given root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtActivityTab = Utils.findRequiredViewAsType(source, R.id.main_txt_activity, "field 'mTxtActivityTab'", TextView.class);
    target.mTxtDataTab = Utils.findRequiredViewAsType(source, R.id.main_txt_data, "field 'mTxtDataTab'", TextView.class);
    target.mTxtRunTab = Utils.findRequiredViewAsType(source, R.id.main_txt_running, "field 'mTxtRunTab'", TextView.class);
    target.mTxtTeamTab = Utils.findRequiredViewAsType(source, R.id.main_txt_team, "field 'mTxtTeamTab'", TextView.class);
    target.mTxtSettingTab = Utils.findRequiredViewAsType(source, R.id.main_txt_setting, "field 'mTxtSettingTab'", TextView.class);
    // Each image view is looked up once and used both for the type-checked field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.main_img_activity, "field 'mImgActivityTab' and method 'onClick'");
    target.mImgActivityTab = Utils.castView(view, R.id.main_img_activity, "field 'mImgActivityTab'", ImageView.class);
    activityTabView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_img_data, "field 'mImgDataTab' and method 'onClick'");
    target.mImgDataTab = Utils.castView(view, R.id.main_img_data, "field 'mImgDataTab'", ImageView.class);
    dataTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_img_running, "field 'mImgRunTab' and method 'onClick'");
    target.mImgRunTab = Utils.castView(view, R.id.main_img_running, "field 'mImgRunTab'", ImageView.class);
    runTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_img_team, "field 'mImgTeamTab' and method 'onClick'");
    target.mImgTeamTab = Utils.castView(view, R.id.main_img_team, "field 'mImgTeamTab'", ImageView.class);
    teamTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_img_setting, "field 'mImgSettingTab' and method 'onClick'");
    target.mImgSettingTab = Utils.castView(view, R.id.main_img_setting, "field 'mImgSettingTab'", ImageView.class);
    settingTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared here, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtActivityTab = null;
    target.mTxtDataTab = null;
    target.mTxtRunTab = null;
    target.mTxtTeamTab = null;
    target.mTxtSettingTab = null;
    target.mImgActivityTab = null;
    target.mImgDataTab = null;
    target.mImgRunTab = null;
    target.mImgTeamTab = null;
    target.mImgSettingTab = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    activityTabView.setOnClickListener(null);
    activityTabView = null;
    dataTabView.setOnClickListener(null);
    dataTabView = null;
    runTabView.setOnClickListener(null);
    runTabView = null;
    teamTabView.setOnClickListener(null);
    teamTabView = null;
    settingTabView.setOnClickListener(null);
    settingTabView = null;

    super.unbind();
  }
}
