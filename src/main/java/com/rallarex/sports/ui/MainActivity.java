/*
 * Main screen with five bottom tabs, each an image and label pair that selects one of five
 * fragments held in a single container. initParams creates all fragments up front, opens the
 * activity tab and asks the presenter for app update, user info, pulled records and autonomy
 * status; the presenter answers through the IView callbacks. Tab taps go through onClick, which
 * restyles the tabs and then swaps fragments by hiding the others instead of replacing them.
 * Pulled records are saved to preferences on the calling thread and written to the database on a
 * background executor.
 */
package com.rallarex.sports.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapsInitializer;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.MainContract;
import com.rallarex.sports.db.tool.DBAddTool;
import com.rallarex.sports.job.MyJobManager;
import com.rallarex.sports.model.AppUpdateModel;
import com.rallarex.sports.model.AutonomyCalendarDetailModel;
import com.rallarex.sports.model.LoginModel;
import com.rallarex.sports.model.PullDatasModel;
import com.rallarex.sports.model.StatisticsModel;
import com.rallarex.sports.presenter.MainPresenter;
import com.rallarex.sports.tool.AppExecutors;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.ui.fragment.ActivityFragment;
import com.rallarex.sports.ui.fragment.RecordFragment;
import com.rallarex.sports.ui.fragment.RunningFragment;
import com.rallarex.sports.ui.fragment.SettingFragment;
import com.rallarex.sports.ui.fragment.TeamFragment;
import com.rallarex.sports.widget.dialog.AppUpdateDialog;

public class MainActivity extends RxBaseActivity<MainPresenter> implements MainContract.IView{
    @BindView(R.id.main_txt_activity)
    TextView mTxtActivityTab;
    @BindView(R.id.main_txt_data)
    TextView mTxtDataTab;
    @BindView(R.id.main_txt_running)
    TextView mTxtRunTab;
    @BindView(R.id.main_txt_team)
    TextView mTxtTeamTab;
    @BindView(R.id.main_txt_setting)
    TextView mTxtSettingTab;
    @BindView(R.id.main_img_activity)
    ImageView mImgActivityTab;
    @BindView(R.id.main_img_data)
    ImageView mImgDataTab;
    @BindView(R.id.main_img_running)
    ImageView mImgRunTab;
    @BindView(R.id.main_img_team)
    ImageView mImgTeamTab;
    @BindView(R.id.main_img_setting)
    ImageView mImgSettingTab;

    private FragmentManager fm;
    private ActivityFragment activityFragment;
    private RecordFragment dataFragment;
    private RunningFragment runningFragment;
    private TeamFragment teamFragment;
    private SettingFragment settingFragment;
    /**
     * Writes pulled records to the database; pullTodoDbDateSuccess calls it.
     */
    DBAddTool addTool;
    @Override
    protected int setContentViewId() {
        return R.layout.activity_mian;
    }

    @Override
    protected void initParams() {
        addTool = new DBAddTool(this);
        fm = getSupportFragmentManager();
        activityFragment = new ActivityFragment();
        dataFragment = new RecordFragment();
        runningFragment = new RunningFragment();
        teamFragment = new TeamFragment();
        settingFragment = new SettingFragment();
        // The activity tab is selected and shown first; onClick later ignores a tab whose fragment
        // is already visible.
        setChooseTab(mImgActivityTab,mTxtActivityTab);
        switchFragment(activityFragment);
        // Marks the AMap privacy notice as shown and agreed for the map SDK.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        // getJobManager is called only for its side effect, and only when the singleton exists.
        if (MyJobManager.getInstance() != null) {
            MyJobManager.getInstance().getJobManager();
        }
        // Each request answers through the matching ...Success method below.
        mPresenter.getAppUpdate();
        mPresenter.getUserInformation();
        mPresenter.pullTodoDbDate();
        mPresenter.getIsHaveAutonomy();
    }

