/*
 * Fetches the running level list through SystemApi and passes the LevelModel to the view's
 * getRunningLevelListSuccess. On failure it shows the server message as a short toast and does not
 * call the view. The request is registered through addSubscrebe from RxPresenter, and the success
 * path reads mView, so a view must be attached before the response arrives.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.RunninglevelContract;
import com.rallarex.sports.model.LevelModel;
import com.rallarex.sports.tool.ToastManager;

import javax.inject.Inject;

public class RunninglevelPresenter extends RxPresenter<RunninglevelContract.IView> implements RunninglevelContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    RunninglevelPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getRunningLevelList() {
        addSubscrebe(systemApi.getRunningLevelList(), new HttpRxObserver<LevelModel>() {
            @Override
            public void onSuccess(LevelModel o) {
                mView.getRunningLevelListSuccess(o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }
}
