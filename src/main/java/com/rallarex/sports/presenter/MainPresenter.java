/*
 * Runs the main screen's background requests: pulling task data since a stored time, refreshing
 * the user profile, checking for an app update, and querying getIsHaveAutonomy. None of them shows
 * a toast on failure. Pull errors are logged, and the other three ignore errors entirely, so their
 * failures are invisible to the user.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.MainContract;
import com.rallarex.sports.model.AppUpdateModel;
import com.rallarex.sports.model.AutonomyCalendarDetailModel;
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.model.PullDatasModel;
import com.rallarex.sports.params.PhoneParams;
import com.rallarex.sports.tool.LogTool;
import com.rallarex.sports.tool.MkvTool;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.IView> implements MainContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    MainPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void pullTodoDbDate() {
        PhoneParams params = new PhoneParams();
        // String concatenation turns the stored pull time into text; for example, a stored 1700 is
        // sent as "1700".
        params.setLast_time(MkvTool.getPullDataTime() + "");
        addSubscrebe(systemApi.pullTaskDatas(params), new HttpRxObserver<PullDatasModel>() {

            @Override
            public void onSuccess(PullDatasModel pullDatasModel) {
                mView.pullTodoDbDateSuccess(pullDatasModel);
            }

            @Override public void onError(int code, String msg) {
                // The code and the message are logged under the same prefix, and the view is not
                // told that the pull failed.
                LogTool.e("-----code---" + code);
                LogTool.e("-----code---" + msg);
            }
        });
    }

    @Override
    public void getUserInformation() {
        addSubscrebe(systemApi.getUserInfo(), new HttpRxObserver<LoginModel>() {

            @Override
            public void onSuccess(LoginModel loginInfoModel) {
                // The view is updated before MkvTool saves the user info, so during that callback
                // the saved copy has not yet been replaced.
                mView.getUserInformationSuccess(loginInfoModel);
                MkvTool.saveUserInfo(loginInfoModel.getUserinfo());
            }

            @Override public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public void getAppUpdate() {
        addSubscrebe(systemApi.getAppUpdate(), new HttpRxObserver<AppUpdateModel>() {

            @Override
            public void onSuccess(AppUpdateModel updateModel) {
                // An update is reported only when both the model and its version are non-null;
                // otherwise nothing happens, just as on error.
                if (updateModel != null && updateModel.getVersion() != null) {
                    mView.getAppUpdateSuccess(updateModel);
                }
            }

            @Override public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public void getIsHaveAutonomy() {
        addSubscrebe(systemApi.getIsHaveAutonomy(), new HttpRxObserver<AutonomyCalendarDetailModel>() {

            @Override
            public void onSuccess(AutonomyCalendarDetailModel autonomyCalendarDetailModel) {
                mView.getIsHaveAutonomySuccess(autonomyCalendarDetailModel);
            }

            @Override public void onError(int code, String msg) {
            }
        });
    }
}
