/*
 * Shows the web page passed in the weburl extra and turns a tap on one page element into
 * navigation to BidActivity. After the page loads, injected JavaScript makes the first element of
 * class alertToAnotherPage raise alert('ok'). The WebChromeClient intercepts that alert, copies
 * the incoming extras into a Bundle, opens BidActivity and finishes this activity. Page titles are
 * shown in the TitleView.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.view.TitleView;
import com.android.ifm.facaishu.view.MultiStateView;

/**
 * 新手教程
 */

public class NewHandLinkActivity extends BaseActivity {

    @Bind(R.id.titleView)
    TitleView titleView;

    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reuses the activity_action_detail layout, which must contain the webView and titleView
        // ids that the binder requires.
        super.onCreate(savedInstanceState, R.layout.activity_action_detail);
        initData();
    }

    private void initData() {

        String weburl = IntentUtil.getIntentString(this, "weburl");
        WebSettings settings = webView.getSettings();
        // JavaScript must be enabled, or the injected click handler below never runs.
        settings.setJavaScriptEnabled(true);//启用js功能
        webView.loadUrl(weburl);//载入网页
        webView.setWebViewClient(new WebViewClient() {//设置Web视图

            //页面加载完成时调用
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Defines addClickListner in the page. item(0) hooks only the first element with
                // that class. The first loadUrl only declares the function and the second calls
                // it, so their order matters.
                String addClickListnerStr = "function addClickListner(){ document.getElementsByClassName('alertToAnotherPage').item(0).onclick = function(){alert('ok');};}";
                view.loadUrl("javascript:" + addClickListnerStr);
                view.loadUrl("javascript:addClickListner()");
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {//支持js中alert的使用
            @Override//当接收到javascript弹出警告
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Only the "ok" message from the injected handler navigates. Any other alert from
                // the page is dismissed without showing a dialog.
                if (message.equals("ok")) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("borrow_nid", IntentUtil.getIntentLong(NewHandLinkActivity.this, "borrow_nid"));
                    bundle.putLong("tender_id", IntentUtil.getIntentLong(NewHandLinkActivity.this, "tender_id"));
                    bundle.putInt("position", IntentUtil.getIntentInt(NewHandLinkActivity.this, "position"));
                    bundle.putBoolean("isBee", false);
                    bundle.putString("borrowTypeName", IntentUtil.getIntentString(NewHandLinkActivity.this, "borrowTypeName"));
                    bundle.putString("weburl", IntentUtil.getIntentString(NewHandLinkActivity.this, "weburl"));
                    bundle.putBoolean("isMine", IntentUtil.getIntentBoolean(NewHandLinkActivity.this, "isMine"));
                    IntentUtil.startActivity(NewHandLinkActivity.this, BidActivity.class,  bundle);
                    // Finishing removes this page from the back stack, so pressing Back in
                    // BidActivity skips it.
                    NewHandLinkActivity.this.finish();
                }

                // Returning true tells WebView the alert was handled, so no native dialog appears.
                // Cancelling the JsResult lets the page's script continue past alert().
                result.cancel();
                return true;
            }

            //Web页面可以使用alert弹出框，如果需要在弹框上执行操作，就需要实现上面的类。

            @Override//当WebView得到一个标题时调用
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleView != null) {
                    titleView.setMiddleText(title);//设置标题
                }
            }

        });
    }

    @Override
    protected void loadData() {
        // There is no separate load step: the content state is set right away, and the WebView
        // loads its own page.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

}
