/*
 * Loads one certificate's details by id and passes the resulting CertificateModel to the view,
 * while a failed request only shows the server message as a toast.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.CertificateContract;
import com.rallarex.sports.model.CertificateModel;
import com.rallarex.sports.params.ActivityDetailParams;
import com.rallarex.sports.tool.ToastManager;

import javax.inject.Inject;

public class CertificatePresenter extends RxPresenter<CertificateContract.IView> implements CertificateContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    CertificatePresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getCertificateDetail(String id) {
        // ActivityDetailParams serves here only as the carrier for the id field.
        ActivityDetailParams params = new ActivityDetailParams();
        params.id=id;
        addSubscrebe(systemApi.getCertificateDetail(params), new HttpRxObserver<CertificateModel>() {

            @Override
            public void onSuccess(CertificateModel certificateModel) {
                mView.getCertificateDetailSuccess(certificateModel);
            }

            @Override public void onError(int code, String msg) {
                // Neither path touches a loading indicator, and the view receives no call when the
                // request fails.
                ToastManager.shortShow(msg);
            }
        });
    }

}
