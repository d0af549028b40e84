/*
 * Shows a web page in a WebView, optionally after logging in by posting stored credentials to a
 * login page. onCreate binds the views, wires the WebView clients and the title bar, and clears
 * all cookies; loadData then either loads the target URL or posts the login form. When the login
 * page finishes, the WebViewClient syncs its cookies, sets isLogined and loads the target URL. The
 * WebChromeClient puts page titles in the title bar, turns a "share" alert into a tab switch, and
 * moves the multi-state view from loading to content.
 */
package com.android.ifm.facaishu.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.view.TitleView;
import com.android.ifm.facaishu.view.MultiStateView;

import org.apache.http.util.EncodingUtils;

public class NoviceGuideActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.titleView)
    TitleView titleView;
    /**
     * Target page from the "weburl" intent extra; the back key also checks it to stop going back
     * once this page is showing.
     */
    private String weburl;
    private CookieManager cookieManager;
    private boolean needLogin = false;
    /**
     * Set once after the login page finishes, so the jump to weburl happens at most once per
     * activity.
     */
    private boolean isLogined = false;
    /**
     * Used as the POST target and as a matcher: onPageFinished tests with contains, onPageStarted
     * with equals.
     */
    private final String login_url = "https://m.finance-app.example/?users&q=login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_action_detail);
        initView();
        // Creates the sync manager instance that synCookies later gets through getInstance.
        CookieSyncManager.createInstance(this);
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Every stored cookie is dropped, so the login post in loadData starts with no earlier
        // session.
        cookieManager.removeAllCookie();

    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        weburl = IntentUtil.getIntentString(this, "weburl");
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        needLogin = IntentUtil.getIntentBoolean(this, "needLogin");
        Log.e("-------initView--------", weburl + "-----initView-------" + needLogin);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // Loading the URL here and returning true keeps every link inside this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // hide the page's own title bar
                String hideTitleStr = "function hide(){ " +
                        "document.getElementsByClassName('wapTit').item(0).style.display='none';}";
                // The first javascript: URL only defines hide(), which hides the first element of
                // class wapTit; the second call runs it.
                view.loadUrl("javascript:" + hideTitleStr);
                view.loadUrl("javascript:hide()");
                // Example: needLogin true, a page whose URL contains login_url finishes, isLogined
                // false, so cookies are synced, the flag is set and weburl loads; later login page
                // loads skip this.
                if (needLogin && url.contains(login_url) &&
                        !isLogined) {
                    synCookies(url);
                    isLogined = true;
                    view.loadUrl(weburl);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                finish();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only an exact match of the login URL puts the view back into the loading state
                // while login runs.
                if (url.equals(login_url) && multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {


                // An alert reading "share" selects main tab 2 and the first BeeActivity page, then
                // closes; every alert is cancelled and true returned, so no dialog appears.
                if (message.equals("share")) {

                    MainActivity.currentId = 2;
                    MainActivity.tabHost.setCurrentTab(2);

                    BeeActivity.mViewPager.setCurrentItem(0);

                    finish();
                }
                result.cancel();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setMiddleText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // With login, content shows only at progress 100 on a URL containing
                // "logintrue=1"; without login, any progress event ends the loading state.
                if (needLogin && isLogined && newProgress == 100 &&
                        view.getUrl().contains("logintrue=1")) {
                    if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                } else if (!needLogin && multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            }

        });

        titleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {

            @Override
            public void onRightButtonClick(Button rightButton) {
            }

            @Override
            public void onLeftButtonClick() {
                // Left button walks back through WebView history and closes the activity only when
                // none is left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    @Override
    protected void loadData() {
        if (!needLogin) {
            webView.loadUrl(weburl);
        } else {
            // Missing preferences become empty strings, so an empty name and password are still
            // posted.
            String keywords = PreferenceManager.getDefaultSharedPreferences(this).getString("login_name", "");
            String password = PreferenceManager.getDefaultSharedPreferences(this).getString("login_pwd_not_md5", "");
            // Both values are URL-encoded into a form body of the shape keywords=...&password=....
            String postDate = "keywords=" + Uri.encode(keywords) + "&password=" + Uri.encode(password);
            webView.postUrl(login_url, EncodingUtils.getBytes(postDate, "BASE64"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        if (keyCoder == KeyEvent.KEYCODE_BACK) {
            // Goes back only while history exists and the current page is not weburl; otherwise
            // the key reaches the superclass.
            if (webView.canGoBack() && !webView.getUrl().equals(weburl)) { // 表示按返回键 时的操作
                webView.goBack(); // 后退
                return true; // 已处理
            }
        }
        return super.onKeyDown(keyCoder, event);
    }

    public void synCookies(String url) {
        // Reads the cookie string for the URL and writes it back, then sync asks the sync manager
        // to save cookies to storage.
        String cookieStr = cookieManager.getCookie(url);
        cookieManager.setCookie(url, cookieStr);
        CookieSyncManager.getInstance().sync();
    }

}
