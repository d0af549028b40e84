/*
 * Shows the local page bee.html from the app's assets with JavaScript enabled, and turns a
 * JavaScript alert saying "buy" into navigation. onCreate first copies the intent extras into
 * fields through initData, then sets up the WebView and a Chrome client that watches alerts. On
 * "buy" the client either switches MainActivity's tab or forwards those extras to BidActivity, and
 * in both cases closes this screen. The static isBeeHtml flag is set true on the BidActivity path
 * and can be read by other classes.
 */
package com.android.ifm.facaishu.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.view.TitleView;

public class BeeHtmlActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebView webview;

    @Bind(R.id.titleView)
    TitleView titleView;
    private static final String resultStr = "buy";

    public static boolean isBeeHtml = false;
    private boolean isBee = false;
    private boolean isMine = false;
    private boolean isCredit = false;
    private String borrowType;
    private long borrow_nid;
    private long tender_id;
    private double account_rest;
    private boolean isBeeFragment = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // titleView and webview are used straight after this call, so they must already be bound
        // when it returns.
        super.onCreate(savedInstanceState, R.layout.activity_bee_share_rule);
        titleView.setMiddleText("蜂分销，更有财");
        // The extras are read before the Chrome client is set, so the fields are filled before any
        // alert can be handled.
        initData();
        WebSettings wSet = webview.getSettings();
        wSet.setJavaScriptEnabled(true);
        webview.loadUrl("file:///android_asset/bee.html");
        webview.getSettings().setLoadsImagesAutomatically(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // The software layer is set only on Honeycomb and later, since setLayerType does not
            // exist on older versions.
            webview.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Only the exact text "buy" triggers navigation. Returning true for every alert
                // tells the WebView that no default dialog should be shown.
                if(message.equals(resultStr)) {
                    // isBeeFragment is true when the screen was opened from BeeRoundActivity's
                    // rule button; then the user goes to tab 1 of MainActivity rather than to a
                    // bid screen.
                    if(isBeeFragment) {
                        MainActivity.currentId = 1;
                        MainActivity.tabHost.setCurrentTab(1);
                    } else {
                        // The extras read in initData are passed on unchanged, plus isBeeHtml set
                        // true both in the bundle and in the static field.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBee", isBee);
                        bundle.putBoolean("isMine", isMine);
                        bundle.putBoolean("isCredit", isCredit);
                        bundle.putString("borrowType", borrowType);
                        bundle.putLong("borrow_nid", borrow_nid);
                        bundle.putLong("tender_id", tender_id);
                        bundle.putBoolean("isBeeHtml", true);
                        isBeeHtml = true;
                        IntentUtil.startActivity(BeeHtmlActivity.this, BidActivity.class, bundle);
                    }
                    // The screen closes on both paths, and cancel dismisses the pending JavaScript
                    // alert.
                    finish();
                    result.cancel();
                }
                return true;
            }
        });
    }
    
    private void initData() {
        isBee = IntentUtil.getIntentBoolean(this, "isBee");
        isMine = IntentUtil.getIntentBoolean(this, "isMine");
        isCredit = IntentUtil.getIntentBoolean(this, "isCredit");
        borrowType = IntentUtil.getIntentString(this, "borrowType");
        borrow_nid = IntentUtil.getIntentLong(this, "borrow_nid");
        tender_id = IntentUtil.getIntentLong(this, "tender_id");
        isBeeFragment = IntentUtil.getIntentBoolean(this, "isBeeFragment");
    }

    /**
     * Left empty because everything this screen needs comes from the intent extras and the asset
     * page.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
