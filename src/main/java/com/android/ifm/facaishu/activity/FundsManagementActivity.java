/*
 * Shows the user's funds center: the total, four component amounts with their share of the total,
 * a circle chart of those shares, and counts of red packets, recharges and withdrawals. Taps on
 * these lead to the matching detail and record screens. onCreate passes the layout and wires the
 * title bar, and loadData calls getData, which requests get_assets_report for the stored user_id
 * and passes the first record to fillData. fillData formats the amounts to two decimals and
 * computes each share against the total. It skips the division and the chart when the total is
 * zero.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.FundsManagementData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.CircleBar;
import com.android.ifm.facaishu.view.TitleView;

import java.util.List;
import java.util.Map;

/**
 * 资金管理主界面(资金中心)
 **/
public class FundsManagementActivity extends BaseActivity {
    @Bind(R.id.titleView)
    TitleView titleView;
    /**
     * 资金占比圆形统计图
     */
    @Bind(R.id.circle)
    CircleBar circleCB;
    /**
     * 总资产
     */
    @Bind(R.id.total_assets)
    TextView mTotalAssetsTextView;
    /**
     * 可用金额百分比
     */
    @Bind(R.id.available_money_percent)
    TextView mAvailableMoneyPercentTextView;
    /**
     * 可用金额
     */
    @Bind(R.id.available_money)
    TextView mAvailableMoneyTextView;
    /**
     * 待收金额百分比
     */
    @Bind(R.id.recover_account_wait_percent)
    TextView mRecoverAccountPercentWaitTextView;
    /**
     * 待收金额
     */
    @Bind(R.id.recover_account_wait)
    TextView mRecoverAccountWaitTextView;
    /**
     * 已赚利息百分比
     */
    @Bind(R.id.earned_interest_percent)
    TextView mEarnedInterestPercentTextView;
    /**
     * 已赚利息
     */
    @Bind(R.id.earned_interest)
    TextView mEarnedInterestTextView;
    /**
     * 冻结资金百分比
     */
    @Bind(R.id.frozen_funds_percent)
    TextView mFrozenFundsPercentTextView;
    /**
     * 冻结资金
     */
    @Bind(R.id.frozen_funds)
    TextView mFrozenFundsTextView;
    /**
     * 红包数量
     */
    @Bind(R.id.packet_num)
    TextView mPacketNumTextView;
    /**
     * 充值记录数量
     */
    @Bind(R.id.recharge_record_num)
    TextView mRechargeNumTextView;
    /**
     * 提现记录数量
     */
    @Bind(R.id.withdraw_record_num)
    TextView mWithdrawNumTextView;
    /**
     * 红包布局
     */
    @Bind(R.id.red_bag)
    LinearLayout redBagLL;

    /**
     * The circle chart opens the funds detail screen, and the red-packet row opens its record
     * list. The two record rows open the recharge and withdrawal lists, and any other id falls
     * through with no action.
     */
    @OnClick({R.id.circle, R.id.ll_recharge_record, R.id.ll_withdraw_record, R.id.red_bag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle:
                IntentUtil.startActivity(this, FundsDetailActivity.class);
                break;

            case R.id.red_bag:
                IntentUtil.startActivity(this, RedBagRecordActivity.class);
                break;

            case R.id.ll_recharge_record:
                IntentUtil.startActivity(this, RechargeRecordListActivity.class);
                break;

            case R.id.ll_withdraw_record:
                IntentUtil.startActivity(this, WithdrawRecordListActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initAction uses titleView, so the views must already be bound when super.onCreate
        // returns.
        super.onCreate(savedInstanceState, R.layout.activity_funds_management);
        initAction();
    }

    public void initAction() {
        // The left title button closes this screen, and the right one opens the transaction record
        // list. The right button itself is passed in but not changed.
        titleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick(Button btn_right) {
                IntentUtil.startActivity(FundsManagementActivity.this, TransactionRecordActivity.class);
            }
        });
    }

