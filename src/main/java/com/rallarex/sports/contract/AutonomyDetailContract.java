/*
 * Works on one autonomy item, identified by autonomyId: the presenter loads its detail, exits it
 * or joins it, and each action reports through its own success callback. Joining returns a
 * PayBackModel, while exiting returns nothing.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.AutonomyDetailModel;
import com.rallarex.sports.model.PayBackModel;

public interface AutonomyDetailContract {

    interface IView extends IBaseView {

        void getAutonomyDetailSuccess(AutonomyDetailModel data);

        void exitAutonomySuccess();

        void joinAutonomySuccess(PayBackModel data);
    }

    interface IPresenter {

        void getAutonomyDetail(String autonomyId);

        void exitAutonomy(String autonomyId);

        void joinAutonomy(String autonomyId);
    }
}
