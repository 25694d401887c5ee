/*
 * Makes two loads with no arguments: the title data as a TeamTitleModel and the team list as a
 * TeamModel, each delivered through its own success callback.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;
import com.rallarex.sports.model.team.TeamModel;
import com.rallarex.sports.model.team.TeamTitleModel;

public interface TeamContract {

    interface IView extends IBaseView {

        void getTeamTitleDataSuccess(TeamTitleModel data);

        void getTeamListDataSuccess(TeamModel data);
    }

    interface IPresenter {

        void getTeamTitleData();

        void getTeamListData();
    }
}
