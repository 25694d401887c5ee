/*
 * The presenter loads a list of other apps as AppUpdateModel entries, and the extra settings data
 * as one SettingModel, each through its own callback. The same getSettingMoreData pair also
 * appears in ActivityContract.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.AppUpdateModel;
import com.rallarex.sports.model.SettingModel;

import java.util.List;

public interface SettingContract {

    interface IView extends IBaseView {

        void getOtherAppDataSuccess(List<AppUpdateModel> datas);

        void getSettingMoreDataSuccess(SettingModel data);
    }

    interface IPresenter {

        void getOtherAppData();

        void getSettingMoreData();
    }
}
