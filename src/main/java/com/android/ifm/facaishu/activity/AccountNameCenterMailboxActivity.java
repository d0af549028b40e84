/*
 * Screen that checks the user's email before a login password reset. It reads the current user's
 * email, shows it partly masked, and lets the user request a code and then submit it. The confirm
 * button is enabled only for a six-character code. A successful request disables the send button
 * and starts a 60-second countdown that re-enables it. A successful check opens
 * ResetLoginPasswordActivity. Both requests are posted through HttpManager with the "users"
 * default parameters.
 */
package com.android.ifm.facaishu.activity;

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
import com.android.ifm.facaishu.entity.CodeResponse;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.SendCodeButton;

import java.util.Map;

/**
 * 账号中心--验证邮箱页面
 */
public class AccountNameCenterMailboxActivity extends BaseActivity {

    @Bind(R.id.code)
    ClearEditText codeCE;

    //我的计时器
    MyCount myCount;

    //邮箱号
    private String email;

    @Bind(R.id.code_btn)
    SendCodeButton sendCode;

    @Bind(R.id.mailbox_number)
    TextView mailboxTV;

    @Bind(R.id.sure_btn)
    CustomButton sureCB;

    @Bind(R.id.select_other)
    TextView selectOtherTV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate takes the layout id and must bind the @Bind fields, because initView
        // and initAction use them right after.
        super.onCreate(savedInstanceState, R.layout.activity_account_name_center_mailbox);

        initView();

        initAction();

        MyApplication.getInstance().addModifyPasswordLineActivity(this);
    }

    private void initView() {
        // getEmail() must not return null here. It is trimmed, so the masking indices count from
        // the first visible character.
        email = CurrentUser.getInstance().getUserData().getEmail().trim();

        mailboxTV.setText(String.format("请输入%s收到邮箱验证码", email.replace(email.substring(3, 5), "***")));

        // 60000 ms in 1000 ms ticks gives the one-minute wait before a resend. The timer is
        // created once and started on every successful send.
        myCount = new MyCount(60000, 1000);
    }

    private void initAction() {

        codeCE.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is checked after trimming, so "123456 " also enables the button. Any
                // other length disables it, including the empty text set in onStart.
                if (s.toString().trim().length() == 6) {
                    sureCB.setEnabled(true);
                } else {
                    sureCB.setEnabled(false);
                }

            }
        });
    }

    private void sendEmailCode(String email) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "send_email_verify");
        param.put("email", email);
        // user_id is read from the default shared preferences and is sent as an empty string if it
        // was never stored.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        HttpManager<CodeResponse> manager = new HttpManager<CodeResponse>(this) {
            @Override
            protected void onSuccess(CodeResponse resp) {
                // A null or non-"success" result shows the server's error_remark instead. The
                // countdown starts only on success, so a failed send leaves the button usable.
                if (resp.getResult() != null && resp.getResult().equals("success")) {
                    ToastManager.getInstance(AccountNameCenterMailboxActivity.this).shortToast(R.string.http_success);
                    sendCode.setEnabled(false);
                    myCount.start();
                } else {
                    ToastManager.getInstance(AccountNameCenterMailboxActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(AccountNameCenterMailboxActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(CodeResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);


    }


    private void certificationEmail(String email, String code) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        // This is the verification step, which sends the query "send_verify_email" together with
        // the entered code. Requesting the code uses "send_email_verify".
        param.put("q", "send_verify_email");
        param.put("email", email);
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("code", code);
        HttpManager<CodeResponse> manager = new HttpManager<CodeResponse>(this) {
            @Override
            protected void onSuccess(CodeResponse resp) {
                // A null result shows a generic server-error toast, and any other non-"success"
                // result shows error_remark. On success this screen stays on the back stack
                // beneath ResetLoginPasswordActivity.
                if (resp.getResult() != null){
                    if(resp.getResult().equals("success")){
                        IntentUtil.startActivity(AccountNameCenterMailboxActivity.this,ResetLoginPasswordActivity.class);
                    }else{
                        ToastManager.getInstance(AccountNameCenterMailboxActivity.this).shortToast(resp.getError_remark());
                    }
                }else{
                    ToastManager.getInstance(AccountNameCenterMailboxActivity.this).shortToast("服务器存在异常");
                }


            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(AccountNameCenterMailboxActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(CodeResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);

    }




    @Override
    protected void onStart() {
        super.onStart();
        // Clearing on every start also fires the code watcher, so the confirm button is disabled
        // again when the user comes back to this screen.
        codeCE.setText("");
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.code_btn, R.id.sure_btn, R.id.select_other})
    public void onClick(View view) {

        switch (view.getId()) {
            //重新获取验证码
            case R.id.code_btn:
                sendEmailCode(email);
                break;

            case R.id.sure_btn:
                String code = codeCE.getTextString();
                    // A blank code is rejected even though the watcher already needs six
                    // characters. setError marks the field and no request is sent.
                    if (code.trim().length() == 0) {
                        codeCE.setError("不能为空");
                        return;
                    }
                certificationEmail(email,code);
                break;

            case R.id.select_other:
                // Passes on the login_name this screen was started with and tags the source
                // screen. It then finishes, so going back skips the mailbox check.
                Bundle bundle = new Bundle();
                bundle.putString("login_name",IntentUtil.getIntentString(this,"login_name"));
                bundle.putString("resource","AccountNameCenterSafetyCheckActivity");
                IntentUtil.startActivity(this,AccountNameCenterValidateCodeActivity.class,bundle);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to sendCode after destruction.
        // initView always sets myCount, so it is non-null here.
        myCount.cancel();
        super.onDestroy();
    }


    /**
     * 计时器
     */
    class MyCount extends CountDownTimer {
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
            // Integer division floors the remaining time, so 59500 ms shows "请等待59秒".
            sendCode.setText(String.format("请等待%d秒", millisUntilFinished / 1000));
        }
    }
}
