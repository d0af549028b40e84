/*
 * Reads the new password twice, checks that both fields are filled and equal, then posts the
 * users/update_password_without_oldpassword request with the login name, the stored user_id and
 * the hashed password. The login name is fixed in onCreate from the intent or, failing that, from
 * the stored preferences. A "success" reply clears the stored login_pwd and leaves through
 * LoginActivity. Any other reply shows the server's error remark, and a failed request shows a
 * network message.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.ResetPasswordResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.MD5Util;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;

import java.util.Map;

/**
 * 重置登录密码: the last step of the modify-password line, after the SMS or e-mail check. The new
 * password, typed twice, is sent as its MD5; on success the whole line closes and the login screen
 * opens, since the stored login no longer holds.
 */
public class ResetLoginPasswordActivity extends BaseActivity {

    private ClearEditText newPasswordCE;
    private ClearEditText repeatPasswordCE;
    private CustomButton sureBtn;
    /**
     * Not null after onCreate: the intent's value, else the stored name, else "".
     */
    private String loginName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_reset_login_password);
        newPasswordCE = (ClearEditText) findViewById(R.id.new_password);
        repeatPasswordCE = (ClearEditText) findViewById(R.id.repeat_password);
        sureBtn = (CustomButton) findViewById(R.id.sure_btn);
        // The SMS route passes the phone; the e-mail route passes nothing, so the stored name is used.
        loginName = IntentUtil.getIntentString(this, "login_name");
        if (TextUtils.isEmpty(loginName)) {
            // The "" default keeps loginName non-null, so an empty name is sent rather than null
            // when nothing is stored.
            loginName = PreferenceManager.getDefaultSharedPreferences(this).getString("login_name", "");
        }
        // Registering here puts this screen among the ones finishModifyPasswordLineActivities
        // closes after a successful reset.
        MyApplication.getInstance().addModifyPasswordLineActivity(this);
        initAction();
    }

    private void initAction() {
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before any check, so "  abc " and "abc" count as the
                // same password and give the same hash.
                String password = newPasswordCE.getTextString().trim();
                String repeat = repeatPasswordCE.getTextString().trim();
                // The checks stop at the first failure, so when both fields are empty only the
                // first one is marked.
                if (password.length() == 0) {
                    newPasswordCE.setError(getString(R.string.scr_password_empty));
                } else if (repeat.length() == 0) {
                    repeatPasswordCE.setError(getString(R.string.scr_password_empty));
                } else if (!password.equals(repeat)) {
                    ToastManager.getInstance(ResetLoginPasswordActivity.this).shortToast(R.string.scr_password_differ);
                } else {
                    resetPassword(password);
                }
            }
        });
    }

    private void resetPassword(String password) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "update_password_without_oldpassword");
        param.put("loginname", loginName);
        // Falls back to "" when no user_id is stored.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        // The plain text is not put in the map; only the result of MD5Util.string2PHPMD5 is.
        param.put("password", MD5Util.string2PHPMD5(password));

        // A new manager is built on each valid press and kept in the inherited httpManager field;
        // its two callbacks below handle the reply.
        httpManager = new HttpManager<ResetPasswordResponse>(this) {
            @Override
            protected void onSuccess(ResetPasswordResponse resp) {
                // Only a result that trims to exactly "success" counts; a null result or any other
                // text falls to the error branch.
                if (resp.getResult() != null && resp.getResult().trim().equals("success")) {
                    ToastManager.getInstance(ResetLoginPasswordActivity.this).shortToast(R.string.scr_reset_password_success);
                    // The stored hash is the old password's now; the user logs in again.
                    PreferenceManager.getDefaultSharedPreferences(ResetLoginPasswordActivity.this).edit()
                            .remove("login_pwd").apply();
                    // The other screens of the modify-password line are closed first, then
                    // LoginActivity is started from this one.
                    MyApplication.getInstance().finishModifyPasswordLineActivities();
                    IntentUtil.startActivityAndFinishLine(ResetLoginPasswordActivity.this, LoginActivity.class);
                } else {
                    ToastManager.getInstance(ResetLoginPasswordActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(ResetLoginPasswordActivity.this).shortToast(R.string.http_fail);
            }
        };
        // Gives the manager the reply type to parse into, matching the generic type argument,
        // before the post goes out.
        httpManager.configClass(ResetPasswordResponse.class);
        httpManager.post(HttpUrl.getBaseUrl(), param);
    }

    @Override
    protected void loadData() {

    }
}
