/*
 * Lists the users this user follows (type 1) and this user's fans (type 2) under two tabs, each
 * backed by its own adapter. The starting tab comes from the "type" intent extra. onResume reloads
 * that tab through the presenter, and the success callbacks refill the list fields shared with the
 * adapters. A follow-button tap records the row index and asks the presenter to follow or
 * unfollow; followUserSuccess then flips that row's is_attention in the current tab's list.
 * Returning from AddFollowActivity with result 1002 reloads the current tab.
 */
package com.rallarex.sports.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.SettingMyContract;
import com.rallarex.sports.model.setting.FollowUserInfoModel;
import com.rallarex.sports.presenter.SettingMyPresenter;
import com.rallarex.sports.ui.setting.adapter.MyFansAdapter;
import com.rallarex.sports.ui.setting.adapter.MyFollowAdapter;
import com.rallarex.sports.ui.team.RankingDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class MyActivity extends RxBaseActivity<SettingMyPresenter> implements SettingMyContract.IView {
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.recycler_left)
    RecyclerView mRecyclerLeft;
    @BindView(R.id.recycler_right)
    RecyclerView mRecyclerRight;

    /**
     * This is the request code used when opening AddFollowActivity. onActivityResult checks only
     * the result code, not this value.
     */
    private int jumpTag = 1001;
    /**
     * 1 means the follow tab and 2 the fans tab. It is read from the intent extra and defaults to
     * 0, a value that selects no tab.
     */
    private int type;
    private List<FollowUserInfoModel> mDataLeft;
    private List<FollowUserInfoModel> mDataRight;
    private MyFollowAdapter myFollowAdapter;
    private MyFansAdapter myFansAdapter;
    /**
     * These hold the row whose follow button was last tapped in each list. followUserSuccess flips
     * is_attention at this index.
     */
    private int leftIndex = 0;
    private int rightIndex = 0;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_my;
    }

    @Override
    protected void initParams() {
        type = getIntent().getIntExtra("type", 0);
        setTitle("我的");
        inintReclcerLeft();
        initRecyclerRight();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from another screen reloads the shown tab.
        // With type 0, nothing is highlighted or loaded until a tab is tapped.
        if (type == 1) {
            setLeft();
            mPresenter.getMyFollowData();
        } else if (type == 2) {
            setRight();
            mPresenter.getMyFansData();
        }
    }

    private void inintReclcerLeft() {
        mRecyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        myFollowAdapter = new MyFollowAdapter(getDataLeft());
        mRecyclerLeft.setAdapter(myFollowAdapter);
        // Must come after the adapter is assigned, because setEmptyView calls myFollowAdapter.
        setEmptyView(1);

        myFollowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.item_follow_statue) {
                    leftIndex = position;
                    int to_u_id = mDataLeft.get(position).getTo_u_id();
                    int is_attention = mDataLeft.get(position).getIs_attention();
                    // The opposite of the current state is sent: is_attention 1 sends op_type "0",
                    // and 0 sends "1". The row itself changes only when followUserSuccess runs.
                    goToIsFollow(String.valueOf(to_u_id), is_attention == 1 ? "0" : "1");
                }
            }
        });

        myFollowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent=new Intent(MyActivity.this,RankingDetailActivity.class);
                // The follow list identifies the other user by to_u_id. That id is passed as the
                // string extra "u_id".
                intent.putExtra("u_id",String.valueOf(mDataLeft.get(position).getTo_u_id()));
                startActivity(intent);
            }
        });
    }

    /**
     * The parameter type shadows the field. 1 gives the follow adapter its own inflated empty view
     * with a follow message, 2 does the same for the fans adapter, and any other value inflates a
     * view that is never used.
     */
    private void setEmptyView(int type) {
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty_my, null, true);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_text);
        if (type == 1) {
            tvEmpty.setText("暂无关注");
            myFollowAdapter.setEmptyView(emptyView);
        } else if (type == 2) {
            tvEmpty.setText("暂无粉丝");
            myFansAdapter.setEmptyView(emptyView);
        }
    }

    private void goToIsFollow(String to_u_id, String op_type) {
        mPresenter.followUser(to_u_id, op_type);
    }

    private List<FollowUserInfoModel> getDataLeft() {
        mDataLeft = new ArrayList<>();
        return mDataLeft;
    }

    private void initRecyclerRight() {
        mRecyclerRight.setLayoutManager(new LinearLayoutManager(this));
        myFansAdapter = new MyFansAdapter(getDataRight());
        mRecyclerRight.setAdapter(myFansAdapter);
        setEmptyView(2);
        myFansAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.item_fans_statue) {
                    rightIndex = position;
                    // The fans list identifies the other user by from_u_id. It is used both for
                    // the follow toggle and for the profile opened below.
                    int from_u_id = mDataRight.get(position).getFrom_u_id();
                    int is_follow = mDataRight.get(position).getIs_attention();
                    goToIsFollow(String.valueOf(from_u_id), is_follow == 1 ? "0" : "1");
                }
            }
        });
        myFansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent=new Intent(MyActivity.this,RankingDetailActivity.class);
                intent.putExtra("u_id",String.valueOf(mDataRight.get(position).getFrom_u_id()));
                startActivity(intent);
            }
        });
    }

    private List<FollowUserInfoModel> getDataRight() {
        mDataRight = new ArrayList<>();
        return mDataRight;
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.iv_add_search})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_add_search://搜索
                intent = new Intent(this, AddFollowActivity.class);
                // Opened for a result so onActivityResult can reload the current tab afterwards.
                startActivityForResult(intent,jumpTag);
                break;
            case R.id.tv_left:
                setLeft();
                break;
            case R.id.tv_right:
                setRight();
                break;
        }
    }

    private void setRight() {
        // type is set before the request, so followUserSuccess and onActivityResult act on the
        // fans list from now on.
        type = 2;
        mPresenter.getMyFansData();
        mTvRight.setBackgroundResource(R.drawable.shape_22r_yellow);
        mTvLeft.setBackground(null);
        mTvDescribe.setText("粉丝将接收到你的跑步推送");
        mRecyclerLeft.setVisibility(View.GONE);
        mRecyclerRight.setVisibility(View.VISIBLE);
    }

    private void setLeft() {
        // The same sequence as setRight, for the follow list. The describe text changes to match
        // the tab.
        type = 1;
        mPresenter.getMyFollowData();
        mTvLeft.setBackgroundResource(R.drawable.shape_22r_yellow);
        mTvRight.setBackground(null);
        mTvDescribe.setText("接收到你所关注的人的跑步推送");
        mRecyclerLeft.setVisibility(View.VISIBLE);
        mRecyclerRight.setVisibility(View.GONE);
    }

    @Override
    protected void inject() {
        DaggerActivityComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build().inject(this);
    }

    @Override
    public void getMyFollowDataSuccess(List<FollowUserInfoModel> data) {
        // Null data leaves the list as it was. An empty list clears the rows, and the adapter then
        // shows the empty view set earlier.
        if (null != data) {
            mDataLeft.clear();
            mDataLeft.addAll(data);
            myFollowAdapter.setNewData(mDataLeft);
            myFollowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMyFansDataSuccess(List<FollowUserInfoModel> data) {
        if (null != data) {
            mDataRight.clear();
            mDataRight.addAll(data);
            myFansAdapter.setNewData(mDataRight);
            myFansAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void followUserSuccess(List<String> data) {
        if (type == 1) {
            int is_attention = mDataLeft.get(leftIndex).getIs_attention();
            mDataLeft.get(leftIndex).setIs_attention(is_attention == 1 ? 0 : 1);
            myFollowAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            int is_attention = mDataRight.get(rightIndex).getIs_attention();
            mDataRight.get(rightIndex).setIs_attention(is_attention == 1 ? 0 : 1);
            myFansAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1002 reloads. type 1 reloads follows, and any other value, including 0,
        // reloads fans.
        if (resultCode == 1002) {
            if (type == 1) {
                mPresenter.getMyFollowData();
            } else {
                mPresenter.getMyFansData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
