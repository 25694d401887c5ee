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
         * Both login paths send wx_code along with the credentials, and both answer with a
         * LoginModel.
         */
        void loginByPasswordAddWx(String mobile, String mobile_area, String password, String wx_code);

        void loginByVerifyAddWx(String mobile, String mobile_area, String code, String wx_code);
    }
}
