/*
 * The presenter loads the running level list with no arguments, and the view receives it as one
 * LevelModel.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.LevelModel;

public interface RunninglevelContract {

    interface IView extends IBaseView {

        void getRunningLevelListSuccess(LevelModel data);
    }

    interface IPresenter {

        void getRunningLevelList();
    }
}
