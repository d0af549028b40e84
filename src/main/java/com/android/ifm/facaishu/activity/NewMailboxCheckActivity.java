/*
 * Lets the user bind a new email address in two steps: request a code sent to the address, then
 * submit the address together with that code. Two text watchers recompute whether the submit
 * button is enabled on every edit. onClick validates the address again, then posts either the
 * send-code request or the bind request. A successful send starts the 60-second MyCount timer,
 * which keeps the send button disabled and shows the seconds left. A successful bind stores the
 * new email on the cached user and opens MainActivity.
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
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.SendCodeButton;

import java.util.Map;

/**
 * 邮箱认证
 */
public class NewMailboxCheckActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.code_btn)
    SendCodeButton sendCode;// 发送验证码按钮
    @Bind(R.id.code)
    ClearEditText codeCE;// 验证码文本框
    @Bind(R.id.mailbox_number)
    ClearEditText mailboxCE;// 邮箱账号文本框
    @Bind(R.id.sure_btn)
    CustomButton sureCB;// 提交按钮
    @Bind(R.id.tab_show)
    TextView tabShowTV;// 提示文本

    private static boolean judgeSureBtn = false;// 提交按钮能否点击
    /**
     * Created in initAction and cancelled in onDestroy, so that its ticks stop writing to the
     * button once the activity is gone.
     */
    MyCount myCount;// 验证码获取间隔

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initAction reads the bound fields, so it runs after the base onCreate that receives the
        // layout.
        super.onCreate(savedInstanceState, R.layout.activity_new_mailbox_check);

        /** 动作逻辑处理 */
        initAction();
    }

    /**
     * 动作逻辑处理
     */
    private void initAction() {
        mailboxCE.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only when the address is valid, differs from the cached user's
                // email, and the trimmed code is exactly 6 characters; e.g. a new valid address
                // with "123456" enables it, with "12345" disables it. The codeCE watcher applies
                // the same rule, so change both together.
                if (StringUtil.mailAddressVerify(s.toString().trim())
                        && !s.toString().trim().equals(CurrentUser.getInstance().getUserData().getEmail())
                        && codeCE.getText().toString().trim().length() == 6) {
                    sureCB.setEnabled(true);
                } else {
                    sureCB.setEnabled(false);
                }
            }
        });

        // 60,000 ms in total with a tick every 1,000 ms, giving one countdown label update per
        // second.
        myCount = new MyCount(1000 * 60, 1000); // 验证码获取间隔
        codeCE.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same three conditions as the mailbox watcher, here triggered by edits to the
                // code field.
                if (StringUtil.mailAddressVerify(mailboxCE.getText().toString().trim())
                        && !mailboxCE.getText().toString().trim().equals(CurrentUser.getInstance().getUserData().getEmail())
                        && (s.toString().trim().length() == 6)) {
                    sureCB.setEnabled(true);
                } else {
                    sureCB.setEnabled(false);
                }
            }
        });
    }

    /**
     * 邮箱验证码接口
     *
     * @param email
     */
    private void sendEmailCode(String email) {
        // "q" selects the server operation; user_id falls back to an empty string when it is
        // missing from the default shared preferences.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "send_email_verify");
        param.put("email", email);
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(NewMailboxCheckActivity.this).getString("user_id", ""));
        HttpManager<CodeResponse> manager = new HttpManager<CodeResponse>(NewMailboxCheckActivity.this) {

            @Override
            protected void onSuccess(CodeResponse resp) {
                // A null result counts as failure, and the server's error_remark is shown instead.
                if ((resp.getResult() != null) && resp.getResult().equals("success")) {
                    // Uses the field's text at the time the response arrives, which may differ
                    // from the address that was sent if the user edited it meanwhile.
                    tabShowTV.setText(String.format("已向%s邮箱发送验证码，请在输入框内填写验证码完成认证", mailboxCE.getText().toString()));
                    tabShowTV.setVisibility(View.VISIBLE);
                    ToastManager.getInstance(NewMailboxCheckActivity.this).shortToast(R.string.http_success);
                    // The send button stays disabled until MyCount.onFinish re-enables it.
                    sendCode.setEnabled(false);
                    myCount.start();// 设置验证码获取间隔
                } else {
                    ToastManager.getInstance(NewMailboxCheckActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(NewMailboxCheckActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(CodeResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);// 通过POST请求接口
    }

    /**
     * 绑定邮箱接口
     *
     * @param email
     * @param code
     */
    private void certificationEmail(String email, String code) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        // This operation name differs from the send-code one only in word order; the code is sent
        // untrimmed, as it was typed.
        param.put("q", "send_verify_email");
        param.put("email", email);
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(NewMailboxCheckActivity.this).getString("user_id", ""));
        param.put("code", code);
        HttpManager<CodeResponse> manager = new HttpManager<CodeResponse>(NewMailboxCheckActivity.this) {

            @Override
            protected void onSuccess(CodeResponse resp) {
                if ((resp.getResult() != null) && resp.getResult().equals("success")) {
                    // Updating the cached email means the watchers and onClick will treat this
                    // address as already bound from now on.
                    CurrentUser.getInstance().getUserData().setEmail(mailboxCE.getText().toString());
                    IntentUtil.startActivity(NewMailboxCheckActivity.this, MainActivity.class);// 跳转至主页面
                    NewMailboxCheckActivity.this.finish();
                } else {
                    ToastManager.getInstance(NewMailboxCheckActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(NewMailboxCheckActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(CodeResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);// 通过POST请求接口
    }

    @OnClick({R.id.code_btn, R.id.sure_btn})
    @Override
    public void onClick(View v) {
        // The address checks run before the switch, so an invalid or already bound address blocks
        // both requests and only sets an error on the field.
        String email = mailboxCE.getTextString().trim();
        if (!StringUtil.mailAddressVerify(email)) {
            mailboxCE.setError("邮箱不合法");
        } else if (email.equals(CurrentUser.getInstance().getUserData().getEmail())) {
            mailboxCE.setError("邮箱已绑定");
        } else {
            switch (v.getId()) {
                case R.id.code_btn:
                    sendEmailCode(email);
                    break;
                case R.id.sure_btn:
                    String code = codeCE.getTextString();
                    // Only emptiness is checked here; the 6-character length rule is enforced by
                    // the submit button's enabled state.
                    if (code.trim().length() == 0) {
                        codeCE.setError("不能为空");
                        break;
                    }
                    certificationEmail(email, code);
                    break;
            }
        }
    }

    /**
     * 获取验证码间隔时间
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
            // Integer division truncates; a first tick at about 59,990 ms shows 59 seconds.
            sendCode.setText(String.format("请等待%d秒", millisUntilFinished / 1000));
        }
    }

    @Override
    protected void onDestroy() {
        myCount.cancel();
        super.onDestroy();
    }

    /**
     * Nothing is loaded up front; every request on this screen starts from a click.
     */
    @Override
    protected void loadData() {
    }
}
