/*
 * Serves the main screen with four independent loads: user information, whether an autonomy entry
 * exists, app update info and a pull of to-do data. Each load takes no arguments and is answered
 * by its own success callback carrying a model.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.AppUpdateModel;
import com.rallarex.sports.model.AutonomyCalendarDetailModel;
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.model.PullDatasModel;

public interface MainContract {
    interface IView extends IBaseView {
        void getUserInformationSuccess(LoginModel data);

        void getIsHaveAutonomySuccess(AutonomyCalendarDetailModel data);

        void getAppUpdateSuccess(AppUpdateModel data);

        void pullTodoDbDateSuccess(PullDatasModel data);
    }

    interface IPresenter {
        void getUserInformation();

        void getIsHaveAutonomy();

        void getAppUpdate();

        void pullTodoDbDate();
    }
}
