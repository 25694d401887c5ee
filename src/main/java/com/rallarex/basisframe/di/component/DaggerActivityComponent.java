/*
 * Wires every screen's presenter to a single SystemApi source and injects that presenter into the
 * matching activity, using Dagger provider and members-injector objects. A Builder collects an
 * AppComponent and an ActivityModule, build() checks both, and the private constructor runs
 * initialize and then initialize1 to fill the fields in dependency order. The order is SystemApi
 * provider, then presenter factory, then an RxBaseActivity injector for that presenter type, then
 * a per-activity injector that delegates to it. Each inject overload forwards its activity to the
 * injector stored for its type. Some activities share a base injector and so receive the same
 * presenter type.
 */
package com.rallarex.basisframe.di.component;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.base.RxBaseActivity_MembersInjector;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.sports.presenter.ActivityDetailPresenter;
import com.rallarex.sports.presenter.ActivityDetailPresenter_Factory;
import com.rallarex.sports.presenter.ActivitySignupPresenter;
import com.rallarex.sports.presenter.ActivitySignupPresenter_Factory;
import com.rallarex.sports.presenter.AddTeamPresenter;
import com.rallarex.sports.presenter.AddTeamPresenter_Factory;
import com.rallarex.sports.presenter.AutonomyDetailPresenter;
import com.rallarex.sports.presenter.AutonomyDetailPresenter_Factory;
import com.rallarex.sports.presenter.BindWXPresenter;
import com.rallarex.sports.presenter.BindWXPresenter_Factory;
import com.rallarex.sports.presenter.CancellationPresenter;
import com.rallarex.sports.presenter.CancellationPresenter_Factory;
import com.rallarex.sports.presenter.CertificatePresenter;
import com.rallarex.sports.presenter.CertificatePresenter_Factory;
import com.rallarex.sports.presenter.ImportDataPresenter;
import com.rallarex.sports.presenter.ImportDataPresenter_Factory;
import com.rallarex.sports.presenter.LoginPresenter;
import com.rallarex.sports.presenter.LoginPresenter_Factory;
import com.rallarex.sports.presenter.MainPresenter;
import com.rallarex.sports.presenter.MainPresenter_Factory;
import com.rallarex.sports.presenter.MedalWallPresenter;
import com.rallarex.sports.presenter.MedalWallPresenter_Factory;
import com.rallarex.sports.presenter.RunninglevelPresenter;
import com.rallarex.sports.presenter.RunninglevelPresenter_Factory;
import com.rallarex.sports.presenter.SettingAddFollowPresenter;
import com.rallarex.sports.presenter.SettingAddFollowPresenter_Factory;
import com.rallarex.sports.presenter.SettingMyPresenter;
import com.rallarex.sports.presenter.SettingMyPresenter_Factory;
import com.rallarex.sports.presenter.ShareRecordPresenter;
import com.rallarex.sports.presenter.ShareRecordPresenter_Factory;
import com.rallarex.sports.presenter.SportCalendarPresenter;
import com.rallarex.sports.presenter.SportCalendarPresenter_Factory;
import com.rallarex.sports.presenter.TeamDetailPresenter;
import com.rallarex.sports.presenter.TeamDetailPresenter_Factory;
import com.rallarex.sports.presenter.TeamRankingPresenter;
import com.rallarex.sports.presenter.TeamRankingPresenter_Factory;
import com.rallarex.sports.presenter.TeamUserDetailPresenter;
import com.rallarex.sports.presenter.TeamUserDetailPresenter_Factory;
import com.rallarex.sports.presenter.UserInfoPresenter;
import com.rallarex.sports.presenter.UserInfoPresenter_Factory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.Objects;

import javax.inject.Provider;

