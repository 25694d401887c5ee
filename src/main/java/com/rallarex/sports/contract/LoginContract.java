package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.LoginModel;

public interface LoginContract {

    interface IView extends IBaseView {

        void sendVerifyCodeSuccess();

        void accountLoginSuccess(LoginModel data);

        void userVerifyLoginSuccess(LoginModel data);

        void loginByWeiXinSuccess(LoginModel data);

        void loginByWeChatAddMobileSuccess(LoginModel data);

        /**
         * Password and phone updates report success without returning a LoginModel.
         */
        void updateUserPassWordSuccess();

        void updateUserPhoneSuccess();
    }

    interface IPresenter {

        /**
         * Every phone-based request carries areaCode alongside the account, so the number and its
         * region travel together; loginByWeiXin takes only the WeChat code.
         */
        void sendVerifyCode(String account, String type, String areaCode);

        void accountLogin(String account, String password, String areaCode);

        void userVerifyLogin(String account, String verificationCode, String areaCode);

        void loginByWeiXin(String code);

        void loginByWeChatAddMobile(String account, String verificationCode, String wxOpenid, String areaCode);

        void updateUserPassWord(String account, String verificationCode, String password, String areaCode);

        void updateUserPhone(String account, String verificationCode, String areaCode);
    }
}
