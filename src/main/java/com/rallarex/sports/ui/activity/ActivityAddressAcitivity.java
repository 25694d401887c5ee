/*
 * Collects a recipient name, phone number and address from three text fields and returns them to
 * the screen that opened this one as an activity result. The back button closes the screen without
 * setting a result.
 */
package com.rallarex.sports.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;
import com.rallarex.sports.tool.ToastManager;

public class ActivityAddressAcitivity extends BaseActivity {
    @BindView(R.id.et_address_name)
    EditText mEtAddressName;
    @BindView(R.id.et_address_phone)
    EditText mEtAddressPhone;
    @BindView(R.id.et_address)
    EditText mEtAddress;

    /**
     * Each field is trimmed before it is checked, so input made only of spaces counts as empty.
     * The first empty field shows the same toast and returns, and the screen stays open. When all
     * three are filled, they go back under the extras "name", "phone" and "address" with result
     * code 104, and the caller has to match that code to read them.
     */
    @OnClick({R.id.iv_back, R.id.tv_confrim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confrim:
                String mName = mEtAddressName.getText().toString().trim();
                String mPhone = mEtAddressPhone.getText().toString().trim();
                String mAddress = mEtAddress.getText().toString().trim();
                if (TextUtils.isEmpty(mName)){
                    ToastManager.shortShow("请补全用户信息");
                    return;
                }
                if (TextUtils.isEmpty(mPhone)){
                    ToastManager.shortShow("请补全用户信息");
                    return;
                }
                if (TextUtils.isEmpty(mAddress)){
                    ToastManager.shortShow("请补全用户信息");
                    return;
                }
                Intent intent = new Intent();
                 intent.putExtra("name",mName);
                 intent.putExtra("phone",mPhone);
                 intent.putExtra("address",mAddress);
                 setResult(104,intent);
                 finish();
                break;
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_activity_address;
    }

    /**
     * Nothing is set up here, because the fields are bound by annotation and only read when
     * confirm is pressed.
     */
    @Override
    protected void initParams() {

    }
}
