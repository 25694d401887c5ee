package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.LoginModel;

public interface BindWXContract {

    interface IView extends IBaseView {

        void loginByPasswordAddWxSuccess(LoginModel data);

        void loginByVerifyAddWxSuccess(LoginModel data);
    }

    interface IPresenter {

        /**
         * Both login paths send wxId and wxInfo along with the credentials, and both answer with a
         * LoginModel.
         */
        void loginByPasswordAddWx(String account, String password, String wxId, String wxInfo);

        void loginByVerifyAddWx(String phone, String verificationCode, String wxId, String wxInfo);
    }
}
