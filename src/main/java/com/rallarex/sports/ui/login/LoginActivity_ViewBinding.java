/*
 * Connects LoginActivity to its layout: assigns each view field from a root view, installs a
 * debounced listener that forwards clicks on six clickable views to the activity's single onClick,
 * and in unbind nulls every field and detaches each listener. The view references kept here exist
 * so unbind can remove those listeners.
 */
package com.rallarex.sports.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.sports.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks bindings already
     * released.
     */
    private LoginActivity target;

    private View loginPhonePrefixView;
    private View sendVerifyView;
    private View loginBtnView;
    private View cleanView;
    private View forgetPwdView;
    private View showPwdView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The window's decor view serves as root, so ids anywhere in the activity layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);
        this.target = target;

        // Views without click handling are looked up and cast in one step; a missing id or wrong
        // type fails the lookup with an exception naming the field.
        target.mTxtTopTitle = Utils.findRequiredViewAsType(source, R.id.toplayout_login_txt_title, "field 'mTxtTopTitle'", TextView.class);
        target.enterPhone = Utils.findRequiredViewAsType(source, R.id.enter_phone, "field 'enterPhone'", EditText.class);
        target.enterVerifyCode = Utils.findRequiredViewAsType(source, R.id.login_edt_verifycode, "field 'enterVerifyCode'", EditText.class);
        target.enterPwdEt = Utils.findRequiredViewAsType(source, R.id.enter_pwd_et, "field 'enterPwdEt'", EditText.class);
        View view;
        // Clickable views are found once, then cast into the field and kept for unbind; the
        // description names both field and method for the error message.
        view = Utils.findRequiredView(source, R.id.login_phonePrefix, "field 'loginPhonePrefix' and method 'onClick'");
        target.loginPhonePrefix = Utils.castView(view, R.id.login_phonePrefix, "field 'loginPhonePrefix'", TextView.class);
        loginPhonePrefixView = view;
        // The debouncing listener drops a click that arrives before an earlier one has been
        // handled, then passes the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_txt_verifycode_send, "field 'mTxtSendVrify' and method 'onClick'");
        target.mTxtSendVrify = Utils.castView(view, R.id.login_txt_verifycode_send, "field 'mTxtSendVrify'", TextView.class);
        sendVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_iv, "field 'mImgClean' and method 'onClick'");
        target.mImgClean = Utils.castView(view, R.id.delete_iv, "field 'mImgClean'", ImageView.class);
        cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_pwd_iv, "field 'showPwdIv' and method 'onClick'");
        target.showPwdIv = Utils.castView(view, R.id.show_pwd_iv, "field 'showPwdIv'", ImageView.class);
        showPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_txt_forget_pwd, "field 'mTxtForgetPwd' and method 'onClick'");
        target.mTxtForgetPwd = Utils.castView(view, R.id.login_txt_forget_pwd, "field 'mTxtForgetPwd'", TextView.class);
        forgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The verify notice only gets a field, with no listener.
        target.mTxtVerifyNotice = Utils.findRequiredViewAsType(source, R.id.login_txt_verify_notice, "field 'mTxtVerifyNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_txt_loginbtn, "field 'mTxtLoginSure' and method 'onClick'");
        target.mTxtLoginSure = Utils.castView(view, R.id.login_txt_loginbtn, "field 'mTxtLoginSure'", TextView.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mTxtTopTitle=null;
        target.enterPhone=null;
        target.enterVerifyCode=null;
        target.enterPwdEt=null;
        target.loginPhonePrefix=null;
        target.mTxtSendVrify=null;
        target.mImgClean=null;
        target.showPwdIv=null;
        target.mTxtForgetPwd=null;
        target.mTxtVerifyNotice=null;
        target.mTxtLoginSure=null;

        // Each listener captures target, so it is removed before the stored view reference is
        // dropped.
        loginPhonePrefixView.setOnClickListener(null);
        loginPhonePrefixView = null;
        sendVerifyView.setOnClickListener(null);
        sendVerifyView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
        showPwdView.setOnClickListener(null);
        showPwdView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;

        // The base class releases its own bindings last.
        super.unbind();
    }
}
