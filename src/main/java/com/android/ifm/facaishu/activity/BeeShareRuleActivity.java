/*
 * Displays a bundled HTML rule page in a web view with JavaScript turned on, and closes itself
 * when the page raises a JavaScript alert whose message is exactly "share".
 */
package com.android.ifm.facaishu.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;

public class BeeShareRuleActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebView webview;

    /**
     * The alert text the rule page sends to ask this screen to close.
     */
    private static final String resultStr = "share";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_bee_share_rule);
        WebSettings wSet = webview.getSettings();
        wSet.setJavaScriptEnabled(true);
        webview.loadUrl("file:///android_asset/bee_share_rule.html");
        webview.getSettings().setLoadsImagesAutomatically(true);
        // Software layering is applied only from API level 11, where setLayerType exists.
        if (Build.VERSION.SDK_INT >= 11) {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webview.setWebChromeClient(new WebChromeClient() {

            // 处理javascript中的alert
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                // Returning true tells the WebView that the alert is handled here, so no dialog is
                // shown for any message. For "share", cancel releases the page's alert call once
                // finish has been requested.
                if (message.equals(resultStr)) {
                    finish();
                    result.cancel();
                }
                return true;
            }


        });
    }

    @Override
    protected void loadData() {

    }
}
