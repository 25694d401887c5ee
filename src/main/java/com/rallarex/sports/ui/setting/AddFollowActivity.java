/*
 * Lets the user search other users and follow or unfollow them. Each non-empty change in the
 * search box asks the presenter for matches, and the results are copied into mData, the same list
 * the adapter holds. Tapping a row's follow control remembers that row and asks the presenter to
 * flip its state; followUserSuccess then flips the stored flag locally. Tapping the row itself
 * opens RankingDetailActivity, and leaving through the back button returns result code 1002.
 */
package com.rallarex.sports.ui.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.rallarex.sports.contract.SettingAddFollowContract;
import com.rallarex.sports.model.setting.FollowUserInfoModel;
import com.rallarex.sports.presenter.SettingAddFollowPresenter;
import com.rallarex.sports.ui.setting.adapter.MyFollowAdapter;
import com.rallarex.sports.ui.team.RankingDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加关注
 */

public class AddFollowActivity extends RxBaseActivity<SettingAddFollowPresenter> implements SettingAddFollowContract.IView {

    @BindView(R.id.recycler_add)
    RecyclerView mRecyclerAdd;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * 我的关注
     */
    private MyFollowAdapter myFollowAdapter;
    /**
     * Created in getData and handed to the adapter. The rest of the class changes it in place, so
     * the activity and the adapter always see the same rows.
     */
    private List<FollowUserInfoModel> mData;
    /**
     * Row whose follow button was tapped last. followUserSuccess flips this row when the reply
     * arrives, even if the list was cleared or searched again meanwhile.
     */
    private FollowUserInfoModel tappedRow;

    @Override
    protected void inject() {
        DaggerActivityComponent.builder().activityModule(new ActivityModule(this)).appComponent(GlobalAppComponent.getAppComponent()).build().inject(this);
    }

    @Override
    protected void initParams() {
        setTitle("添加关注");
        // initRecycler must run first, because the text listener touches mData and
        // myFollowAdapter, and both are created there.
        initRecycler();
        editTextChange();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the current search each time the screen resumes. The text is trimmed here but
        // not in the watcher, so text made only of spaces triggers a search on each edit but not
        // on resume.
        String trim = mEtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            mPresenter.getSearchFollowData(trim);
        }
    }

    /**
     * 搜索栏内容查询
     */
    private void editTextChange() {
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not trimmed, so " " counts as text and is sent as the keyword.
                String trim = s.toString();
                if (!TextUtils.isEmpty(trim)) {
                    //显示
                    mIvDelete.setVisibility(View.VISIBLE);
                    //发送请求，传关键词，获取数据集合
                    mPresenter.getSearchFollowData(trim);
                } else {
                    // With an empty box the rows are cleared and the same list is given back to
                    // the adapter, so the screen shows nothing.
                    if (mData.size() > 0) {
                        mData.clear();
                    }
                    //隐藏
                    mIvDelete.setVisibility(View.GONE);
                    myFollowAdapter.setNewInstance(mData);
                    myFollowAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    private void initRecycler() {
        mRecyclerAdd.setLayoutManager(new LinearLayoutManager(this));

        myFollowAdapter = new MyFollowAdapter(getData());
        mRecyclerAdd.setAdapter(myFollowAdapter);

        myFollowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_follow_statue: {
                        //点击了修改关注状态
                        tappedRow = mData.get(position);
                        int toUid = mData.get(position).getTo_u_id();
                        int isAttention = mData.get(position).getIs_attention();
                        // Sends "0" when the row is followed (is_attention 1) and "1" for any
                        // other value.
                        goToIsFollow(String.valueOf(toUid), isAttention == 1 ? "0" : "1");
                        break;
                    }
                }
            }
        });
        myFollowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(AddFollowActivity.this, RankingDetailActivity.class);
                //跳转排行榜
                intent.putExtra("u_id", String.valueOf(mData.get(position).getTo_u_id()));
                startActivity(intent);
            }
        });

    }

    /**
     * 修改关注状态
     */
    private void goToIsFollow(String to_uid, String isFollow) {
        //关注取关状态
        mPresenter.followUser(to_uid, isFollow);
    }

    /**
     * Called once, from initRecycler; mData is null until then.
     */
    private List<FollowUserInfoModel> getData() {
        mData = new ArrayList<>();
        return mData;
    }

    /**
     * 获取数据集合回调
     */
    @Override
    public void getSearchFollowDataSuccess(List<FollowUserInfoModel> mList) {
        // A null list leaves the current rows as they are, while an empty list clears them.
        if (mList != null) {
            mData.clear();
            mData.addAll(mList);
            myFollowAdapter.setNewData(mData);
            myFollowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 关注取关回调
     */
    @Override
    public void followUserSuccess(List<String> mList) {
        // Expects a follow tap to have set tappedRow first. It flips 1 to 0 and any other value to
        // 1, matching the request that was sent.
        int isAttention = tappedRow.getIs_attention();
        tappedRow.setIs_attention(isAttention == 1 ? 0 : 1);
        myFollowAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_delete, R.id.toplayout_img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toplayout_img_back: {
                //返回并设置结果
                setResult(1002, new Intent());
                finish();
                break;
            }

            case R.id.iv_delete: {
                //清空搜索栏文字，然后隐藏自己
                mEtSearch.setText("");
                mIvDelete.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_follow;
    }
}
