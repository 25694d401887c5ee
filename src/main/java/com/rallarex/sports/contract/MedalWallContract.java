package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.MedalWallListModel;

public interface MedalWallContract {

    interface IView extends IBaseView {

        void getMyMedalListSuccess(String type, MedalWallListModel data);
    }

    /**
     * The type ("1" or "2", the tab) picks which list comes back in getMyMedalListSuccess.
     */
    interface IPresenter {

        void getMyMedalList(String type);    //获取单个勋章下所有的勋章证书
    }
}
