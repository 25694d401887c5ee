/*
 * Shows the app's version name under a transparent title bar. Tapping either agreement row opens
 * the user agreement or the privacy page in a web view screen.
 */
package com.rallarex.sports.ui.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;
import com.rallarex.sports.tool.JumpActivityTool;

/**
 *  app 信息
 */

public class AboutActivity extends BaseActivity {

    @BindView(R.id.about_txt_version)
    TextView mTxtVison;

    @Override
    protected void initParams() {
        setTitleBg(R.color.colorTransparent);
        setTitle("关于");

        PackageManager pm = getPackageManager();
        PackageInfo pi;

        try {
            // Flag 0 asks for no extra package data, since only versionName is read. If the
            // package is not found, the exception is swallowed and the label keeps its layout
            // text.
            pi = pm.getPackageInfo(getPackageName(), 0);
            String versionNumber = pi.versionName;
            mTxtVison.setText("版本V" + versionNumber);

        } catch (PackageManager.NameNotFoundException e) {

        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_about;
    }

    /**
     * Both rows share this handler; the view id picks the page address and the title shown above
     * it.
     */
    @OnClick({R.id.setting_linear_useragreement, R.id.setting_linear_privacystatement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_linear_useragreement: {
                // 用户协议
                JumpActivityTool.startWebViewActivity(AboutActivity.this, "用户声明", "https://www.app-vendor.example/protocol.html");
                break;
            }
            case R.id.setting_linear_privacystatement: {
                // 隐私协议
                JumpActivityTool.startWebViewActivity(AboutActivity.this, "隐私协议", "https://www.app-vendor.example/privacy.html");
                break;
            }
        }
    }
}
