/*
 * Serves five phone-number flows on one screen, picked by an intent extra: verification-code login
 * (1), password login (2), binding a phone to a WeChat account (3), password reset (4) and phone
 * change (5). initParams relabels or hides views and fixes the sendVerifyType sent with code
 * requests; the login button's branch in onClick reads the fields and calls the presenter method
 * matching the same showType. Presenter callbacks then navigate: to WeChat binding when the
 * account has none, to home, or to other screens. In modes that need a code, a countdown created
 * in initParams starts only when sending succeeds and is cancelled in onDestroy.
 */
package com.rallarex.sports.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.contract.LoginContract;
import com.rallarex.sports.model.CountryCodeModel;
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.presenter.LoginPresenter;
import com.rallarex.sports.tool.JumpActivityTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.ToastManager;
import com.rallarex.sports.ui.setting.UserInfoActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * showType:1 - quick;2 - password;3 - bind phone
 */
public class LoginActivity extends RxBaseActivity<LoginPresenter> implements LoginContract.IView {

    @BindView(R.id.login_txt_verifycode_send)
    TextView mTxtSendVrify;

    @BindView(R.id.login_txt_verify_notice)
    TextView mTxtVerifyNotice;

    @BindView(R.id.login_txt_loginbtn)
    TextView mTxtLoginSure;

    @BindView(R.id.toplayout_login_txt_title)
    TextView mTxtTopTitle;


    @BindView(R.id.login_txt_forget_pwd)
    TextView mTxtForgetPwd;

    @BindView(R.id.show_pwd_iv)
    ImageView showPwdIv;

    @BindView(R.id.enter_phone)
    EditText enterPhone;
    @BindView(R.id.login_edt_verifycode)
    EditText enterVerifyCode;
    @BindView(R.id.enter_pwd_et)
    EditText enterPwdEt;

    @BindView(R.id.delete_iv)
    ImageView mImgClean;
    @BindView(R.id.login_phonePrefix)
    TextView loginPhonePrefix;

    String phoneNum;
    /**
     * No code here reassigns the area code, and the prefix click branch does nothing, so every
     * presenter call uses 86.
     */
    String phoneArea="86";
    String mVerifyCode;
    /**
     * Taken from the intent in initParams and passed through unchanged to loginByWeChatAddMobile
     * in mode 3.
     */
    String wxInfo;//微信缓存获取的神马玩意儿，需要透传
    String password;
    /**
     * Stays empty in mode 2, where the send button is hidden, and in any mode outside 1 to 5.
     */
    String sendVerifyType = "";
    List<CountryCodeModel> countryCodeModelList;

    private static final int REQUEST_ENTER_VERIFY = 1;

    private CountDownTimer countDown;
    /**
     * 60 000 ms in 1 000 ms steps; onTick shows millisUntilFinished / 1000, so the label counts
     * down about 60 whole seconds before onFinish resets it.
     */
    private final int totalTime = 1 * 60 * 1000;// 倒计时时间 1分钟
    private final int countTime = 1 * 1000;// 递减时间间隔 1秒

    int showType = 0;             // 1 - quick;2 - password 3 - bindphone 4 - reset password 5 - change phone
    boolean isClickWX = false;    // 是否已经在微信登录

