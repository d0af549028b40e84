/*
 * Displays one security assurance article in a WebView, using the name, page_url and id passed in
 * the intent. The id 116 always takes the get_one_page request and gets a fixed title. For any
 * other id the title comes from the passed name. A non-empty page_url is then loaded directly,
 * while an empty one falls back to a get_one request whose first item supplies the title and HTML.
 * Fetched content is rendered with loadDataWithBaseURL as UTF-8 HTML.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.SecurityAssuranceSinglePageResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.TitleView;
import com.android.ifm.facaishu.view.MultiStateView;

import java.util.List;
import java.util.Map;

public class SecurityAssuranceSinglePageActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebView webView;
    @Bind(R.id.titleView)
    TitleView titleView;
    private String url;
    private String pageName;
    private String pageUrl;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_security_assurance_single_page);
        pageName = IntentUtil.getIntentString(this, "name");
        pageUrl = IntentUtil.getIntentString(this, "page_url");
        // The id is trimmed, so a value with surrounding spaces still matches 116 here and in
        // loadData.
        id = IntentUtil.getIntentString(this, "id").trim();
        if (id.equals( "116" )){
            titleView.setMiddleText( "软件许可证使用协议" );
        }
    }

    @Override
    protected void loadData() {
        // This check picks the request; with id 116, page_url is ignored even if one was passed.
        if ("116".equals( id )){
            getData();
        }else {
            // A null or empty name leaves the title unchanged.
            if (pageName != null && !pageName.equals(""))  titleView.setMiddleText(pageName);
            if (pageUrl != null && !pageUrl.equals("")){
                webView.loadUrl(pageUrl);
                // A direct URL load has no request to wait for, so the state view is switched to
                // content right away.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                getList();
            }
        }


    }

    private void getData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap( "articles" );
        param.put( "q", "get_one_page" );
        param.put( "id", id );

        httpManager = new HttpManager<SecurityAssuranceSinglePageResponse>( this ) {
            @Override
            protected void onSuccess( SecurityAssuranceSinglePageResponse resp ) {
                // The result is trimmed before comparing, so surrounding whitespace still counts
                // as success; any other result leaves the WebView unchanged.
                if (resp.getResult() != null && resp.getResult().trim().equals( "success" )) {
                    webView.loadDataWithBaseURL(null, resp.getContents(), "text/html", "UTF-8", null);
                    url = resp.getContents();
                    Log.e( "SecurityAssuranceSinglePageActivity" , HttpUrl.getBaseUrl()+"------软件许可证使用协议----------webview-----" +resp.toString());
                }
                // State 0 is set after both success and failure, whatever the result string was.
                multiStateView.setViewState( 0 );
            }

            @Override
            protected void onFail() {
                multiStateView.setViewState( 0 );
                ToastManager.getInstance( SecurityAssuranceSinglePageActivity.this ).shortToast( R.string.http_fail );
            }
        };
        httpManager.showDialog( false );
        httpManager.configClass( SecurityAssuranceSinglePageResponse.class );
        httpManager.get( HttpUrl.getBaseUrl(), param );
    }

    private void getList( ) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap( "articles" );
        param.put( "q", "get_one" );
        param.put( "id", id );

        obtainListHttpManager = new ObtainListHttpManager<SecurityAssuranceSinglePageResponse>( this, multiStateView, null ) {
            @Override
            protected void onSuccess( List<SecurityAssuranceSinglePageResponse> resp, int total_page, CarouselImageEntity carouselImage ) {
                if (pageName == null || !pageName.equals("")) titleView.setMiddleText(resp.get(0).getName());
                titleView.setMiddleText(resp.get(0).getName());
                // Only the first returned item is used, so the response must hold at least one.
                webView.loadDataWithBaseURL(null, resp.get(0).getContents(), "text/html", "UTF-8", null);

            }
        };
        obtainListHttpManager.configClass( SecurityAssuranceSinglePageResponse.class );
        obtainListHttpManager.get( HttpUrl.getBaseUrl(), param );
    }

}
