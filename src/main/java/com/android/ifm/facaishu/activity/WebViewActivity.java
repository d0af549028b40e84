/*
 * Loads a web page whose address and title arrive as intent extras. onCreate sets the layout
 * through the base class and then calls initView. initView fills the title bar and starts the load
 * with JavaScript on and a default WebChromeClient. onDestroy tears the WebView down.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.view.TitleView;

/**
 * 活动详情
 */
public class WebViewActivity extends BaseActivity {

    @Bind(R.id.titleView)
    TitleView titleView;
    @Bind(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_webview);
        initView();
    }

    private void initView() {
        String url = IntentUtil.getIntentString(this, "url");
        String title = IntentUtil.getIntentString(this, "title");
        // A missing "title" extra falls back to a fixed default title. "url" has no fallback and
        // is passed to loadUrl exactly as read.
        if (title == null)
            title = "活动详情";
        titleView.setMiddleText(title);

        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the base class teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
