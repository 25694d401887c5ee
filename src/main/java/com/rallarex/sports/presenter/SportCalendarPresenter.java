/*
 * Feeds a sport calendar view with two SystemApi requests. One fetches year-wide run day data as a
 * raw Gson JsonObject, and the other fetches a CalendarImgModel for a single day. Because the year
 * data stays untyped, the view must read the JsonObject fields itself.
 */
package com.rallarex.sports.presenter;

import com.google.gson.JsonObject;
import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.SportCalendarContract;
import com.rallarex.sports.model.record.CalendarImgModel;
import com.rallarex.sports.params.PhoneParams;

import javax.inject.Inject;

public class SportCalendarPresenter extends RxPresenter<SportCalendarContract.IView>
        implements SportCalendarContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    SportCalendarPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void getAllYearRunDay() {
        addSubscrebe(systemApi.getAllYearRunDay(), new HttpRxObserver<JsonObject>() {
            @Override
            public void onSuccess(JsonObject o) {
                // The JsonObject goes to the view unparsed, so any change in its field names
                // affects only the view's parsing code.
                mView.getAllYearRunDaySuccess(o);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void getShareImgByDay(String day) {
        PhoneParams params = new PhoneParams();
        // The day string is placed in PhoneParams unchanged, with no format check here, so the
        // caller must pass a value in the form the server accepts.
        params.day = day;
        addSubscrebe(systemApi.getShareImgByDay(params), new HttpRxObserver<CalendarImgModel>() {
            @Override
            public void onSuccess(CalendarImgModel o) {
                mView.getShareImgByDaySuccess(o);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
