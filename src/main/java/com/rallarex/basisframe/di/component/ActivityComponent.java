/*
 * Declares the activity-scoped Dagger component that fills the @Inject members of the listed
 * screens. Its bindings come from ActivityModule and from its dependency on AppComponent. Through
 * that dependency it can see only what AppComponent's provision methods expose: the Context,
 * OkHttpClient, Retrofit and SystemApi. A screen can be injected only if it has its own inject
 * overload here.
 */
package com.rallarex.basisframe.di.component;

import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.basisframe.di.scope.ActivityScope;
import com.rallarex.sports.ui.MainActivity;
import com.rallarex.sports.ui.activity.ActivityDetailActivity;
import com.rallarex.sports.ui.activity.ActivitySignupMessageActivity;
import com.rallarex.sports.ui.activity.AutonomyDetailActivity;
import com.rallarex.sports.ui.login.BindWxActivity;
import com.rallarex.sports.ui.login.LoginActivity;
import com.rallarex.sports.ui.login.WxLoginActivity;
import com.rallarex.sports.ui.record.ShareCalendarActivity;
import com.rallarex.sports.ui.record.ShareRecordActivity;
import com.rallarex.sports.ui.running.SportCalendarActivity;
import com.rallarex.sports.ui.setting.AddFollowActivity;
import com.rallarex.sports.ui.setting.CancellationActivity;
import com.rallarex.sports.ui.setting.CertificateDetailActivity;
import com.rallarex.sports.ui.setting.ImportDataActivity;
import com.rallarex.sports.ui.setting.MedalWallActivity;
import com.rallarex.sports.ui.setting.MyActivity;
import com.rallarex.sports.ui.setting.RunninglevelActivity;
import com.rallarex.sports.ui.setting.UserInfoActivity;
import com.rallarex.sports.ui.team.AddTeamActivity;
import com.rallarex.sports.ui.team.RankingDetailActivity;
import com.rallarex.sports.ui.team.TeamDetailActivity;
import com.rallarex.sports.ui.team.TeamRankingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(LoginActivity loginActivity);
    void inject(WxLoginActivity wxLoginActivity);
    void inject(MainActivity mainActivity);
    void inject(BindWxActivity bindWxActivity);
    void inject(TeamDetailActivity teamDetailActivity);
    void inject(ActivityDetailActivity activityDetailActivity);
    void inject(ActivitySignupMessageActivity activitySignupMessageActivity);

    void inject(SportCalendarActivity sportCalendarActivity);

    void inject(TeamRankingActivity teamRankingActivity);

    void inject(RankingDetailActivity rankingDetailActivity);

    void inject(MyActivity myActivity);

    void inject(ImportDataActivity importDataActivity);

    void inject(CancellationActivity cancellationActivity);

    void inject(AddFollowActivity addFollowActivity);

    void inject(AddTeamActivity addTeamActivity);

    void inject(RunninglevelActivity runninglevelActivity);

    void inject(UserInfoActivity userInfoActivity);

    void inject(CertificateDetailActivity certificateDetailActivity);
    void inject(ShareRecordActivity shareRecordActivity);
    void inject(ShareCalendarActivity shareCalendarActivity);

    void inject(MedalWallActivity medalWallActivity);

    /**
     * A new screen needs an overload here that takes its own class as the parameter, or its fields
     * stay null.
     */
    void inject(AutonomyDetailActivity autonomyDetailActivity);
}
