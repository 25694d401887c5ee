/*
 * getTeamRankingDetail takes a team id and a rankType string and returns a TeamRankingModel.
 * followTeamUser changes the follow state of a listed member and returns a list of strings.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.team.TeamRankingModel;

import java.util.List;

public interface TeamRankingContract {

    interface IView extends IBaseView {
        void getTeamRankingDetailSuccess(TeamRankingModel data);

        void followTeamUserSuccess(List<String> data);
    }

    interface IPresenter {
        void getTeamRankingDetail(String teamId, String rankType);

        /**
         * Following here takes the member's userId and the wanted followStatus.
         */
        void followTeamUser(String userId, String followStatus);
    }
}
