/*
 * Pairs the signup screen's view, which receives a PayBackModel through goToActivitySignup, with a
 * presenter call that takes every signup field as a String, including the delivery and lettering
 * options.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.PayBackModel;

public interface ActivitySignupContract {

    interface IView extends IBaseView {

        void goToActivitySignup(PayBackModel data);
    }

    interface IPresenter {

        void goToActivitySignup(String id, String realname, String mobile, String sex, String email, String delivery_realname, String delivery_mobile, String delivery_address, String entries, String run_package, String is_lettering, String lettering_str, String is_calendar);
    }
}
