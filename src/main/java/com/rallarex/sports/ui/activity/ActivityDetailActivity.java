/*
 * Shows the detail page for one activity. The id, name and image URL arrive in the intent, and
 * each onResume asks the presenter for details, which come back through getActivityDetailSuccess.
 * That callback fills the collapsing title area, an inflated header that holds the package list
 * and project text, and the content image list, and chooses which controls are visible from the
 * activity status. Package and project lists arrive as JSON strings and are parsed with Gson, and
 * the selected package index and signup flag are kept in fields and passed on to the signup
 * screen. An app-bar listener swaps the icons and the status-bar font as the title collapses, and
 * a dialog offers two share targets and copying a link.
 */
package com.rallarex.sports.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.ActivityDetailContract;
import com.rallarex.sports.model.ActivityDetailModel;
import com.rallarex.sports.model.ActivityPackagesModel;
import com.rallarex.sports.model.ActivityProjectModel;
import com.rallarex.sports.model.ImgModel;
import com.rallarex.sports.model.UserSignupModel;
import com.rallarex.sports.presenter.ActivityDetailPresenter;
import com.rallarex.sports.tool.DateTool;
import com.rallarex.sports.tool.DensityTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.WXShareTool;
import com.rallarex.sports.ui.activity.adapter.ActivityDescAdapter;
import com.rallarex.sports.ui.activity.adapter.ActivityRawardAdapter;
import com.rallarex.sports.widget.dialog.ShapeMessageDialog;
import com.rallarex.sports.widget.view.AppBarStateChangeListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityDetailActivity extends RxBaseActivity<ActivityDetailPresenter> implements ActivityDetailContract.IView {
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.iv_back)
    ImageView mImgBack;
    @BindView(R.id.tv_change_text)
    TextView mTxtSubTitle;
    @BindView(R.id.iv_shape)
    ImageView mIvShape;
    @BindView(R.id.iv_title_bg)
    ImageView mIvTitleBg;
    @BindView(R.id.tv_signup_time)
    TextView mTvSignupTime;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.recycler_desc)
    RecyclerView mRecylerDesc;
    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;
    @BindView(R.id.ll_times)
    LinearLayout mGroupDetail;
    /**
     * The adapters are built around the mData and mDataDesc list instances themselves, and later
     * updates clear and refill those same lists.
     */
    private ActivityRawardAdapter activityRawardAdapter;
    private List<ActivityPackagesModel> mData;
    private ActivityDescAdapter descAdapter;
    private List<ImgModel> mDataDesc;
    private ShapeMessageDialog shapeMessageDialog;
    /**
     * A value of 1 comes from the server reply and selects a dark status-bar font and the black
     * share icon while the title is expanded; any other value selects a light font and the white
     * icon.
     */
    private int is_change_color;
    private String mId;
    private String name;
    private String imgUrl;
    private String mTimes;
    /**
     * run_package and entries hold the raw JSON strings from the reply so they can be forwarded to
     * the signup screen unparsed.
     */
    private String run_package;
    private String entries;
    private String startTimes;
    private String titleText;
    private List<ActivityProjectModel> mListProject;
    /**
     * This starts as an empty list, so mData.addAll has something to add even when the reply
     * carries no package JSON.
     */
    private List<ActivityPackagesModel> mListPackages = new ArrayList<>();
    /**
     * These views live inside the inflated header rather than the activity layout, so initRecycler
     * looks them up by hand instead of binding them by annotation.
     */
    TextView mTvEntryTimes;
    TextView mTvAchieveGoals;
    RecyclerView mRecylerRaward;
    TextView mTvEntryPeople;
    TextView mTvEntryStatue;
    ConstraintLayout mClAll;
    Group mGroupEntryStatue;
    @BindView(R.id.tv_activity_signup)
    TextView mTvSignup;
    /**
     * Stays 0 until a reply carries user data, then becomes 1 and is passed to the signup screen.
     */
    private int isSignup = 0; //是否报名
    /**
     * Index into mData whose cover URL goes to the signup screen. An item click sets it, and a
     * reply with user data resets it to 0.
     */
    private int mIndex = 0;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_activity_detail;
    }

    @Override
    protected void initParams() {
        // initRecycler has to run before initRecyclerDesc, because initRecycler inflates the
        // header view that initRecyclerDesc adds to its adapter.
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        imgUrl = intent.getStringExtra("imgUrl");
        // The title image is loaded from the intent URL at once, before any detail reply arrives.
        Glide.with(this).load(imgUrl).into(mIvTitleBg);
        changes();
        initRecycler();
        initRecyclerDesc();
    }

    private void initRecyclerDesc() {
        mRecylerDesc.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the list that getDataDesc stores in mDataDesc, so filling that field
        // later changes what the adapter shows.
        descAdapter = new ActivityDescAdapter(getDataDesc());
        mRecylerDesc.setAdapter(descAdapter);
        descAdapter.addHeaderView(header);
    }

    private List<ImgModel> getDataDesc() {
        mDataDesc = new ArrayList<>();
        return mDataDesc;
    }

    View header;

    private void initRecycler() {
        // The header is inflated without a parent, so it takes its layout parameters when the
        // adapter adds it as a header.
        header = LayoutInflater.from(this).inflate(R.layout.layout_head_activity, null, false);
        mTvEntryTimes = header.findViewById(R.id.tv_entry_times);
        mTvAchieveGoals = header.findViewById(R.id.tv_achieve_goals);
        mTvEntryPeople = header.findViewById(R.id.tv_entry_people);
        mTvEntryStatue = header.findViewById(R.id.tv_entry_statue);
        mGroupEntryStatue = header.findViewById(R.id.group_statue_entry);
        mRecylerRaward = header.findViewById(R.id.recycler_raward);
        mClAll = header.findViewById(R.id.cl_all);
        mRecylerRaward.setLayoutManager(new LinearLayoutManager(this));
        activityRawardAdapter = new ActivityRawardAdapter(getData());
        mRecylerRaward.setAdapter(activityRawardAdapter);
        activityRawardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Only the chosen position is recorded here. It decides which package cover is
                // passed on when signup is pressed.
                mIndex = position;
                mData.get(position).getIs_address();
            }
        });
    }

    private List<ActivityPackagesModel> getData() {
        mData = new ArrayList<>();
        return mData;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取活动详情
        mPresenter.getActivityDetail(mId);
    }

    @Override
    protected void inject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build()
                .inject(this);
    }

    private void changes() {
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Expanded state shows the ic_back icon and hides the subtitle, and the share icon
                // and font follow is_change_color. Collapsed state always shows the black share
                // icon with a dark font. Any in-between state changes only the back icon and the
                // subtitle and leaves the status bar as it was.
                if (state == State.EXPANDED) {
                    //展开状态
                    mImgBack.setImageResource(R.drawable.ic_back);
                    mTxtSubTitle.setVisibility(View.GONE);
                    if (is_change_color == 1) {
                        mIvShape.setImageResource(R.drawable.ic_shape_detail_black);
                        ImmersionBar.with(ActivityDetailActivity.this)
                                .titleBar(R.id.coursed_toolbar)
                                .statusBarDarkFont(true)
                                .init();
                    } else {
                        mIvShape.setImageResource(R.drawable.ic_shape_detail_white);
                        ImmersionBar.with(ActivityDetailActivity.this)
                                .titleBar(R.id.coursed_toolbar)
                                .statusBarDarkFont(false)
                                .init();
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    mImgBack.setImageResource(R.drawable.ic_left_back);
                    mTxtSubTitle.setVisibility(View.VISIBLE);
                    mIvShape.setImageResource(R.drawable.ic_shape_detail_black);
                    ImmersionBar.with(ActivityDetailActivity.this)
                            .titleBar(R.id.coursed_toolbar)
                            .statusBarDarkFont(true)
                            .init();
                } else {
                    //中间状态
                    mImgBack.setImageResource(R.drawable.ic_left_back);
                    mTxtSubTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_shape, R.id.tv_activity_signup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shape:
                showShape();
                break;
            case R.id.tv_activity_signup:
                // Passes the raw package JSON from the last reply, or null if no reply has arrived
                // yet.
                jumpOtherAcitivty(ActivitySignupMessageActivity.class, run_package);
                break;
        }
    }

    private void jumpOtherAcitivty(Class<?> classs, String run_package) {
        Intent intent = new Intent(this, classs);
        intent.putExtra("run_package", run_package);
        intent.putExtra("id", mId);
        intent.putExtra("entries", entries);
        intent.putExtra("title", titleText);
        intent.putExtra("time", startTimes);
        intent.putExtra("isSignup", isSignup);
        // This reads the cover at mIndex from mData, so the list must already hold that index from
        // an earlier reply.
        intent.putExtra("img", mData.get(mIndex).getCover_url());
        startActivity(intent);
    }

    private String real_medal_url;
    private String medal_big_url;

    @Override
    public void getActivityDetailSuccess(ActivityDetailModel model) {
        is_change_color = model.getIs_change_color();
        if (is_change_color == 1) {
            ImmersionBar.with(this)
                    .titleBar(R.id.coursed_toolbar)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .titleBar(R.id.coursed_toolbar)
                    .statusBarDarkFont(false)
                    .init();
        }
        titleText = model.getTitle();
        // Literal backslash-n pairs in the server title become real line breaks, so a title sent
        // as A\nB shows on two lines.
        mTvTitleName.setText(model.getTitle_h5().replace("\\n", "\n"));
        mTxtSubTitle.setText(titleText);
        // Each time string is turned into milliseconds and formatted again. The signup window is
        // shown as begin-end.
        long matchSignupBeginTime = DateTool.getStringToLong(model.getEnroll_begin_time());
        long matchSignupEndTime = DateTool.getStringToLong(model.getEnroll_end_time());
        String beginSignupTime = DateTool.getStringDate(new Date(matchSignupBeginTime));
        String endSignupTime = DateTool.getStringDate(new Date(matchSignupEndTime));
        mTvSignupTime.setText(beginSignupTime + "-" + endSignupTime);
        long beginMatchTime = DateTool.getStringToLong(model.getMatch_begin_time());
        long endMatchTime = DateTool.getStringToLong(model.getMatch_end_time());
        // Match times are formatted twice. The point format goes into startTimes, which is sent to
        // the signup screen, and the form without seconds is what the header shows.
        String beginTime = DateTool.getStringDatePoint(new Date(beginMatchTime));
        String endTime = DateTool.getStringDatePoint(new Date(endMatchTime));
        startTimes = beginTime + "-" + endTime;
        beginTime = DateTool.getNoSecondPont(new Date(beginMatchTime));
        endTime = DateTool.getNoSecondPont(new Date(endMatchTime));
        mTimes = beginTime + "-" + endTime;
        mTvEntryTimes.setText(mTimes);
        real_medal_url = model.getReal_medal_url();
        medal_big_url = model.getMedal_big_url();
        mTvEntryPeople.setText(model.getUser_num() + "人");
        String content_images = model.getContent_images();
        // When the reply has no image JSON, the list from the previous reply stays on screen.
        if (!TextUtils.isEmpty(content_images)) {
            //更新图片
            if (mDataDesc != null) {
                // Clearing first stops each onResume refresh from adding the same images again.
                mDataDesc.clear();
            }
            Gson gson = new Gson();
            List<ImgModel> imgModels = gson.fromJson(content_images, new TypeToken<List<ImgModel>>() {
            }.getType());
            mDataDesc.addAll(imgModels);
            descAdapter.setNewInstance(mDataDesc);
            descAdapter.notifyDataSetChanged();
        }
        model.getCan_enroll();
        int join_status = model.getJoin_status();
        String status_str = model.getStatus_str();
        mTvTimeEnd.setText(status_str);
        int active_status = model.getActive_status();
        // Status 0 hides the signup button, the status text and the share icon and shows the times
        // row. Status 1 shows the signup button and share icon and gives the list 50dp of bottom
        // padding. Status 2 shows the status text and share icon and hides the times row. Statuses
        // 3 to 5 show only the status text. Any other value leaves visibility as it was.
        switch (active_status){
            case 0:
                //无报名按钮,无底部
                mTvSignup.setVisibility(View.GONE);
                mRecylerDesc.setPadding(0,0,0,0);
                mTvTimeEnd.setVisibility(View.GONE);
                mIvShape.setVisibility(View.GONE);
                mGroupDetail.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvSignup.setVisibility(View.VISIBLE);
                mRecylerDesc.setPadding(0,0,0, DensityTool.dip2px(this,50));
                mTvTimeEnd.setVisibility(View.GONE);
                mIvShape.setVisibility(View.VISIBLE);
                mGroupDetail.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvSignup.setVisibility(View.GONE);
                mRecylerDesc.setPadding(0,0,0,0);
                mTvTimeEnd.setVisibility(View.VISIBLE);
                mIvShape.setVisibility(View.VISIBLE);
                mGroupDetail.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
            case 5:
                mTvSignup.setVisibility(View.GONE);
                mRecylerDesc.setPadding(0,0,0,0);
                mTvTimeEnd.setVisibility(View.VISIBLE);
                mIvShape.setVisibility(View.GONE);
                mGroupDetail.setVisibility(View.GONE);
                break;
        }

        run_package = model.getRun_package();//报名套餐
        entries = model.getEntries();//赛事项目
        UserSignupModel userdata = model.getUserdata();
        // Each JSON string is parsed only when it is non-empty, and otherwise the list parsed
        // earlier is kept.
        if (!TextUtils.isEmpty(entries)) {
            //解析成项目列表
            Gson gson = new Gson();
            mListProject = gson.fromJson(entries, new TypeToken<List<ActivityProjectModel>>() {
            }.getType());
        }
        if (!TextUtils.isEmpty(run_package)) {
            //解析成套餐列表
            Gson gson = new Gson();
            mListPackages = gson.fromJson(run_package, new TypeToken<List<ActivityPackagesModel>>() {
            }.getType());
        }
        StringBuilder mStringBuilder = new StringBuilder();
        // A join status of -1 or 0 lists every project subtitle joined by slashes, so subtitles
        // 5K, 10K and 21K show as 5K/10K/21K, and every package goes into the adapter. Any other
        // status shows the title parsed from the user's own entry.
        if (join_status == -1 || join_status == 0) {
            if (mListProject != null) {
                for (int i = 0; i < mListProject.size(); i++) {
                    if (i == mListProject.size() - 1) {
                        //最后一个
                        mStringBuilder.append(mListProject.get(i).getSub_title());
                    } else {
                        mStringBuilder.append(mListProject.get(i).getSub_title() + "/");
                    }
                }
            }
            mData.clear();
            mData.addAll(mListPackages);
            activityRawardAdapter.setNewData(mData);
            activityRawardAdapter.notifyDataSetChanged();
            mTvAchieveGoals.setText(mStringBuilder.toString());
        } else {
            // 已报名
            ActivityProjectModel activityProjectModel = new Gson().fromJson(userdata.getEntries(), ActivityProjectModel.class);
            mTvAchieveGoals.setText(activityProjectModel.getTitle());
        }
        // Without user data the status group is hidden and the not-signed-up text is set. With
        // user data the package list is replaced by the user's single package, with the index
        // reset to 0 and isSignup set to 1. The status text then follows status 1, 2 or 3, and any
        // other value leaves the earlier text.
        if (userdata == null) {
            mGroupEntryStatue.setVisibility(View.GONE);
            mTvEntryStatue.setText("未报名");
        } else {
            String user_run_package = userdata.getRun_package();
            mData.clear();
            ActivityPackagesModel activityPackagesModel = new Gson().fromJson(user_run_package, ActivityPackagesModel.class);
            mData.add(activityPackagesModel);
            mIndex = 0;
            activityRawardAdapter.setNewData(mData);
            activityRawardAdapter.notifyDataSetChanged();
            isSignup = 1;
            mGroupEntryStatue.setVisibility(View.VISIBLE);
            int statue = userdata.getStatus();
            if (statue == 1) {
                mTvEntryStatue.setText("已报名");
            } else if (statue == 2) {
                mTvEntryStatue.setText("已完赛");
            } else if (statue == 3) {
                mTvEntryStatue.setText("完赛失败");
            }
        }
    }

    private void showShape() {
        // A new dialog is built on every click. The title uses the name from the intent, and the
        // body uses the stored user nickname.
        shapeMessageDialog = new ShapeMessageDialog(this);
        Bitmap logo = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.ic_wx_activity);
        String title = "邀您参加" + name;
        String body = "你的好友" + MkvTool.getUserNikename() + "喊你和他一起报名，快来吧！";
        // The shared link carries the activity id and the user's share token as query parameters.
        String urlChar = "http://share.example/web/sport/#/run-activity?activity_id=" + mId + "&share_token=" + MkvTool.getUserShareToken();
        //选择分享平台
        shapeMessageDialog.setOnSelectListener(new ShapeMessageDialog.onItemClickListener() {
            @Override
            public void onItemWx() {
                // Both share callbacks send the same title, body, link and logo and differ only in
                // the boolean flag passed to shareUrl.
                WXShareTool.shareUrl(ActivityDetailActivity.this, title, body, urlChar, true, logo);
            }

            @Override
            public void onItemWxMoments() {
                WXShareTool.shareUrl(ActivityDetailActivity.this, title, body, urlChar, false, logo);
            }

            @Override
            public void onItemCopyUrl() {
                // Copy puts the bare link on the clipboard as plain text.
                ClipboardManager cmb = (ClipboardManager) ActivityDetailActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", urlChar)); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"
            }
        });
        shapeMessageDialog.show();
    }

}
