/*
 * Shows a registration agreement page fetched from the server. onCreate prepares the WebView with
 * JavaScript enabled. loadData() then requests the article with id 115, and a "success" reply sets
 * the title bar to the article's name and renders its HTML contents in the WebView.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.RegistProtocolResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.TitleView;

import java.util.Map;

public class RegistProtocolActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebView webView;
    @Bind(R.id.titleView)
    TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_webview);
        initView();
    }

    private void initView() {
        // With JavaScript on, scripts in the returned article body run when it is rendered.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
    }


    private void getData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("articles");
        param.put("q", "get_one_page");
        param.put("id", 115);
        HttpManager<RegistProtocolResponse> manager = new HttpManager<RegistProtocolResponse>(RegistProtocolActivity.this) {

            @Override
            protected void onSuccess(RegistProtocolResponse resp) {
                // Any result other than "success" leaves the page blank with no message; only a
                // failed request shows a toast.
                if (resp.getResult() != null && resp.getResult().equals("success")) {
                    titleView.setMiddleText(resp.getName());
                    // The contents are rendered as UTF-8 HTML with an empty base URL and history
                    // URL.
                    webView.loadDataWithBaseURL("", resp.getContents(), "text/html", "UTF-8", "");
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(RegistProtocolActivity.this).shortToast(R.string.http_fail);
            }

        };
        manager.configClass(RegistProtocolResponse.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }


    @Override
    protected void loadData() {
        // The page is requested each time the base class calls loadData().
        getData();
    }
}
