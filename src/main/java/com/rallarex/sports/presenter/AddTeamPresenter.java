/*
 * Sends a team-creation request. createTeam copies its seven string arguments into a
 * CreateTeamParams and sends it with systemApi.createTeam through addSubscrebe. The List<String>
 * from a success goes to mView.createTeamSuccess. Nothing is validated here, so any rule between
 * fields is left to the request's receiver.
 */
package com.rallarex.sports.presenter;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.callBack.HttpRxObserver;
import com.rallarex.basisframe.mvp.presenter.RxPresenter;
import com.rallarex.sports.contract.AddTeamContract;
import com.rallarex.sports.params.CreateTeamParams;
import com.rallarex.sports.tool.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class AddTeamPresenter extends RxPresenter<AddTeamContract.IView> implements AddTeamContract.IPresenter {
    private SystemApi systemApi;

    @Inject
    AddTeamPresenter(SystemApi systemApi) {
        this.systemApi = systemApi;
    }

    @Override
    public void createTeam(String title, String type, String fee, String img_url, String range_type, String range_limit, String remark) {
        CreateTeamParams params = new CreateTeamParams();
        params.title = title;
        params.type = type;
        params.fee = fee;
        params.img_url = img_url;
        // range_limit is copied as given whatever range_type is, so the rule that range_type 1
        // needs a city list is not enforced here.
        params.range_limit = range_limit;
        params.range_type = range_type;
        params.remark = remark;
        addSubscrebe(systemApi.createTeam(params), new HttpRxObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // The list payload is forwarded unchanged to the view.
                mView.createTeamSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only msg is shown as a short toast; the code is ignored and the view
                // is not called.
                ToastManager.shortShow(msg);
            }
        });
    }
}
