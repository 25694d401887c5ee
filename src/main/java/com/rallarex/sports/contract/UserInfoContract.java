/*
 * Changing the head image from headPath returns a string, renaming and binding WeChat return
 * nothing, and logout has no view callback at all.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;

public interface UserInfoContract {

    interface IView extends IBaseView {

        void changeHeadSuccess(String data);

        void changeNickNameSuccess();

        void bindWXSuccess();
    }

    interface IPresenter {

        void changeHead(String headPath);

        void changeNickName(String newName);

        void bindWX(String code);

        void logout();
    }
}
