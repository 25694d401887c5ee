/*
 * WebView that configures itself in its constructor. It enables JavaScript and DOM storage, uses a
 * wide viewport with overview mode so pages fit the view width, and installs a plain
 * WebViewClient.
 */
package com.rallarex.sports.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 应用内网页：开启 JavaScript 和本地存储，链接在本视图内打开
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        // Instances created in code go through the attrs constructor, so they get the same
        // settings as those inflated from XML.
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With a default WebViewClient set, clicked links load inside this view instead of
        // launching a browser.
        setWebViewClient(new WebViewClient());
    }
}
