/*
 * Collects a name, phone, email and sex and returns them to the screen that started it. Tapping
 * the sex field opens a two-choice dialog that sets mSex and updates the label. The save button
 * checks every field, then finishes with result code 102 and the values as string extras. The
 * caller must start this screen for a result to receive them.
 */
package com.rallarex.sports.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;
import com.rallarex.sports.tool.ToastManager;
import com.rallarex.sports.widget.dialog.SelectTwoDialog;

public class ActivityPersonalAcitivity extends BaseActivity {
    @BindView(R.id.et_activity_name)
    EditText mEtActivityName;
    @BindView(R.id.et_activity_phone)
    EditText mEtActivityPhone;
    @BindView(R.id.et_activity_email)
    EditText mEtActivityEmail;
    @BindView(R.id.tv_activity_sex)
    TextView mTvActivitySex;
    /**
     * 0 means nothing chosen yet. The dialog's top item sets 1 (男, male) and its bottom item sets
     * 2 (女, female).
     */
    private int mSex = 0;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_activity_personal;
    }

    @Override
    protected void initParams() {

    }

    @OnClick({R.id.iv_back, R.id.tv_save_message, R.id.tv_activity_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_sex:
                selectSex();
                break;
            case R.id.tv_save_message:
                // Values are trimmed first, so a field holding only spaces counts as empty.
                String name = mEtActivityName.getText().toString().trim();
                String phone = mEtActivityPhone.getText().toString().trim();
                String email = mEtActivityEmail.getText().toString().trim();
                // Each missing field shows the same "please complete user info" toast and returns
                // without setting a result, so the screen stays open.
                if (TextUtils.isEmpty(name)) {
                    ToastManager.shortShow("请补全用户信息");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastManager.shortShow("请补全用户信息");
                    return;
                }

                if (TextUtils.isEmpty(email)) {
                    ToastManager.shortShow("请补全用户信息");
                    return;
                }

                if (mSex == 0) {
                    ToastManager.shortShow("请补全用户信息");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("email", email);
                // Sex is sent as the string "1" or "2", not as an int extra.
                intent.putExtra("sex", String.valueOf(mSex));
                // The back button finishes without setResult, so only a completed save returns 102
                // with data.
                setResult(102, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void selectSex() {
        SelectTwoDialog dialog = new SelectTwoDialog(this);
        dialog.setTopText("男", "女");
        dialog.setOnSelectListener(new SelectTwoDialog.onItemClickListener() {
            @Override
            public void onTopClick() {
                mSex = 1;
                setSex();
            }

            @Override
            public void onBottomClick() {
                mSex = 2;
                setSex();
            }
        });
        dialog.show();
    }

    private void setSex() {
        // Maps 1 and 2 to their labels; any other value clears the text.
        mTvActivitySex.setText(mSex == 1 ? "男" : mSex == 2 ? "女" : "");
    }

}
