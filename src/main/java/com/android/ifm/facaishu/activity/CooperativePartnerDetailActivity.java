/*
 * Shows a partner's web page inside the app. The page URL and the title text come from the "url"
 * and "webname" intent extras. A missing title leaves the title bar unchanged, and a missing URL
 * leaves the web view empty with no client set. loadData does no fetching and only switches the
 * shared state view to content.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.view.TitleView;
import com.android.ifm.facaishu.view.MultiStateView;

public class CooperativePartnerDetailActivity extends BaseActivity {
    @Bind(R.id.titleView)
    TitleView titleView;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //代表的是基类的onCreate()方法
        super.onCreate(savedInstanceState, R.layout.activity_cooperative_partner_detail);
        initData();
    }

    private void initData(){
        String weburl = IntentUtil.getIntentString(this, "url");
        String webname = IntentUtil.getIntentString(this, "webname");
        if(webname!=null){
            titleView.setMiddleText(webname);
        }
        if(weburl!=null){
            // The WebViewClient is set right after loadUrl, so links the user taps on the page,
            // and any redirects it makes, go through shouldOverrideUrlLoading.
            webView.loadUrl(weburl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //设置点击网页里面的链接还是在当前的webview里跳转
                    view.loadUrl(url);
                    // Returning true tells the WebView the URL has been handled, since
                    // view.loadUrl already loads it, so no outside app is asked to open it.
                    return true;
                }
            });
        }
    }


    @Override
    protected void loadData() {
        // No remote data here, so the view is set to the content state at once.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }
}
