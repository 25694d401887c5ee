/*
 * Builds three shareable images of a recorded run (a short card, a tall long image and a set of
 * square cards) and lets the user save one or pass it to WXShareTool. onCreate reads a map-text
 * flag, sets up a non-interactive map, then initParams reads the run from intent extras. For
 * runType 0 it draws the route, waits 300 ms, screenshots the map and only then builds the three
 * views; for runType 1 it builds them at once with no map. chooseType, set by the tab buttons,
 * decides which image the save and share actions use. Square cards live in a ViewPager2, and a
 * card's background can be replaced with a camera or gallery image.
 */
package com.rallarex.sports.ui.record;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;
import com.rallarex.sports.banner.IndicatorView;
import com.rallarex.sports.db.entity.RunningTb;
import com.rallarex.sports.model.KmNodeModel;
import com.rallarex.sports.model.PaceNodeModel;
import com.rallarex.sports.model.PointModel;
import com.rallarex.sports.tool.BigDecimalTool;
import com.rallarex.sports.tool.DensityTool;
import com.rallarex.sports.tool.DrawLineTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.RunningDataTool;
import com.rallarex.sports.tool.ViewToBitmapTool;
import com.rallarex.sports.tool.WXShareTool;
import com.rallarex.sports.tool.selectpic.GlideEngine;
import com.rallarex.sports.ui.record.adapter.SquareShareAdapter;
import com.rallarex.sports.widget.dialog.SelectTwoDialog;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import org.joda.time.DateTime;

public class ShareSportActivity extends BaseActivity{

    @BindView(R.id.sharesport_mapview)
    MapView mMapView;

    /**
     * Taken from mMapView in initMap. initParams and onResume dereference it, so initMap must run
     * first.
     */
    AMap aMap;
    @BindView(R.id.sharesport_img_short)
    ImageView mImgShort;
    @BindView(R.id.sharesport_scroll_long)
    NestedScrollView mNScrollLong;
    @BindView(R.id.sharesport_txt_short)
    TextView mTxtShort;
    @BindView(R.id.sharesport_txt_long)
    TextView mTxtLong;
    @BindView(R.id.sharesport_txt_square)
    TextView mTxtSquare;
    @BindView(R.id.sharesport_group_square)
    Group mGroupSquare;

    /**
     * The remaining s* views belong to the short card inflated in initShortView. They are never
     * attached to the window and are only drawn into shortBitmap.
     */
    View shortView;
    ImageView sImgMap;
    TextView sTxtName;
    TextView sTxtDate;
    TextView sTxtDistance;
    TextView sTxtTotalTime;
    TextView sTxtAvgPace;
    TextView sTxtCalories;
    ImageView sImgHead;
    ImageView sImgQrcode;
    @BindView(R.id.sharesport_img_long)
    ImageView mImgLong;

    List<LatLng> latLngList;
    List<List<PaceNodeModel>> paceNodeModes;
    List<List<PointModel>> pointModes;
    List<KmNodeModel> kmNodeList;
    DrawLineTool drawLineTool;
    boolean isNoShowMapName;
    int maxPace;
    int minPace;
    RunningTb runData;
    /**
     * Map screenshot, set only for runType 0. initShortView crops it and initLongView puts it at
     * the top of the long image.
     */
    Bitmap mapBitmap;
    /**
     * Middle section of the long image, decoded from bytes read through MkvTool.
     */
    Bitmap longDataBitmap;
    Bitmap longBitmap;
    Bitmap shortBitmap;
    Bitmap qrBitmap;
    Bitmap qrLayoutBitmap;
    /**
     * Read from runData. The code handles only 0 (route map shown) and 1 (fixed drawable instead
     * of the map).
     */
    int runType = 0;
    /**
     * 0 = short card, 1 = long image, 2 = current square card. It is set by the tab clicks and
     * read by the save and share methods.
     */
    int chooseType = 0;
    /**
     * Left and right padding in pixels for the route drawing. It is also used as the top and
     * bottom insets in onDrawLine.
     */
    int mapShowPadding;
    SelectTwoDialog selectTwoDialog;

