/*
 * Shows one article chosen by the "id" intent extra. loadData requests that article from the
 * articles module. The first returned entry fills the web view with its HTML contents, the image
 * view with its file URL and the title bar with its name. JavaScript is enabled at creation, and
 * the web view is destroyed before the base teardown.
 */
package com.android.ifm.facaishu.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.ActionCenterDetailEntity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.TitleView;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class ActionCenterDetailActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebView webView;

    @Bind(R.id.iamge)
    ImageView imageViewIV;
    @Bind(R.id.titleView)
    TitleView titleView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_baby_new_year_gifts);
        // JavaScript is allowed so that scripts inside the loaded article HTML can run.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    private void getData() {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("articles");
        map.put("q", "get_one");
        String id = getIntent().getStringExtra("id");
        map.put("id", id);
        obtainListHttpManager = new ObtainListHttpManager<ActionCenterDetailEntity>(this, multiStateView, null) {

            @Override
            protected void onSuccess(List<ActionCenterDetailEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                // Only the first entry of the response is used; a null contents value is replaced
                // by an empty string and loaded as UTF-8 HTML with no base URL.
                webView.loadDataWithBaseURL(null, StringUtil.getNotNullString(resp.get(0).getContents(), "") , "text/html", "UTF-8", null);
                // The same drawable is shown while the image loads and again if loading fails.
                Glide.with(ActionCenterDetailActivity.this).load(resp.get(0).getFileurl()).crossFade().placeholder(R.drawable.fasishu).error(R.drawable.fasishu).into(imageViewIV);
                titleView.setMiddleText(StringUtil.getNotNullString(resp.get(0).getName() , ""));
            }
        };
        obtainListHttpManager.configClass(ActionCenterDetailEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), map);
    }

    @Override
    protected void loadData() {
        getData();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class tears the activity down.
        webView.destroy();
        super.onDestroy();
    }
}
