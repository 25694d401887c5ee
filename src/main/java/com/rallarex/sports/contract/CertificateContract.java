/*
 * The presenter fetches one certificate by its id, and the view gets the CertificateModel back in
 * getCertificateDetailSuccess.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.CertificateModel;

public interface CertificateContract {

    interface IView extends IBaseView {

        void getCertificateDetailSuccess(CertificateModel data);
    }

    interface IPresenter {

        void getCertificateDetail(String certificateId);
    }
}