    SquareShareAdapter squareAdapter;
    @BindView(R.id.viewpager_card)
    ViewPager2 mViewpager;
    @BindView(R.id.viewpage_indicator_card)
    IndicatorView mViewpageIndicatorCard;
    @BindView(R.id.tv_img_name)
    TextView tvImgName;
    /**
     * Adapter position of the square card whose add-image button was tapped last. changeSquareImg
     * loads the picked photo into that card.
     */
    int addImgPosition = 1;
    /**
     * Page currently shown in mViewpager. getSquareCurrentBitmap renders this card.
     */
    int choosePosition = 0;
    @Override
    protected int setContentViewId() {
        return R.layout.activity_share_sport;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is passed unchanged to showMapText, both here and again in onResume once the
        // map has loaded.
        isNoShowMapName = getIntent().getBooleanExtra("isNoShowMapName",false);
        // MapView needs its lifecycle calls forwarded. onCreate must come before getMap, and
        // onResume, onPause and onDestroy are forwarded below.
        mMapView.onCreate( savedInstanceState );
        initMap();
        initParams();
    }

    /**
     * Disables zoom controls and every gesture, so the route stays framed exactly as DrawLineTool
     * sets it for the screenshot.
     */
    private void initMap(){
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.showMapText(isNoShowMapName);
    }


    @Override
    protected void initParams() {
        setTitle("我的跑步记录");
        // Share link carrying the user's share token. It is encoded into a 600 px QR code with the
        // app logo overlaid at 0.25 of its size.
        String content = "http://app.example/web/sport/#/agent?token="+ MkvTool.getUserShareToken();
        qrBitmap = CodeUtils.createQRCode(content, 600,
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_applogo),0.25f);

        View layoutQrView = View.inflate(this,R.layout.layout_view_qrcode,null);
        ImageView img_qrcode = layoutQrView.findViewById(R.id.qrcode_img_qrcode);
        img_qrcode.setImageBitmap(qrBitmap);
        // The QR layout is rendered off-screen once, and the result becomes the bottom section of
        // the long image.
        qrLayoutBitmap = getBitmap(layoutQrView);

