/*
 * Screen for one goods item, fetched by id and leading into a purchase. onCreate reads "goodsId"
 * from the intent bundle and sizes the carousel. loadData calls initData, which requests the item;
 * the success callback stores bean, fills the text views, sets the carousel images and renders two
 * HTML fragments in WebViews. A buy tap either opens the pre-login screen or re-validates the
 * saved credentials; on success a GoodsBuyPopupWindow appears, and its itemsOnClick listener
 * checks stock and quantity before opening GoodsOrderEditActivity. bean and menuWindow are shared
 * across these steps, so the item must have loaded before a purchase can go through.
 */
package com.android.ifm.facaishu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.GoodsDetailEntity;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.AutoCarouselAdView;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.GoodsBuyPopupWindow;

import java.util.List;
import java.util.Map;

public class GoodsDetailActivity extends BaseActivity{
    @Bind(R.id.carousel)
    AutoCarouselAdView autoCarouselAdView;
    @Bind(R.id.feature)
    WebView mFeatureWebView;
    @Bind(R.id.parameter)
    WebView mParameterWebView;
    @Bind(R.id.buy)
    CustomButton buyBtn;

    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.goods_reward_price)
    TextView goodsRewardPrice;

    /**
     * Holds the first item's images only when that list is non-null and non-empty; otherwise it
     * keeps its previous value, null at first.
     */
    private List<String> imageList;
    /**
     * A new popup is made on each successful login, and itemsOnClick reads its chosen quantity.
     */
    private GoodsBuyPopupWindow menuWindow;
    private GoodsDetailEntity bean;
    /**
     * Null when the bundle has no "goodsId", which skips the request.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.activity_goods_detail);
        MyApplication.getInstance().addGoodsBuyLineActivity(this);
        id = IntentUtil.getIntentBundle(this).getString("goodsId");
        ViewGroup.LayoutParams layoutParams = autoCarouselAdView.getLayoutParams();
        // The height is half the screen width, so a 1080-pixel-wide display gives a 540-pixel
        // carousel and a 2:1 banner.
        layoutParams.height = getWindowManager().getDefaultDisplay().getWidth() / 2;
        autoCarouselAdView.setLayoutParams(layoutParams);
    }
    private void initData() {

        if (id != null){
            getDetail(id);
        }
    }

    private void getDetail(String id){
        Map<String, Object> param = ParamUtil.getDefaultParamMap("mall");
        param.put("q", "get_goods_one");
        param.put("id", id);
        // obtainListHttpManager and multiStateView are not declared here and come from
        // BaseActivity; multiStateView is passed to the manager along with the callbacks.
        obtainListHttpManager = new ObtainListHttpManager<GoodsDetailEntity>(this, multiStateView, null) {
            @Override
            protected void onSuccess(List<GoodsDetailEntity> respList, int countPage, CarouselImageEntity carouselImageEntity) {
                // Only the first element of the response list is used.
                bean = respList.get(0);
                goodsName.setText(StringUtil.getNotNullString(respList.get(0).getName(), ""));
                goodsRewardPrice.setText(String.valueOf(respList.get(0).getGolds()));
                if (respList.get(0).getImages() != null && respList.get(0).getImages().size() > 0) {
                    imageList = respList.get(0).getImages();
                }
                // The carousel list is set only while the carousel has none, so a later successful
                // reload keeps the first images.
                if (autoCarouselAdView.getImageUrlList() == null){
                    autoCarouselAdView.setImageUrlList(imageList);
                }
                // Runs last because loadHtml reads the bean stored just above.
                loadHtml();
            }
        };
        obtainListHttpManager.configClass(GoodsDetailEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadHtml(){
        // With a null base URL, the detail string is rendered directly as UTF-8 HTML.
        mFeatureWebView.loadDataWithBaseURL(null, bean.getDetail(), "text/html", "utf-8", null);
        WebSettings webSettings = mFeatureWebView.getSettings();
        // SINGLE_COLUMN lays the content out to fit the view's width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        mFeatureWebView.setWebChromeClient(new WebChromeClient());

        // The second WebView renders the bean's detail_images field as its HTML.
        mParameterWebView.loadDataWithBaseURL(null, bean.getDetail_images(), "text/html", "utf-8", null);
        WebSettings webSettingss = mParameterWebView.getSettings();
        webSettingss.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettingss.setLoadsImagesAutomatically(true);
        mParameterWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void loadData() {
        initData();
    }

    @OnClick({R.id.buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy:
                Intent intent = new Intent();
                // 未保存用户名和密码时先进入登录引导页
                if( (PreferenceManager.getDefaultSharedPreferences(this).getString("login_name", "").trim().length() == 0)
                        && (PreferenceManager.getDefaultSharedPreferences(this).getString("login_pwd","").trim().length() == 0) ){
                    intent.setClass(this, PreLoginActivity.class);
                    startActivity(intent);
                } else {
                    // Reached when at least one of the saved name or password is non-blank; both
                    // values are sent as stored, untrimmed.
                    validateLogin(PreferenceManager.getDefaultSharedPreferences(this).getString("login_name",""),PreferenceManager.getDefaultSharedPreferences(this).getString("login_pwd",""));
                }
                break;
        }
    }
    private void validateLogin(String loginname, String pwd){
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "login");
        param.put("loginname", loginname);
        param.put("password", pwd);
        param.put("type","username");
        // dytype carries the saved "RegistrationID" preference, or an empty string if it was never
        // saved.
        param.put("dytype", PreferenceManager.getDefaultSharedPreferences(this).getString("RegistrationID",""));

        HttpManager<LoginResponse> loginResponseHttpManager = new HttpManager<LoginResponse>(this) {
            @Override
            protected void onSuccess(LoginResponse loginResponse) {
                // A result of "success" shows the buy popup at the bottom centre over
                // multiStateView; any other result opens LoginActivity with the saved login name
                // under "login_name".
                if (loginResponse.getResult().equals("success")) {
                    menuWindow = new GoodsBuyPopupWindow(GoodsDetailActivity.this,itemsOnClick,bean);
                    menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    menuWindow.showAtLocation(multiStateView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    IntentUtil.startActivity(GoodsDetailActivity.this, LoginActivity.class, "login_name", PreferenceManager.getDefaultSharedPreferences(GoodsDetailActivity.this).getString("login_name", ""));
                }
            }

            @Override
            protected void onFail() {
                // On a failed request the user sees only the http_fail toast, and no popup is
                // shown.
                ToastManager.getInstance(GoodsDetailActivity.this).shortToast(R.string.http_fail);
            }
        };
        loginResponseHttpManager.configClass(LoginResponse.class);
        loginResponseHttpManager.post(HttpUrl.getBaseUrl(),param);
    }
    /**
     * The checks run in order: a stock string of "0" first, then a quantity of 0; only then is the
     * popup dismissed and the order screen started.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            if(Integer.parseInt(bean.getStock()) == 0){
                ToastManager.getInstance(GoodsDetailActivity.this).shortToast("商品没有库存了，下次请赶早");
            }else if( menuWindow.getGoodNum() ==0){
                ToastManager.getInstance(GoodsDetailActivity.this).shortToast("购买数量不能为0");
            }else{
                menuWindow.dismiss();
                Intent intent = new Intent(GoodsDetailActivity.this, GoodsOrderEditActivity.class);
                intent.putExtra("goods_name", bean.getName());
                // golds "300" with a popup quantity of 2 sends goods_score 300 and goods_num 2.
                intent.putExtra("goods_score", Integer.parseInt(bean.getGolds()));
                intent.putExtra("goods_num", menuWindow.getGoodNum());
                // goods_image is the first image URL, or null when the item has no images.
                intent.putExtra("goods_image", bean.getImages() != null && bean.getImages().size() > 0 ? bean.getImages().get(0) : null);
                intent.putExtra("goods_id", bean.getId());

                startActivity(intent);
            }
        }
    };
}
