/*
 * Startup screen that shows the usage agreement dialog when needed and then, after a one-second
 * wait, opens home or the WeChat login screen. Users who are logged in or who already agreed skip
 * the dialog. Agreeing saves that choice and initialises the other SDKs; quitting closes this
 * screen.
 */
package com.rallarex.sports.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;
import com.rallarex.sports.tool.JumpActivityTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.login.WxLoginActivity;
import com.rallarex.sports.widget.dialog.AppUsedDialog;

public class WelcomeActivity extends BaseActivity {
    @Override
    protected void initParams() {
        // A login value of 1 skips the dialog even if the agreement was never saved.
        if (MkvTool.getUsedDialogIsShow() || MkvTool.getUserIsLogin() == 1){
            toHome();
        }else {
            AppUsedDialog usedDialog = new AppUsedDialog(this);
            usedDialog.setOnChooseClickListener(new AppUsedDialog.OnChooseClickListener() {
                @Override
                public void onQuit() {
                    finish();
                }

                @Override
                public void onAgree() {
                    MkvTool.saveUsedDialogIsShow(true);
                    usedDialog.dismiss();
                    toHome();
                    MyApplication.getInstance().initOtherSdk();
                }
            });
            usedDialog.show();
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_welcome;
    }

    private void toHome() {
        // 1000 ms in total with 100 ms ticks; only onFinish does any work, so this is a one-second
        // delay on the main thread.
        new CountDownTimer(1000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The login state is read again once the delay ends; this method calls finish only
                // on the login branch.
                if (MkvTool.getUserIsLogin() == 1) {
                    JumpActivityTool.startHomeActivity(WelcomeActivity.this, null);
                }else {
                    WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, WxLoginActivity.class));
                    finish();
                }
            }
        }.start();
    }



}
