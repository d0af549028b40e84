/*
 * Collects a withdrawal amount and passes it to HuiFuActivity under the extra "money_withdraw".
 * The hint shows the balance received as the "balance" extra. While the user types, a text watcher
 * rewrites the amount: it keeps at most two decimals, puts a zero in front of a lone dot, drops
 * digits that follow a leading zero, and caps whole values below 10^8. onClick rejects an empty
 * amount and amounts below 0.01 before opening the next screen.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.view.ClearEditText;

/**
 * 提现
 */
public class NewWithDrawCashActivity extends BaseActivity {

    @Bind(R.id.et_withdraw_money)
    ClearEditText et_withdraw_money;

    private String mAccountBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_new_withdraw_cash);
        initAction();
        initData();
    }

    private void initData() {
        mAccountBalance = IntentUtil.getIntentString(this, "balance");
        et_withdraw_money.setHint(String.format("本次最多可转出%s元", mAccountBalance));
    }

    private void initAction() {
        et_withdraw_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Digits after the dot: "12.345" has length 6 and the dot at index 2, so
                    // 6-1-2=3 > 2 and the text is cut to "12.34". setText runs the watcher again,
                    // and that pass finds nothing more to change.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 +
                                1);
                        et_withdraw_money.setText(s);
                        et_withdraw_money.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_withdraw_money.setText(s);
                    et_withdraw_money.setSelection(2);
                }

                // "05" is cut back to "0", while "0.5" is left alone; return skips the size cap
                // for that edit.
                if (s.toString().startsWith("0") &&
                        s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_withdraw_money.setText(s.subSequence(0, 1));
                        et_withdraw_money.setSelection(1);
                        return;
                    }
                }
                if (!s.toString().equals("")) {
                    // "123456789" parses to about 1.23e8, which is at least 10^8, so only its
                    // first 8 characters "12345678" are kept.
                    if (Double.parseDouble(s.toString()) >= Math.pow(10, 8)) {
                        s = s.subSequence(0, 8);
                        et_withdraw_money.setText(s);
                        et_withdraw_money.setSelection(s.length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.immediately_recharge_btn)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.immediately_recharge_btn:
                // 立即转出
                if (et_withdraw_money.getTextString().length() == 0) {
                    ToastManager.getInstance(this).shortToast("转出金额不能为空");
                } else if (Double.parseDouble(et_withdraw_money.getTextString()) < 0.01) {
                    ToastManager.getInstance(this).shortToast("转出金额需大于等于0.01");
                } else {
                    // The raw field text is passed on, not the parsed number.
                    IntentUtil.startActivity(this, HuiFuActivity.class, "money_withdraw", et_withdraw_money.getTextString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {

    }
}
