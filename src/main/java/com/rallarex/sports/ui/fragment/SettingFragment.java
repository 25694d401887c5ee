/*
 * The "mine" screen: cached name and avatar, running stats and the current event from the
 * presenter, and an optional list of other apps. inject builds the Dagger component that supplies
 * the presenter. initParams fills in the cached profile and, only when the MkvTool audit flag is
 * true, builds the app list and requests its data. onResume asks for stats every time the screen
 * returns. The presenter answers through the two success callbacks, and clicks open the matching
 * screens.
 */
package com.rallarex.sports.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerFragmentComponent;
import com.rallarex.basisframe.di.module.FragmentModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.SettingContract;
import com.rallarex.sports.model.AppUpdateModel;
import com.rallarex.sports.model.LimitActivityModel;
import com.rallarex.sports.model.SettingModel;
import com.rallarex.sports.model.UserTiltleModel;
import com.rallarex.sports.presenter.SettingPresenter;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.RunningDataTool;
import com.rallarex.sports.ui.fragment.adapter.OtherAppAdapter;
import com.rallarex.sports.ui.setting.AboutActivity;
import com.rallarex.sports.ui.setting.ContactUsActivity;
import com.rallarex.sports.ui.setting.ImportDataActivity;
import com.rallarex.sports.ui.setting.MedalWallActivity;
import com.rallarex.sports.ui.setting.MyActivity;
import com.rallarex.sports.ui.setting.MyMatchActivity;
import com.rallarex.sports.ui.setting.RunninglevelActivity;
import com.rallarex.sports.ui.setting.UserInfoActivity;

import java.util.List;

/**
 * 我的
 */
public class SettingFragment extends RxBaseFragment<SettingPresenter> implements SettingContract.IView
{



    @BindView(R.id.iv_set_head)
    ImageView mIvSetHead;
    @BindView(R.id.tv_set_name)
    TextView  mTvSetName;
    @BindView(R.id.tv_set_days)
    TextView  mTvSetDays;
    @BindView(R.id.tv_set_fans)
    TextView  mTvSetFans;
    @BindView(R.id.tv_set_follow)
    TextView  mTvSetFollow;
    @BindView(R.id.tv_set_km)
    TextView  mTvSetKm;
    @BindView(R.id.tv_set_title)
    TextView  mTvSetTitle;


    @BindView(R.id.minef_recycler_moreapp)
    RecyclerView mRecyclerMoreApp;

    /**
     * Stays null unless the audit flag was true in initParams, which is also the only place here
     * that requests the list data.
     */
    OtherAppAdapter    otherAppAdapter;

    /**
     * Copied from the active event on each successful load that includes one; if the load has no
     * event, the previous values remain.
     */
    private      String  imgUrl;
    private      String  mId;
    private      String  mName;


    @Override
    protected void inject() {
        // Uses a FragmentModule built on this fragment to inject fields such as the presenter that
        // later lifecycle methods call.
        DaggerFragmentComponent.builder()
                .appComponent(GlobalAppComponent.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }



    @Override
    protected void initParams() {
        String name = MkvTool.getUserNikename();
        mTvSetName.setText(name);
        String headurl = MkvTool.getUserHeadImgUrl();
        // CircleCrop makes Glide draw the avatar as a circle.
        Glide.with(getActivity()).load(headurl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvSetHead);

        if (MkvTool.getShowIsAudit_status() ){
            otherAppAdapter = new OtherAppAdapter();
            mRecyclerMoreApp.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerMoreApp.setAdapter(otherAppAdapter);
            // The request is sent before the header is attached; results arrive later in
            // getOtherAppDataSuccess.
            mPresenter.getOtherAppData();
            View headeView = getLayoutInflater().inflate(
                    R.layout.item_app_head, null,false);
            otherAppAdapter.setHeaderView(headeView);
            otherAppAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Opens the app's download URL with ACTION_VIEW, leaving it to whichever
                        // app handles that URI.
                        Uri uri = Uri.parse(otherAppAdapter.getData().get(position).getDownload_url());
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                }
            });
        }

    }

    @Override
    protected void initView(View parentView) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onResume() {
        super.onResume();
            // Refreshes the stats on every resume, so counts update after returning from a child
            // screen.
            mPresenter.getSettingMoreData();
    }

    @OnClick({R.id.ll_follow,R.id.ll_fans,R.id.tv_about,R.id.view_left,R.id.view_right,R.id.view_black,R.id.tv_artificial,R.id.tv_import_data,R.id.iv_set_head,R.id.tv_set_name})
    public void onClick(View view) {
        switch (view.getId())
        {
            // The avatar and the name open the same profile screen.
            case R.id.iv_set_head:
            case R.id.tv_set_name:
                startActivity(new Intent(getActivity(),UserInfoActivity.class));
                break;
            case R.id.ll_fans:
                jump(2);
                break;
            case R.id.ll_follow:
                jump(1);
                break;
            case R.id.tv_about:
                startActivity(new Intent(getActivity(),AboutActivity.class));
                break;
            case R.id.tv_artificial:
                startActivity(new Intent(getActivity(),ContactUsActivity.class));
                break;
            case R.id.tv_import_data:
                startActivity(new Intent(getActivity(),ImportDataActivity.class));
                break;
            case R.id.view_left:
                startActivity(new Intent(getActivity(),MedalWallActivity.class));
                break;
            case R.id.view_right:
                startActivity(new Intent(getActivity(),MyMatchActivity.class));
                break;
            case R.id.view_black:
                startActivity(new Intent(getActivity(),RunninglevelActivity.class));
                break;

        }
    }

    private void jump(int type) {
        Intent intent = new Intent(getActivity(), MyActivity.class);
        // MyActivity receives type 1 from the follow row and 2 from the fans row.
        intent.putExtra("type",type);
        startActivity(intent);
    }

    @Override
    public void getSettingMoreDataSuccess(SettingModel data) {

        data.getMedal().getData();

        LimitActivityModel active = data.getActive();
        if (null != active )
        {
            imgUrl = active.getDetail_image_url();
            // The numeric id is turned into a string, e.g. 12 becomes "12".
            mId = active.getId()+"";
            mName = active.getTitle_h5();
        }

        UserTiltleModel userdata = data.getUserdata();
        if (null != userdata)
        {
            mTvSetDays.setText(userdata.getRun_day());
            // Appending "" passes a string to setText. An int would be taken as a resource id
            // instead of being shown as a number.
            mTvSetFollow.setText(userdata.getAttention_num()+"");
            mTvSetFans.setText(userdata.getFans_num()+"");
            // The distance goes through Float.valueOf and RunningDataTool's formatter, then is
            // wrapped in the 累计跑步…公里 text.
            mTvSetKm.setText("累计跑步"+ RunningDataTool.getInstance().getDistance(Float.valueOf(userdata.getDistance()))+"公里");
            mTvSetTitle.setText(userdata.getRun_level_title());
        }


    }



    @Override
    public void getOtherAppDataSuccess(List<AppUpdateModel> data) {
        // The list is made visible only for a non-empty result; a null or empty list leaves it as
        // it was.
        if (null != data && data.size() > 0)
        {
            mRecyclerMoreApp.setVisibility(View.VISIBLE);
            otherAppAdapter.setList(data);

        }
    }

    @Override
    public void showLoadingProgress() {

    }

    @Override
    public void hideLoadingProgress() {

    }


}