/**
 * 自定义的activity注入帮助类
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Every presenter factory in this component reads from this one provider; each get() asks the
   * AppComponent again rather than holding a cached SystemApi.
   */
  private Provider<SystemApi> getSystemApiProvider;

  /**
   * Feeds both the LoginActivity and WxLoginActivity paths, because both activity injectors below
   * delegate to the same RxBaseActivity injector.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Typed on RxBaseActivity<LoginPresenter>, so it fills the presenter field declared in the base
   * class; the subclass injectors only reuse it.
   */
  private MembersInjector<RxBaseActivity<LoginPresenter>> rxBaseLoginMembersInjector;

  /**
   * Assigned only in initialize, so inject(LoginActivity) works only on a component built through
   * the Builder, whose constructor has already run both initialize steps.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * WxLoginActivity has no presenter provider of its own; it receives a LoginPresenter through the
   * shared login base injector.
   */
  private MembersInjector<WxLoginActivity> wxLoginActivityMembersInjector;

  private Provider<BindWXPresenter> bindWXPresenterProvider;

  private MembersInjector<RxBaseActivity<BindWXPresenter>> rxBaseBindWXMembersInjector;

  private MembersInjector<BindWxActivity> bindWxActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<RxBaseActivity<MainPresenter>> rxBaseMainMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<ActivityDetailPresenter> activityDetailPresenterProvider;

  private MembersInjector<RxBaseActivity<ActivityDetailPresenter>>
      rxBaseActivityDetailMembersInjector;

  private MembersInjector<ActivityDetailActivity> activityDetailActivityMembersInjector;

  private Provider<ActivitySignupPresenter> activitySignupPresenterProvider;

  private MembersInjector<RxBaseActivity<ActivitySignupPresenter>>
      rxBaseActivitySignupMembersInjector;

  private MembersInjector<ActivitySignupMessageActivity>
      activitySignupMessageActivityMembersInjector;

  private Provider<AddTeamPresenter> addTeamPresenterProvider;

  private MembersInjector<RxBaseActivity<AddTeamPresenter>> rxBaseAddTeamMembersInjector;

  private MembersInjector<AddTeamActivity> addTeamActivityMembersInjector;

  private Provider<TeamDetailPresenter> teamDetailPresenterProvider;

  private MembersInjector<RxBaseActivity<TeamDetailPresenter>> rxBaseTeamDetailMembersInjector;

  private MembersInjector<TeamDetailActivity> teamDetailActivityMembersInjector;

  private Provider<TeamRankingPresenter> teamRankingPresenterProvider;

  private MembersInjector<RxBaseActivity<TeamRankingPresenter>> rxBaseTeamRankingMembersInjector;

  private MembersInjector<TeamRankingActivity> teamRankingActivityMembersInjector;

  private Provider<TeamUserDetailPresenter> teamUserDetailPresenterProvider;

  /**
   * Also serves RankingDetailActivity, so that screen receives a TeamUserDetailPresenter instead
   * of a presenter named after it.
   */
  private MembersInjector<RxBaseActivity<TeamUserDetailPresenter>> rxBaseTeamUserDetailMembersInjector;

  /**
   * Delegates to rxBaseTeamUserDetailMembersInjector; no RankingDetail presenter or factory exists
   * in this component.
   */
  private MembersInjector<RankingDetailActivity> rankingDetailActivityMembersInjector;

  private Provider<SettingMyPresenter> settingMyPresenterProvider;

  private MembersInjector<RxBaseActivity<SettingMyPresenter>> rxBaseSettingMyMembersInjector;

  private MembersInjector<MyActivity> myActivityMembersInjector;

  private Provider<SettingAddFollowPresenter> settingAddFollowPresenterProvider;

  private MembersInjector<RxBaseActivity<SettingAddFollowPresenter>>
      rxBaseSettingAddFollowMembersInjector;

  private MembersInjector<AddFollowActivity> addFollowActivityMembersInjector;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<RxBaseActivity<UserInfoPresenter>> rxBaseUserInfoMembersInjector;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private Provider<CancellationPresenter> cancellationPresenterProvider;

  private MembersInjector<RxBaseActivity<CancellationPresenter>> rxBaseCancellationMembersInjector;

  private MembersInjector<CancellationActivity> cancellationActivityMembersInjector;

  private Provider<AutonomyDetailPresenter> autonomyDetailPresenterProvider;

  private MembersInjector<RxBaseActivity<AutonomyDetailPresenter>>
      rxBaseAutonomyDetailMembersInjector;

  private MembersInjector<AutonomyDetailActivity> autonomyDetailActivityMembersInjector;

  private Provider<MedalWallPresenter> medalWallPresenterProvider;

  private MembersInjector<RxBaseActivity<MedalWallPresenter>> rxBaseMedalWallMembersInjector;

  private MembersInjector<MedalWallActivity> medalWallActivityMembersInjector;

  private Provider<RunninglevelPresenter> runninglevelPresenterProvider;

  private MembersInjector<RxBaseActivity<RunninglevelPresenter>> rxBaseRunninglevelMembersInjector;

  private MembersInjector<RunninglevelActivity> runninglevelActivityMembersInjector;

  private Provider<CertificatePresenter> certificatePresenterProvider;

  private MembersInjector<RxBaseActivity<CertificatePresenter>> rxBaseCertificateMembersInjector;

  private MembersInjector<CertificateDetailActivity> certificateDetailActivityMembersInjector;

  private Provider<ShareRecordPresenter> shareRecordPresenterProvider;

  private MembersInjector<RxBaseActivity<ShareRecordPresenter>> rxBaseShareRecordMembersInjector;

  private MembersInjector<ShareRecordActivity> shareRecordActivityMembersInjector;

  private Provider<SportCalendarPresenter> sportCalendarPresenterProvider;

  private MembersInjector<RxBaseActivity<SportCalendarPresenter>> rxBaseSportCalendarMembersInjector;

  /**
   * Built in initialize1, together with the ShareCalendarActivity injector that reuses the same
   * sport calendar base injector.
   */
  private MembersInjector<SportCalendarActivity> sportCalendarActivityMembersInjector;

  /**
   * ShareCalendarActivity shares the sport calendar base injector, so it is handed a
   * SportCalendarPresenter.
   */
  private MembersInjector<ShareCalendarActivity> shareCalendarActivityMembersInjector;

  private Provider<ImportDataPresenter> importDataPresenterProvider;

  private MembersInjector<RxBaseActivity<ImportDataPresenter>> rxBaseImportDataMembersInjector;

  private MembersInjector<ImportDataActivity> importDataActivityMembersInjector;

  /**
   * The two initialize calls must stay in this order: initialize1 reads
   * rxBaseShareRecordMembersInjector and getSystemApiProvider, which only initialize assigns.
   * Swapping the calls would leave those fields unset when initialize1 reads them.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
    initialize1(builder);
  }

  /**
   * The only way to get an instance, because the constructor is private; callers set both
   * dependencies on the Builder and then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapts the AppComponent into a Provider so the presenter factories can take it as an
    // ordinary dependency. No scoping wrapper is applied, so each presenter construction calls
    // getSystemApi() again.
    this.getSystemApiProvider =
        new Factory<SystemApi>() {
          // Captured when this factory is created during initialize. Later changes to the Builder
          // therefore do not reach this component, and build() has already rejected a null
          // appComponent.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SystemApi get() {
            SystemApi proxy = appComponent.getSystemApi();
            // A null SystemApi from the app component fails here with a NullPointerException when
            // a presenter is requested, not later inside the presenter.
            if (proxy == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return proxy;
          }
        };

    // noOp means the presenter gets no field injection after construction; its only dependency is
    // the SystemApi passed through getSystemApiProvider. The factory is not wrapped in a caching
    // provider, so each injection builds a new LoginPresenter.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);

    // The first argument, noOp, is the injector for RxBaseActivity's own supertypes, so nothing
    // above RxBaseActivity is injected. The second supplies the presenter that
    // RxBaseActivity_MembersInjector writes into the activity.
    this.rxBaseLoginMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), loginPresenterProvider);

    // delegatingTo reuses the base injector for the LoginActivity type, so injecting a
    // LoginActivity fills only the members declared on RxBaseActivity.
    this.loginActivityMembersInjector = MembersInjectors.delegatingTo(rxBaseLoginMembersInjector);

    // Same base injector as LoginActivity, so both login screens receive separate LoginPresenter
    // instances built from the same SystemApi provider.
    this.wxLoginActivityMembersInjector = MembersInjectors.delegatingTo(rxBaseLoginMembersInjector);

    // The same three-step pattern repeats for each screen: presenter factory over
    // getSystemApiProvider, RxBaseActivity injector over that factory, and an activity injector
    // delegating to it.
    this.bindWXPresenterProvider =
        BindWXPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseBindWXMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), bindWXPresenterProvider);

    // BindWxActivity is the only activity using the BindWX base injector.
    this.bindWxActivityMembersInjector = MembersInjectors.delegatingTo(rxBaseBindWXMembersInjector);

    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseMainMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), mainPresenterProvider);

    // MainActivity gets a MainPresenter through this chain; nothing else delegates to
    // rxBaseMainMembersInjector.
    this.mainActivityMembersInjector = MembersInjectors.delegatingTo(rxBaseMainMembersInjector);

    this.activityDetailPresenterProvider =
        ActivityDetailPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseActivityDetailMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            activityDetailPresenterProvider);

    // Field values must be assigned in this sequence within initialize because each delegatingTo
    // call captures the base injector assigned just above it.
    this.activityDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseActivityDetailMembersInjector);

    this.activitySignupPresenterProvider =
        ActivitySignupPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseActivitySignupMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            activitySignupPresenterProvider);

    // The activity name differs from its presenter type: ActivitySignupMessageActivity is paired
    // with ActivitySignupPresenter.
    this.activitySignupMessageActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseActivitySignupMembersInjector);

    this.addTeamPresenterProvider =
        AddTeamPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseAddTeamMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), addTeamPresenterProvider);

    this.addTeamActivityMembersInjector = MembersInjectors.delegatingTo(rxBaseAddTeamMembersInjector);

    this.teamDetailPresenterProvider =
        TeamDetailPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseTeamDetailMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            teamDetailPresenterProvider);

    // TeamDetailActivity and RankingDetailActivity each have their own base injector here; they
    // differ in the presenter type they receive.
    this.teamDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseTeamDetailMembersInjector);

    this.teamRankingPresenterProvider =
        TeamRankingPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseTeamRankingMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            teamRankingPresenterProvider);

    // TeamRankingActivity alone uses the TeamRanking chain.
    this.teamRankingActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseTeamRankingMembersInjector);

    this.teamUserDetailPresenterProvider =
        TeamUserDetailPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseTeamUserDetailMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            teamUserDetailPresenterProvider);

    // RankingDetailActivity reuses the TeamUserDetail base injector, so it receives a
    // TeamUserDetailPresenter.
    this.rankingDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseTeamUserDetailMembersInjector);

    this.settingMyPresenterProvider =
        SettingMyPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseSettingMyMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), settingMyPresenterProvider);

    // MyActivity is paired with SettingMyPresenter.
    this.myActivityMembersInjector = MembersInjectors.delegatingTo(rxBaseSettingMyMembersInjector);

    this.settingAddFollowPresenterProvider =
        SettingAddFollowPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseSettingAddFollowMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            settingAddFollowPresenterProvider);

    // AddFollowActivity is paired with SettingAddFollowPresenter.
    this.addFollowActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseSettingAddFollowMembersInjector);

    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseUserInfoMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), userInfoPresenterProvider);

    this.userInfoActivityMembersInjector = MembersInjectors.delegatingTo(rxBaseUserInfoMembersInjector);

    this.cancellationPresenterProvider =
        CancellationPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseCancellationMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            cancellationPresenterProvider);

    // Like the other activity injectors, this one holds no presenter itself; each injectMembers
    // call asks the base injector, which asks the factory for a fresh presenter.
    this.cancellationActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseCancellationMembersInjector);

    this.autonomyDetailPresenterProvider =
        AutonomyDetailPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseAutonomyDetailMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            autonomyDetailPresenterProvider);

    this.autonomyDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseAutonomyDetailMembersInjector);

    this.medalWallPresenterProvider =
        MedalWallPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseMedalWallMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), medalWallPresenterProvider);

    // MedalWallActivity is paired with MedalWallPresenter.
    this.medalWallActivityMembersInjector = MembersInjectors.delegatingTo(rxBaseMedalWallMembersInjector);

    this.runninglevelPresenterProvider =
        RunninglevelPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseRunninglevelMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            runninglevelPresenterProvider);

    this.runninglevelActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseRunninglevelMembersInjector);

    this.certificatePresenterProvider =
        CertificatePresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseCertificateMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            certificatePresenterProvider);

    // CertificateDetailActivity is paired with CertificatePresenter.
    this.certificateDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseCertificateMembersInjector);

    this.shareRecordPresenterProvider =
        ShareRecordPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    // Last assignment in initialize. Its activity injector is created at the start of initialize1,
    // so this field is the hand-off point between the two methods.
    this.rxBaseShareRecordMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            shareRecordPresenterProvider);
  }

  /**
   * Finishes the wiring begun in initialize. It relies on getSystemApiProvider and
   * rxBaseShareRecordMembersInjector already being set, so it is only safe to call after
   * initialize.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {
    // Reads the share-record base injector assigned at the end of initialize; moving this line
    // before that assignment would capture an unset field.
    this.shareRecordActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseShareRecordMembersInjector);

    this.sportCalendarPresenterProvider =
        SportCalendarPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    // The sport calendar base injector is the only one in this method used by two activity
    // injectors.
    this.rxBaseSportCalendarMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            sportCalendarPresenterProvider);

    this.sportCalendarActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseSportCalendarMembersInjector);

    // Delegates to the same base injector as SportCalendarActivity, so a ShareCalendarActivity
    // also receives a new SportCalendarPresenter on each inject.
    this.shareCalendarActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseSportCalendarMembersInjector);

    // Last presenter chain; like the others it draws its SystemApi from the provider built at the
    // start of initialize.
    this.importDataPresenterProvider =
        ImportDataPresenter_Factory.create(
            MembersInjectors.noOp(), getSystemApiProvider);

    this.rxBaseImportDataMembersInjector =
        RxBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            importDataPresenterProvider);

    this.importDataActivityMembersInjector =
        MembersInjectors.delegatingTo(rxBaseImportDataMembersInjector);
  }

  /**
   * Each inject overload forwards to the injector stored for that activity type. After it returns,
   * the activity's RxBaseActivity presenter field holds a newly built presenter, so it must be
   * called before the activity uses that presenter.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(WxLoginActivity wxLoginActivity) {
    // Routes through the login base injector, so the WxLoginActivity ends up holding a
    // LoginPresenter.
    wxLoginActivityMembersInjector.injectMembers(wxLoginActivity);
  }

  @Override
  public void inject(BindWxActivity bindWxActivity) {
    bindWxActivityMembersInjector.injectMembers(bindWxActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(ActivityDetailActivity activityDetailActivity) {
    activityDetailActivityMembersInjector.injectMembers(activityDetailActivity);
  }

  @Override
  public void inject(ActivitySignupMessageActivity activitySignupMessageActivity) {
    activitySignupMessageActivityMembersInjector.injectMembers(activitySignupMessageActivity);
  }

  @Override
  public void inject(AddTeamActivity addTeamActivity) {
    addTeamActivityMembersInjector.injectMembers(addTeamActivity);
  }

  @Override
  public void inject(TeamDetailActivity teamDetailActivity) {
    teamDetailActivityMembersInjector.injectMembers(teamDetailActivity);
  }

  @Override
  public void inject(TeamRankingActivity teamRankingActivity) {
    teamRankingActivityMembersInjector.injectMembers(teamRankingActivity);
  }

  @Override
  public void inject(RankingDetailActivity rankingDetailActivity) {
    // Injects a TeamUserDetailPresenter, following the delegation set up for
    // rankingDetailActivityMembersInjector.
    rankingDetailActivityMembersInjector.injectMembers(rankingDetailActivity);
  }

  @Override
  public void inject(MyActivity myActivity) {
    myActivityMembersInjector.injectMembers(myActivity);
  }

  @Override
  public void inject(AddFollowActivity addFollowActivity) {
    addFollowActivityMembersInjector.injectMembers(addFollowActivity);
  }

  @Override
  public void inject(UserInfoActivity userInfoActivity) {
    userInfoActivityMembersInjector.injectMembers(userInfoActivity);
  }

  @Override
  public void inject(CancellationActivity cancellationActivity) {
    cancellationActivityMembersInjector.injectMembers(cancellationActivity);
  }

  @Override
  public void inject(AutonomyDetailActivity autonomyDetailActivity) {
    autonomyDetailActivityMembersInjector.injectMembers(autonomyDetailActivity);
  }

  @Override
  public void inject(MedalWallActivity medalWallActivity) {
    medalWallActivityMembersInjector.injectMembers(medalWallActivity);
  }

  @Override
  public void inject(RunninglevelActivity runninglevelActivity) {
    runninglevelActivityMembersInjector.injectMembers(runninglevelActivity);
  }

  @Override
  public void inject(CertificateDetailActivity certificateDetailActivity) {
    certificateDetailActivityMembersInjector.injectMembers(certificateDetailActivity);
  }

  @Override
  public void inject(ShareRecordActivity shareRecordActivity) {
    // Its injector was assigned in initialize1, so it depends on both initialize steps having run.
    shareRecordActivityMembersInjector.injectMembers(shareRecordActivity);
  }

  @Override
  public void inject(SportCalendarActivity sportCalendarActivity) {
    sportCalendarActivityMembersInjector.injectMembers(sportCalendarActivity);
  }

  @Override
  public void inject(ShareCalendarActivity shareCalendarActivity) {
    // Injects a SportCalendarPresenter, the same presenter type SportCalendarActivity receives.
    shareCalendarActivityMembersInjector.injectMembers(shareCalendarActivity);
  }

  @Override
  public void inject(ImportDataActivity importDataActivity) {
    // Last of the inject overloads; every overload follows the same single-line forwarding
    // pattern.
    importDataActivityMembersInjector.injectMembers(importDataActivity);
  }

  /**
   * Collects the two dependencies before construction. The setters return the builder so calls can
   * be chained, and build() is the only path to a DaggerActivityComponent.
   */
  public static final class Builder {
    /**
     * Required by build(), which throws if this field is still null; the wiring shown never reads
     * it after that check.
     */
    private ActivityModule activityModule;

    /**
     * Read by the SystemApi factory during initialize to supply every presenter's SystemApi.
     */
    private AppComponent appComponent;

    /**
     * Private so a Builder can only be obtained through DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Checks activityModule first, then appComponent, so a builder missing both reports
     * activityModule. Each call constructs a new component whose fields are all freshly wired.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Objects.requireNonNull makes a null argument fail here with a NullPointerException naming
      // the parameter, instead of at build().
      this.activityModule = Objects.requireNonNull(activityModule, "activityModule");
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null appComponent is rejected here; a builder that never calls this setter fails in
      // build() with IllegalStateException.
      this.appComponent = Objects.requireNonNull(appComponent, "appComponent");
      return this;
    }
  }
}
