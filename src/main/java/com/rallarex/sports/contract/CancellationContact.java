package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;

public interface CancellationContact {

    interface IView extends IBaseView {

        void destoryUserInfoSuccess();
    }

    interface IPresenter {

        /**
         * Takes both a password and a verification code; success carries no data.
         */
        void destoryUserInfo(String password, String verificationCode);
    }
}
