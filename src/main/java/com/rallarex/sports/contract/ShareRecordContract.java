/*
 * The presenter loads statistics with no arguments, and the view receives one StatisticsModel in
 * getStatisticsDataSuccess.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.StatisticsModel;

public interface ShareRecordContract {

    interface IView extends IBaseView {

        void getStatisticsDataSuccess(StatisticsModel data);
    }

    interface IPresenter {

        void getStatisticsData();
    }
}
