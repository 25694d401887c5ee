/*
 * Searches users by nickname and follows one of them. Search results come back as a list of
 * FollowUserInfoModel, and following, keyed by followId and a status string, returns a list of
 * strings.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.setting.FollowUserInfoModel;

import java.util.List;

public interface SettingAddFollowContract {

    interface IView extends IBaseView {

        void getSearchFollowDataSuccess(List<FollowUserInfoModel> datas);

        void followUserSuccess(List<String> datas);
    }

    interface IPresenter {

        void getSearchFollowData(String nickname);

        void followUser(String followId, String status);
    }
}
