/*
 * Login screen offering verification-code, password and WeChat login, all gated by an agreement
 * checkbox. initParams creates and registers the WeChat API and turns the checkbox label into two
 * tappable links. onClick checks the box, then either opens another login screen or sends a WeChat
 * auth request. After that request, onResume reads a code through MkvTool and hands it to the
 * injected presenter, which answers through loginByWeiXinSuccess to route to phone binding or
 * home. The isClickWX flag ties the request to the next resume.
 */
package com.rallarex.sports.ui.login;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;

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
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.presenter.LoginPresenter;
import com.rallarex.sports.tool.JumpActivityTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.ToastManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxLoginActivity extends RxBaseActivity<LoginPresenter> implements LoginContract.IView {

    private IWXAPI api;
    @BindView(R.id.agree_clause_tv)
    CheckBox agreeClauseTv;


    @Override
    protected void initParams() {
        // The API must exist before onClick runs, since the WeChat branch calls isWXAppInstalled
        // and sendReq on it.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        api.registerApp(Constant.WX_APP_ID);
        initAgreement();
    }

    @OnClick({R.id.wxlogin_txt_vcodelogin, R.id.wxlogin_txt_pwdlogin, R.id.wxlogin_img_wxlogin})
    public void onClick(View v) {
        // Every button, including the two that only open other screens, stays blocked until the
        // box is checked.
        if (!agreeClauseTv.isChecked()) {
            ToastManager.shortShow("请先阅读并同意《用户协议》和《隐私条款》");
            return;
        }
        switch (v.getId()) {
            case R.id.wxlogin_txt_vcodelogin://验证码登录
                JumpActivityTool.startVerifyCodeLoginActivity(this);
                break;
            case R.id.wxlogin_txt_pwdlogin://密码登录
                JumpActivityTool.startPwdLoginActivity(this);
                break;
            case R.id.wxlogin_img_wxlogin:
                // Without WeChat installed no request is sent and isClickWX stays false, so
                // onResume does nothing.
                if (!api.isWXAppInstalled()) {
                    ToastManager.shortShow("你的设备没有安装微信，请先下载微信");
                } else {
                    login();
                }
                break;
        }
    }

    private void login() {
        // Set before sendReq so the resume that follows the return from WeChat knows to look for a
        // code.
        isClickWX = true;
        SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope asks for the user's profile; state is a fixed value sent with the
        // request.
        req.scope = "snsapi_userinfo";
        req.state = "test_login";
        api.sendReq(req);
    }

    /**
     * True only between a WeChat auth request and the next onResume.
     */
    boolean isClickWX = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isClickWX) {
            // Cleared before reading the code so later resumes, such as coming back from another
            // screen, do not log in again.
            isClickWX = false;
            String code = MkvTool.getWXLoginCode();
            // Only a non-empty code is sent to the presenter; an empty one skips the login.
            if (!"".equals(code)) {
                //以微信code登录
                mPresenter.loginByWeiXin(code);
            }
        }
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
    public void loginByWeiXinSuccess(LoginModel loginModel) {
        // A null model leaves the user on this screen. has_mobile 0 passes the WeChat info on to
        // phone binding; any other value opens home with the whole model.
        if (loginModel != null) {
            if (loginModel.getHas_mobile() == 0) {
                //没有绑定手机号，需绑定
                JumpActivityTool.startBindPhoneActivity(this, loginModel.getWxinfo());
            } else {
                //跳转我的首页
                JumpActivityTool.startHomeActivity(this, loginModel);
            }
        }
    }

    /**
     * This screen handles only the WeChat login result; this and the following contract callbacks
     * do nothing here.
     */
    @Override
    public void accountLoginSuccess(LoginModel loginModel) {
    }

    @Override
    public void userVerifyLoginSuccess(LoginModel loginModel) {
    }

    @Override
    public void sendVerifyCodeSuccess() {
    }

    @Override
    public void loginByWeChatAddMobileSuccess(LoginModel loginModel) {
    }

    @Override
    public void updateUserPassWordSuccess() {
    }

    @Override
    public void updateUserPhoneSuccess() {
    }

    /**
     * Turns the two phrases in the checkbox label into coloured, underlined links that each open a
     * web page titled with that phrase.
     */
    private void initAgreement() {
        String text = agreeClauseTv.getText().toString();
        // Both phrases must occur in the layout text; indexOf gives -1 otherwise, and setSpan
        // rejects a negative start.
        int userIndex = text.indexOf("用户协议");
        int privateIndex = text.indexOf("隐私条款");

        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        LoginActivity.ClickSpan clickSpanUser = new LoginActivity.ClickSpan(this) {
            @Override
            public void onClick(View widget) {
                //用户协议
                JumpActivityTool.startWebViewActivity(WxLoginActivity.this, "用户协议", "https://www.sportsapp.example/protocol.html");
            }
        };

        LoginActivity.ClickSpan clickSpanPrivate = new LoginActivity.ClickSpan(this) {
            @Override
            public void onClick(View widget) {
                //隐私条款
                JumpActivityTool.startWebViewActivity(WxLoginActivity.this, "隐私条款", "https://www.sportsapp.example/privacy.html");
            }
        };

        // Each phrase gets three spans over the same range, from its index to index plus 4: click,
        // colour and underline. Example: if 用户协议 starts at 7, the spans cover 7 to 11.
        spannableString.setSpan(clickSpanUser, userIndex, userIndex + "用户协议".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#B3FF0404")), userIndex, userIndex + "用户协议".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), userIndex, userIndex + "用户协议".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(clickSpanPrivate, privateIndex, privateIndex + "隐私条款".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#B3FF0404")), privateIndex, privateIndex + "隐私条款".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), privateIndex, privateIndex + "隐私条款".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the press colour a tapped link would otherwise show.
        agreeClauseTv.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        agreeClauseTv.setText(spannableString);
        // LinkMovementMethod is what lets the click spans react to taps; without it the links
        // would not open.
        agreeClauseTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_wxlogin;
    }
}
