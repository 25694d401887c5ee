/*
 * Lists the user's fans and the users they follow, both as FollowUserInfoModel lists, and changes
 * follow state through followId and a status string. followUser has the same signature as in
 * SettingAddFollowContract.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.setting.FollowUserInfoModel;

import java.util.List;

public interface SettingMyContract {

    interface IView extends IBaseView {

        void getMyFansDataSuccess(List<FollowUserInfoModel> datas);

        void getMyFollowDataSuccess(List<FollowUserInfoModel> datas);

        void followUserSuccess(List<String> datas);
    }

    interface IPresenter {

        void getMyFansData();

        void getMyFollowData();

        void followUser(String followId, String status);
    }
}
