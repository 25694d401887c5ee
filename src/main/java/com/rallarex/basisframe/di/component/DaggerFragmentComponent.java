/*
 * Builds the fragment-level dependency graph. A Builder collects a FragmentModule and an
 * AppComponent, and build() refuses to continue if either is missing. initialize then wires the
 * providers once, in dependency order. The SystemApi comes from the AppComponent through an
 * anonymous Factory; each of the four presenter factories takes that provider, and each
 * RxBaseFragment members injector takes its presenter provider. Each fragment's injector delegates
 * to the base injector for its presenter type, so an inject call fills the fragment's presenter.
 * provideActivity and provideFragment read straight through the module's factories.
 */
package com.rallarex.basisframe.di.component;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.basisframe.base.RxBaseFragment_MembersInjector;
import com.rallarex.basisframe.di.module.FragmentModule;
import com.rallarex.basisframe.di.module.FragmentModule_ProvideActivityFactory;
import com.rallarex.basisframe.di.module.FragmentModule_ProvideFragmentFactory;
import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.sports.presenter.ActivityPresenter;
import com.rallarex.sports.presenter.ActivityPresenter_Factory;
import com.rallarex.sports.presenter.MainPresenter;
import com.rallarex.sports.presenter.MainPresenter_Factory;
import com.rallarex.sports.presenter.SettingPresenter;
import com.rallarex.sports.presenter.SettingPresenter_Factory;
import com.rallarex.sports.presenter.TeamPresenter;
import com.rallarex.sports.presenter.TeamPresenter_Factory;
import com.rallarex.sports.ui.fragment.ActivityFragment;
import com.rallarex.sports.ui.fragment.RecordFragment;
import com.rallarex.sports.ui.fragment.SettingFragment;
import com.rallarex.sports.ui.fragment.TeamFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Asks the AppComponent for SystemApi on every get(); the same provider feeds all four presenter
   * factories.
   */
  private Provider<SystemApi> getSystemApiProvider;

  private MembersInjector<RxBaseFragment<ActivityPresenter>>
      rxBaseFragmentActivityMembersInjector;

  private Provider<ActivityPresenter> activityPresenterProvider;

  private MembersInjector<ActivityFragment> activityFragmentMembersInjector;

  /**
   * Backed by the FragmentModule factory, so it returns whatever Activity that module instance
   * supplies.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<Fragment> provideFragmentProvider;

  private MembersInjector<RxBaseFragment<MainPresenter>>
      rxBaseFragmentMainMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<RecordFragment> recordFragmentMembersInjector;

  private MembersInjector<RxBaseFragment<TeamPresenter>>
      rxBaseFragmentTeamMembersInjector;

  private Provider<TeamPresenter> teamPresenterProvider;

  private MembersInjector<TeamFragment> teamFragmentMembersInjector;

  private MembersInjector<RxBaseFragment<SettingPresenter>>
      rxBaseFragmentSettingMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  /**
   * Private, so an instance exists only through Builder.build(), which has already checked that
   * both dependencies are set.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order matters because each factory captures the provider fields as they stand;
    // getSystemApiProvider must be assigned before the presenter factories, or they would capture
    // null.
    this.provideActivityProvider =
        FragmentModule_ProvideActivityFactory.create(builder.fragmentModule);

    this.provideFragmentProvider =
        FragmentModule_ProvideFragmentFactory.create(builder.fragmentModule);

    // appComponent is copied from the builder when this factory is built. get() calls the
    // AppComponent each time and throws NullPointerException with the given message if it returns
    // null, instead of passing null into a presenter.
    this.getSystemApiProvider =
        new Factory<SystemApi>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appComponent;
          }

          @Override
          public SystemApi get() {
            return Objects.requireNonNull(
                appComponent.getSystemApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp injector means the presenter gets no member injection after construction; its only
    // dependency is the SystemApi provider.
    this.activityPresenterProvider =
        ActivityPresenter_Factory.create(
            MembersInjectors.<ActivityPresenter>noOp(), getSystemApiProvider);

    // Sets the ActivityPresenter on RxBaseFragment's injected member; the base class's own
    // supertype contributes nothing, hence the noOp.
    this.rxBaseFragmentActivityMembersInjector =
        RxBaseFragment_MembersInjector.create(
            MembersInjectors.<RxBaseFragment<ActivityPresenter>>noOp(),
            activityPresenterProvider);

    // Injecting an ActivityFragment simply runs the RxBaseFragment<ActivityPresenter> injector.
    this.activityFragmentMembersInjector =
        MembersInjectors.delegatingTo(rxBaseFragmentActivityMembersInjector);

    // Same three-step chain as the ActivityPresenter branch, for MainPresenter; RecordFragment is
    // the fragment bound to it.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(), getSystemApiProvider);

    this.rxBaseFragmentMainMembersInjector =
        RxBaseFragment_MembersInjector.create(
            MembersInjectors.<RxBaseFragment<MainPresenter>>noOp(), mainPresenterProvider);

    this.recordFragmentMembersInjector =
        MembersInjectors.delegatingTo(rxBaseFragmentMainMembersInjector);

    // Same chain for TeamPresenter, ending in TeamFragment's injector.
    this.teamPresenterProvider =
        TeamPresenter_Factory.create(
            MembersInjectors.<TeamPresenter>noOp(), getSystemApiProvider);

    this.rxBaseFragmentTeamMembersInjector =
        RxBaseFragment_MembersInjector.create(
            MembersInjectors.<RxBaseFragment<TeamPresenter>>noOp(), teamPresenterProvider);

    this.teamFragmentMembersInjector =
        MembersInjectors.delegatingTo(rxBaseFragmentTeamMembersInjector);

    // Same chain for SettingPresenter, ending in SettingFragment's injector.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.<SettingPresenter>noOp(), getSystemApiProvider);

    this.rxBaseFragmentSettingMembersInjector =
        RxBaseFragment_MembersInjector.create(
            MembersInjectors.<RxBaseFragment<SettingPresenter>>noOp(), settingPresenterProvider);

    this.settingFragmentMembersInjector =
        MembersInjectors.delegatingTo(rxBaseFragmentSettingMembersInjector);
  }

  @Override
  public Activity provideActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public Fragment provideFragment() {
    return provideFragmentProvider.get();
  }

  /**
   * Fills the members of an already constructed fragment in place; nothing is returned.
   */
  @Override
  public void inject(ActivityFragment activityFragment) {
    activityFragmentMembersInjector.injectMembers(activityFragment);
  }

  @Override
  public void inject(RecordFragment recordFragment) {
    recordFragmentMembersInjector.injectMembers(recordFragment);
  }

  @Override
  public void inject(TeamFragment teamFragment) {
    teamFragmentMembersInjector.injectMembers(teamFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    settingFragmentMembersInjector.injectMembers(settingFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run at build time, so a missing dependency fails here with IllegalStateException
     * rather than later inside a provider.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * A null module is rejected at once; calling this again before build() replaces the earlier
     * module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Objects.requireNonNull(fragmentModule, "fragmentModule");
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Objects.requireNonNull(appComponent, "appComponent");
      return this;
    }
  }
}
