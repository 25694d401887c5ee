/*
 * Shows the user's running levels as a vertical list and marks the current level with up to three
 * star images. initParams builds the list and its adapter over an empty list first, and only then
 * asks the presenter for data. The list must exist before the reply arrives, because
 * getRunningLevelListSuccess appends into that same list and passes it back to the adapter. The
 * same reply fills the title and the stars from its last entry.
 */
package com.rallarex.sports.ui.setting;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.RunninglevelContract;
import com.rallarex.sports.model.LevelModel;
import com.rallarex.sports.model.RunLevelModel;
import com.rallarex.sports.presenter.RunninglevelPresenter;
import com.rallarex.sports.ui.setting.adapter.RunningLevelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑步等级
 */
public class RunninglevelActivity extends RxBaseActivity<RunninglevelPresenter> implements RunninglevelContract.IView {

    @BindView(R.id.recycler_level)
    RecyclerView mRecyclerLevel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_star_one)
    ImageView mIvStarOne;
    @BindView(R.id.iv_star_two)
    ImageView mIvStarTwo;
    @BindView(R.id.iv_star_three)
    ImageView mIvStarThree;

    /**
     * The list the adapter is built on; it is created empty in getData() and filled only by
     * getRunningLevelListSuccess.
     */
    private List<RunLevelModel> mData;
    private RunningLevelAdapter runningLevelAdapter;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_running_level;
    }

    @Override
    protected void initParams() {
        setTitle("跑步等级");
        setTitleColors(R.color.white);
        setLeftBackImg(R.drawable.ic_back);
        // Must run before the request below, or the success callback would find mData and the
        // adapter still null.
        initRecycler();

        mPresenter.getRunningLevelList();
    }

    private void initRecycler() {
        mRecyclerLevel.setLayoutManager(new LinearLayoutManager(this));
        runningLevelAdapter = new RunningLevelAdapter(getData());
        mRecyclerLevel.setAdapter(runningLevelAdapter);
    }

    /**
     * Creates the field list and hands the same instance to the adapter, so later additions go
     * into the list the adapter already holds.
     */
    private List<RunLevelModel> getData() {
        mData = new ArrayList<>();
        return mData;
    }


    @Override
    protected void inject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build().inject(this);
    }

    @Override
    public void getRunningLevelListSuccess(LevelModel levelModel) {
        // Entries are appended, so each success call adds to what earlier calls put in the list.
        mData.addAll(levelModel.getList());
        runningLevelAdapter.setList(mData);

        RunLevelModel last = levelModel.getLast();
        mTvTitle.setText(last.getTitle());

        int run_level = last.getRun_level();

        // Levels cycle through three stars: level 4 gives 4 % 3 = 1 star, level 5 gives 2, and
        // level 6 gives remainder 0, which is turned into 3. Level 0 is handled separately below.
        int i = run_level % 3;
        int star_count = i == 0 ? 3 : i;
        // Without this check, level 0 would give remainder 0 and so show three stars. A negative
        // level leaves a negative remainder, and none of the branches below changes the images for
        // it.
        if (run_level == 0) {
            star_count = 0;
        }
        // Images are only ever switched on here; star two and star three are never set to the
        // empty drawable.
        if (star_count == 0) {
            mIvStarOne.setImageResource(R.drawable.ic_star_no);
        } else if (star_count == 1) {
            mIvStarOne.setImageResource(R.drawable.ic_star_yes);
        } else if (star_count == 2) {
            mIvStarOne.setImageResource(R.drawable.ic_star_yes);
            mIvStarTwo.setImageResource(R.drawable.ic_star_yes);
        } else if (star_count == 3) {
            mIvStarOne.setImageResource(R.drawable.ic_star_yes);
            mIvStarTwo.setImageResource(R.drawable.ic_star_yes);
            mIvStarThree.setImageResource(R.drawable.ic_star_yes);
        }

    }

}
