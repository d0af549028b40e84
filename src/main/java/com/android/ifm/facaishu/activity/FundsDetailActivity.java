/*
 * Shows a breakdown of the signed-in user's funds. loadData, the base-class hook overridden here,
 * calls initData and then getData. getData sends a get_assets_detail request with the stored
 * user_id and passes the first parsed record to fillData. fillData writes each amount into its
 * bound text view, adding a 元 unit suffix to every amount except the total. The request manager
 * field and multiStateView are inherited from BaseActivity.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.FundsDetailData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.TitleView;

import java.util.List;
import java.util.Map;

/**
 * 资金明细界面
 **/
public class FundsDetailActivity extends BaseActivity {
    @Bind(R.id.titleView)
    TitleView titleView;
    /**
     * 总资产
     */
    @Bind(R.id.total_assets)
    TextView mTotalAssetsTextView;
    /**
     * 可用金额
     */
    @Bind(R.id.available_money)
    TextView mAvailableMoneyTextView;
    /**
     * 待收利息
     */
    @Bind(R.id.interest_wait)
    TextView mInterestWaitTextView;
    /**
     * 已收利息
     */
    @Bind(R.id.earned_interest)
    TextView mEarnedInterestTextView;
    /**
     * 待收本金
     */
    @Bind(R.id.capital_wait)
    TextView mCapitalWaitTextView;
    /**
     * 已收本金
     */
    @Bind(R.id.received_capital)
    TextView mReceivedCapitalTextView;
    /**
     * 充值合计
     */
    @Bind(R.id.recharge_total)
    TextView mRechargeTotalTextView;
    /**
     * 提现合计
     */
    @Bind(R.id.enchashment_total)
    TextView mEnchashmentTotalTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two-argument super.onCreate takes the layout id. No request is made here; data
        // loading happens only through loadData.
        super.onCreate(savedInstanceState, R.layout.activity_funds_detail);
    }

    public void initData() {
        getData();
    }

    /**
     * 获得资金明细数据
     */
    private void getData() {
        // q selects the server action and user_id selects the account. A missing user_id
        // preference sends an empty string instead of skipping the request.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("count");
        param.put("q", "get_assets_detail");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        // A new manager replaces any earlier one on every load. onSuccess treats the record at
        // index 0 as the user's summary, so the response list must hold at least one element.
        obtainListHttpManager = new ObtainListHttpManager<FundsDetailData>(this, multiStateView, null) {

            @Override
            protected void onSuccess(List<FundsDetailData> resp, int total_page, CarouselImageEntity carouselImage) {
                fillData(resp.get(0));
            }
        };
        // configClass receives the same entity type as the generic parameter, and it is set before
        // get issues the request.
        obtainListHttpManager.configClass(FundsDetailData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * 填充资金明细数据
     */
    private void fillData(FundsDetailData data) {
        // %s prints whatever the getter returns, unrounded, and only the total has no unit. For
        // example, a balance of "1200.5" is shown as "1200.5(元)".
        mTotalAssetsTextView.setText(String.format("%s", data.getTotal()));
        mAvailableMoneyTextView.setText(String.format("%s(元)", data.getBalance()));
        mInterestWaitTextView.setText(String.format("%s(元)", data.getTender_wait_interest()));
        mEarnedInterestTextView.setText(String.format("%s(元)", data.getRecover_yes_interest()));
        mCapitalWaitTextView.setText(String.format("%s(元)", data.getTender_wait_capital()));
        mReceivedCapitalTextView.setText(String.format("%s(元)", data.getRecover_yes_capital()));
        mRechargeTotalTextView.setText(String.format("%s(元)", data.getRecharge()));
        mEnchashmentTotalTextView.setText(String.format("%s(元)", data.getCash()));
    }

    /**
     * Each call rebuilds the manager and sends a fresh request, which refills all eight views.
     */
    @Override
    protected void loadData() {
        initData();
    }
}
