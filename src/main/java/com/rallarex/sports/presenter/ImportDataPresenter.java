/*
 * Uploads a sport-data image URL to one of two server endpoints, GuDong or YuePao, each time
 * wrapped in a RunImgParams. Both methods have the same shape. A success ignores the returned list
 * and only notifies the view through its dedicated callback, while a failure hides the loading
 * indicator and toasts the server message.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.ImportDataContract;
import com.rallarex.sports.params.RunImgParams;
import com.rallarex.sports.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class ImportDataPresenter extends RxPresenter<ImportDataContract.IView> implements ImportDataContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    ImportDataPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void uploadSportDataByGuDong(String imageUrl) {
        RunImgParams params = new RunImgParams();
        params.url=imageUrl;
        addSubscrebe(systemApi.uploadSportDataByGuDong(params), new HttpRxObserver<List<String>>() {

            @Override
            public void onSuccess(List<String> result) {
                // The loading indicator is not hidden on this path, and the returned list is
                // unused.
                mView.uploadSportDataByGuDongSuccess();
            }
            @Override public void onError(int code, String msg) {
                // The indicator is hidden only on failure, before the toast is shown.
                mView.hideLoadingProgress();
                ToastManager.shortShow(msg);
            }
        });
    }

    @Override
    public void uploadSportDataByYuePao(String imageUrl) {
        // Same request body as the GuDong upload; only the SystemApi endpoint differs.
        RunImgParams params = new RunImgParams();
        params.url=imageUrl;
        addSubscrebe(systemApi.uploadSportDataByYuePao(params), new HttpRxObserver<List<String>>() {

            @Override
            public void onSuccess(List<String> result) {
                mView.uploadSportDataByYuePaoSuccess();
            }

            @Override public void onError(int code, String msg) {
                mView.hideLoadingProgress();
                ToastManager.shortShow(msg);
            }
        });
    }
}