        // The QR bitmaps are built even when the map could not be obtained. Everything that needs
        // run data is skipped in that case.
        if(aMap == null){
            return;
        }
        runData = (RunningTb) getIntent().getSerializableExtra("runData");
        pointModes = (List<List<PointModel>>) getIntent().getSerializableExtra("pointModes");
        paceNodeModes = (List<List<PaceNodeModel>>) getIntent().getSerializableExtra("paceNodeModes");
        kmNodeList = (List<KmNodeModel>) getIntent().getSerializableExtra("kmNodeList");
        drawLineTool = new DrawLineTool();
        minPace = runData.getMin_pace();
        maxPace = runData.getMax_pace();
        runType = runData.getType();
        // Decoded before branching, because both run types place this bitmap in the long image.
        byte[] longDataBytes = MkvTool.getLongSportBitmapByte();
        longDataBitmap =  BitmapFactory.decodeByteArray(longDataBytes,0,longDataBytes.length);
        if(runType == 0){
            // dip2px turns dp into device pixels. At density 3, 79 dp is 237 px, with 315 px on
            // top and 165 px at the bottom. The bottom inset matches the area cropped off later in
            // getshortMapBitmapByCut.
            mapShowPadding = DensityTool.dip2px(ShareSportActivity.this, 79);
            int padding_t = DensityTool.dip2px(ShareSportActivity.this,105);
            int padding_b = DensityTool.dip2px(ShareSportActivity.this,55);
            drawLineTool.onDrawLine(ShareSportActivity.this,aMap,runData.getDistance(),pointModes,paceNodeModes,kmNodeList,minPace,maxPace,mapShowPadding,mapShowPadding,padding_t,padding_b);
            // Give the map a moment to render the route before taking the screenshot
            new CountDownTimer(300,100) {
                public void onTick(long millisUntilFinished) { }
                public void onFinish() {
                            // The screenshot arrives asynchronously. Only the two-argument
                            // callback continues the flow, and all three views are built there
                            // because each needs mapBitmap.
                            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                                @Override
                                public void onMapScreenShot(Bitmap bitmap) {
                                }

                                @Override
                                public void onMapScreenShot(Bitmap bitmap, int i) {
                                    mapBitmap = bitmap;
                                    initShortView();
                                    initLongView();
                                    initSquareView();
                                }
                            });
                }
            }.start();
        }else if(runType == 1){
            // No map is involved, so the views are built synchronously. For a runType other than 0
            // or 1, no view is built.
            initShortView();
            initLongView();
            initSquareView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Re-applies the map-text setting once the map finishes loading, because the call made in
        // initMap may come before that.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener()
        {
            @Override
            public void onMapLoaded(){
                aMap.showMapText(isNoShowMapName);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Before the views are unbound, which clears mMapView.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.sharesport_img_save, R.id.sharesport_img_wxmoment, R.id.sharesport_img_wx,
     R.id.sharesport_txt_short,R.id.sharesport_txt_long,R.id.sharesport_txt_square})
    public void onClick(View view) {
        // The three share actions act on whichever image chooseType selects. The three tab cases
        // switch chooseType and show only the matching preview.
        switch (view.getId()) {
            case  R.id.sharesport_img_save:
                shareSaveLocal();
                break;
            case  R.id.sharesport_img_wxmoment:
                shareWxMoment();
                break;
            case  R.id.sharesport_img_wx:
                shareWx();
                break;
            case  R.id.sharesport_txt_short:{
                setChooseType(mTxtShort);
                chooseType = 0;
                mImgShort.setVisibility(View.VISIBLE);
                mNScrollLong.setVisibility(View.GONE);
                mGroupSquare.setVisibility(View.GONE);
            }break;
            case  R.id.sharesport_txt_long:{
                chooseType = 1;
                setChooseType(mTxtLong);
                mImgShort.setVisibility(View.GONE);
                mNScrollLong.setVisibility(View.VISIBLE);
                mGroupSquare.setVisibility(View.GONE);
            }break;
            case  R.id.sharesport_txt_square:{
                chooseType = 2;
                setChooseType(mTxtSquare);
                mTxtSquare.setBackgroundResource(R.drawable.shape_50r_theme_bg);
                mImgShort.setVisibility(View.GONE);
                mNScrollLong.setVisibility(View.GONE);
                mGroupSquare.setVisibility(View.VISIBLE);
            }break;
        }
    }

    /**
     * The boolean passed to WXShareTool.sharePic is true here and false in shareWxMoment. The
     * bitmap chosen is the same in both.
     */
    private void shareWx(){
        if(chooseType == 0){
            WXShareTool.sharePic(ShareSportActivity.this,true,shortBitmap);
        } else if(chooseType == 1){
            WXShareTool.sharePic(ShareSportActivity.this,true,longBitmap);
        } else if(chooseType == 2){
            WXShareTool.sharePic(ShareSportActivity.this,true,getSquareCurrentBitmap());
        }
    }

    private void shareWxMoment(){
        if(chooseType == 0){
            WXShareTool.sharePic(ShareSportActivity.this,false,shortBitmap);
        } else if(chooseType == 1){
            WXShareTool.sharePic(ShareSportActivity.this,false,longBitmap);
        } else if(chooseType == 2){
            WXShareTool.sharePic(ShareSportActivity.this,false,getSquareCurrentBitmap());
        }
    }

    private void shareSaveLocal(){
        if(chooseType == 0){
            ViewToBitmapTool.saveShareBitmap(ShareSportActivity.this,shortBitmap);
        } else if(chooseType == 1){
            ViewToBitmapTool.saveShareBitmap(ShareSportActivity.this,longBitmap);
        } else if(chooseType == 2){
            ViewToBitmapTool.saveShareBitmap(ShareSportActivity.this,getSquareCurrentBitmap());
        }
    }

    /**
     * Clears the highlight and dims all three tabs, then highlights and darkens only the chosen
     * one. The order matters, because the reset would otherwise undo the highlight.
     */
    private void setChooseType(TextView chooseTxt){
        mTxtShort.setBackground(null);
        mTxtLong.setBackground(null);
        mTxtSquare.setBackground(null);
        chooseTxt.setBackgroundResource(R.drawable.shape_50r_theme_bg);
        mTxtShort.setTextColor(getResources().getColor(R.color.color_text_black_shallow));
        mTxtLong.setTextColor(getResources().getColor(R.color.color_text_black_shallow));
        mTxtSquare.setTextColor(getResources().getColor(R.color.color_text_black_shallow));
        chooseTxt.setTextColor(getResources().getColor(R.color.color_text_black));
    }

    private void initShortView(){
        // Inflated with no parent, so getBitmap must measure and lay it out itself before drawing.
        shortView = View.inflate(this,R.layout.view_short,null);
        sImgMap = shortView.findViewById(R.id.short_img_map);
        sImgHead = shortView.findViewById(R.id.short_img_head);
        sTxtName = shortView.findViewById(R.id.short_txt_name);
        sTxtDate = shortView.findViewById(R.id.short_txt_date);
        sTxtDistance = shortView.findViewById(R.id.short_txt_distance);
        sTxtTotalTime = shortView.findViewById(R.id.short_txt_total_time);
        sTxtAvgPace = shortView.findViewById(R.id.short_txt_avg_pace);
        sTxtCalories = shortView.findViewById(R.id.short_txt_calories);
        sImgQrcode = shortView.findViewById(R.id.short_img_qrcode);
        sImgQrcode.setImageBitmap(qrBitmap);
        // Glide loads asynchronously. Because shortBitmap is captured at the end of this method,
        // the avatar appears in it only if the load has already finished.
        Glide.with(this).load(MkvTool.getUserHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(sImgHead);
        sTxtName.setText(MkvTool.getUserNikename());
        // The timestamp is in seconds. The 1000L factor converts it to milliseconds and makes the
        // product a long, so it cannot overflow int.
        DateTime dateTime = new DateTime(runData.getBegin_timestamp()*1000L);
        sTxtDate.setText(dateTime.toString("yyyy-MM-dd HH:mm"));
        sTxtDistance.setText(RunningDataTool.getInstance().getDistance(runData.getDistance()));
        sTxtTotalTime.setText(RunningDataTool.getInstance().getSportTimeString(runData.getTotal_time()));
        sTxtAvgPace.setText(RunningDataTool.getInstance().getPace(runData.getAvg_pace()));
        sTxtCalories.setText(""+runData.getCalories());
        if(runType == 0){
            Bitmap shortMapBitmap = getshortMapBitmapByCut(mapBitmap);
            sImgMap.setImageBitmap(shortMapBitmap);
        } else if(runType == 1){
            sImgMap.setImageResource(R.drawable.ic_sportd_indoor);
        }
        // Rendered only once, after all fields are filled. Later changes to shortView do not reach
        // shortBitmap.
        shortBitmap = getBitmap(shortView);
        mImgShort.setImageBitmap(shortBitmap);
    }


    private void initLongView(){
        if(runType == 0){
            // concat scales every part to the widest width and stacks them top to bottom: map,
            // then data, then QR.
            longBitmap = concat(mapBitmap,longDataBitmap,qrLayoutBitmap);
        }else if(runType == 1){
            longBitmap = concat(longDataBitmap,qrLayoutBitmap);
        }
        int width = longBitmap.getWidth();
        int height = longBitmap.getHeight();
        // The preview is 40 dp narrower than the image and keeps its aspect ratio. At density 3, a
        // 1080×2400 image gives width 960 and ratio 0.888…, so height 2133.
        int width_new = width - DensityTool.dip2px(this,40);
        int height_new = (int) (height * BigDecimalTool.divide(width_new,width));
        // The existing LayoutParams object is changed in place. setImageBitmap then triggers the
        // layout pass that uses the new size.
        ViewGroup.LayoutParams layoutParams = mImgLong.getLayoutParams();
        layoutParams.height = height_new;
        layoutParams.width = width_new;
        mImgLong.setImageBitmap(longBitmap);
    }

    private void initSquareView(){
        // Each addData call adds one card built from the same run. runType 0 gets three cards,
        // with the extra one first, and runType 1 gets two.
        squareAdapter = new SquareShareAdapter(runType);
        mViewpager.setAdapter(squareAdapter);
        // With at most three pages, every card stays laid out. getViewByPosition in
        // changeSquareImg and getSquareCurrentBitmap relies on this to find cards that are not on
        // screen.
        mViewpager.setOffscreenPageLimit(3);
        squareAdapter.addData(runData);
        squareAdapter.addData(runData);
        if(runType == 0){
            squareAdapter.addData(runData);
        }
        squareAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(view.getId() == R.id.item_square_txt_addimg){
                   addImgPosition = position;
                    // The dialog is created lazily and reused. Its listener is set only once, but
                    // addImgPosition is updated on every tap.
                    if(selectTwoDialog == null){
                        selectTwoDialog = new SelectTwoDialog(ShareSportActivity.this);
                        selectTwoDialog.setOnSelectListener(new SelectTwoDialog.onItemClickListener() {
                            @Override
                            public void onTopClick() {
                                onCamera();
                            }

                            @Override
                            public void onBottomClick() {
                                onChoosePhoto();
                            }
                        });
                    }
                    selectTwoDialog.show();
                    selectTwoDialog.setTopText("拍照","从手机相册选择");
                }
            }
        });


        mViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                choosePosition = position;
                // For runType 1 each position shows the label that runType 0 shows at the next
                // position, because the first card is missing.
                if(position == 0){
                    tvImgName.setText("轨迹");
                    if(runType == 1){
                        tvImgName.setText("单次");
                    }
                }else if(position == 1){
                    tvImgName.setText("单次");
                    if(runType == 1){
                        tvImgName.setText("消耗");
                    }
                }else if(position == 2){
                    tvImgName.setText("消耗");
                }
            }
        });
    }

    /**
     * Crops 85 dp from the top and 41 dp from the bottom at full width. At density 3, a 1080×1500
     * screenshot becomes 1080×1122. The source must be taller than the two cuts combined, or
     * createBitmap throws.
     */
    private Bitmap getshortMapBitmapByCut(Bitmap bitmap){
        int topCut = DensityTool.dip2px(this,85);
        int bottomCut = DensityTool.dip2px(this,41);
        return Bitmap.createBitmap(bitmap,0,topCut,
                bitmap.getWidth(),bitmap.getHeight()-bottomCut-topCut,null,false);
    }

    /**
     * The input array is modified: each slot is replaced by its scaled copy. Example: parts
     * 1080×600 and 720×400 give a width of 1080, the second becomes 1080×600, and the result is
     * 1080×1200.
     */
    public static Bitmap concat(Bitmap... bitmaps) {
        int resultW = bitmaps[0].getWidth();
        for (Bitmap bitmap : bitmaps) {
            resultW = Math.max(resultW, bitmap.getWidth());
        }

        int resultH = 0;
        for (int i = 0; i < bitmaps.length; i++) {
            Bitmap bitmap = bitmaps[i];
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int resizeH = (int) (h * (resultW * 1f / w));
            resultH += resizeH;
            bitmaps[i] = Bitmap.createScaledBitmap(bitmap, resultW, resizeH, false);
        }

        // RGB_565 has no alpha channel, so any transparency in the parts is not kept.
        Bitmap result = Bitmap.createBitmap(resultW, resultH,  Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);

        int currentHeight = 0;
        for (Bitmap bitmap : bitmaps) {
            int h = bitmap.getHeight();
            canvas.drawBitmap(bitmap, 0, currentHeight, null);
            currentHeight += h;
        }
        return result;
    }

    /**
     * Measures the unattached view with AT_MOST screen width and height, so content larger than
     * the screen is clipped. It then lays the view out at that size and draws it into an RGB_565
     * bitmap.
     */
    public Bitmap getBitmap(View v) {
        DisplayMetrics dm = new DisplayMetrics();
        ShareSportActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        v.measure(View.MeasureSpec.makeMeasureSpec(mScreenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(mScreenHeight, View.MeasureSpec.AT_MOST));
        v.layout(0,0, v.getMeasuredWidth(), v.getMeasuredHeight());

        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }


    public void onChoosePhoto() {
        PictureSelector.create(ShareSportActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String path;
                    // On Android Q and later the copied path is used, and before that the crop
                    // output path. Only the first result is read, since selection is single and
                    // cropped 1:1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = result.get(0).getAndroidQToPath();
                    } else {
                        path = result.get(0).getCutPath();
                    }
                        changeSquareImg(path);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void onCamera() {
        PictureSelector.create(ShareSportActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String path;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = result.get(0).getAndroidQToPath();
                        } else {
                            path = result.get(0).getCutPath();
                        }
                       changeSquareImg(path);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void changeSquareImg(String path){
        // Finds the background ImageView of the card recorded in addImgPosition and loads the
        // image with the adapter's rounded-corner options.
        ImageView bgImg= (ImageView) squareAdapter.getViewByPosition(addImgPosition,R.id.item_square_bgimg);
        Glide.with(ShareSportActivity.this)
                .load(path)
                .apply(squareAdapter.optionsRadius)
                .into(bgImg);
    }

    private Bitmap getSquareCurrentBitmap(){
        // Renders the card's group layout as it is at the moment of sharing, including any
        // background photo the user picked.
        ConstraintLayout groupLayout = (ConstraintLayout) squareAdapter.getViewByPosition(choosePosition,R.id.item_square_group);
        return ViewToBitmapTool.getViewBitmap(groupLayout);
    }

}
