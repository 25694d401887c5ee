package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;

public interface ImportDataContract {

    interface IView extends IBaseView {

        void uploadSportDataByGuDongSuccess();

        void uploadSportDataByYuePaoSuccess();
    }

    interface IPresenter {

        /**
         * The GuDong import sends a data string, while the YuePao import sends only a phone
         * number.
         */
        void uploadSportDataByGuDong(String data);

        void uploadSportDataByYuePao(String phone);
    }
}
