/*
 * Holds two parallel imports of sport data, GuDong and YuePao, each with its own upload method and
 * its own success callback that carries no data.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;

public interface ImportDataContract {

    interface IView extends IBaseView {

        void uploadSportDataByGuDongSuccess();

        void uploadSportDataByYuePaoSuccess();
    }

    interface IPresenter {

        /**
         * Both imports send the URL of the uploaded screenshot.
         */
        void uploadSportDataByGuDong(String imageUrl);

        void uploadSportDataByYuePao(String imageUrl);
    }
}
