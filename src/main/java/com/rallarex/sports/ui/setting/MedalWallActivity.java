/*
 * Shows a user's medals under two tabs, each with its own RecyclerView. initParams asks the
 * presenter for list "1" and builds both lists. Tapping a tab changes type, restyles the tabs and
 * asks for that tab's list again. getMyMedalListSuccess then shows the big medal image or the tips
 * text, and refills the list named by the listType it receives. mDataLeft and mDataRight are the
 * same objects handed to the adapters, so the handler clears and refills them in place.
 */
package com.rallarex.sports.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.MedalWallContract;
import com.rallarex.sports.model.MedalTitleModel;
import com.rallarex.sports.model.MedalWallListModel;
import com.rallarex.sports.model.MedalWallModel;
import com.rallarex.sports.presenter.MedalWallPresenter;
import com.rallarex.sports.ui.setting.adapter.MedalShowLeftAdapter;
import com.rallarex.sports.ui.setting.adapter.MedalShowRightAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章墙
 */
public class MedalWallActivity extends RxBaseActivity<MedalWallPresenter> implements MedalWallContract.IView {

    @BindView(R.id.recycler_left)
    RecyclerView mRecyclerLeft;
    @BindView(R.id.recycler_right)
    RecyclerView mRecyclerRight;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.group_left)
    Group mGroupLeft;
    @BindView(R.id.iv_medal_big)
    ImageView mIvMedalBig;
    @BindView(R.id.tv_medal_tips)
    TextView mTvMedalTips;

    private List<MedalWallModel> mDataLeft;
    private List<MedalWallModel> mDataRight;
    /**
     * type is only ever set to 1 or 2 here. It starts at 1, so the first request from initParams
     * asks for "1", the left list.
     */
    private int type = 1;//1为左侧  2为右侧
    private MedalShowLeftAdapter medalShowLeftAdapter;
    private MedalShowRightAdapter medalShowRightAdapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_medal_wall;
    }

    @Override
    protected void initParams() {
        setTitle("勋章墙");
        // The request goes out before the adapters exist, and setTitleUI is not called here. Until
        // a tab is tapped, tab styling and visibility are whatever the layout declares.
        getDtata();
        inintReclcerLeft();
        initRecyclerRight();
    }

    private void inintReclcerLeft() {
        mRecyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        medalShowLeftAdapter = new MedalShowLeftAdapter(getDataLeft());
        mRecyclerLeft.setAdapter(medalShowLeftAdapter);
    }

    /**
     * Creates a fresh list, stores it in mDataLeft and returns it, so the adapter and the field
     * refer to one object. The success handler refills that object.
     */
    private List<MedalWallModel> getDataLeft() {
        mDataLeft = new ArrayList<>();
        return mDataLeft;
    }

    private void initRecyclerRight() {
        mRecyclerRight.setLayoutManager(new LinearLayoutManager(this));
        medalShowRightAdapter = new MedalShowRightAdapter(getDataRight());
        mRecyclerRight.setAdapter(medalShowRightAdapter);

        // A tap on a right-list row opens CertificateDetailActivity with the row's id as a string
        // extra "id"; for example, id 42 is sent as "42". position indexes mDataRight, the list
        // the right adapter was built on.
        medalShowRightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(MedalWallActivity.this, CertificateDetailActivity.class);
                intent.putExtra("id",String.valueOf(mDataRight.get(position).getId()));
                startActivity(intent);
            }
        });
    }


    private List<MedalWallModel> getDataRight() {
        mDataRight = new ArrayList<>();
        return mDataRight;
    }


    /**
     * Each tab click sets type before requesting; the response fills the list of the tab it was
     * asked for, even if another tab was chosen meanwhile.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                type = 1;
                setTitleUI();
                getDtata();
                break;
            case R.id.tv_right:
                type = 2;
                setTitleUI();
                getDtata();
                break;
        }
    }

    /**
     * Highlights the chosen tab with the yellow shape and clears the other tab's background.
     * Because type is only ever 1 or 2, exactly one list is visible afterwards, and group_left
     * shows only together with the left list.
     */
    private void setTitleUI() {
        if (type == 1) {
            mTvLeft.setBackgroundResource(R.drawable.shape_22r_yellow);
            mTvRight.setBackground(null);

        } else {
            mTvRight.setBackgroundResource(R.drawable.shape_22r_yellow);
            mTvLeft.setBackground(null);
        }
        mRecyclerRight.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        mRecyclerLeft.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mGroupLeft.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends type as the string "1" or "2". The presenter answers through getMyMedalListSuccess,
     * which receives that value back as listType.
     */
    private void getDtata() {
        mPresenter.getMyMedalList(String.valueOf(type));
    }

    @Override
    protected void inject() {
        // Fills mPresenter through a Dagger component built from this activity and the global app
        // component. getDtata dereferences mPresenter, so this injection has to have happened
        // first.
        DaggerActivityComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build().inject(this);
    }

    /**
     * The big medal image shows only when getLast() is non-null; otherwise the tips text shows
     * instead. The list of the asked tab, "1" or "2", is then replaced, and any other type leaves
     * both lists untouched.
     */
    @Override
    public void getMyMedalListSuccess(String listType, MedalWallListModel data) {
        // data is dereferenced directly, and data.getList() is added whole to the chosen list, so
        // the presenter must pass a non-null model.
        MedalTitleModel last = data.getLast();
        if (null == last) {
            mIvMedalBig.setVisibility(View.GONE);
            mTvMedalTips.setVisibility(View.VISIBLE);
        } else {
            mIvMedalBig.setVisibility(View.VISIBLE);
            mTvMedalTips.setVisibility(View.GONE);
            Glide.with(this).load(last.getMedal_url()).into(mIvMedalBig);
        }

        if ("1".equals(listType)) {
            // The same list is cleared, refilled and handed back to setNewData before notifying,
            // so the field and the adapter keep pointing at one list.
            mDataLeft.clear();
            mDataLeft.addAll(data.getList());
            medalShowLeftAdapter.setNewData(mDataLeft);
            medalShowLeftAdapter.notifyDataSetChanged();
        } else if ("2".equals(listType)) {
            mDataRight.clear();
            mDataRight.addAll(data.getList());
            medalShowRightAdapter.setNewData(mDataRight);
            medalShowRightAdapter.notifyDataSetChanged();
        }
    }
}
