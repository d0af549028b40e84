package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.view.View;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;

/***
 * 充值: takes the amount and hands it to HuiFuActivity as "rechmoney", which asks trust/recharge for
 * the payment page and, once paid, opens the recharge records.
 */
public class RechargeActivity extends BaseActivity {

    private ClearEditText rechargeMoneyCE;
    private CustomButton rechargeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_recharge);
        rechargeMoneyCE = (ClearEditText) findViewById(R.id.recharge_money);
        rechargeBtn = (CustomButton) findViewById(R.id.recharge_btn);
        initAction();
    }

    private void initAction() {
        rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = rechargeMoneyCE.getTextString().trim();
                // Empty input gets its own message. "0" and "0.00" match the pattern but fail the
                // > 0 check, and ".5" and "1.234" fail the pattern, so all of them get the
                // wrong-amount message.
                if (money.length() == 0) {
                    ToastManager.getInstance(RechargeActivity.this).shortToast(R.string.scr_recharge_empty);
                } else if (!money.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(money) <= 0) {
                    // A positive amount in yuan with at most two decimals, e.g. "100" or "99.5".
                    ToastManager.getInstance(RechargeActivity.this).shortToast(R.string.scr_recharge_wrong);
                } else {
                    // The amount goes on as the trimmed text the user typed, e.g. "99.50", not as
                    // the parsed double.
                    IntentUtil.startActivity(RechargeActivity.this, HuiFuActivity.class, "rechmoney", money);
                    // Finished, so back from HuiFuActivity does not land on this form again.
                    finish();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