    @Override
    protected int setContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void inject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initParams() {
        // A missing extra gives 1; a value outside 1 to 5 keeps the layout as inflated, leaves
        // sendVerifyType empty and skips initCountDown.
        showType = getIntent().getIntExtra(Constant.INTENT_LOGIN_SHOW_TYPE, 1);
        wxInfo = getIntent().getStringExtra(Constant.INTENT_FORGETP_WXINFO);
        if (showType == 1) {
            mTxtTopTitle.setText("验证码登录");
            sendVerifyType = "5";
            mTxtVerifyNotice.setVisibility(View.VISIBLE);
            enterPwdEt.setVisibility(View.GONE);
            initCountDown();

        } else if (showType == 2) {
            mTxtTopTitle.setText("密码登录");
            mTxtSendVrify.setVisibility(View.GONE);
            enterVerifyCode.setVisibility(View.GONE);
            mTxtForgetPwd.setVisibility(View.VISIBLE);
        } else if (showType == 3) {
            mTxtTopTitle.setText("绑定手机号");
            sendVerifyType = "1";
            enterPwdEt.setVisibility(View.GONE);
            mTxtLoginSure.setText("绑定手机号");
            initCountDown();
        } else if (showType == 4) {
            mTxtTopTitle.setText("重置密码");
            sendVerifyType = "3";
            mTxtLoginSure.setText("提交");
            enterPwdEt.setHint("输入新密码");
            initCountDown();
        } else if (showType == 5) {
            mTxtTopTitle.setText("更换手机号");
            // Removes any drawables from the title, in phone-change mode only.
            mTxtTopTitle.setCompoundDrawables(null, null, null, null);
            sendVerifyType = "2";
            enterPwdEt.setVisibility(View.GONE);
            mTxtLoginSure.setText("确定");
            initCountDown();
        }

        enterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the phone field holds text; deletePhoneNum
                // emptying the field hides it again through this watcher.
                if (editable.length() > 0) {
                    mImgClean.setVisibility(View.VISIBLE);
                } else {
                    mImgClean.setVisibility(View.GONE);
                }
            }
        });

        enterPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the password hides the eye icon, unselects it and masks the field
                // again, so the next password typed starts hidden even if the previous one was
                // shown.
                if (editable.length() > 0) {
                    showPwdIv.setVisibility(View.VISIBLE);
                } else {
                    showPwdIv.setVisibility(View.GONE);
                    showPwdIv.setSelected(false);
                    enterPwdEt.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @OnClick({R.id.login_phonePrefix,R.id.login_txt_verifycode_send,R.id.login_txt_loginbtn, R.id.login_txt_forget_pwd,R.id.delete_iv,R.id.show_pwd_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_phonePrefix:
                break;
            case R.id.login_txt_loginbtn:
                // 登录
                if (showType == 1) {
                    verifyCodeLogin();
                } else if (showType == 2) {
                    accountLogin();
                } else if (showType == 3) {
                    String verifycode = enterVerifyCode.getText().toString();
                    mPresenter.loginByWeChatAddMobile(phoneNum, phoneArea, verifycode, wxInfo);
                } else if (showType == 4) {
                    setNewPwd();
                } else if (showType == 5) {
                    String verifycode = enterVerifyCode.getText().toString();
                    mPresenter.updateUserPhone(phoneNum, phoneArea, verifycode);
                }
                break;
            case R.id.login_txt_forget_pwd:
                // Stores the trimmed number before opening the reset screen.
                forgetPwd();
                JumpActivityTool.startResetPwdActivity(this);
                break;
            case R.id.login_txt_verifycode_send:
                //发送验证码
                sendVerify();
                break;
            case R.id.show_pwd_iv:
                isShowPwd();
                break;
            case R.id.delete_iv:
                deletePhoneNum();
                break;
            default:
                break;
        }
    }

    private void login() {
        isClickWX = true;
    }

    /**清空输入的电话号码内容
     *
     */
    private void deletePhoneNum() {
        // Clears only when the trimmed text is non-empty, so a field holding only spaces keeps
        // them.
        if (!TextUtils.isEmpty(enterPhone.getText().toString().trim())) {
            enterPhone.setText("");
        }
    }
    /**
     * 发送验证码
     */
    private void sendVerify() {
        // The number is trimmed here, and an empty result shows a toast instead of calling the
        // presenter.
        phoneNum = enterPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNum)) {
            mPresenter.sendVerifyCode(phoneNum,phoneArea, sendVerifyType);
        } else {
            ToastManager.shortShow(getString(R.string.enter_phone));
        }
    }

    private void forgetPwd() {
        phoneNum = enterPhone.getText().toString().trim();
    }

    /**
     * 验证码登录
     */
    private void verifyCodeLogin() {
        // Unlike sendVerify, the number is read untrimmed, so a field holding only spaces passes
        // the emptiness check below.
        phoneNum = enterPhone.getText().toString();
        mVerifyCode = enterVerifyCode.getText().toString();
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(mVerifyCode)) {
            mPresenter.userVerifyLogin(phoneArea,phoneNum, mVerifyCode);
        } else {
            ToastManager.shortShow(getString(R.string.finish_account_info));
        }

    }

    /**
     * 账号密码登录
     */
    private void accountLogin() {
        phoneNum = enterPhone.getText().toString();
        password = enterPwdEt.getText().toString();
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {
            mPresenter.accountLogin(phoneArea,phoneNum, password);
        } else {
            ToastManager.shortShow(getString(R.string.finish_account_info));
        }
    }

    /**
     * 重置密码
     */
    private void setNewPwd() {
        phoneNum = enterPhone.getText().toString();
        password = enterPwdEt.getText().toString();
        String verifycode = enterVerifyCode.getText().toString();
        // Only the number and the new password are checked; the verification code is sent even
        // when empty.
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {
            mPresenter.updateUserPassWord(phoneNum,phoneArea, verifycode, password);
        } else {
            ToastManager.shortShow(getString(R.string.finish_account_info));
        }
    }

    /**
     * 显示密码
     */
    private void isShowPwd() {
        // The eye icon's selected state is the single flag for whether the password is shown.
        showPwdIv.setSelected(!showPwdIv.isSelected());
        //设置是否显示密码
        if (showPwdIv.isSelected()) {
            //显示文本
            enterPwdEt.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        } else {
            //隐藏文本
            enterPwdEt.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
        }
        // Puts the cursor back at the end of the text after the input type changes.
        enterPwdEt.setSelection(enterPwdEt.getText().length());
    }

    @Override
    public void sendVerifyCodeSuccess() {
        // The countdown starts only after the presenter reports a sent code, so a failed send
        // leaves the button clickable; in modes without a timer nothing happens.
        startCountDown();
    }

    @Override
    public void loginByWeiXinSuccess(LoginModel userModel) {

    }

    @Override
    public void accountLoginSuccess(LoginModel userModel) {
        // A null model is ignored; an account with has_wx 0 goes to the WeChat binding screen with
        // type 2 and the password just entered, any other value goes home.
        if (userModel != null) {
            if (userModel.getHas_wx() == 0) {
                JumpActivityTool.startBindWxActivity(this,phoneNum, phoneArea, password, 2);
            } else {
                JumpActivityTool.startHomeActivity(LoginActivity.this, userModel);
            }
        }
    }

    @Override
    public void userVerifyLoginSuccess(LoginModel userModel) {
        // Same routing as accountLoginSuccess, but passes the verification code with type 1, which
        // BindWxActivity maps to its verify-code call.
        if (userModel != null) {
            if (userModel.getHas_wx() == 0) {
                JumpActivityTool.startBindWxActivity(this, phoneNum, phoneArea, mVerifyCode, 1);
            } else {
                JumpActivityTool.startHomeActivity(this, userModel);
            }
        }

    }

    @Override
    public void loginByWeChatAddMobileSuccess(LoginModel userModel) {
        if (userModel != null) {
            JumpActivityTool.startHomeActivity(this, userModel);
        }
    }

    @Override
    public void updateUserPassWordSuccess() {
        // Opens password login and closes this screen so going back does not return to the reset
        // form.
        JumpActivityTool.startPwdLoginActivity(this);
        finish();
    }

    @Override
    public void updateUserPhoneSuccess() {
        // The new number is saved locally before the user info screen opens.
        MkvTool.saveUserMobile(phoneNum);
        startActivity(new Intent(LoginActivity.this, UserInfoActivity.class));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when a child started with request code 1 reports success.
        if (requestCode == REQUEST_ENTER_VERIFY && resultCode == RESULT_OK) {
            finish();

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reading, so one set flag produces at most one presenter call;
        // an empty stored code sends nothing.
        if (isClickWX) {
            isClickWX = false;
            String wxLoginCode = MkvTool.getWXLoginCode();
            if (!"".equals(wxLoginCode)) {
                mPresenter.loginByWeiXin(wxLoginCode);

            }
        }
    }


    private void initCountDown() {
        // Creates the timer without starting it; startCountDown starts it once a code has been
        // sent.
        countDown = new CountDownTimer(totalTime, countTime) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The send button stays unclickable on every tick, so no new code can be requested
                // until onFinish restores it.
                mTxtSendVrify.setClickable(false);
                mTxtSendVrify.setText(getString(R.string.resend_verify_suffix,
                        String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                mTxtSendVrify.setClickable(true);
                mTxtSendVrify.setText("发送验证码");

            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the button after the activity is destroyed.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
    }

    private void startCountDown() {
        // countDown is null in mode 2 or any mode outside 1 to 5, making this a no-op.
        if (countDown != null) {
            countDown.start();
        }
    }

    /**
     * Base span that draws its text in color_text_black with no underline or shadow; it holds the
     * context through a WeakReference so a span kept by text does not keep the context reachable.
     */
    abstract static class ClickSpan extends ClickableSpan {

        private WeakReference<Context> reference;

        public ClickSpan(Context context) {
            reference = new WeakReference<>(context);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(reference.get(), R.color.color_text_black));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

}
