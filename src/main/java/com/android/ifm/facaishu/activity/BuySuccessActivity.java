/*
 * Shows a full-screen, slightly transparent screen after a purchase, with the user's red-packet
 * count and three ways to leave. loadData shows a loading dialog and asks the server for the count
 * and an activity page url. Either callback dismisses the dialog. Close and the back key open the
 * investment list with flags forwarded from the intent. Receive opens the fetched url in a web
 * page, and use switches the main screen to its second tab. Each of these three also finishes the
 * bid-line activities and then this one.
 */
package com.android.ifm.facaishu.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.AdverResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.DialogUtil;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.util.ParamUtil;

import java.util.Map;

/**
 * 购买成功的界面
 *
 */
public class BuySuccessActivity extends BaseActivity {

    @Bind(R.id.close_dialog_button)
    ImageButton closeDialogButton;
    @Bind(R.id.receive_dialog_button)
    ImageButton receiveDialogButton;//红包
    @Bind(R.id.text_buy_success)
    TextView textBuySuccess;
    @Bind(R.id.text_red_packets)
    TextView textRedPackets;
    @Bind(R.id.use_dialog_button)
    ImageButton useDialogButton;    //可用理财券
    @Bind(R.id.layout_outside)
    RelativeLayout layoutOutside;


    /**
     * Set only when the count request returns "success". Until then it is null, and the receive
     * button passes null as the page address.
     */
    private String url;
    /**
     * The loading dialog created in loadData. Both request callbacks dismiss it.
     */
    private Dialog mdialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The content view and view binding are set here, before super.onCreate, which gets no
        // layout id.
        setContentView(R.layout.dialog_buysuccess);

        //初始化WindowManager.LayoutParams
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both sizes are set to MATCH_PARENT and alpha to 0.9, so the window covers the whole
        // display at 90% opacity.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.alpha = 0.9f;
        window.setAttributes(layoutParams);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);


        // The user id is read here only to be logged.
        String useid = PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", "");
        LogUtil.e("BuySuccessActivity","=======useid======"+useid);


    }
    @Override
    protected void loadData() {
        mdialog = DialogUtil.createLoadingDialog(this);
        mdialog.show();
        getData();
    }

    private void getData() {
        // Asks the "red_envelope" module for "get_count_by_id" using the stored user id.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("red_envelope");
        param.put("q", "get_count_by_id");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(BuySuccessActivity.this).getString("user_id", ""));

        HttpManager<AdverResponse> manager = new HttpManager<AdverResponse>(this) {
            @Override
            protected void onSuccess(AdverResponse resp) {
                LogUtil.e("BuySuccessActivity","-----onSuccess-----resp---"+resp.getResult().toString());
                // Any result other than "success" leaves the url and the text untouched, but the
                // loading dialog is still dismissed.
                if (resp.getResult().equals("success")){
                    url = resp.getUrl();
                    int count = resp.getCount();
                    LogUtil.e("BuySuccessActivity",url+"-----活动专题Url-----count---"+count);
                    //动态显示网络数据
                    textRedPackets.setText("您拥有"+count+"个红包");

                }
                mdialog.dismiss();
            }

            @Override
            protected void onFail() {
                mdialog.dismiss();
            }

        };
        manager.configClass(AdverResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }






    @OnClick({R.id.close_dialog_button, R.id.receive_dialog_button,
            R.id.use_dialog_button
    })
    public void onClick(View v){
        switch (v.getId()){
            //关闭界面
            case R.id.close_dialog_button:
                closeDialog();
                break;
            //领取红包
            case R.id.receive_dialog_button:
                //点击进入红包领取页面
                Bundle bundle=new Bundle();
                // The url goes in under "weburl". needLogin is set only when it contains
                // "logintrue=1", and a null url skips that check.
                bundle.putString("weburl",url);
                if (url != null && url.contains("logintrue=1")){
                    bundle.putBoolean("needLogin",true);
                }
                IntentUtil.startActivity(this, ActionDetailActivity.class,bundle);
                // The bid-line activities are closed first, and then this screen finishes itself.
                MyApplication.getInstance().finishBidLineActivities();
                finish();
                break;
            //使用理财券
            case R.id.use_dialog_button:
                // Switches the main screen's static tab host to index 1 before the purchase
                // screens close.
                MainActivity.tabHost.setCurrentTab(1);
                //关闭投资流程相关页面
                MyApplication.getInstance().finishBidLineActivities();
                finish();
                break;
        }


    }

    private void closeDialog() {
        Bundle bundle = new Bundle();
        // Forwards isBee, isCredit and borrowTypeName from this screen's intent to the investment
        // list.
        bundle.putBoolean("isBee", IntentUtil.getIntentBoolean(this, "isBee"));
        bundle.putBoolean("isCredit", IntentUtil.getIntentBoolean(this, "isCredit"));
        bundle.putString("borrowTypeName",IntentUtil.getIntentString(this, "borrowTypeName"));
        IntentUtil.startActivity(this, MyInvestmentListActivity.class, bundle);
        MyApplication.getInstance().finishBidLineActivities();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts like the close button. Since super is not called for this key, the default
        // back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
