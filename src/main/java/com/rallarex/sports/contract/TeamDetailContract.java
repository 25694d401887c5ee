/*
 * For one team, keyed by teamId, the presenter loads its detail, joins it or quits it. Joining
 * returns a PayBackModel, as joining does in AutonomyDetailContract, while quitting returns a list
 * of strings.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.PayBackModel;
import com.rallarex.sports.model.team.TeamDetailModel;

import java.util.List;

public interface TeamDetailContract {

    interface IView extends IBaseView {

        void getTeamDetailSuccess(TeamDetailModel data);

        void joinTeamSuccess(PayBackModel data);

        void quitTeamSuccess(List<String> data);
    }

    interface IPresenter {

        void getTeamDetail(String teamId);

        void joinTeam(String teamId);

        void quitTeam(String teamId);
    }
}
