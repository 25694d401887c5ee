/*
 * Hosts a web page in a WebView and exposes this activity to the page's script as "appSdk", so the
 * page can start WeChat payment, switch the status bar font and open a share dialog with generated
 * posters. initParams must run first: it registers the pay-result receiver, creates the WeChat API
 * handle, loads the URL from the "showUrl" extra and installs the progress and navigation clients.
 * payInfo starts a payment, and the result comes back through the broadcast receiver, which calls
 * the page's payStatus function. To share, shareToWx downloads images on the bridge thread and
 * then builds the posters and the dialog on the UI thread.
 */
package com.rallarex.sports.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;
import com.rallarex.sports.constants.Constant;
import com.rallarex.sports.model.ActivityPosterModel;
import com.rallarex.sports.model.PayOrderModel;
import com.rallarex.sports.tool.LogTool;
import com.rallarex.sports.tool.MkvTool;
import com.rallarex.sports.tool.ToastManager;
import com.rallarex.sports.tool.WXShareTool;
import com.rallarex.sports.widget.CustomWebView;
import com.rallarex.sports.widget.WebProgress;
import com.rallarex.sports.widget.dialog.ActivityShareDialog;
import com.king.zxing.util.CodeUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class H5Activity extends BaseActivity {
    @BindView(R.id.webview_cwv)
    CustomWebView mCWV;
    @BindView(R.id.webview_progressbar)
    WebProgress mProgerssBar;
    /**
     * WeChat API handle, created and registered in initParams; payInfo sends its pay requests
     * through it.
     */
    private IWXAPI api;
    Gson gson;
    ActivityShareDialog activityShareDialog;
    /**
     * showUrl is both the page that is loaded and the host that navigation is held to; the share
     * fields are set by shareToWx and read when the dialog is built.
     */
    String showUrl, shareTitle, shareDesc, shareUrl;
    Bitmap shareBitmap;
    /**
     * Read only by share: when false, share first calls the page's getParams and then shares.
     */
    boolean isgetVip = true;

    @Override
    protected void initParams() {
        initBroadcastReceiver();
        gson = new Gson();
        showUrl = getIntent().getStringExtra("showUrl");
        // A timestamp parameter is added only when the URL already has a query, so "...?id=5"
        // becomes "...?id=5&t=<current millis>" and repeated opens use distinct URLs; a URL
        // without "?" is loaded unchanged.
        if (!TextUtils.isEmpty(showUrl) && showUrl.indexOf("?") != -1) {
            showUrl = showUrl + "&t=" + DateTime.now().getMillis();
        }
        LogTool.e("showUrl--", showUrl);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        api.registerApp(Constant.WX_APP_ID);

        String userAgent = mCWV.getSettings().getUserAgentString();
        LogTool.e("TAG","User Agent:"+userAgent);
        // Appends a marker to the WebView's own user agent, which the page can read to tell it is
        // running in this app.
        mCWV.getSettings().setUserAgentString(userAgent+"-device(andriod)");
        mCWV.loadUrl(showUrl);

        // Page script reaches payInfo, changeStatusBar and shareToWx as methods of window.appSdk;
        // only methods marked @JavascriptInterface are exposed.
        mCWV.addJavascriptInterface(this, "appSdk");
        // Lets page media start playing without a user tap.
        mCWV.getSettings().setMediaPlaybackRequiresUserGesture(false);

        mProgerssBar.setColor("#FC3E35");
        mProgerssBar.show();
        mCWV.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mProgerssBar != null) {
                    mProgerssBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mCWV.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The URL is decoded before matching, so percent-encoded scheme links still match
                // the literal strings below.
                String url = request.getUrl().toString();
                String url2 = Uri.decode(url);

                System.out.println("web------------" + url2);
                // Returning true cancels the navigation; falling through to super lets the WebView
                // load the URL itself.
                if (url2.contains("re-openwx://?isGet")) { // 打开微信的请求，直接拦截
                    return true;
                }else if(url2.equals("re-close://")) {
                    finish();
                    return true;
                }else if(!TextUtils.equals(request.getUrl().getHost(), Uri.parse(showUrl).getHost())) { // appSdk只给本站页面，别的站点不在此打开
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The WebView's timers and media are stopped and the view destroyed before the activity
        // goes; the receiver registered in initParams is released last.
        if (mCWV != null){
            mCWV.onPause();
            mCWV.pauseTimers();
            mCWV.destroy();
        }
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_h5;
    }

    /** 支付操作*/
    @JavascriptInterface
    public void payInfo(String msg) {
        // msg is the JSON of a PayOrderModel; its fields fill the WeChat PayReq, and packageValue
        // is the fixed value WeChat requires.
        PayOrderModel payModel = new Gson().fromJson(msg, PayOrderModel.class);

        PayReq req = new PayReq();
        req.appId = Constant.WX_APP_ID;//你的微信appid
        req.appId = payModel.getAppid();
        req.partnerId = payModel.getMch_id();//商户号

        req.prepayId = payModel.getPrepay_id();//预支付交易会话ID
        req.packageValue = "Sign=WXPay";//扩展字段 暂填写固定值Sign=WXPay
        req.nonceStr = payModel.getNonce_str();//随机字符串
        req.timeStamp = payModel.getTimestamp();//时间戳

        req.sign = payModel.getSign();//签名

        api.sendReq(req);//发送支付调起指令,生成订单后调起微信支付页面
        // The broadcast receiver resets this stored pay type to 0 once a result arrives.
        MkvTool.savePayType(103);//微信支付 h5vip购买
    }

    @JavascriptInterface
    public void changeStatusBar(boolean isStatusBarDarkFont) {
        // Bridge calls arrive on a WebView thread, not the UI thread, so the status bar change is
        // posted to the UI thread. The page's flag is inverted before use: true gives a light font
        // and false a dark one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImmersionBar.with(H5Activity.this)
                        .statusBarDarkFont(!isStatusBarDarkFont)
                        .init();
            }
        });
    }

    /** 参数为 分享标题，分享描述信息，分享图链接，分享链接，海报图链接json，活动链接 */
    @JavascriptInterface
    public void shareToWx(String title, String desc, String url, String sharelink, String imgjson, String activityUrl) {
        // imgjson is a JSON array of poster image URLs. Each of them, plus the thumbnail url, is
        // downloaded here on the bridge thread, which keeps the network reads off the UI thread; a
        // failed download leaves a null entry.
        List<String> tempList = gson.fromJson(imgjson, new TypeToken<List<String>>(){}.getType());
        shareTitle = title;
        shareDesc = desc;
        shareUrl = sharelink;
        shareBitmap = getUrlBitmap(url);
        List<Bitmap> dataList = new ArrayList<>();
        for (int i=0; i<tempList.size(); i++){
            dataList.add(getUrlBitmap(tempList.get(i)));
        }
        // Views and the dialog must be created on the UI thread, so poster building is posted
        // there once all downloads have finished.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initposter(dataList,activityUrl);
                activityShareDialog.show();
            }
        });
    }

    /**
     * Builds one poster per downloaded image: the image as the background with the same QR code on
     * top, rendered to a bitmap. The first poster is preselected, so three images give three
     * models with only index 0 chosen.
     */
    private void initposter(List<Bitmap> dataList, String activityUrl) {
        String imgPath = shareUrl;

        List<ActivityPosterModel> modelList = new ArrayList<>();
        Bitmap ewm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_applogo);
        // The QR code encodes the share link; it is 600 px square with the app logo in its centre
        // at a 0.25 scale.
        Bitmap logoBitmap = CodeUtils.createQRCode(imgPath, 600, ewm, 0.25F);   //生成二维码
       for (int i=0; i<dataList.size(); i++){
           View posterView = getLayoutInflater().inflate(R.layout.layout_activity_shareposter, null);//解析子布局
           ImageView bgImg = posterView.findViewById(R.id.item_poster_img_ewm_bg);
           ImageView ewImg = posterView.findViewById(R.id.item_poster_img_ewm);
           bgImg.setImageBitmap(dataList.get(i));
           ewImg.setImageBitmap(logoBitmap);
           Bitmap posterBitmap = getBitmap(posterView);
           ActivityPosterModel model = new ActivityPosterModel();
           model.setBitmap(posterBitmap);
           if (i ==0){
               model.setChoose(true);
           }
           modelList.add(model);
       }

        // Each share request builds a new dialog, which replaces any earlier one.
        activityShareDialog = new ActivityShareDialog(this,modelList,shareTitle,shareDesc,shareBitmap,shareUrl,activityUrl);
    }





    /**
     * Renders a detached view to a bitmap. The view is measured with at most 1125 by 2436 px, laid
     * out at its measured size, then drawn onto a canvas. RGB_565 uses two bytes per pixel and
     * keeps no alpha.
     */
    public Bitmap getBitmap(View v) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = 2436;
        int width = 1125;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.measure(widthSpec, heightSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap tBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(tBitmap);
        v.draw(c);
        return tBitmap;
    }


    /**
     * Downloads and decodes an image synchronously, so it must not run on the UI thread. Any
     * failure, such as a bad URL or a network error, is printed and returns null.
     */
    private Bitmap getUrlBitmap(String imgUrl){
        try {
            //因为是从URL获取，需要开启子线程，否则主线程阻塞网络报错
            URL url = new URL(imgUrl);
            InputStream is = url.openStream();//打开输入流
            return BitmapFactory.decodeStream(is);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }


    /** 微信分享*/
    private void share(boolean isCircle){
        if (!isgetVip){
            mCWV.loadUrl("javascript:getParams()");
        }
        WXShareTool.shareUrl(this, shareTitle,shareDesc, shareUrl, isCircle, shareBitmap);
    }


    /**
     * Receives pay results sent with the action "h5activityvipbuystatus". The "code" extra, or 3
     * when it is missing, is passed to the page, so code 1 runs payStatus({status: '1'}) and also
     * shows a success toast.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int payStatus = intent.getIntExtra("code", 3);
            mCWV.loadUrl("javascript:payStatus({status: '" + payStatus + "'})");
            if (payStatus == 1){
                ToastManager.shortShow("购买成功");
            }
            MkvTool.savePayType(0);
        }
    };

    private void initBroadcastReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("h5activityvipbuystatus");
        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts sent from this app.
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


}
