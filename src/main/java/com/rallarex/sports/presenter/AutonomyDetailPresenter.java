/*
 * Drives an autonomy detail screen with three requests keyed by id: fetch the detail, join, and
 * exit. Each wraps the id in an ActivityDetailParams and sends it through SystemApi via
 * addSubscrebe. Each forwards a success to the matching mView method, and every failure only shows
 * its message in a short toast. The three calls share nothing but systemApi and mView, so no order
 * between them is enforced here.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.AutonomyDetailContract;
import com.rallarex.sports.model.AutonomyDetailModel;
import com.rallarex.sports.model.PayBackModel;
import com.rallarex.sports.params.ActivityDetailParams;
import com.rallarex.sports.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class AutonomyDetailPresenter extends RxPresenter<AutonomyDetailContract.IView> implements AutonomyDetailContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    AutonomyDetailPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getAutonomyDetail(String id) {
        // ActivityDetailParams carries only an id, which is all this request takes.
        ActivityDetailParams params = new ActivityDetailParams();
        params.id = id;
        addSubscrebe(systemApi.getAutonomyDetail(params), new HttpRxObserver<AutonomyDetailModel>() {
            @Override
            public void onSuccess(AutonomyDetailModel data) {
                // The AutonomyDetailModel goes to the view unchanged.
                mView.getAutonomyDetailSuccess(data);
            }

            @Override
            public void onError(int code, String message) {
                ToastManager.shortShow(message);
            }
        });
    }

    @Override
    public void joinAutonomy(String id) {
        ActivityDetailParams params = new ActivityDetailParams();
        params.id = id;
        addSubscrebe(systemApi.joinAutonomy(params), new HttpRxObserver<PayBackModel>() {
            @Override
            public void onSuccess(PayBackModel data) {
                // The PayBackModel from joining is passed on as received.
                mView.joinAutonomySuccess(data);
            }

            @Override
            public void onError(int code, String message) {
                ToastManager.shortShow(message);
            }
        });
    }

    @Override
    public void exitAutonomy(String id) {
        ActivityDetailParams params = new ActivityDetailParams();
        params.id = id;
        addSubscrebe(systemApi.exitAutonomy(params), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // The List<String> payload is not used; success alone triggers
                // exitAutonomySuccess, which takes no arguments.
                mView.exitAutonomySuccess();
            }

            @Override
            public void onError(int code, String message) {
                // As with the other two requests, the error code is dropped and the view is not
                // called.
                ToastManager.shortShow(message);
            }
        });
    }
}
