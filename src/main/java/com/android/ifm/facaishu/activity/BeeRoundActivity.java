/*
 * Shows a summary of the user's bee rounds, made up of three counts and four amounts in yuan, and
 * routes taps on its tiles to list screens or the rule page. When loadData runs, it calls
 * initData, which builds request parameters with q set to change_get_bees and the stored user_id.
 * initData then issues a GET through ObtainListHttpManager, and on success fillData writes the
 * first returned item into the views. The four click handlers only start other activities with
 * fixed extras.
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
import com.android.ifm.facaishu.entity.BeeRoundFragmentData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;

import java.util.List;
import java.util.Map;

public class BeeRoundActivity extends BaseActivity {
    @Bind(R.id.bee_can_num)
    TextView tvBeeCanNum;

    @Bind(R.id.bee_done_num)
    TextView tvBeeDoneNum;

    @Bind(R.id.bee_doing_num)
    TextView tvBeeDoingNum;

    @Bind(R.id.bee_round_total_amount)
    TextView tvBeeRoundTotalAmount;

    @Bind(R.id.standards_money)
    TextView tvStandardsMoney;

    @Bind(R.id.finish_bonus)
    TextView tvFinishBonus;

    @Bind(R.id.subscribe_money)
    TextView tvSubscribeMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.fragment_bee_round);
    }

    private void initData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "change_get_bees");
        // user_id comes from the default SharedPreferences, and an empty string is sent when none
        // is stored.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(BeeRoundActivity.this).getString("user_id", ""));

        ObtainListHttpManager<BeeRoundFragmentData> httpManager = new ObtainListHttpManager<BeeRoundFragmentData>(
                BeeRoundActivity.this,multiStateView, null) {
            @Override
            protected void onSuccess(List<BeeRoundFragmentData> data, int total, CarouselImageEntity carouselImage) {
                // Only the first element of the returned list is shown; any further elements are
                // ignored.
                BeeRoundFragmentData result = data.get(0);
                fillData(result);
            }
        };
        // The response class is set before get so the reply is parsed into BeeRoundFragmentData
        // items.
        httpManager.configClass(BeeRoundFragmentData.class);
        httpManager.get(HttpUrl.getBaseUrl(), param);
    }

    private void fillData(BeeRoundFragmentData data) {
        // sure fills the available count, complete fills the finished count and bees fills the
        // in-progress count.
        tvBeeCanNum.setText(data.getSure());
        tvBeeDoneNum.setText(data.getComplete());
        tvBeeDoingNum.setText(data.getBees());
        // Each amount gets the yuan sign appended; for example, a value of 1500.00 is shown as
        // 1500.00元.
        tvBeeRoundTotalAmount.setText(String.format("%s元", data.getBees_account()));
        tvStandardsMoney.setText(String.format("%s元", data.getCommission()));
        tvFinishBonus.setText(String.format("%s元", data.getYes_account()));
        tvSubscribeMoney.setText(String.format("%s元", data.getSubscription()));
    }

    @OnClick(R.id.bee_can_round_layout)
    public void tvBeeCanNumClick(View view) {
        IntentUtil.startActivity(this, BeeCanRoundListActivity.class);
    }

    @OnClick(R.id.bee_done_layout)
    public void tvBeeDoneNumClick(View view) {
        // The finished and in-progress tiles open the same list screen, told apart by BEE_ROUND
        // being "1" here and "2" for in-progress.
        IntentUtil.startActivity(this, BeeRoundListActivity.class, "BEE_ROUND", "1");
    }

    @OnClick(R.id.bee_doing_layout)
    public void tvBeeDoingNumClick(View view) {
        IntentUtil.startActivity(this, BeeRoundListActivity.class, "BEE_ROUND", "2");
    }

    @OnClick(R.id.bee_rule_btn)
    public void tvBeeRuleClick(View view) {
        // With isBeeFragment true, a "buy" alert on the rule page switches MainActivity to tab 1
        // instead of opening BidActivity.
        IntentUtil.startActivity(this, BeeHtmlActivity.class, "isBeeFragment", true);
    }

    @Override
    protected void loadData() {
        initData();
    }
}
