/*
 * Lets a user log in with a password against a remembered login name and then enter the main
 * screen. loadData calls initData, which clears the password field, shows the name (read once from
 * default preferences when the static field is still null) and wires the title bar. Tapping the
 * login view trims the entered password, checks that it is not empty and passes it to login. login
 * hashes it and posts a "users"/"login" request. On a "success" result it stores the credentials,
 * tags the push alias, sets CurrentUser, closes the login-line activities and starts MainActivity;
 * otherwise it shows the server's error remark.
 */
package com.android.ifm.facaishu.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.JPushApplication;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.Token;
import com.android.ifm.facaishu.entity.TokenResponse;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.MD5Util;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.SharedPreferencesUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.TitleView;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * The name is static, so it outlives any single instance. Once it is non-null, initData does
     * not read preferences again. It is also passed on to the forgot-password and code-login
     * screens.
     */
    public static String loginName;
    @Bind(R.id.phone_number_txt)
    TextView phoneNumTextView;
    @Bind(R.id.login_pwd)
    ClearEditText loginPwdEdt;

    /**
     * onClick stores the trimmed plain text here. login then overwrites it with the hashed form,
     * and that hashed form is what saveLoginInfo stores.
     */
    private String loginPwd;
    /**
     * Set only when a login response reports "success"; getToken reads the user id from it, so
     * getToken needs a successful login first.
     */
    private LoginResponse user;
    private int classTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_login);

        // Registering here lets finishLoginLineActivities close this screen together with the
        // other login-flow screens once login succeeds.
        MyApplication.getInstance().addLoginLineActivity(this);
    }

    public void initData() {
        // The password field is cleared each time data loads, so an earlier entry is not left in
        // the field.
        loginPwdEdt.setText("");
        if (loginName == null) {
            SharedPreferences readUserPer = PreferenceManager.getDefaultSharedPreferences(this);
            // If the preference was never saved, the name becomes "" rather than null, so this
            // branch runs only once per process.
            loginName = readUserPer.getString("login_name", "");
        }
        phoneNumTextView.setText(loginName);

        TitleView titleView = (TitleView) findViewById(R.id.titleView);
        // The left button simply closes this screen; the right button opens PreLoginActivity on
        // top of it.
        titleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick(Button rightButton) {
                IntentUtil.startActivity(LoginActivity.this, PreLoginActivity.class);
            }
        });
    }

    /**
     * pwd is the plain trimmed password. Only its hash is sent and kept in loginPwd, while the
     * plain value is saved separately by saveLoginPWD on success.
     */
    private void login(final String loginName, final String pwd) {
        this.loginPwd = MD5Util.string2PHPMD5(pwd);
        Map map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "login");
        map.put("loginname", loginName);
        map.put("password", loginPwd);
        map.put("type", "username");
        SharedPreferences readUserPer = PreferenceManager.getDefaultSharedPreferences
                (LoginActivity.this);
        // Sends the push registration id saved under "RegistrationID", or "" if none has been
        // stored yet.
        map.put("dytype", readUserPer.getString("RegistrationID", ""));
        map.put("resource", "Android");

        HttpManager httpManager = new HttpManager<LoginResponse>(this) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                // Only a result string of "success" counts as a login; any other result shows
                // error_remark and changes no stored state.
                if (resp.getResult().equals("success")) {
                    user = resp;
                    SharedPreferencesUtil.saveLoginInfo(LoginActivity.this, loginName, loginPwd,
                            user.getUser_id());
                    SharedPreferencesUtil.saveLoginPWD(LoginActivity.this, pwd);
                    JPushApplication.setAlias(LoginActivity.this, user.getUser_id());
                    CurrentUser.getInstance().setUserData(user);
                    // Steps run in order: save credentials, set the push alias, fill CurrentUser,
                    // close the login-line screens, set the user-center dialog flag and finally
                    // open MainActivity.
                    MyApplication.getInstance().finishLoginLineActivities();
                    UserCenterActivity.isAlertRegistDialog = true;
                    IntentUtil.startActivityAndFinishLine(LoginActivity.this, MainActivity.class);

                } else {
                    ToastManager.getInstance(LoginActivity.this).shortToast(resp.getError_remark());
                }

            }

            @Override
            protected void onFail() {
                // Called when the request itself fails, as opposed to a server reply whose result
                // is not "success".
                ToastManager.getInstance(LoginActivity.this).shortToast(R.string.http_fail);
            }
        };
        httpManager.configClass(LoginResponse.class);

        httpManager.post(HttpUrl.getBaseUrl(), map);
    }

    @OnClick({R.id.forget_passwd, R.id.code_login, R.id.loginlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_passwd:
                // 忘记密码
                IntentUtil.startActivity(LoginActivity.this,
                        AccountNameCenterSafetyCheckActivity.class, "login_name", loginName);
                break;
            case R.id.code_login:
                // 验证码登录
                Intent intent = new Intent(LoginActivity.this, CodeLoginActivity.class);
                intent.putExtra("login_name", loginName);
                startActivity(intent);
                break;
            case R.id.loginlayout:
                // A password made only of spaces trims to empty and is rejected here with a field
                // error, so no request is sent.
                loginPwd = loginPwdEdt.getTextString().trim();
                if (loginPwd.length() == 0) {
                    loginPwdEdt.setError("密码不能为空");
                } else {
                    login(loginName, loginPwd);
                }
                break;
        }
    }

    /**
     * Sends a GET "users"/"token" request with the logged-in user id, without a progress dialog.
     * If the first token's code is 200, it repeats the login success steps (save, alias,
     * CurrentUser, close the login screens, open MainActivity). Any other code shows a toast. A
     * failed request or a non-"success" result shows nothing.
     */
    private void getToken() {
        Map map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "token");
        map.put("user_id", user.getUser_id());

        HttpManager<TokenResponse> httpManager = new HttpManager<TokenResponse>(this) {
            @Override
            protected void onSuccess(TokenResponse resp) {
                if (resp.getResult().equals("success")) {
                    // Only the first token in the list is checked, and it is cast to Token.
                    Token token = (Token) resp.getToken().get(0);
                    if (token.getCode() == 200) {
                        SharedPreferencesUtil.saveLoginInfo(LoginActivity.this, loginName,
                                loginPwd, user.getUser_id());
                        JPushApplication.setAlias(LoginActivity.this, user.getUser_id());
                        CurrentUser.getInstance().setUserData(user);
                        MyApplication.getInstance().finishLoginLineActivities();
                        IntentUtil.startActivityAndFinishLine(LoginActivity.this, MainActivity.class);
                    } else {
                        ToastManager.getInstance(LoginActivity.this).shortToast("获取token失败");
                    }
                }
            }

            @Override
            protected void onFail() {
            }
        };
        httpManager.showDialog(false);
        httpManager.configClass(TokenResponse.class);
        httpManager.get(HttpUrl.getBaseUrl(), map);
    }

    @Override
    protected void loadData() {
        initData();
    }
}