    public void initData() {
        getData();
    }

    /**
     * 获得资金管理主界面数据
     */
    private void getData() {
        // q selects the report action and user_id selects the account. A missing user_id
        // preference sends an empty string rather than skipping the request.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("count");
        param.put("q", "get_assets_report");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        // A new manager replaces the previous one on each load. onSuccess uses the record at index
        // 0, so the list must hold at least one element.
        obtainListHttpManager = new ObtainListHttpManager<FundsManagementData>(this, multiStateView, null) {

            @Override
            protected void onSuccess(List<FundsManagementData> resp, int total_page, CarouselImageEntity carouselImage) {
                fillData(resp.get(0));
            }
        };
        obtainListHttpManager.configClass(FundsManagementData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * 填充资金管理主界面数据
     */
    private void fillData(FundsManagementData data) {
        // These getters must return numeric strings, because Double.parseDouble throws
        // NumberFormatException otherwise. %.2f rounds the value, so "1234.567" is shown as
        // 1234.57.
        mTotalAssetsTextView.setText(String.format("%.2f", Double.parseDouble(data.getTotal())));
        mAvailableMoneyTextView.setText(String.format("%.2f", Double.parseDouble(data.getBalance())));
        // The pending-recovery row shows getTender_award, which is used as a number without
        // parsing, unlike the other amounts.
        mRecoverAccountWaitTextView.setText(String.format("%.2f", data.getTender_award()));
        mEarnedInterestTextView.setText(String.format("%.2f", Double.parseDouble(data.getRecover_yes_interest())));
        mFrozenFundsTextView.setText(String.format("%.2f", Double.parseDouble(data.getFrost())));

        double totalAssets = Double.parseDouble(data.getTotal());
        // With a zero total, all four shares are shown as "0%" and the chart is neither configured
        // nor started. This avoids dividing doubles by zero, which would give NaN or Infinity.
        if (totalAssets == 0) {
            mAvailableMoneyPercentTextView.setText("0%");
            mRecoverAccountPercentWaitTextView.setText("0%");
            mEarnedInterestPercentTextView.setText("0%");
            mFrozenFundsPercentTextView.setText("0%");
        } else {
            // Each share is amount / total * 100. For example, a balance of 250 against a total of
            // 1000 gives 25.0, which is shown as "25.00%". The four shares are not adjusted to sum
            // to 100.
            double availableMoneyPercent = Double.parseDouble(data.getBalance()) / totalAssets * 100;
            double recoverAccountPercent = data.getTender_award() / totalAssets * 100;
            double earnedInterestPercent = Double.parseDouble(data.getRecover_yes_interest()) / totalAssets * 100;
            double frozenFundsPercent = Double.parseDouble(data.getFrost()) / totalAssets * 100;

            mAvailableMoneyPercentTextView.setText(String.format("%.2f%%", availableMoneyPercent));
            mRecoverAccountPercentWaitTextView.setText(String.format("%.2f%%", recoverAccountPercent));
            mEarnedInterestPercentTextView.setText(String.format("%.2f%%", earnedInterestPercent));
            mFrozenFundsPercentTextView.setText(String.format("%.2f%%", frozenFundsPercent));

            // colorParam takes the four percentages in the same order as the text rows, and
            // startTime is called only after they are set.
            circleCB.colorParam(availableMoneyPercent, recoverAccountPercent, earnedInterestPercent, frozenFundsPercent);
            circleCB.startTime();
        }

        // The three counts are written in both branches, and %d requires the count getters to
        // return integer types.
        mPacketNumTextView.setText(String.format("%d", data.getGift_count()));
        mRechargeNumTextView.setText(String.format("%d", data.getRecharge_count()));
        mWithdrawNumTextView.setText(String.format("%d", data.getCash_count()));
    }

    @Override
    protected void loadData() {
        // Every call sends a fresh request and refills all amounts, percentages and counts.
        initData();
    }
}
