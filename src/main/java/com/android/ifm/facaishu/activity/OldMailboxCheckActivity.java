/*
 * Verifies the signed-in user's current email before a mailbox change, showing the address taken
 * from CurrentUser. The code button asks the server to mail a verification code and starts a
 * 60-second countdown that keeps the button disabled. The confirm button posts the typed code with
 * the same address and opens NewMailboxCheckActivity when the server answers success. Both
 * requests send the user_id kept in default shared preferences. The countdown must be created in
 * onCreate before any click, because the response handler and onDestroy both use it.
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

public class OldMailboxCheckActivity extends BaseActivity {

    @Bind(R.id.code)
    ClearEditText codeCE;
    @Bind(R.id.code_btn)
    SendCodeButton sendCode;
    @Bind(R.id.mailbox_number)
    TextView mailboxTV;
    @Bind(R.id.sure_btn)
    CustomButton sureCB;

    private String email;
    private static boolean judgeSureBtn;
    MyCount myCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_old_mailbox_check);
        initView();
        initAction();
    }

    @Override
    protected void loadData() {

    }

    private void initView() {
        // The address is trimmed once here and reused unchanged by both requests, so the address
        // the user sees is exactly the one that is sent.
        email = CurrentUser.getInstance().getUserData().getEmail().trim();
        mailboxTV.setText(email);
    }


    private void initAction() {

        // The timer runs 60000 ms in total with a tick every 1000 ms, so the button label counts
        // down from roughly 60 seconds to 0 before onFinish re-enables it.
        myCount = new MyCount(60000, 1000);

        codeCE.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only while the trimmed input is exactly six
                // characters. For example, 123456 enables it, while 12345 or 1234567 disables it.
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
        // A missing user_id falls back to an empty string rather than null, so the parameter is
        // always present in the request.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        HttpManager<CodeResponse> manager = new HttpManager<CodeResponse>(this) {
            @Override
            protected void onSuccess(CodeResponse resp) {
                // Only an exact, case-sensitive success result counts. Any other value, including
                // null, shows the server's error_remark instead.
                if (resp.getResult() != null && resp.getResult().equals("success")) {
                    ToastManager.getInstance(OldMailboxCheckActivity.this).shortToast(R.string.http_success);
                    // The button stays disabled until MyCount.onFinish, so another code cannot be
                    // requested during the countdown.
                    sendCode.setEnabled(false);
                    myCount.start();
                } else {
                    ToastManager.getInstance(OldMailboxCheckActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(OldMailboxCheckActivity.this).shortToast(R.string.http_fail);
            }
        };

        manager.configClass(CodeResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);

    }

    private void certificationEmail(String email, String code) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "send_verify_email");
        param.put("email", email);
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("code", code);

        HttpManager<CodeResponse> manager = new HttpManager<CodeResponse>(this) {
            @Override
            protected void onSuccess(CodeResponse resp) {
                if (resp.getResult() != null && resp.getResult().equals("success")) {
                    // This screen is not finished here, so going back from the new-mailbox screen
                    // returns to it.
                    IntentUtil.startActivity(OldMailboxCheckActivity.this, NewMailboxCheckActivity.class);
                } else {
                    ToastManager.getInstance(OldMailboxCheckActivity.this).shortToast("验证码错误");
                }

            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(OldMailboxCheckActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(CodeResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    @OnClick({R.id.code_btn, R.id.sure_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_btn:
                sendEmailCode(email);
                break;
            case R.id.sure_btn:
                String code = codeCE.getTextString();
                // Input is rejected only when it is blank after trimming, but the untrimmed text
                // is what gets sent.
                if (code.trim().length() == 0) {
                    codeCE.setError("不能为空");
                } else {
                    certificationEmail(email, code);
                }
                break;
            default:
                break;
        }
    }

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
            // Integer division floors the remaining time, so 42600 ms shows 42 seconds.
            sendCode.setText(String.format("请等待%d秒", millisUntilFinished / 1000));
        }
    }

    @Override
    protected void onDestroy() {

        // Cancelling before super.onDestroy stops further onTick and onFinish calls from touching
        // the button after the screen is gone.
        myCount.cancel();
        super.onDestroy();
    }
}
