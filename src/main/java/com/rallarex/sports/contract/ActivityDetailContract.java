/*
 * The presenter fetches one activity by its id, and the view receives the resulting
 * ActivityDetailModel in getActivityDetailSuccess.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.ActivityDetailModel;

public interface ActivityDetailContract {

    interface IView extends IBaseView {

        void getActivityDetailSuccess(ActivityDetailModel data);
    }

    interface IPresenter {

        void getActivityDetail(String activityId);
    }
}
