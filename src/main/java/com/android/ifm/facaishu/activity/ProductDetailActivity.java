/*
 * Product detail screen that stacks two detail fragments in a drag layout and offers a buy action.
 * onCreate reads the product id and the isBee, isMine, isCredit and noBuy flags from the intent.
 * Those flags configure the first fragment, the title bar and whether the buy button is visible.
 * Pressing buy re-checks the saved login name and password with the server. It then opens the
 * credit, bee-round or bid purchase screen, or the login screen when the check does not return
 * success.
 */
package com.android.ifm.facaishu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseFragmentActivity;
import com.android.ifm.facaishu.activity.fragment.ProductDetailFragment1;
import com.android.ifm.facaishu.activity.fragment.ProductDetailFragment2;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.TitleView;
import com.android.ifm.facaishu.view.verticalviewpager.DragLayout;

import java.util.Map;

/**
 * 产品详情Activity
 */
public class ProductDetailActivity extends BaseFragmentActivity {

    @Bind(R.id.draglayout)
    DragLayout draglayout;

    @Bind(R.id.titleView)
    TitleView titleView;

    /**
     * Static, so it is shared by all instances and reachable from other classes. It is set with
     * findViewById in onCreate rather than by the binder.
     */
    public static CustomButton buy;

    private boolean isBee = false;

    private boolean isMine = false;

    private boolean isCredit = false;

    private boolean noBuy = false;

    /**
     * Product id from the borrow_nid extra, passed on to the record list and purchase screens.
     */
    private long borrow_nid;

    private String borrowType;

    private double account_rest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_product_detail);
        MyApplication.getInstance().addBidLineActivity(this);
        borrow_nid = IntentUtil.getIntentLong(this, "borrow_nid");//产品id
        isBee = IntentUtil.getIntentBoolean(this, "isBee");//是否是小蜜蜂
        isMine = IntentUtil.getIntentBoolean(this, "isMine");//是否标的详情
        isCredit = IntentUtil.getIntentBoolean(this, "isCredit");//是否是 转让信息
        noBuy = IntentUtil.getIntentBoolean(this, "noBuy");//是否显示申购  true/不显示  false/显示
        buy = (CustomButton) findViewById(R.id.buy);
        initViewPager();
        // Only bee products get the right-hand title text and a listener, and the left button then
        // closes this screen.
        if (isBee) {//如果是小蜜蜂
            titleView.setRightText("蜂销记录");
            titleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
                @Override
                public void onLeftButtonClick() {
                    finish();
                }

                @Override
                public void onRightButtonClick(Button button) {
                    // Forwards the ids the record list needs; ProductBeeRecordListActivity reads
                    // tender_id from this bundle.
                    Bundle b = new Bundle();
                    b.putLong("borrow_nid", borrow_nid);//产品id
                    b.putLong("borrow_id", IntentUtil.getIntentLong(ProductDetailActivity.this, "borrow_id"));//标的id
                    b.putLong("tender_id", IntentUtil.getIntentLong(ProductDetailActivity.this, "tender_id"));//用户标id
                    IntentUtil.startActivity(ProductDetailActivity.this, ProductBeeRecordListActivity.class, b);
                }
            });
        }
        if (noBuy) {//不显示申购按钮
            buy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * 初始化ViewPager数据
     */
    private void initViewPager() {
        ProductDetailFragment1 fragment_1 = new ProductDetailFragment1();
        ProductDetailFragment2 fragment_2 = new ProductDetailFragment2();
        // Both fragments are added in one transaction, fragment_1 into the first container and
        // fragment_2 into the second.
        getSupportFragmentManager().beginTransaction().add(R.id.first, fragment_1).add(R.id.second, fragment_2).commit();
        // isBeeOrNormal receives the inverse of isCredit: true for every non-credit product and
        // false for credit ones.
        if (isCredit) {//如果是 转让信息
            fragment_1.isBeeOrNormal(false);
        } else {
            fragment_1.isBeeOrNormal(true);
        }
        fragment_1.isBee(isBee);//标记是否为小蜜蜂
        // isNormal is the inverse of isBee.
        fragment_1.isNormal(isBee ? false : true);//标记是否为通用布局
        fragment_1.isMine(isMine);//是否标的详情
        DragLayout.ShowNextPageNotifier nextIntf = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {

            }
        };
        draglayout.setNextPageListener(nextIntf);
    }


    @OnClick(R.id.buy)
    public void buy(View view) {//购买
        // Reads the saved login name and password from default preferences, each defaulting to an
        // empty string.
        validateLogin(PreferenceManager.getDefaultSharedPreferences(this).getString("login_name", ""),
                PreferenceManager.getDefaultSharedPreferences(this).getString("login_pwd", ""), this);
    }

    /**
     * 验证账户密码是否一致
     *
     * @param pwd
     */
    public void validateLogin(String loginName, String pwd, final Activity thisActivity) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "login");
        param.put("loginname", loginName);
        param.put("password", pwd);
        param.put("type", "username");
        HttpManager<LoginResponse> mgr = new HttpManager<LoginResponse>(thisActivity) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                // The checks run in order, so a product marked both credit and bee opens
                // BuyCreditActivity. tender_id is forwarded as a String converted from the long
                // extra.
                if (resp.getResult().equals("success")) {
                    Bundle b = new Bundle();
                    b.putBoolean("isCredit", isCredit);
                    b.putBoolean("isBee", isBee);
                    b.putLong("borrow_nid", borrow_nid);
                    b.putString("tender_id", String.valueOf(IntentUtil.getIntentLong(ProductDetailActivity.this,"tender_id")));
                    b.putDouble("account", IntentUtil.getIntentDouble(ProductDetailActivity.this, "account"));
                    b.putBoolean("isMine", isMine);
                    if (isCredit) {//如果是 转让购买标
                        IntentUtil.startActivity(ProductDetailActivity.this, BuyCreditActivity.class, b);
                    } else if (isBee) {
                        IntentUtil.startActivity(ProductDetailActivity.this, BuyBeeRoundActivity.class, b);
                    } else {
                        IntentUtil.startActivity(ProductDetailActivity.this, BidActivity.class, b);
                    }

                } else {
                    // Any result other than "success" opens LoginActivity prefilled with the saved
                    // login name.
                    IntentUtil.startActivity(thisActivity, LoginActivity.class, "login_name", PreferenceManager.getDefaultSharedPreferences(thisActivity).getString("login_name", ""));
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(thisActivity).shortToast(R.string.http_fail);
            }
        };
        mgr.configClass(LoginResponse.class);
        // This login check is sent as a POST, while the other requests in these screens use get.
        mgr.post(HttpUrl.getBaseUrl(), param);
    }
}
