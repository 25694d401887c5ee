/*
 * getShareImgByDay takes a date string and returns a CalendarImgModel. getAllYearRunDay returns a
 * raw Gson JsonObject, so the view must read fields from that result itself.
 */
package com.rallarex.sports.contract;

import com.google.gson.JsonObject;
import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.record.CalendarImgModel;

public interface SportCalendarContract {

    interface IView extends IBaseView {
        void getShareImgByDaySuccess(CalendarImgModel data);

        void getAllYearRunDaySuccess(JsonObject data);
    }

    interface IPresenter {
        void getShareImgByDay(String date);

        void getAllYearRunDay();
    }
}
