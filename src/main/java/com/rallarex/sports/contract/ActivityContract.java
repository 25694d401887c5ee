/*
 * Pairs a screen's view with its presenter: getHomeActivityDetail answers through
 * getHomeActivityDetailSuccess with a list, and getSettingMoreData answers through
 * getSettingMoreDataSuccess with one SettingModel.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.HomeActivityDetailModel;
import com.rallarex.sports.model.SettingModel;

import java.util.List;

public interface ActivityContract {

    interface IView extends IBaseView {

        void getHomeActivityDetailSuccess(List<HomeActivityDetailModel> datas);

        void getSettingMoreDataSuccess(SettingModel data);
    }

    interface IPresenter {

        void getHomeActivityDetail();

        void getSettingMoreData();
    }
}
