/*
 * Lets the user enter an SMS code sent to a stored phone number and then moves on to a screen
 * chosen by the "resource" value in the intent bundle. onCreate reads the number, shows it masked,
 * prepares a 60-second countdown and enables the next button only while the code is six characters
 * long. Tapping send-code posts a send_code request; on success the button is disabled and the
 * countdown starts, and the countdown enables the button again when it ends. Tapping next posts
 * login_message with the number and code, and on success opens the screen that matches "resource".
 */
package com.android.ifm.facaishu.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.ResetCodeResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.SendCodeButton;
import com.android.ifm.facaishu.view.TitleView;

import java.util.Map;

public class AccountNameCenterValidateCodeActivity extends BaseActivity {

    @Bind(R.id.titleView)
    TitleView titleViewTV;
    @Bind(R.id.phone_number)
    TextView phoneTV;
    @Bind(R.id.send_code)
    SendCodeButton sendCodeSB;
    @Bind(R.id.next_btn)
    CustomButton nextBtn;
    @Bind(R.id.code_edt)
    ClearEditText code;
    @Bind(R.id.select_other)
    TextView selectOtherTV;
    /**
     * Serves both as the number shown on screen and as the phone parameter of both requests.
     */
    private String loginName;
    /**
     * Holds the "resource" value, which is read during setup and again when the code check
     * succeeds.
     */
    private Bundle bundle;
    /**
     * Created in initView but started only after a successful send; onDestroy cancels it.
     */
    MyCount myCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_account_name_validate_code);
        initView();
        initAction();
        MyApplication.getInstance().addModifyPasswordLineActivity(this);
    }

    private void initView() {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
        loginName = IntentUtil.getIntentString(this, "login_name");
        // The intent extra wins; the stored preference is used only when the extra is absent, and
        // "defaultname" only when neither exists.
        if (loginName == null) {
            loginName = shared.getString("login_name", "defaultname");
        }
        bundle = IntentUtil.getIntentBundle(this);
        // Masks the characters at indexes 3 to 6, e.g. "13812345678" gives substring "1234" and
        // shows "138*****5678"; String.replace swaps every occurrence of that four-character run.
        String maskedName = loginName.replace(loginName.substring(3, 7), "*****");
        phoneTV.setText((String.format("请输入%s收到的短信验证码", maskedName)));
        // A user arriving from the safety check sees the title "短信验证".
        if (bundle.getString("resource").trim().equals("AccountNameCenterSafetyCheckActivity")) {
            titleViewTV.setMiddleText("短信验证");
        }

        // When binding a phone, the option to verify another way is hidden but still takes up its
        // space.
        if(bundle.getString("resource").trim().equals("bindingPhone")){
            selectOtherTV.setVisibility(View.INVISIBLE);
        }

        // Runs for 60000 ms in total and ticks every 1000 ms.
        myCount = new MyCount(60000, 1000);
    }


    private void initAction() {
        code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is disabled first, so any length other than six, including an empty
                // field, leaves it off: "12345" stays off, while "123456" and " 123456 " both turn
                // it on.
                nextBtn.setEnabled(false);
                if (s.toString().trim().length() == 6) {
                    nextBtn.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.select_other, R.id.send_code, R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_other:
                // Opens the mailbox screen and finishes this one, so Back does not return here.
                IntentUtil.startActivity(this, AccountNameCenterMailboxActivity.class);
                finish();
                break;
            case R.id.send_code:
                sendCode(loginName);
                break;
            case R.id.next_btn:
                next(loginName, code.getText().toString());
                break;
        }
    }

    private void sendCode(final String phoneNum) {
        // Builds a "phone" module request of type "reg" for the send_code action.
        Map<String, Object> map = ParamUtil.getDefaultParamMap("phone");
        map.put("q", "send_code");
        map.put("type", "reg");
        map.put("phone", phoneNum);
        HttpManager<ResetCodeResponse> mHttpManager = new HttpManager<ResetCodeResponse>(this) {
            @Override
            protected void onSuccess(ResetCodeResponse resp) {
                // A null result counts as failure, and in that case the server's error remark is
                // shown.
                if (resp.getResult() != null && resp.getResult().equals("success")) {
                    ToastManager.getInstance(AccountNameCenterValidateCodeActivity.this).shortToast(R.string.http_success);
                    // The button stays disabled until MyCount.onFinish, which blocks a resend
                    // within the 60 seconds.
                    sendCodeSB.setEnabled(false);
                    myCount.start();
                } else {
                    ToastManager.getInstance(AccountNameCenterValidateCodeActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(AccountNameCenterValidateCodeActivity.this).shortToast(R.string.http_fail);
            }
        };
        mHttpManager.configClass(ResetCodeResponse.class);
        mHttpManager.post(HttpUrl.getBaseUrl(), map);
    }


    private void next(final String phoneNum, String code) {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "login_message");
        map.put("phone", phoneNum);
        map.put("code", code);
        HttpManager<LoginResponse> mHttpManager = new HttpManager<LoginResponse>(this) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                if (resp.getResult() != null && resp.getResult().equals("success")) {
                    // Routes by "resource": the safety check opens the login-password reset with
                    // the number as login_name, the pay-password origin opens
                    // ResetPayPassword1Activity, and bindingPhone opens the phone check. Any other
                    // value does nothing on success.
                    if (bundle.getString("resource").trim().equals("AccountNameCenterSafetyCheckActivity")) {
                        IntentUtil.startActivity(AccountNameCenterValidateCodeActivity.this, ResetLoginPasswordActivity.class, "login_name", phoneNum);
                    } else if (bundle.getString("resource").trim().equals("ResetPayPasswordCenterActivity")) {
                        IntentUtil.startActivity(AccountNameCenterValidateCodeActivity.this, ResetPayPassword1Activity.class);
                    } else if (bundle.getString("resource").trim().equals("bindingPhone")) {
                        IntentUtil.startActivity(AccountNameCenterValidateCodeActivity.this, AccountNameCenterPhoneCheckActivity.class);
                    }
                } else {
                    // Every non-success result is reported as a wrong code, whatever the server
                    // returns.
                    ToastManager.getInstance(AccountNameCenterValidateCodeActivity.this).shortToast("验证码错误");
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(AccountNameCenterValidateCodeActivity.this).shortToast(R.string.http_fail);
            }
        };
        mHttpManager.configClass(LoginResponse.class);
        mHttpManager.post(HttpUrl.getBaseUrl(), map);
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Clearing the field on every start fires afterTextChanged and disables next, so a user
        // who comes back must enter the code again.
        code.setText("");
    }

    //计时器
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Once the countdown ends, the button text changes to "重新获取" and the button can send
            // again.
            sendCodeSB.setText("重新获取");
            sendCodeSB.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, e.g. 45300 ms left shows "请等待45秒".
            sendCodeSB.setText((String.format("请等待%d秒", millisUntilFinished / 1000)));
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the base teardown, so no tick or finish callback touches
        // the views afterwards.
        myCount.cancel();
        super.onDestroy();
    }
}
