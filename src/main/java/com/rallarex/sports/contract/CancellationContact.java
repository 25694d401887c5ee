package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;

public interface CancellationContact {

    interface IView extends IBaseView {

        void destoryUserInfoSuccess();
    }

    interface IPresenter {

        /**
         * Takes a timestamp and the check made from it; success carries no data.
         */
        void destoryUserInfo(String timestamp, String check);
    }
}
