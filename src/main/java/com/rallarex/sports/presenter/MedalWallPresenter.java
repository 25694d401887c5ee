/*
 * Loads the medal-wall list for a given type and hands it to the view together with that type,
 * while failures only show the server message as a toast.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.MedalWallContract;
import com.rallarex.sports.model.MedalWallListModel;
import com.rallarex.sports.params.TypeParams;
import com.rallarex.sports.tool.ToastManager;

import javax.inject.Inject;

public class MedalWallPresenter extends RxPresenter<MedalWallContract.IView> implements MedalWallContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    MedalWallPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getMyMedalList(String type) {
        TypeParams params = new TypeParams();
        // The type string goes to the server unchecked.
        params.type=type;
        addSubscrebe(systemApi.getMedalWallList(params), new HttpRxObserver<MedalWallListModel>() {

            @Override
            public void onSuccess(MedalWallListModel medalWallListModel) {
                // The callback captures the method's type argument, so the view can tell which
                // requested type this list answers even when several requests overlap.
                mView.getMyMedalListSuccess(type, medalWallListModel);
            }

            @Override public void onError(int code, String msg) {
                ToastManager.shortShow(msg);
            }
        });
    }
}
