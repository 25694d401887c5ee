/*
 * Builds a shareable card of the user's cumulative running totals and sends a snapshot of it to
 * WeChat or saves it. initParams binds the views, loads the avatar and nickname, renders a QR code
 * and asks the presenter for statistics. getStatisticsDataSuccess later writes the numbers into
 * the card. Each button press captures mGroupImg as it looks at that moment, so a tap before the
 * statistics arrive shares the card without the totals set.
 */
package com.rallarex.sports.ui.record;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.king.zxing.util.CodeUtils;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.contract.ShareRecordContract;
import com.rallarex.sports.model.StatisticsModel;
import com.rallarex.sports.presenter.ShareRecordPresenter;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.RunningDataTool;
import com.rallarex.sports.tool.ViewToBitmapTool;
import com.rallarex.sports.tool.WXShareTool;

/**
 * 分享累计跑步记录：用户、累计数据和二维码组成的卡片，可发微信好友、朋友圈或存相册
 */
public class ShareRecordActivity extends RxBaseActivity<ShareRecordPresenter> implements ShareRecordContract.IView, View.OnClickListener {

    /**
     * Container whose pixels become the shared image, so anything meant to appear in the snapshot
     * must sit inside it.
     */
    private View mGroupImg;
    private TextView mTxtDistance;
    private TextView mTxtTimes;
    private TextView mTxtTime;
    private TextView mTxtCalories;
    private TextView mTxtPace;
    private TextView mTxtDays;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_share_record;
    }

    @Override
    protected void inject() {
        // Dagger injection supplies mPresenter, which initParams uses to request the statistics.
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build().inject(this);
    }

    @Override
    protected void initParams() {
        setTitle("我的跑步记录");
        mGroupImg = findViewById(R.id.share_record_group);
        mTxtDistance = findViewById(R.id.share_record_txt_distance);
        mTxtTimes = findViewById(R.id.share_record_txt_times);
        mTxtTime = findViewById(R.id.share_record_txt_time);
        mTxtCalories = findViewById(R.id.share_record_txt_calories);
        mTxtPace = findViewById(R.id.share_record_txt_pace);
        mTxtDays = findViewById(R.id.share_record_txt_days);

        ImageView imgHead = findViewById(R.id.share_record_img_head);
        // CircleCrop trims the avatar to a circle before it is shown.
        Glide.with(this).load(MkvTool.getUserHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
        ((TextView) findViewById(R.id.share_record_txt_name)).setText(MkvTool.getUserNikename());

        // 二维码内容为带用户分享 token 的分享链接
        String content = Constant.QR_SHARE_URL + "?token=" + MkvTool.getUserShareToken();
        // The QR code is 600 px, with the app logo overlaid at a 0.25 ratio.
        Bitmap qrBitmap = CodeUtils.createQRCode(content, 600,
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_applogo), 0.25f);
        ((ImageView) findViewById(R.id.share_record_img_qrcode)).setImageBitmap(qrBitmap);

        // The activity itself is the listener for all three buttons and tells them apart by id in
        // onClick.
        findViewById(R.id.sharercd_txt_wechat).setOnClickListener(this);
        findViewById(R.id.sharercd_txt_wechat_moments).setOnClickListener(this);
        findViewById(R.id.sharercd_txt_download).setOnClickListener(this);

        // The totals arrive later, through getStatisticsDataSuccess.
        mPresenter.getStatisticsData();
    }

    @Override
    public void getStatisticsDataSuccess(StatisticsModel data) {
        // Distance, total time and pace are formatted by RunningDataTool. Run count, calories and
        // running days are shown as plain numbers.
        mTxtDistance.setText(RunningDataTool.getInstance().getDistance(data.getDistance()));
        mTxtTimes.setText(String.valueOf(data.getRun_times()));
        mTxtTime.setText(RunningDataTool.getInstance().getSportTiemToHour(data.getTotal_time()));
        mTxtCalories.setText(String.valueOf(data.getCalories()));
        mTxtPace.setText(RunningDataTool.getInstance().getPace(data.getAvg_pace()));
        mTxtDays.setText(String.valueOf(data.getRun_day()));
    }

    @Override
    public void onClick(View view) {
        // 每次点击都按卡片当前内容重新截图
        Bitmap bitmap = ViewToBitmapTool.getViewBitmap(mGroupImg);
        switch (view.getId()) {
            case R.id.sharercd_txt_wechat:
                // true targets a chat and false the timeline, as WXShareTool.sharePic expects.
                WXShareTool.sharePic(this, true, bitmap);
                break;
            case R.id.sharercd_txt_wechat_moments:
                WXShareTool.sharePic(this, false, bitmap);
                break;
            case R.id.sharercd_txt_download:
                // Saving uses the same snapshot that sharing would have sent.
                ViewToBitmapTool.saveShareBitmap(this, bitmap);
                break;
        }
    }
}
