/*
 * Shows a vertical list of match entries. initParams fills mDataList with four equal strings, sets
 * the title and hands that list and this context to MyMatchAdapter.
 */
package com.rallarex.sports.ui.setting;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.sports.R;
import com.rallarex.sports.ui.setting.adapter.MyMatchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的赛事
 */
public class MyMatchActivity extends RxBaseActivity {
    @BindView(R.id.recycler_match)
    RecyclerView mReclcerMatch;

    /**
     * Created in initParams before initReclcer runs. The adapter receives this same list.
     */
    private List<String> mDataList;
    private MyMatchAdapter myMatchAdapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_my_match;
    }

    @Override
    protected void initParams() {
        mDataList = new ArrayList<>();
        mDataList.add("1111");
        mDataList.add("1111");
        mDataList.add("1111");
        mDataList.add("1111");
        setTitle("我的赛事");
        initReclcer();
    }

    private void initReclcer() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mReclcerMatch.setLayoutManager(layoutManager);
        myMatchAdapter = new MyMatchAdapter(this,mDataList);
        mReclcerMatch.setAdapter(myMatchAdapter);
    }

    /**
     * No injection is done, so no presenter is provided; nothing in this class uses one.
     */
    @Override
    protected void inject() {

    }
}
