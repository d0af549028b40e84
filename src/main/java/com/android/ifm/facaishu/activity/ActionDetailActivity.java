/*
 * Shows a web page inside this screen and can sign in first by posting saved credentials to a
 * login page, then loads the target page once that login page finishes. After each page finishes
 * loading, injected script hides the page's header element, and the page title is shown in the
 * native title bar. Pages report back through JavaScript alert messages, which switch
 * MainActivity's tab, send broadcast actions and close this screen. The needLogin and isLogined
 * flags are shared by the clients: they gate a one-time redirect and decide when the loading state
 * is cleared.
 */
package com.android.ifm.facaishu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.view.TitleView;
import com.android.ifm.facaishu.view.MultiStateView;

import org.apache.http.util.EncodingUtils;

public class ActionDetailActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.titleView)
    TitleView titleView;
    private CookieManager cookieManager;
    /**
     * Read from the intent in initView; loadData uses it to choose between loading weburl directly
     * and posting credentials to login_url.
     */
    private boolean needLogin = false;
    /**
     * Set once, when the login page first finishes. It stops the redirect to weburl from repeating
     * and is required before onProgressChanged clears the loading view.
     */
    private boolean isLogined = false;
    /**
     * onPageStarted matches this address exactly with equals, while onPageFinished only needs the
     * URL to contain it.
     */
    private final String login_url = "https://m.site.example/?users&q=login";
    private String weburl;
    /**
     * Every handled alert message broadcasts EXIT before any more specific action.
     */
    public static final String EXIT="com.android.ifm.facaishu.EXIT";
    public static final String SHARE="com.android.ifm.facaishu.SHARE";
    public static final String SELL="com.android.ifm.facaishu.SELL";//发粉销
    public static final String QUANBU="com.android.ifm.facaishu.QUANBU";//投资-全部标
    public static final String XINSHOU="com.android.ifm.facaishu.XINSHOU";//投资-新手标
    public static final String PIAOJU="com.android.ifm.facaishu.PIAOJU";//理财-票据标
    public static final String BAOLI="com.android.ifm.facaishu.BAOLI";//理财-保理标
    public static final String FENGFENXIAO="com.android.ifm.facaishu.FENGFENXIAO";//发粉销 tab跳转
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_action_detail);
        initView();
        // CookieSyncManager.getInstance in synCookies needs this createInstance call to have run
        // first. Removing all cookies here means the login post starts without an earlier session.
        CookieSyncManager.createInstance(this);
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        // Besides being loaded, weburl is compared in onKeyDown to decide whether the back key
        // should close the screen.
        weburl = IntentUtil.getIntentString(this, "weburl");
        Log.e("ActionDetailActivity","-------webview即将加载的js----url---"+weburl);
        needLogin = IntentUtil.getIntentBoolean(this, "needLogin");
        webView.getSettings().setJavaScriptEnabled(true);// 设置支持使用Js
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The version check keeps setLayerType, which first appears in that API level, from
        // running on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in this same WebView and returning true keeps navigation
                // inside the screen.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String hideTitleStr = "function hide(){ " +
                        "document.getElementsByClassName('wapTit').item(0).style.display='none';" +
                        "}";
                // The first call only defines hide() in the page. The second call runs it, hiding
                // the first element with class wapTit.
                view.loadUrl("javascript:" + hideTitleStr);
                view.loadUrl("javascript:hide()");
                if (needLogin) {
                    // Example: with needLogin true, loadData posts to login_url. When that page
                    // finishes and isLogined is still false, cookies are synced, the flag is set
                    // and weburl plus "#fromapp" loads. Later page loads skip this block.
                    if (url.contains(login_url) && !isLogined) {
                        synCookies(url);
                        isLogined = true;
                        view.loadUrl(weburl + "#fromapp");
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any reported load error closes the screen instead of showing an error page.
                finish();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 0 = content, 3 = loading
                if (url.equals(login_url)) {
                    if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_CONTENT) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    }
                }
            }
        });


        /** 监听弹出窗口的事件 */
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Each recognised message sets MainActivity.currentId and the visible tab to the
                // same index, broadcasts EXIT plus an optional tab action, and closes this screen.
                // Unrecognised messages only dismiss the alert.
                LogUtil.e("message", message);
                if (message.equals("fengfenxiang_share")) {
                    MainActivity.currentId=2;
                    MainActivity.tabHost.setCurrentTab(2);
                    broadcastUpdate_action(EXIT);
                    broadcastUpdate_action(SHARE);
                    finish();
                }else if(message.equals("fengfenxiao_share")){
                    MainActivity.currentId=2;
                    MainActivity.tabHost.setCurrentTab(2);
                    broadcastUpdate_action(EXIT);
                    broadcastUpdate_action(SELL);
                    finish();
                }else if(message.equals("invest")){
                    MainActivity.currentId=1;
                    MainActivity.tabHost.setCurrentTab(1);
                    broadcastUpdate_action(EXIT);
                    broadcastUpdate_action(QUANBU);
                    finish();
                }else if(message.equals("reg")){
                    MainActivity.currentId=4;
                    MainActivity.tabHost.setCurrentTab(4);
                    broadcastUpdate_action(EXIT);
                    finish();
                }else if(message.equals("index")){
                    // The index mapping here covers every branch: 1 is invest, 2 is the share/sell
                    // tab and 4 is "me". Both "reg" and "index" go to 4.
                    MainActivity.currentId=4;//0 首页 1投资  2发粉销 3 理财 4 我
                    MainActivity.tabHost.setCurrentTab(4);
                    broadcastUpdate_action(EXIT);
                    finish();
                }else if(message.equals("fresh")){
                    MainActivity.currentId=1;
                    MainActivity.tabHost.setCurrentTab(1);
                    broadcastUpdate_action(EXIT);
                    broadcastUpdate_action(XINSHOU);
                    finish();
                }
                // Cancelling the result and returning true means no dialog appears and the page's
                // alert call returns at once.
                result.cancel();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setMiddleText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // In login mode the loading view clears only once a page has fully loaded after
                // the redirect and its URL contains "logintrue=1". Without login, any progress
                // update clears it.
                if (needLogin && isLogined && progress == 100 && view.getUrl().contains("logintrue=1")) {
                    if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                } else if (!needLogin) {
                    if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                }
            }
        });

        titleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                // The left title button steps back through the WebView history and closes the
                // screen only when no history is left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void onRightButtonClick(Button rightButton) {

            }
        });
    }

    @Override
    protected void loadData() {
        if (!needLogin) {
            // The "#fromapp" fragment is added on both paths: here, and after login in
            // onPageFinished.
            webView.loadUrl(weburl + "#fromapp");
        } else {
            String username = PreferenceManager.getDefaultSharedPreferences(this).getString("login_name", "");
            String pwd = PreferenceManager.getDefaultSharedPreferences(this).getString("login_pwd_not_md5", "");
            // Uri.encode escapes both values for the form body. A missing preference becomes an
            // empty string, so the post is still sent.
            String postDate = "keywords=" + Uri.encode(username) + "&" + "password=" + Uri.encode(pwd);
            webView.postUrl(login_url, EncodingUtils.getBytes(postDate, "UTF-8"));

        }

    }

    @Override
    protected void onDestroy() {
        // Child views are removed before destroy so the WebView is torn down with nothing
        // attached.
        webView.removeAllViews();
        webView.destroy();
        finish();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The back key steps back in history unless the current URL is exactly weburl. In that
        // case the default handling runs and the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()&&!webView.getUrl().equals(weburl)) {
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    public void synCookies(String url) {
        // Reads the cookies the WebView holds for url, writes them back under the same url, then
        // asks CookieSyncManager to flush them to storage.
        final String cookies = cookieManager.getCookie(url);
        cookieManager.setCookie(url, cookies);
        CookieSyncManager.getInstance().sync();
    }

    public void broadcastUpdate_action(final String action){
        // The broadcast carries only the action string and no extras; receivers react to the
        // action alone.
        final Intent intent=new Intent(action);
        sendBroadcast(intent);
    }

}
