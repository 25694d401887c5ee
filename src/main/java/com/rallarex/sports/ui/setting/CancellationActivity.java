/*
 * Deletes the user's account after confirmation. initParams computes a timestamp and a check value
 * once. The button shows a reusable confirm dialog whose left button sends both values to the
 * presenter. When the presenter reports success, the stored account data is cleared on an executor
 * thread and the screen finishes.
 */
package com.rallarex.sports.ui.setting;

import android.view.View;

import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.CancellationContact;
import com.rallarex.sports.presenter.CancellationPresenter;
import com.rallarex.sports.tool.AppExecutors;
import com.rallarex.sports.tool.AppTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.widget.dialog.HintDialog;

import org.joda.time.DateTime;

/**
 * description：注销账户
 */

public class CancellationActivity extends RxBaseActivity<CancellationPresenter> implements CancellationContact.IView {

    /**
     * Created on the first tap and reused afterwards.
     */
    HintDialog hintDialog;
    //时间戳
    String timestamp = "";
    //校验值
    String check = "";

    @Override
    protected void inject() {
        DaggerActivityComponent.builder().activityModule(new ActivityModule(this)).appComponent(GlobalAppComponent.getAppComponent()).build().inject(this);
    }

    @Override
    protected void initParams() {
        setTitle("注销账户");
        // Milliseconds from Joda-Time's DateTime.now(), as decimal text.
        timestamp = "" + DateTime.now().getMillis();
        // Concatenates the user id, the session id, a constant string and the timestamp in that
        // order and passes the result to AppTool.md5InSecret. Because this runs once per creation,
        // every request from this screen sends the same pair.
        check = AppTool.md5InSecret(MkvTool.getUserId() + MkvTool.getUserSessionId() + "YOUR_SALT_HERE" + timestamp);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_cancellation;
    }

    @OnClick(R.id.cancellation_txt_btn)
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.cancellation_txt_btn: {
                //注销
                if (hintDialog == null) {
                    hintDialog = new HintDialog(CancellationActivity.this);
                    // The listener is set once, together with the dialog; later taps only show it
                    // again.
                    hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
                        @Override
                        public void onLeftClick() {
                            //去注销
                            mPresenter.destoryUserInfo(timestamp, check);
                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
                }
                hintDialog.show();
                // Texts are set after show on every tap: the left button is the confirming "确定"
                // and the right one cancels.
                hintDialog.setDialogTitle("注销账号");
                hintDialog.setDialogContent("注销账号后不可恢复，确定注销？");
                hintDialog.setLeftBtnTxt("确定");
                hintDialog.setRightBtnTxt("取消");
                break;
            }
        }
    }

    /**
     * 注销成功回调
     */
    @Override
    public void destoryUserInfoSuccess() {
        // 清理账户并关闭页面
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread rather than the main thread, and finish follows the
                // account clearing.
                MkvTool.cancellationAccount(CancellationActivity.this);
                finish();
            }
        });

    }
}
