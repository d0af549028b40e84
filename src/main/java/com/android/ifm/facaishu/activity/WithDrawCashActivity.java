/*
 * Lets the user withdraw an amount from a balance passed in as the "balance" intent extra. A
 * TextWatcher keeps the input to a number with at most two decimals and caps it at that balance.
 * onClick checks the amount again and hands it to HuiFuActivity. getFeeExpression fills the
 * expression field from the server. inputPassword posts the amount with a hashed pay password and
 * dismisses dialog on success.
 */
package com.android.ifm.facaishu.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.BaseResponse;
import com.android.ifm.facaishu.entity.RechargeFeeExpressionResponse;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.MD5Util;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.ClearEditText;

import java.util.Map;

/***
 * 提现至余额
 */
public class WithDrawCashActivity extends BaseActivity {

    @Bind(R.id.et_withdraw_money)
    ClearEditText et_withdraw_money;

    @Bind(R.id.immediately_recharge_btn)
    TextView immediatelyRechargeBtn;

    @Bind(R.id.balance)
    TextView mBalanceTextView;

    private AlertDialog dialog;
    /**
     * This is the parsed form of the "balance" extra, and the TextWatcher uses it as the upper
     * limit for the amount.
     */
    private double balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_withdraw_cash);
        initAction();
        initData();
    }

    private void initData() {
        // The extra must be text that Double.parseDouble accepts, such as "1250.00"; null or other
        // text makes onCreate throw. The label shows the string as passed, while the field keeps
        // the parsed number.
        String balance = IntentUtil.getIntentString(this, "balance");
        mBalanceTextView.setText(balance);
        this.balance = Double.parseDouble(balance);
    }

    private void initAction() {
        et_withdraw_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is cleared so that parseDouble below never sees it. Each setText in
                // this method fires this watcher again with the new text.
                if (s.toString().trim().equals(".")) {
                    et_withdraw_money.setText("");
                } else if (!s.toString().trim().equals("")) {
                    // A leading zero followed by anything other than "." is cut back to "0".
                    // Typing "05" leaves "0" with the cursor after it, while "0.5" passes through.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1
                            && !s.toString().substring(1, 2).equals(".")) {
                        et_withdraw_money.setText(s.subSequence(0, 1));
                        et_withdraw_money.setSelection(1);
                    } else {
                        // keep at most two decimal places
                        if (s.toString().contains(".") && s.length() - 1
                                - s.toString().indexOf(".") > 2) {
                            String s1 = s.toString().substring(0,
                                    s.toString().indexOf(".") + 3);
                            et_withdraw_money.setText(s1);
                            et_withdraw_money.setSelection(s1.length());
                        }
                        // An amount above the balance is replaced by the balance with two
                        // decimals. With a balance of 250.5, typing "300" gives "250.50" and moves
                        // the cursor to the end.
                        if (Double.parseDouble(s.toString()) > balance) {
                            et_withdraw_money.setText(String.format("%.2f", balance));
                            et_withdraw_money.setSelection(String.format("%.2f", balance).length());
                        }
                    }
                }

            }
        });
    }

    //获取手续费表达式
    private String expression;

    /**
     * Sends user_id from the default shared preferences, or an empty string if none is stored. A
     * "success" result stores resp.getData() in expression through setExpression; any other
     * result, or a failed request, shows a toast.
     */
    private void getFeeExpression() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("account");
        param.put("q", "get_fee_gs");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        HttpManager<RechargeFeeExpressionResponse> manager = new HttpManager<RechargeFeeExpressionResponse>(this) {
            @Override
            protected void onSuccess(RechargeFeeExpressionResponse resp) {
                if (resp.getResult().equals("success")) {
                    setExpression(resp);
                } else {
                    ToastManager.getInstance(WithDrawCashActivity.this).shortToast("获取手续费和实时到账金额失败");
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(WithDrawCashActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(RechargeFeeExpressionResponse.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }

    private void setExpression(RechargeFeeExpressionResponse resp) {
        expression = resp.getData();
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.immediately_recharge_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.immediately_recharge_btn:
                // The checks run in order and stop at the first failure: empty text, then an
                // amount under 100, then an amount above the balance label's text. The last check
                // reads the label, not the balance field. With "150.00" shown, "99.99" fails the
                // minimum and "120" passes all three.
                if (et_withdraw_money.getText().toString().length() == 0) {
                    ToastManager.getInstance(this).shortToast("转出金额不能为空");
                } else if (Double.parseDouble(et_withdraw_money.getText().toString()) < 100) {
                    ToastManager.getInstance(this).shortToast("最低转出金额100元");
                } else if (Double.parseDouble(mBalanceTextView.getText().toString()) < Double.parseDouble(et_withdraw_money.getText().toString())) {
                    ToastManager.getInstance(this).shortToast("转出金额不能高于账号余额");
                } else {
                    // The amount is passed on as the string extra "money_withdraw", and this
                    // screen finishes so that back navigation skips it.
                    IntentUtil.startActivity(this, HuiFuActivity.class, "money_withdraw", et_withdraw_money.getTextString());
                    finish();
                }
                break;

            default:
                break;
        }
    }


    /**
     * Posts a cash_new request with the current user's id, the amount as typed and the pay
     * password passed through MD5Util.string2PHPMD5. Only the hashed value goes into the map.
     */
    public void inputPassword(String psw) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("account");

        param.put("q", "cash_new");
        param.put("user_id", CurrentUser.getInstance().getUserData().getUser_id());
        param.put("money", et_withdraw_money.getText().toString());
        param.put("paypassword", MD5Util.string2PHPMD5(psw));

        HttpManager<BaseResponse> httpManager = new HttpManager<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse resp) {
                if (resp.getResult() != null && resp.getResult().equals("success")) {
                    ToastManager.getInstance(WithDrawCashActivity.this).shortToast("提现成功！");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    IntentUtil.startActivity(WithDrawCashActivity.this, UserCenterActivity.class);
                } else {
                    // A failed result with the error code user_paypassword_error shows a fixed
                    // wrong-password toast; any other error_msg is shown as the server sent it.
                    if (resp.getError_msg().trim().equals("user_paypassword_error")) {
                        ToastManager.getInstance(WithDrawCashActivity.this).shortToast("密码输入错误");
                    } else {
                        ToastManager.getInstance(WithDrawCashActivity.this).shortToast(resp.getError_msg());
                    }
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(WithDrawCashActivity.this).shortToast(R.string.http_fail);
            }
        };

        httpManager.configClass(BaseResponse.class);
        httpManager.post(HttpUrl.getBaseUrl(), param);
    }
}
