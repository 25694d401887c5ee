/*
 * Covers sign-in by password, by verification code, by WeChat code, and by WeChat plus phone,
 * along with password reset and phone change. Each request has a matching view callback. The four
 * login paths return a LoginModel, while sending a code, resetting the password and changing the
 * phone succeed with no data.
 */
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

        void updateUserPassWordSuccess();

        void updateUserPhoneSuccess();
    }

    interface IPresenter {

        /**
         * Every phone-based request carries mobile_area alongside the mobile, so the number and its
         * region travel together; loginByWeiXin takes only the WeChat code.
         */
        void sendVerifyCode(String mobile, String mobile_area, String type);

        /**
         * This method and userVerifyLogin take mobile_area before mobile, the reverse of the other
         * phone methods. Every parameter is a String, so swapping them still compiles.
         */
        void accountLogin(String mobile_area, String mobile, String password);

        void userVerifyLogin(String mobile_area, String mobile, String code);

        void loginByWeiXin(String code);

        /**
         * Combines the phone, its area and a code with the wxinfo string in a single request.
         */
        void loginByWeChatAddMobile(String mobile, String mobile_area, String code, String wxinfo);

        void updateUserPassWord(String mobile, String mobile_area, String code, String new_password);

        void updateUserPhone(String mobile, String mobile_area, String code);
    }
}
