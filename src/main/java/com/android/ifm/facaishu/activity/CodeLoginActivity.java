/*
 * Logs a user in with an SMS verification code sent to the phone number passed in as the
 * "login_name" extra. The send-code button posts a "phone"/"send_code" request. On success it
 * disables itself and starts a 60-second MyCount timer, which shows the remaining seconds and
 * re-enables the button when it finishes. The login button posts the code. On success the reply is
 * saved, set as the current user and registered as the push alias, then the login screens are
 * closed and the main screen is opened. The timer is shared state, created in initData and
 * cancelled in onDestroy.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.JPushApplication;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.CodeResponse;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.SharedPreferencesUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;

import java.util.Map;

public class CodeLoginActivity extends BaseActivity {

    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.send_code)
    CustomButton sendCode;
    @Bind(R.id.login_btn)
    CustomButton loginBtn;
    @Bind(R.id.code_edt)
    ClearEditText codeEdt;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.forget_passwd)
    TextView forgetPwd;

    private String loginName;
    private String password;
    MyCount myCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //代表的是基类的onCreate()方法
        super.onCreate(savedInstanceState, R.layout.activity_code_login);
        // Registers this screen in the application's list of login screens, so
        // finishLoginLineActivities can close it together with the others after a successful
        // login.
        MyApplication.getInstance().addLoginLineActivity(this);

        initData();
    }

    public void initData() {
        // The same value is used as the phone number for both sendCode and login, so a missing
        // extra sends null in both requests.
        loginName = getIntent().getStringExtra("login_name");
        tips.setText(String.format("点击获取验证码按钮向%s发送短信，如果没有收到，请耐心等候", loginName));
        // 60000 ms with a 1000 ms interval gives a 60-second countdown that ticks about once a
        // second. The timer is created once and restarted on each successful send.
        myCount = new MyCount(60000,1000);
    }

    private void sendCode(String phoneNum) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("phone");
        param.put("q", "send_code");
        param.put("type", "reg");
        param.put("phone", phoneNum);
        HttpManager<CodeResponse> manager = new HttpManager<CodeResponse>(this) {
            @Override
            protected void onSuccess(CodeResponse resp) {
                // A null result goes to the else branch and shows the server's error remark. Only
                // the exact string "success" counts as success.
                if(resp.getResult() != null && resp.getResult().equals("success")){
                    ToastManager.getInstance(CodeLoginActivity.this).shortToast(R.string.http_success);
                    // The button is disabled before the countdown starts, so it cannot be pressed
                    // again until MyCount.onFinish re-enables it.
                    sendCode.setEnabled(false);
                    myCount.start();
                }else {
                    ToastManager.getInstance(CodeLoginActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(CodeLoginActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(CodeResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    /**
     * Logs in with the SMS code (users/login_message); the reply is the account, with the password
     * hash that later logins send, and is kept as LoginActivity keeps a password login.
     */
    private void login(final String phoneNum, String code) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "login_message");
        param.put("phone", phoneNum);
        param.put("code", code);
        HttpManager<LoginResponse> manager = new HttpManager<LoginResponse>(this) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                if (resp.getResult() != null && resp.getResult().equals("success")) {
                    // The password comes from the server's reply, not from user input. It is
                    // stored together with the phone number and user id for later logins.
                    password = resp.getPassword();
                    SharedPreferencesUtil.saveLoginInfo(CodeLoginActivity.this, phoneNum, password, resp.getUser_id());
                    JPushApplication.setAlias(CodeLoginActivity.this, resp.getUser_id());
                    CurrentUser.getInstance().setUserData(resp);
                    // The registered login screens are finished first. startActivityAndFinishLine
                    // then opens MainActivity.
                    MyApplication.getInstance().finishLoginLineActivities();
                    IntentUtil.startActivityAndFinishLine(CodeLoginActivity.this, MainActivity.class);
                } else {
                    ToastManager.getInstance(CodeLoginActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(CodeLoginActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(LoginResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    @Override
    protected void loadData() {

    }

    /**
     * An inner, non-static class, so onTick and onFinish can update the enclosing activity's
     * sendCode button directly.
     */
    class MyCount extends CountDownTimer{

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sendCode.setText("重新获取");
            sendCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The division drops the fraction, so 59400 ms left shows "请等待59秒" and 999 ms left
            // shows "请等待0秒".
            sendCode.setText(String.format("请等待%d秒", millisUntilFinished / 1000));
        }
    }

    @OnClick({R.id.send_code, R.id.login_btn, R.id.login, R.id.forget_passwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                sendCode(loginName);
                break;
            case R.id.login_btn:
                String code = codeEdt.getTextString();
                // A code that is empty or only whitespace marks the field with an error and sends
                // no request. A code that is not blank is sent untrimmed.
                if(code.trim().length() == 0){
                    codeEdt.setError("不能为空");
                    break;
                }
                login(loginName, code);
                break;
            case R.id.login:
                // Switches to the password login screen and closes this one.
                IntentUtil.startActivityAndFinishFirst(this, LoginActivity.class);
                break;
            case R.id.forget_passwd:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // destroyed.
        myCount.cancel();
        super.onDestroy();
    }

}
