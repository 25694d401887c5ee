/*
 * Submits an activity sign-up form. goToActivitySignup copies its thirteen string arguments one to
 * one into an ActivityParams and sends it with systemApi.goToActivitySignup through addSubscrebe.
 * The returned PayBackModel goes to mView.goToActivitySignup. No argument is checked, trimmed or
 * converted here, so empty or null values go into the request as given.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.ActivitySignupContract;
import com.rallarex.sports.model.PayBackModel;
import com.rallarex.sports.params.ActivityParams;
import com.rallarex.sports.tool.ToastManager;

import javax.inject.Inject;

public class ActivitySignupPresenter extends RxPresenter<ActivitySignupContract.IView> implements ActivitySignupContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    ActivitySignupPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }
    @Override
    public void goToActivitySignup(String id, String realname, String mobile, String sex, String email, String delivery_realname, String delivery_mobile, String delivery_address, String entries,String run_package, String is_lettering, String lettering_str, String is_calendar) {
        // Each argument lands in the field of the same name; optional ones such as lettering_str
        // may be passed as null or empty.
        ActivityParams params = new ActivityParams();
        params.id = id;
        params.realname = realname;
        params.mobile = mobile;
        params.sex = sex;
        params.email = email;
        params.delivery_realname = delivery_realname;
        params.delivery_mobile = delivery_mobile;
        params.delivery_address = delivery_address;
        params.entries = entries;
        params.run_package = run_package;
        params.is_lettering = is_lettering;
        params.lettering_str = lettering_str;
        params.is_calendar = is_calendar;
        addSubscrebe(systemApi.goToActivitySignup(params), new HttpRxObserver<PayBackModel>() {
            @Override
            public void onSuccess(PayBackModel data) {
                mView.goToActivitySignup(data);
            }

            @Override
            public void onError(int code, String message) {
                // A failure shows only the message as a short toast, and the view is not told.
                ToastManager.shortShow(message);
            }
        });
    }
}
