/*
 * Builds a shareable daily check-in card and lets the user send it to WeChat or save it.
 * initParams fills the QR code, date, weekday with the lunar text from the intent, avatar and
 * nickname, stores the year prefix, and asks the presenter for that day's image. The presenter
 * answers through getShareImgByDaySuccess, which loads the background and fills distance, calories
 * and the styled yearly count. onClick turns the card layout into a bitmap once and reuses it for
 * every share or save.
 */
package com.rallarex.sports.ui.record;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.TypefaceCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.di.GlobalAppComponent;
import com.rallarex.basisframe.di.component.DaggerActivityComponent;
import com.rallarex.basisframe.di.module.ActivityModule;
import com.rallarex.sports.R;
import com.rallarex.sports.contract.SportCalendarContract;
import com.rallarex.sports.model.record.CalendarImgModel;
import com.rallarex.sports.presenter.SportCalendarPresenter;
import com.rallarex.sports.tool.DensityTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.RunningDataTool;
import com.rallarex.sports.tool.ViewToBitmapTool;
import com.rallarex.sports.tool.WXShareTool;
import com.king.zxing.util.CodeUtils;

import org.joda.time.DateTime;

public class ShareCalendarActivity extends RxBaseActivity<SportCalendarPresenter> implements SportCalendarContract.IView {

    @BindView(R.id.share_cal_txt_days)
    TextView mTxtDays;
    @BindView(R.id.share_cal_txt_distance)
    TextView mTxtDistance;
    @BindView(R.id.share_cal_txt_calories)
    TextView mTxtCalories;
    @BindView(R.id.share_cal_txt_week)
    TextView mTxtWeek;
    @BindView(R.id.share_cal_txt_date)
    TextView mTxtDate;
    @BindView(R.id.share_cal_img)
    ImageView mImgBG;
    @BindView(R.id.share_cal_img_head)
    ImageView mImgHead;
    @BindView(R.id.share_cal_txt_name)
    TextView mTxtName;
    @BindView(R.id.share_cal_group)
    ConstraintLayout mGroupImg;
    @BindView(R.id.iv_qcode)
    ImageView mIvqcode;


    @Override
    protected void initParams() {
        setTitle("日签");
        //生成带用户分享token的二维码
        String sportUrl = "http://todo.sportsapp.example/web/sport/#/agent?token=" + MkvTool.getUserShareToken();
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_applogo);
        // The size 600 and ratio 0.25 go to CodeUtils together with the logo bitmap.
        Bitmap qrBitmap = CodeUtils.createQRCode(sportUrl, 600, logo, 0.25f);
        mIvqcode.setImageBitmap(qrBitmap);

        String timeLunar = getIntent().getStringExtra("timeLunar");
        // A missing extra falls back to 0, which DateTime reads as the epoch in the default zone.
        long timeMillis = getIntent().getLongExtra("timeMillis", 0);
        DateTime dateTime = new DateTime(timeMillis);
        String date = dateTime.toString("MM.dd");
        mTxtDate.setText(date);
        // EE gives the short weekday name, and the lunar text from the intent follows after a dot.
        mTxtWeek.setText(dateTime.toString("EE") + "." + timeLunar);
        Glide.with(this).load(MkvTool.getUserHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mImgHead);

        mTxtName.setText(MkvTool.getUserNikename());
        // startdaystr must be set here before the presenter answers, because the success callback
        // measures its length to place the spans.
        startdaystr = dateTime.toString("yyyy") + "年累计打卡 ";
        String currentDay = dateTime.toString("yyyy-MM-dd");

        //获取图片
        mPresenter.getShareImgByDay(currentDay);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_share_calendar;
    }

    @Override
    protected void inject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(GlobalAppComponent.getAppComponent())
                .build().inject(this);
    }

    /**
     * daystr is rebuilt on each success callback; startdaystr holds the year prefix set in
     * initParams.
     */
    SpannableStringBuilder daystr;
    String startdaystr;

    @Override
    public void getShareImgByDaySuccess(CalendarImgModel calendarImgModel) {
        Glide.with(this).load(calendarImgModel.getImg_url()).into(mImgBG);
        mTxtDistance.setText(RunningDataTool.getInstance().getDistance(calendarImgModel.getDay_distance()));
        // Distance goes through RunningDataTool for display, while calories are shown as the raw
        // value.
        mTxtCalories.setText(calendarImgModel.getDay_calories() + "");
        // A four-digit year gives a 10-character prefix; with year_count 57 the count sits at 10
        // to 12 and only that range gets the size and font spans.
        daystr = new SpannableStringBuilder(startdaystr);
        daystr.append(calendarImgModel.getYear_count() + "");
        daystr.setSpan(new AbsoluteSizeSpan(DensityTool.sp2px(getContext(), 18), false), startdaystr.length(), daystr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        daystr.setSpan(new TypefaceSpan(TypefaceCompat.createFromResourcesFontFile(getContext(),
                getContext().getResources(), R.font.d_din_bold, "", Typeface.NORMAL)), startdaystr.length(), daystr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Appended after the spans, whose end is exclusive, so the trailing 天 keeps the default
        // style.
        daystr.append(" 天");

        mTxtDays.setText(daystr);
    }

    @Override
    public void getAllYearRunDaySuccess(JsonObject jsonObject) {

    }

    /**
     * Captured on the first share or save tap and then reused, so later taps skip redrawing the
     * layout.
     */
    Bitmap bitmap;

    @OnClick({R.id.sharercd_txt_wechat, R.id.sharercd_txt_wechat_moments, R.id.sharercd_txt_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sharercd_txt_wechat://微信朋友
                // All three buttons use the same bitmap; the chat button passes true and the
                // moments button false to WXShareTool.
                if (bitmap == null) {
                    bitmap = ViewToBitmapTool.getViewBitmap(mGroupImg);
                }
                WXShareTool.sharePic(ShareCalendarActivity.this, true, bitmap);
                break;
            case R.id.sharercd_txt_wechat_moments://朋友圈
                if (bitmap == null) {
                    bitmap = ViewToBitmapTool.getViewBitmap(mGroupImg);
                }
                WXShareTool.sharePic(ShareCalendarActivity.this, false, bitmap);
                break;
            case R.id.sharercd_txt_download:
                if (bitmap == null) {
                    bitmap = ViewToBitmapTool.getViewBitmap(mGroupImg);
                }
                ViewToBitmapTool.saveShareBitmap(this, bitmap);
                break;
        }
    }


}
