/*
 * Home tab that shows a featured-activity header above a two-column grid of activity cards. On
 * each onResume and each pull-to-refresh, it asks the presenter for both the card list and the
 * settings data. getHomeActivityDetailSuccess refills mData, the list that backs the adapter.
 * getSettingMoreDataSuccess fills the header and stores the id, name and image URL that jumpOther
 * later passes to the detail screen. initRecyler must run before either callback, because it
 * creates mData and the header views that the callbacks write into.
 */
package com.rallarex.sports.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerFragmentComponent;
import com.rallarex.basisframe.di.module.FragmentModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.ActivityContract;
import com.rallarex.sports.model.HomeActivityDetailModel;
import com.rallarex.sports.model.LimitActivityModel;
import com.rallarex.sports.model.SettingModel;
import com.rallarex.sports.presenter.ActivityPresenter;
import com.rallarex.sports.tool.DateTool;
import com.rallarex.sports.ui.activity.ActivityDetailActivity;
import com.rallarex.sports.ui.activity.AutonomyDetailActivity;
import com.rallarex.sports.ui.fragment.adapter.FristAdapter;
import com.rallarex.sports.widget.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityFragment extends RxBaseFragment<ActivityPresenter> implements ActivityContract.IView {
    @BindView(R.id.recycler_acitivity)
    RecyclerView mRecyclerActivity;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    /**
     * These views live in the separately inflated header, not in the fragment layout, so
     * initRecyler finds them by id instead of binding them.
     */
    private ImageView ivActivitySignup;
    private ImageView ivTitleBg;

    private FristAdapter fristAdapter;
    private List<HomeActivityDetailModel> mData;
    private View headerView;
    private Group group;
    private TextView tvActivityTime;
    private TextView tvActivityEnd;
    /**
     * Set by getSettingMoreDataSuccess and read by jumpOther. Until that callback has run they are
     * null, and the detail screen receives null extras.
     */
    private String imgUrl;
    private String mId;
    private String mName;
    private int can_enroll = 0;
    private String status_str;

    @Override
    protected void inject() {
        DaggerFragmentComponent
                .builder()
                .appComponent(GlobalAppComponent.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_frist;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initParams() {
        initRecyler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes both the grid and the header, for example after
        // returning from a detail screen.
        getNewsData();
    }

    private void getNewsData() {
        // Each result comes back through its own view callback, so the grid and the header update
        // separately, in whatever order the results arrive.
        mPresenter.getHomeActivityDetail();
        mPresenter.getSettingMoreData();
    }

    private void initRecyler() {
        //创建布局管理器
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerActivity.setLayoutManager(manager);
        mRecyclerActivity.addItemDecoration(new SpaceItemDecoration(getActivity(), 24));
        // getData creates mData, and the adapter receives that same list. Later clear and addAll
        // calls on mData therefore change what the adapter holds.
        fristAdapter = new FristAdapter(getActivity(), getData());
        // Inflated without a parent because the adapter attaches it as a header. Its child views
        // are kept in fields for the settings callback.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_acitivity_head, null, false);
        ivActivitySignup = headerView.findViewById(R.id.iv_activity_signup);
        ivTitleBg = headerView.findViewById(R.id.iv_title_bg);
        group = headerView.findViewById(R.id.group_acitivty);
        tvActivityTime = headerView.findViewById(R.id.tv_activity_time);
        tvActivityEnd = headerView.findViewById(R.id.tv_activity_end);
        fristAdapter.addHeaderView(headerView);
        mRecyclerActivity.setAdapter(fristAdapter);
        fristAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                Intent intent = new Intent(getActivity(), AutonomyDetailActivity.class);
                // Position i indexes straight into mData. The card's numeric id is sent as a
                // string extra named "id".
                intent.putExtra("id", String.valueOf(mData.get(i).getId()));
                startActivity(intent);
            }
        });
        // Both setup calls need the header views and the recycler, so they run only after those
        // exist.
        Jump();
        initClick();
    }


    /**
     * Returns true when the last adapter item, header included, is on screen. The cast works
     * because GridLayoutManager extends LinearLayoutManager. Example: with 7 items and last
     * visible position 6 it returns true. If no children are laid out it returns false.
     */
    public boolean getIsFinish() {
        LinearLayoutManager lm = (LinearLayoutManager) mRecyclerActivity.getLayoutManager();
        int lastVisiblePosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = lm.getChildCount();
        int totalItemCount = lm.getItemCount();
        return visibleItemCount > 0 && lastVisiblePosition == totalItemCount - 1;
    }

    /**
     * func:点击事件初始化
     */
    private void initClick() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation ends 2000 ms later, however long the two requests take.
                refreshlayout.finishRefresh(2000);
                getNewsData();
            }
        });

        mRecyclerActivity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) mRecyclerActivity.getLayoutManager();
                lm.findLastVisibleItemPosition();
                int visibleItemCount = lm.getChildCount();
                int totalItemCount = lm.getItemCount();
                // The title is restyled only after scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When content is taller than the screen and the list is scrolled to the
                    // bottom, the title becomes 18 and centered. At the top it becomes 32 and
                    // left-aligned. Anywhere in between it becomes 18 and centered. When every
                    // item fits on screen the first test fails and the top check gives 32, left.
                    if (visibleItemCount < totalItemCount && !mRecyclerActivity.canScrollVertically(1)) {
                        mTvTitles.setTextSize(18);
                        mTvTitles.setGravity(Gravity.CENTER);
                    } else if (!mRecyclerActivity.canScrollVertically(-1)) {
                        mTvTitles.setTextSize(32);
                        mTvTitles.setGravity(Gravity.LEFT);
                    } else {
                        mTvTitles.setTextSize(18);
                        mTvTitles.setGravity(Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * func:点击事件跳转
     */
    public void Jump() {
        // The signup button and the banner both open the same detail screen.
        ivActivitySignup.setOnClickListener(view -> jumpOther());
        ivTitleBg.setOnClickListener(view -> jumpOther());
    }

    private void jumpOther() {
            // Sends whatever id, name and image URL the last settings callback stored.
            Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
            intent.putExtra("id", mId);
            intent.putExtra("name", mName);
            intent.putExtra("imgUrl", imgUrl);
            startActivity(intent);
    }

    /**
     * func:拿到数据
     */
    private List<HomeActivityDetailModel> getData() {
        // Assigns the field and returns it, so the adapter and mData share one list instance.
        return mData = new ArrayList<>();
    }


    @Override
    public void getHomeActivityDetailSuccess(List<HomeActivityDetailModel> homeActivityDetailModels) {
        // mData is null only before initRecyler has run, so a result arriving then is dropped.
        if (mData == null) {
            return;
        }
        // The list is cleared before adding, so the old cards are replaced. A null result leaves
        // the grid empty rather than showing stale cards.
        mData.clear();
        if (homeActivityDetailModels != null) {
            mData.addAll(homeActivityDetailModels);
        }
        fristAdapter.setNewData(mData);
        fristAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingProgress() {

    }

    @Override
    public void hideLoadingProgress() {

    }

    @Override
    public void getSettingMoreDataSuccess(SettingModel settingModel) {
        // tvActivityEnd is set in initRecyler, so this guard drops a result that arrives before
        // the header exists.
        if (tvActivityEnd == null) return;
        //解析数据
        LimitActivityModel active = settingModel.getActive();
        imgUrl = active.getDetail_image_url();
        mId = String.valueOf(active.getId());
        // Turns each two-character backslash-n sequence in the title into a real line break, so
        // the name passed to the detail screen can span lines.
        mName = active.getTitle_h5().replace("\\n", "\n");
        active.getIs_join();
        can_enroll = active.getCan_enroll();
        status_str = active.getStatus_str();
        int active_status = active.getActive_status();
        // Status 0 shows the time group but hides the signup button. Status 1 shows both. Statuses
        // 2 to 5 hide the group and show the status text. Any other value leaves the previous
        // visibility unchanged.
        switch (active_status) {
            case 0:
                group.setVisibility(View.VISIBLE);
                tvActivityEnd.setVisibility(View.GONE);
                ivActivitySignup.setVisibility(View.INVISIBLE);
                break;
            case 1:
                group.setVisibility(View.VISIBLE);
                tvActivityEnd.setVisibility(View.GONE);
                ivActivitySignup.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                group.setVisibility(View.INVISIBLE);
                tvActivityEnd.setVisibility(View.VISIBLE);
                ivActivitySignup.setVisibility(View.INVISIBLE);
                break;
        }
        tvActivityEnd.setText(status_str);
        Glide.with(getActivity()).load(active.getJoin_btn_image()).into(ivActivitySignup);
        // Color.parseColor throws IllegalArgumentException when the font color string is not a
        // recognised color.
        tvActivityTime.setTextColor(Color.parseColor(active.getFont_color()));
        // Both enrollment times go through DateTool.getStringToLong into a Date, which is
        // formatted as yyyy.MM.dd. The result is the "registration time" label followed by
        // begin-end.
        tvActivityTime.setText("报名时间：" + DateTool.getStringDate(new Date(DateTool.getStringToLong((active.getEnroll_begin_time()))), "yyyy.MM.dd") + "-" + DateTool.getStringDate(new Date(DateTool.getStringToLong((active.getEnroll_end_time()))), "yyyy.MM.dd"));
        // The banner image is drawn with rounded corners of 10 pixels.
        Glide.with(getActivity()).load(active.getImg_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivTitleBg);
    }
}
