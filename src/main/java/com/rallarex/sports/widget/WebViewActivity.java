package com.rallarex.sports.widget;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.sports.R;
import com.rallarex.sports.constants.Constant;

/**
 * 应用内网页：标题和地址由意图传入；推送打开时没有标题，用通知标题
 */
public class WebViewActivity extends BaseActivity {

    private CustomWebView mCWV;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initParams() {
        String title = getIntent().getStringExtra(Constant.INTENT_WEBVIEW_TITLE);
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        }
        setTitle(title);
        String url = getIntent().getStringExtra(Constant.INTENT_WEBVIEW_URL);

        mCWV = findViewById(R.id.webview_cwv);
        WebProgress progress = findViewById(R.id.webview_progressbar);
        progress.show();
        mCWV.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progress.setProgress(newProgress);
            }
        });
        mCWV.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        mCWV.destroy();
        super.onDestroy();
    }
}
