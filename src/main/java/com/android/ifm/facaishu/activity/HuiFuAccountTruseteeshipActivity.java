/*
 * Shows the user's account in the trust system: its account id and its total, available and frozen
 * amounts. A button then leads on to HuiFuActivity. onCreate only sets the layout through the base
 * class, and the figures are filled in when loadData runs and its response arrives.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.HuiFuAccountTruseteeshipEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;

import java.util.List;
import java.util.Map;

public class HuiFuAccountTruseteeshipActivity extends BaseActivity {


    @Bind(R.id.account_name)
    TextView accountNameTV;
    @Bind(R.id.total_money)
    TextView totalMoneyTV;
    @Bind(R.id.can_money)
    TextView canMoneyTV;
    @Bind(R.id.frozen_account)
    TextView frozenAccountTV;
    @Bind(R.id.next_btn)
    TextView nextBtnTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_huifu_account_trusteeship);
    }

    /**
     * Asks the trust module's get_users_one for the stored user_id, which is an empty string when
     * none is saved. Only the first element of the response is read, so an empty list would make
     * get(0) throw.
     */
    private void getData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("trust");
        param.put("q", "get_users_one");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
         obtainListHttpManager = new ObtainListHttpManager<HuiFuAccountTruseteeshipEntity>(HuiFuAccountTruseteeshipActivity.this, multiStateView, null) {
            @Override
            protected void onSuccess(List<HuiFuAccountTruseteeshipEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                accountNameTV.setText(StringUtil.getNotNullString(resp.get(0).getTrust_userid(), ""));
                // Each amount is shown as returned, followed by a space and the 元 unit, e.g.
                // 1200.50 becomes "1200.50 元".
                totalMoneyTV.setText(StringUtil.getNotNullString(resp.get(0).getTotal() + " 元", ""));
                canMoneyTV.setText(StringUtil.getNotNullString(resp.get(0).getBalance() + " 元", ""));
                frozenAccountTV.setText(StringUtil.getNotNullString(resp.get(0).getFrost() + " 元", ""));

            }
        };
        obtainListHttpManager.configClass(HuiFuAccountTruseteeshipEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    protected void loadData() {
        getData();
    }


    /**
     * Opens HuiFuActivity with an extra named login whose value is also login; the view argument
     * is not used.
     */
    @OnClick(R.id.next_btn)
    public void click(View view) {
        IntentUtil.startActivity(HuiFuAccountTruseteeshipActivity.this, HuiFuActivity.class, "login", "login");

    }
}
