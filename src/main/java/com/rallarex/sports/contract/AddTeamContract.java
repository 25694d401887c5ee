/*
 * createTeam sends seven fields, all as Strings, even fee and range_limit, and on success the view
 * receives a list of strings.
 */
package com.rallarex.sports.contract;

import com.rallarex.basisframe.mvp.view.IBaseView;

import java.util.List;

public interface AddTeamContract {

    interface IView extends IBaseView {

        void createTeamSuccess(List<String> data);
    }

    interface IPresenter {

        void createTeam(String title, String type, String fee, String img_url, String range_type, String range_limit, String remark);
    }
}
