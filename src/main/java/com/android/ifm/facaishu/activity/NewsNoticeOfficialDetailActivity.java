/*
 * Shows one official notice from the intent extras "title", "time" and "content". The first two
 * fill text views, and the content is rendered as UTF-8 HTML in a web view.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;

public class NewsNoticeOfficialDetailActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebView webView;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.time)
    TextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.activity_news_notice_official);
    }

    @Override
    protected void loadData() {
        title.setText(IntentUtil.getIntentString(this,"title"));
        time.setText(IntentUtil.getIntentString(this,"time"));
        // No base URL is given, so relative links or images inside the notice HTML have no site
        // address to resolve against.
        webView.loadDataWithBaseURL(null, IntentUtil.getIntentString(this, "content"), "text/html", "UTF-8", null);
    }
}
