/*
 * Screen for binding a new phone number to the account. The user enters a number and requests an
 * SMS code, which starts a 60-second countdown on the send button, and then enters the code. Each
 * field's watcher also reads the other field, so the rule "11-character number and 6-character
 * code" is checked again whichever field changes. Binding posts the number, the code and the
 * stored user_id, and on success opens AccountNameCenterActivity.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.ResetCodeResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.SendCodeButton;

import java.util.Map;

/**
 * 账号中心--绑定手机号页面
 */
public class AccountNameCenterPhoneCheckActivity extends BaseActivity {

    @Bind(R.id.phone)
    ClearEditText phoneCE;

    @Bind(R.id.code)
    ClearEditText codeCE;

    @Bind(R.id.code_btn)
    SendCodeButton sendCodeSB;

    @Bind(R.id.bind)
    CustomButton bindButtonCB;

    MyCount myCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_account_name_center_phone_check);
        // initAction creates the timer and adds the watchers, so it must run after the base
        // onCreate has bound the view fields.
        initAction();
    }

    private void initAction() {
        myCount = new MyCount(60000, 1000);
        //手机号输入框变化监听
        phoneCE.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //当手机号长度为11并且验证码长度为6才置亮按钮
                if (s.length() == 11 && codeCE.getText().toString().trim().length() == 6)
                    bindButtonCB.setEnabled(true);
                else
                    bindButtonCB.setEnabled(false);
            }
        });
        //验证码输入框变化监听
        codeCE.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //当手机号长度为11并且验证码长度为6才置亮按钮
                if ((phoneCE.getText().toString().trim().length() == 11) & (s.length() == 6))
                    bindButtonCB.setEnabled(true);
                else
                    bindButtonCB.setEnabled(false);
            }
        });
    }

    //发送验证码
    private void sendCode(String phoneNum) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("phone");
        param.put("q", "send_code");
        // The code is requested with type "reg" under the "phone" default parameters, unlike
        // bindPhone, which uses "users".
        param.put("type", "reg");//验证码类型为注册验证码
        param.put("phone", phoneNum);
        HttpManager<ResetCodeResponse> manager = new HttpManager<ResetCodeResponse>(this) {
            @Override
            protected void onSuccess(ResetCodeResponse resp) {
                if (resp.getResult() != null && resp.getResult().equals("success")) {
                    ToastManager.getInstance(AccountNameCenterPhoneCheckActivity.this).shortToast(R.string.http_success);
                    // The send button stays disabled until MyCount.onFinish re-enables it. A
                    // failed send leaves it enabled.
                    sendCodeSB.setEnabled(false);
                    myCount.start();
                } else {
                    ToastManager.getInstance(AccountNameCenterPhoneCheckActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(AccountNameCenterPhoneCheckActivity.this).shortToast(R.string.http_fail);
            }

        };
        manager.configClass(ResetCodeResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    //绑定新手机号
    private void bindPhone(String phoneNum) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "send_update_phone");
        param.put("phone", phoneNum);
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        // The code is read from the field untrimmed, exactly as typed.
        param.put("code", codeCE.getText().toString());
        HttpManager<ResetCodeResponse> manager = new HttpManager<ResetCodeResponse>(this) {
            @Override
            protected void onSuccess(ResetCodeResponse resp) {
                if (resp.getResult() != null && resp.getResult().equals("success")) {
                    // Any non-success result, including a null one, shows error_remark.
                    IntentUtil.startActivity(AccountNameCenterPhoneCheckActivity.this, AccountNameCenterActivity.class);
                } else {
                    ToastManager.getInstance(AccountNameCenterPhoneCheckActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(AccountNameCenterPhoneCheckActivity.this).shortToast(R.string.http_fail);
            }

        };
        manager.configClass(ResetCodeResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    @OnClick({R.id.code_btn, R.id.bind})
    public void onClick(View v) {
        switch (v.getId()) {
            //获取验证码
            case R.id.code_btn:
                sendCode(StringUtil.getNotNullString(phoneCE.getTextString(), ""));
                break;
            //绑定新手机号
            case R.id.bind:
                // There is no length check here. Android delivers clicks only to an enabled
                // button, and the watchers enable it only for an 11-character number and a
                // 6-character code.
                bindPhone(phoneCE.getTextString());
                break;
        }
    }

    @Override
    protected void loadData() {
        // Clearing both fields also runs the watchers, which leaves the bind button disabled.
        phoneCE.setText("");
        codeCE.setText("");
    }

    @Override
    protected void onDestroy() {
        // Cancelling prevents the timer from updating sendCodeSB after the activity is destroyed.
        myCount.cancel();
        super.onDestroy();
    }

    //验证码获取计时器
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sendCodeSB.setText("重新获取");
            sendCodeSB.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, so 59500 ms reads "请等待59秒".
            sendCodeSB.setText(String.format("请等待%d秒", millisUntilFinished / 1000));
        }
    }
}
