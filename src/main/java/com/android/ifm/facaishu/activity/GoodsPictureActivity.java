/*
 * Shows an HTML fragment passed in the detailImgUrl extra by wrapping it in html and body tags and
 * loading it into a WebView with no base URL. A missing extra is concatenated as the text null.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;

public class GoodsPictureActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_picture);
        initView();
    }

    @Override
    protected void loadData() {

    }

    private void initView() {
        String data = getIntent().getStringExtra("detailImgUrl");
        String html = "<html>" + "<body>" + data + "</body>" + "</html>";
        webView = (WebView) findViewById(R.id.webView);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
