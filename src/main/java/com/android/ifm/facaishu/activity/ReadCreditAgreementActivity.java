/*
 * Shows the loan agreement in a web view. loadData sends one request whose parameters depend on
 * the isBee intent flag: either a transfer record for a tender, or the protocol view for a borrow
 * and the stored user. On success, the first returned record's template is taken as HTML and
 * rendered in the web view.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.ReadCreditAgreement;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.TitleView;

import java.util.List;
import java.util.Map;

public class ReadCreditAgreementActivity extends BaseActivity {
    @Bind(R.id.titleView)
    TitleView titleView;

    @Bind(R.id.webview)
    WebView webView;

    /**
     * Set from the first record's template through StringUtil.getNotNullString, with an empty
     * default.
     */
    String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_webview);

        titleView.setMiddleText("借款协议");
    }

    @Override
    protected void loadData() {
        getData();
    }

    //获取借款协议
    private void getData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        // isBee selects the transfer query keyed by tender_id; otherwise the protocol is looked up
        // by type and borrow_nid.
        if(IntentUtil.getIntentBoolean(this, "isBee")){
            param.put("q", "change_get_one");
            param.put("tender_id", IntentUtil.getIntentString(this,"tender_id"));//投标的id
            param.put("status", 1);
            param.put("type", "turn");
        }else {
            param.put("q", "get_view_protocol");
            param.put("type", IntentUtil.getIntentString(this, "type"));
            param.put("borrow_nid", IntentUtil.getIntentString(this, "borrow_nid"));
            // user_id comes from the default shared preferences; an empty string is sent when none
            // is stored.
            param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));//用户id

        }
        ObtainListHttpManager<ReadCreditAgreement> manager = new ObtainListHttpManager<ReadCreditAgreement>(this, multiStateView, null) {
            @Override
            protected void onSuccess(List<ReadCreditAgreement> resp, int total_page, CarouselImageEntity carouselImage) {

                // Only the first record of the reply is read.
                if(resp.get(0) != null) {
                    LogUtil.e("ReadCreditAgreementActivity", "-------url---" + StringUtil.getNotNullString(resp.get(0).getTemplate(), ""));

                    mUrl = StringUtil.getNotNullString(resp.get(0).getTemplate(), "");
                    // The settings are applied before loading, so scripts and zoom take effect for
                    // this page.
                    webView.getSettings().setJavaScriptEnabled(true);            //支持js
                    webView.getSettings().setSupportZoom(true);                  //支持缩放
                    webView.getSettings().setBuiltInZoomControls(true);          //显示缩放按钮
                    webView.getSettings().setUseWideViewPort(true);              //将图片调整到适合webView的大小
                    // The template is rendered as inline HTML under an about:blank base rather
                    // than fetched as a URL, so relative links in it have no host to resolve
                    // against.
                    webView.loadDataWithBaseURL("about:blank", StringUtil.getNotNullString(resp.get(0).getTemplate(), ""), "text/html", "UTF-8",null);

                }

            }
        };
        manager.configClass(ReadCreditAgreement.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }
}
