/*
 * The presenter loads one member by userId, and the result arrives in getTeamUserDetailDatas,
 * which, unlike the other callbacks, lacks the Success suffix. followTeamUser has the same
 * signature as in TeamRankingContract.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.team.TeamUserDetailModel;

import java.util.List;

public interface TeamUserDetailContract {

    interface IView extends IBaseView {

        void getTeamUserDetailDatas(TeamUserDetailModel data); //获取

        void followTeamUserSuccess(List<String> data);
    }

    interface IPresenter {

        void getTeamUserDetailData(String userId);  //参数： 用户标识key
        void followTeamUser(String userId, String followStatus);
    }
}