    @OnClick({R.id.main_img_activity, R.id.main_img_data, R.id.main_img_running, R.id.main_img_team, R.id.main_img_setting})
    public void onClick(View view) {
        // Each case acts only when its fragment is not visible, so tapping the current tab does
        // nothing.
        switch (view.getId()) {
            case R.id.main_img_activity:
                if (!activityFragment.isVisible()){
                    setChooseTab(mImgActivityTab,mTxtActivityTab);
                    switchFragment(activityFragment);
                }
                break;
            case R.id.main_img_data:
                if (!dataFragment.isVisible()){
                    setChooseTab(mImgDataTab,mTxtDataTab);
                    switchFragment(dataFragment);
                }
                break;
            case R.id.main_img_running:
                if (!runningFragment.isVisible()){
                    setChooseTab(mImgRunTab,mTxtRunTab);
                    switchFragment(runningFragment);
                }
                break;
            case R.id.main_img_team:
                if (!teamFragment.isVisible()){
                    setChooseTab(mImgTeamTab,mTxtTeamTab);
                    switchFragment(teamFragment);
                }
                break;
            case R.id.main_img_setting:
                if (!settingFragment.isVisible()){
                    setChooseTab(mImgSettingTab,mTxtSettingTab);
                    switchFragment(settingFragment);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides every other fragment that is not already hidden, each in its own transaction. It then
     * shows the target if it was added before, or adds it to main_framelayout the first time.
     * Fragments are not removed here, so returning to a tab finds its fragment as it was left.
     */
    private void switchFragment(Fragment fragment){
        for (Fragment f :fm.getFragments()){
            if (!f.equals(fragment) && !f.isHidden()){
                fm.beginTransaction().hide(f).commit();
            }
        }
        if (fragment.isAdded()){
            fm.beginTransaction().show(fragment).commit();
        }else{
            fm.beginTransaction().add(R.id.main_framelayout,fragment).commit();
        }
    }
    /**
     * Clears the selected state on all ten tab views and then selects the given pair, so exactly
     * one tab is marked selected.
     */
    private void setChooseTab(ImageView imgView,TextView txtView) {
        mImgActivityTab.setSelected(false);
        mImgDataTab.setSelected(false);
        mImgRunTab.setSelected(false);
        mImgTeamTab.setSelected(false);
        mImgSettingTab.setSelected(false);
        mTxtActivityTab.setSelected(false);
        mTxtDataTab.setSelected(false);
        mTxtRunTab.setSelected(false);
        mTxtTeamTab.setSelected(false);
        mTxtSettingTab.setSelected(false);
        imgView.setSelected(true);
        txtView.setSelected(true);
    }

    @Override
    protected void inject() {
        // Builds the Dagger component from this activity's module and the app component, then
        // injects this activity's dependencies.
        DaggerActivityComponent.builder().activityModule(new ActivityModule(this)).appComponent(GlobalAppComponent.getAppComponent()).build().inject(this);
    }

    @Override
    public void pullTodoDbDateSuccess(PullDatasModel model) {
        // Saves the server's last time, marks the first run as done when any runs came back and
        // stores the statistics. The model is then handed to DBAddTool on the network executor,
        // off the UI thread.
        MkvTool.savePullDataTime(model.getLast_time());
        StatisticsModel statisticsModel = model.getUser_statistics();
        if (model.getRuns() != null && model.getRuns().size() > 0){
            MkvTool.saveIsFirstRun(false);
        }
        MkvTool.saveStatisticInfo(statisticsModel);
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                addTool.pullDate(model);
            }
        });
    }

    @Override
    public void getIsHaveAutonomySuccess(AutonomyCalendarDetailModel model) {

    }

    @Override
    public void getUserInformationSuccess(LoginModel loginModel) {

    }

    @Override
    public void getAppUpdateSuccess(AppUpdateModel model) {
        createUpdateTipDialog(model.getIs_force(),model.getVersion(),model.getDownload_url());
    }

    /** 创建更新提示*/
    private void createUpdateTipDialog(String isForce, String version, String downUrl){
        AppUpdateDialog appUpdateDialog = new AppUpdateDialog(this,version,downUrl);
        appUpdateDialog.show();
        if (TextUtils.equals(isForce,"1")){
            appUpdateDialog.setCancelable(false);
            appUpdateDialog.setCanceledOnTouchOutside(false);
            appUpdateDialog.setMustUpdate();
        }
    }

}
