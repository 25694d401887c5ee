/*
 * Shows three cards in a ViewPager2 with a page indicator and a caption, plus close and share
 * buttons. initParams sets the indicator up for three pages, forwards every pager callback to it,
 * changes the caption on page selection, installs page transformers and attaches the fragment
 * adapter. The close button finishes the activity and the share button opens a ShapeMessageDialog.
 */
package com.rallarex.sports.ui.record;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;
import com.rallarex.sports.banner.IndicatorView;
import com.rallarex.sports.ui.record.adapter.MyFragmentStateAdapter;
import com.rallarex.sports.widget.dialog.ShapeMessageDialog;

public class CardImgShapeActivity extends BaseActivity {

    @BindView(R.id.viewpager_card)
    ViewPager2 mViewpager;
    @BindView(R.id.viewpage_indicator_card)
    IndicatorView mViewpageIndicatorCard;
    @BindView(R.id.tv_img_name)
    TextView tvImgName;

    @Override
    protected void initParams() {
        // Three matches the three captioned positions handled in onPageSelected.
        mViewpageIndicatorCard.setIndicatorSelectedRatio(3);
        mViewpageIndicatorCard.initIndicatorCount(3);
        mViewpageIndicatorCard.setIndicatorSpacing(1);

        mViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Forwarding scroll, selection and state changes keeps the indicator in step with
                // swipes.
                mViewpageIndicatorCard.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions past 2 leave the caption as it was.
                if (position == 0) {
                    tvImgName.setText("轨迹");
                } else if (position == 1) {
                    tvImgName.setText("单次");
                } else if (position == 2) {
                    tvImgName.setText("消耗");
                }
                mViewpageIndicatorCard.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                mViewpageIndicatorCard.onPageScrollStateChanged(state);
            }
        });
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new ScaleInTransformer());
        compositePageTransformer.addTransformer(new MarginPageTransformer((int) getResources().getDimension(R.dimen.dp_10)));
        mViewpager.setPageTransformer(compositePageTransformer);
        mViewpager.setPageTransformer(new MarginPageTransformer((int) getResources().getDimension(R.dimen.dp_10)));
        MyFragmentStateAdapter adapter = new MyFragmentStateAdapter(this);
        mViewpager.setAdapter(adapter);

        // With three pages and a limit of 3, every card stays created while the user swipes.
        mViewpager.setOffscreenPageLimit(3);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_card_img_shape;
    }


    @OnClick({R.id.iv_shape_card, R.id.iv_close_card})
    public void onClick(View view) {
        // Any other id falls through without action.
        switch (view.getId()) {
            case R.id.iv_close_card:
                finish();
                break;
            case R.id.iv_shape_card:
                showShapeDialog();
                break;
        }
    }

    //微信分享 朋友圈分享
    private ShapeMessageDialog shapeMessageDialog;

    /**
     * A new dialog is built on every tap and replaces the reference held in shapeMessageDialog.
     */
    private void showShapeDialog() {
        shapeMessageDialog = new ShapeMessageDialog(this, 1);
        shapeMessageDialog.setOnSelectListener(new ShapeMessageDialog.onItemClickListener() {
            @Override
            public void onItemWx() {
            }

            @Override
            public void onItemWxMoments() {
            }

            @Override
            public void onItemDownload() {
            }
        });
        shapeMessageDialog.show();

    }

}
