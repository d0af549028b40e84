/*
 * Lets a user configure and start a bee round for one tender, with an optional red-packet rule.
 * Loading fetches the configuration for the borrow_nid and tender_id from the intent, stores the
 * tender amount and award, and fills the header views. Text watchers keep the tip and the
 * per-packet amount current, while the radio group enables or clears the packet fields. Pressing
 * the bee button runs judgeIsPackage. It clamps bad input, or, when the three packet fields are
 * all set or all empty, records isPackage and shows a confirm dialog whose buttons lead back into
 * onClick. Confirming posts the round and shows a success dialog, whose button closes the screen.
 */
package com.android.ifm.facaishu.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.BeeRoundConfigureData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.LendBeeRoundResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.MultiStateView;

import java.util.List;
import java.util.Map;

public class BeeRoundConfigurationActivity extends BaseActivity implements
        View.OnClickListener {

    @Bind(R.id.product_name)
    TextView tvProductName;
    @Bind(R.id.product_amount)
    TextView tvProductAmount;
    @Bind(R.id.product_period)
    TextView tvProductPeriod;
    @Bind(R.id.bee_round_period)
    TextView tvBeeRoundPeriod;
    @Bind(R.id.complete_bonus1)
    TextView completeBonus1;
    @Bind(R.id.bee)
    TextView roundBtn;
    @Bind(R.id.etBuyAmountMin)
    ClearEditText etBuyAmountMin;
    @Bind(R.id.etPacketTotalAmount)
    ClearEditText etPacketTotalAmount;
    @Bind(R.id.etPacketNum)
    ClearEditText etPacketNum;
    @Bind(R.id.one_packet_amount)
    TextView one_packet_amount;
    @Bind(R.id.layout_packet_rule)
    LinearLayout layout_packet_rule;
    @Bind(R.id.jt_indicator)
    ImageView jt_indicator;
    @Bind(R.id.tips)
    TextView tipsTV;

    /**
     * Last per-packet amount shown in one_packet_amount, computed as the packet total divided by
     * the packet count.
     */
    private double mOnePacketAmount;

    /**
     * Confirm dialog, rebuilt on each accepted press of the bee button and used by the bee_speed
     * and bee_continue branches.
     */
    private AlertDialog dialog;
    /**
     * Built once in initView and reused for every successful post.
     */
    private AlertDialog roundSuccessDialog;

    /**
     * 1 when all three packet fields were set and 0 when none were; it is sent as is_package.
     */
    private int isPackage = 0;

    /**
     * Tender amount parsed from account_tender. It caps the minimum purchase, and divided by that
     * minimum it caps the packet count.
     */
    private double mBeeRoundAmount;
    /**
     * Award parsed from the configuration. The packet fields are enabled only when it is at least
     * 1, and their total may not exceed it.
     */
    private double mBonus;

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,
                R.layout.activity_bee_round_config);
        initView();
        initAction();
    }

    private void initView() {
        roundSuccessDialog = createRoundSuccessDialog();
    }

    private void initAction() {

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing btn_yes always enables the minimum purchase field, but enables the
                // packet fields only when the loaded award is at least 1. Until the data loads,
                // mBonus is 0, so they stay disabled.
                if (checkedId == R.id.btn_yes) {
                    etBuyAmountMin.setEnabled(true);
                    if (mBonus >= 1) {
                        etPacketTotalAmount.setEnabled(true);
                        etPacketNum.setEnabled(true);
                    } else {
                        etPacketTotalAmount.setEnabled(false);
                        etPacketNum.setEnabled(false);
                    }
                } else {
                    // Clearing the texts fires the watchers below, which reset the tip to a
                    // threshold of 0 and the per-packet label to "0元".
                    etBuyAmountMin.setText("");
                    etPacketTotalAmount.setText("");
                    etPacketNum.setText("");
                    etBuyAmountMin.setEnabled(false);
                    etPacketTotalAmount.setEnabled(false);
                    etPacketNum.setEnabled(false);
                }
            }
        });

        etBuyAmountMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows a threshold of 0; otherwise the tip repeats the typed whole
                // number, so 200 gives "≥ 200 元".
                if (!s.toString().equals("")) {
                    tipsTV.setText(String.format("单笔认购分销金额 ≥ %d 元的可获红包一份",
                            Integer.parseInt(s.toString())));
                } else {
                    tipsTV.setText("单笔认购分销金额 ≥ 0 元的可获红包一份");
                }
            }
        });

        etPacketTotalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The per-packet amount needs both fields set and nonzero, which also keeps the
                // divisor from being 0. Example: a total of 10 and a count of 3 give 3.33元.
                if (!s.toString().equals("") && !s.toString().equals("0")) {
                    if (!etPacketNum.getTextString().equals("") && !etPacketNum.getTextString().equals("0")) {
                        int packetTotalAmount = Integer.parseInt(s.toString());
                        int packetNum = Integer.parseInt(etPacketNum.getTextString());
                        mOnePacketAmount = (double) packetTotalAmount / packetNum;
                        one_packet_amount.setText(String.format("%.2f元", mOnePacketAmount));
                    } else {
                        one_packet_amount.setText("0元");
                    }
                } else {
                    one_packet_amount.setText("0元");
                }
            }
        });

        etPacketNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the total watcher, so a change in either field recomputes the same
                // value.
                if (!s.toString().equals("") && !s.toString().equals("0")) {
                    if (!etPacketTotalAmount.getTextString().equals("") && !etPacketTotalAmount.getTextString().equals("0")) {
                        int packetTotalAmount = Integer.parseInt(etPacketTotalAmount.getTextString());
                        int packetNum = Integer.parseInt(s.toString());
                        mOnePacketAmount = (double) packetTotalAmount / packetNum;
                        one_packet_amount.setText(String.format("%.2f元", mOnePacketAmount));
                    } else {
                        one_packet_amount.setText("0元");
                    }
                } else {
                    one_packet_amount.setText("0元");
                }
            }
        });
    }

    private void initData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap(
                "borrow");
        param.put("q", "cf_configure");
        param.put("borrow_nid", IntentUtil.getIntentString(this, "borrow_nid"));
        param.put("tender_id", IntentUtil.getIntentString(this, "tender_id"));
        ObtainListHttpManager<BeeRoundConfigureData> manager = new ObtainListHttpManager<BeeRoundConfigureData>(
                this, multiStateView, null) {
            @Override
            protected void onSuccess(List<BeeRoundConfigureData> resp, int total_page, CarouselImageEntity carouselImage) {
                // Only the first list entry is used, and both its tender amount and its award must
                // parse as numbers.
                mBeeRoundAmount = Double.parseDouble(resp.get(0).getAccount_tender());
                mBonus = Double.parseDouble(resp.get(0).getAward());

                // Switches the inherited state view to its content before the fields are filled.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                fillData(resp.get(0));
            }
        };
        manager.configClass(BeeRoundConfigureData.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }

    private void fillData(BeeRoundConfigureData data) {
        tvProductName.setText(data.getName());
        tvProductAmount.setText(data.getAccount_tender());
        tvProductPeriod.setText(data.getBorrow_period_name());
        completeBonus1.setText(data.getRemark());
        // The %d format needs bees_term to be an integer type; the label is the term followed by
        // 天.
        tvBeeRoundPeriod.setText(String.format("%d天",
                data.getBees_term()));
        mBeeRoundAmount = Double.parseDouble(data.getAccount_tender());
    }

    /**
     * The dialog buttons bee_speed, bee_continue and sure reach this method through the listeners
     * set in createDialog and createRoundSuccessDialog, not through the binding.
     */
    @Override
    @OnClick({R.id.rule, R.id.bee, R.id.licai, R.id.layout_see_packet_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_see_packet_rule:
                // Toggles the rule panel and switches the arrow image to match.
                if (layout_packet_rule.getVisibility() == View.GONE) {
                    layout_packet_rule.setVisibility(View.VISIBLE);
                    jt_indicator.setImageResource(R.drawable.jt_up);
                } else {
                    layout_packet_rule.setVisibility(View.GONE);
                    jt_indicator.setImageResource(R.drawable.xiala);
                }
                break;
            case R.id.rule:
                IntentUtil.startActivity(this, BeeRuleActivity.class);
                break;
            case R.id.bee:
                // Validation may end here without showing a dialog; see judgeIsPackage.
                judgeIsPackage();

                break;
            case R.id.licai:
                IntentUtil.startActivity(this, ProductListActivity.class);
                break;
            // dialog is set at this point, because this button exists only in a dialog built by
            // judgeIsPackage. The dialog is dismissed before the post starts.
            case R.id.bee_speed:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                beeRound();
                break;
            case R.id.bee_continue:
                dialog.dismiss();
                break;
            case R.id.sure:
                finish();
                break;
        }
    }

    /**
     * Checks run in a fixed order: minimum purchase, packet total, then packet count. The first
     * out-of-range value is clamped and marked with an error, and the call ends without a dialog.
     * A field counts as set only when it is nonempty and not "0". Afterwards, all three set gives
     * isPackage 1 and none set gives 0, and each case shows the confirm dialog. A partial set
     * marks the first missing field instead.
     */
    private void judgeIsPackage() {
        boolean hasBuyAmount = false;
        boolean hasPacketTotal = false;
        boolean hasPacketNum = false;

        if (!etBuyAmountMin.getTextString().equals("") && !etBuyAmountMin.getTextString().equals("0")) {
            hasBuyAmount = true;
            // Example: 50 is replaced by "100", and the cursor is placed after its 3 characters.
            if (Integer.parseInt(etBuyAmountMin.getTextString()) < 100) {
                etBuyAmountMin.setText("100");
                etBuyAmountMin.setSelection(3);
                etBuyAmountMin.setError("单笔认购金额最低100元");
                return;
            }
            // Example: a tender of 1000.0 and a minimum of 1500 reset the field to "1000".
            if (Integer.parseInt(etBuyAmountMin.getTextString()) > mBeeRoundAmount) {
                etBuyAmountMin.setText(String.format("%.0f", mBeeRoundAmount));
                etBuyAmountMin.setSelection(etBuyAmountMin.getTextString().length());
                etBuyAmountMin.setError(String.format("单笔认购金额不能超过%.0f元", mBeeRoundAmount));
                return;
            }
        }

        if (!etPacketTotalAmount.getTextString().equals("") && !etPacketTotalAmount.getTextString().equals("0")) {
            hasPacketTotal = true;
            // The packet total may not exceed the award; the field is reset to the award rounded
            // down to a whole number.
            if ((Integer.parseInt(etPacketTotalAmount.getTextString())) > mBonus) {
                etPacketTotalAmount.setText(String.format("%.0f", Math.floor(mBonus)));
                etPacketTotalAmount.setSelection(etPacketTotalAmount.getTextString().length());
                etPacketTotalAmount.setError("红包总金额不能多于蜂分销奖金");
                return;
            }
        }

        if (!etPacketNum.getTextString().equals("") && !etPacketNum.getTextString().equals("0")) {
            hasPacketNum = true;

            // The count limit is checked only when a minimum purchase is set, because the limit
            // divides by that minimum.
            if (!etBuyAmountMin.getTextString().equals("") && !etBuyAmountMin.getTextString().equals("0")) {
                // At most one packet per minimum purchase fits into the tender amount. Example:
                // tender 1000, minimum 300 allows 3.33, and 4 is reset to "3", rounded down.
                if (Integer.parseInt(etPacketNum.getTextString()) > mBeeRoundAmount / Integer.parseInt(etBuyAmountMin.getTextString())) {
                    etPacketNum.setText(String.format("%.0f", Math.floor(mBeeRoundAmount / Integer.parseInt(etBuyAmountMin.getTextString()))));
                    etPacketNum.setSelection(etPacketNum.getTextString().length());
                    etPacketNum.setError("红包份数超限");
                    return;
                }
            }
        }

        if (hasBuyAmount && hasPacketTotal && hasPacketNum) {
            isPackage = 1;
            dialog = createDialog();
            dialog.show();
        } else if (!hasBuyAmount && !hasPacketTotal && !hasPacketNum) {
            isPackage = 0;
            dialog = createDialog();
            dialog.show();
        } else {
            // Only one missing field is flagged per press, in the same order as the checks above.
            if (!hasBuyAmount) {
                etBuyAmountMin.setError("请设置领取红包认购金额");
                return;
            }

            if (!hasPacketTotal) {
                etPacketTotalAmount.setError("请设置红包总金额");
                return;
            }

            etPacketNum.setError("请设置红包总份数");
        }
    }

    /**
     * Posts the feng_add request. It sends the ids from the intent bundle, the stored user_id
     * (empty if absent), a fixed valid_day of 7, isPackage and the raw texts of the three fields,
     * which are empty when the "no" option has cleared them.
     */
    private void beeRound() {
        Bundle bundle = IntentUtil.getIntentBundle(this);
        Map<String, Object> param = ParamUtil.getDefaultParamMap(
                "borrow");
        param.put("q", "feng_add");
        param.put("nid", bundle.getString("tender_nid"));
        param.put("borrow_nid", bundle.getString("borrow_nid"));
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id",""));
        param.put("tender_id", bundle.getString("tender_id"));
        param.put("valid_day", 7);
        param.put("is_package", isPackage);
        param.put("start_amount", etBuyAmountMin.getTextString());
        param.put("account_all", etPacketTotalAmount.getTextString());
        param.put("number", etPacketNum.getTextString());
        HttpManager<LendBeeRoundResponse> httpManager = new HttpManager<LendBeeRoundResponse>(this) {
            @Override
            protected void onSuccess(LendBeeRoundResponse resp) {
                // Only a result equal to "success" shows the success dialog; any other result
                // shows nothing. A failed request shows the http_fail toast instead.
                if ((resp.getResult() != null) && (resp.getResult().equals("success"))) {
                    if (!roundSuccessDialog.isShowing()) {
                        roundSuccessDialog.show();
                    }
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(BeeRoundConfigurationActivity.this)
                        .shortToast(R.string.http_fail);
            }
        };
        httpManager.configClass(LendBeeRoundResponse.class);
        httpManager.post(HttpUrl.getBaseUrl(), param);
    }

    // 确认发起分销的对话框
    private AlertDialog createDialog() {
        // Each call inflates a fresh view, so its two buttons are wired to this activity again
        // every time.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(
                R.layout.dialog_bee_round_success, null);
        v.findViewById(R.id.bee_speed).setOnClickListener(this);
        v.findViewById(R.id.bee_continue).setOnClickListener(this);
        builder.setView(v);

        return builder.create();
    }

    // 流转成功对话框
    private AlertDialog createRoundSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.dialog_round_success,
                null);
        // The sure button finishes the activity through onClick.
        v.findViewById(R.id.sure).setOnClickListener(this);
        builder.setView(v);

        return builder.create();
    }

    /**
     * Loading for this screen is the configuration request made in initData.
     */
    @Override
    protected void loadData() {
        initData();
    }
}
