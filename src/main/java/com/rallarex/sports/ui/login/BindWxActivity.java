/*
 * Reads a phone number, area code and either a verification code or a password from the launching
 * intent, asks the WeChat app for user authorization when the bind button is tapped, and completes
 * the login on the next resume. The tap sets isClickWX; onResume clears it, reads the WeChat code
 * stored through MkvTool and passes all four values to the presenter, using the verify-code call
 * when isFromType is 1 and the password call otherwise. Either success callback opens the home
 * screen when the returned model is not null.
 */
package com.rallarex.sports.ui.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.contract.BindWXContract;
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.presenter.BindWXPresenter;
import com.rallarex.sports.tool.JumpActivityTool;
import com.rallarex.sports.tool.MkvTool;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * isFromType: 1 - verify code; 2 - password
 */
public class BindWxActivity extends RxBaseActivity<BindWXPresenter> implements BindWXContract.IView {

    @BindView(R.id.bingwx_img_logo)
    ImageView mImgBindLogo;


    int isFromType;

    String phoneNum;
    String phoneArea;
    String verifyCodeOrPassword;

    /**
     * Marks that a WeChat request was sent, so onResume submits only after returning from that
     * request rather than on every resume.
     */
    boolean isClickWX = false;
    private IWXAPI api;

    @Override
    protected void initParams() {
        setTitle("绑定微信");
        // A missing extra yields 0, which onResume treats like 2 and routes to the password call.
        isFromType = getIntent().getIntExtra("isFromType", 0);
        phoneNum = getIntent().getStringExtra("phoneNum");
        phoneArea = getIntent().getStringExtra("phoneArea");
        verifyCodeOrPassword = getIntent().getStringExtra("verifyCodeOrPassword");

        // The API object is created and registered here, before any click, because login() sends
        // its request through it.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        api.registerApp(Constant.WX_APP_ID);
    }

    @OnClick({R.id.bingwx_txt_bingwx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bingwx_txt_bingwx:
                login();
                break;
        }
    }

    private void login() {
        isClickWX = true;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "test_login";
        api.sendReq(req);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_bindwx;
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
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the code is read, so a later resume does not submit again
        // even if this presenter call fails.
        if (isClickWX) {
            isClickWX = false;
            String wxLoginCode = MkvTool.getWXLoginCode();
            // An empty stored code leaves the screen idle with nothing sent.
            if (!"".equals(wxLoginCode)) {
                if (isFromType == 1) {
                    mPresenter.loginByVerifyAddWx(phoneNum, phoneArea, verifyCodeOrPassword, wxLoginCode);
                } else {
                    mPresenter.loginByPasswordAddWx(phoneNum, phoneArea, verifyCodeOrPassword, wxLoginCode);
                }
            }
        }
    }

    @Override
    public void loginByVerifyAddWxSuccess(LoginModel userModel) {
        if (userModel != null) {
            JumpActivityTool.startHomeActivity(this, userModel);
        }
    }

    @Override
    public void loginByPasswordAddWxSuccess(LoginModel userModel) {
        if (userModel != null) {
            JumpActivityTool.startHomeActivity(this, userModel);
        }
    }

}
