/*
 * Runs phone-number registration: it reads the phone number passed in under "login_name", asks the
 * server for an SMS code, checks the entered code and passwords, posts the registration and then
 * logs in with the saved credentials. At start it also fetches a channel list and keeps the id of
 * the entry whose identification matches the app's channel meta-data; regist() sends that id. The
 * agreement checkbox turns the register button on and off, and a 60-second countdown keeps the
 * send-code button disabled after a code is sent. phoneNum, channel_name and myCount are the state
 * shared by these steps.
 */
package com.android.ifm.facaishu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.JPushApplication;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.ChannelResponse;
import com.android.ifm.facaishu.entity.CodeResponse;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.util.MD5Util;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.SharedPreferencesUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.SendCodeButton;

import java.util.List;
import java.util.Map;

public class RegistActivity extends BaseActivity {

    @Bind(R.id.regist_btn)
    CustomButton registBtn;

    @Bind(R.id.send_code)
    SendCodeButton sendCode;

    @Bind(R.id.code_edt)
    ClearEditText codeEdt;

    @Bind(R.id.password)
    ClearEditText passwordEdt;

    @Bind(R.id.repassword)
    ClearEditText repasswordEdt;

    @Bind(R.id.invite_code)
    ClearEditText inviteCode;
    @Bind(R.id.phone_number_txt)
    TextView phone;

    private String phoneNum;

    MyCount myCount;
    /**
     * Holds the channel id as a string; it stays "0" until the channel list arrives and matches,
     * so a registration sent before then carries "0".
     */
    String channel_name = "0";

    @Bind(R.id.yes_no)
    CheckBox yes_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initAction reads the @Bind fields yes_no and registBtn, so it comes after
        // super.onCreate, which receives the layout.
        super.onCreate(savedInstanceState, R.layout.activity_regist);
        initAction();
        // Registering here lets login() later close this screen, together with the other
        // registered screens, through finishRegistLineActivities().
        MyApplication.getInstance().addRegistLineActivity(this);
    }


    public void initAction(){
        yes_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The register button follows the agreement checkbox: unchecking it disables
                // registration even when every field is valid.
                registBtn.setEnabled(isChecked);

            }
        });

        // 60,000 ms in total with one tick every 1,000 ms, which is the wait shown on the
        // send-code button.
        myCount = new MyCount(60 * 1000, 1000);

        get_channel_list();
    }

    public void initData() {
        Intent intent = getIntent();
        // phoneNum is used by sendCode, regist and the MainActivity intent; it is null if the
        // caller gave no "login_name" extra.
        phoneNum = intent.getStringExtra("login_name");

        phone.setText(phoneNum);
    }


    @OnClick({R.id.send_code, R.id.regist_btn, R.id.to_protocol_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code:
                sendCode(phoneNum);
                break;
            case R.id.regist_btn:
                // regist() runs only when validate() passes; otherwise validate() has already set
                // an error on the failing field.
                if (validate()) {
                    regist();
                }
                break;
            case R.id.to_protocol_detail:
                IntentUtil.startActivity(this, RegistProtocolActivity.class);
                break;
        }
    }

    /**
     * Asks for a registration code for the given number; only a result of exactly "success"
     * disables the button and starts the countdown, and any other result shows nothing.
     */
    private void sendCode(String phoneNum) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("phone");
        param.put("q", "send_code");
        param.put("type", "reg");
        param.put("phone", phoneNum);
        HttpManager<CodeResponse> manager = new HttpManager<CodeResponse>(this) {

            @Override
            protected void onSuccess(CodeResponse resp) {
                if (resp.getResult() != null && resp.getResult().equals("success")) {
                    ToastManager.getInstance(RegistActivity.this).shortToast(R.string.http_success);
                    sendCode.setEnabled(false);
                    myCount.start();

                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(RegistActivity.this).shortToast(R.string.http_fail);
            }

        };
        manager.configClass(CodeResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }


    /**
     * Builds the registration request from the form and phoneNum; on success it stores the user,
     * opens MainActivity, saves the login info with the hashed password and then calls login().
     */
    private void regist() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        // Taken from the confirm field; validate() has already required its trimmed text to equal
        // the first password field, and this same value is hashed for saveLoginInfo.
        final String password = repasswordEdt.getTextString();
        param.put("q", "reg");
        param.put("password", password);
        param.put("phone", phoneNum);
        param.put("phone_code", codeEdt.getTextString());
        param.put("password", StringUtil.getNotNullString(repasswordEdt.getText().toString(), ""));
        if (inviteCode.getText().length() > 0) {

        }
        // An empty invite field is sent as "000000", so the server always receives an
        // invite_userid.
        if (inviteCode.getText().toString().length() == 0) {
            param.put("invite_userid", "000000");
        } else {
            param.put("invite_userid", inviteCode.getText().toString());
        }

        param.put("phone_code", codeEdt.getText().toString());
        param.put("argeement", "1");
        param.put("resource", "Android");
        param.put("channel_name", channel_name);
        HttpManager<LoginResponse> manager = new HttpManager<LoginResponse>(this) {

            @Override
            protected void onSuccess(LoginResponse resp) {
                if (resp.getResult() != null && resp.getResult().equals("success")) {
                    ToastManager.getInstance(RegistActivity.this).shortToast(R.string.http_success);
                    CurrentUser.getInstance().setUserData(resp);
                    IntentUtil.startActivity(RegistActivity.this, MainActivity.class, "login_name", phoneNum);
                    SharedPreferencesUtil.saveLoginInfo(RegistActivity.this, phoneNum, MD5Util.string2PHPMD5(password), resp.getUser_id());
                    login();
                } else {
                    // Any result other than "success" shows the server's error_remark as a toast.
                    ToastManager.getInstance(RegistActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(RegistActivity.this).shortToast(R.string.http_fail);
            }

        };
        manager.configClass(LoginResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }


    @Override
    protected void loadData() {
        initData();
    }

    /**
     * 输入框校验
     */
    private boolean validate() {
        // The checks run in order and stop at the first failure, so only one field shows an error
        // at a time: code first, then password length, then the match.
        boolean valid = false;
        if (codeEdt.isTextNull()) {
            codeEdt.setError("验证码不能为空");
        } else if (passwordEdt.getTextString().trim().length() < 6) {
            passwordEdt.setError("密码长度必须大于6位");
        } else if (!repasswordEdt.getTextString().trim().equals(passwordEdt.getTextString())) {
            repasswordEdt.setError("密码必须一致");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 计时器
     */
    class MyCount extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            sendCode.setText("重新获取");
            sendCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Whole seconds left by integer division; for example 42,800 ms remaining shows 42.
            sendCode.setText(String.format("请等待%d秒", millisUntilFinished / 1000));
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, so the countdown does not update
        // sendCode after the activity is gone.
        myCount.cancel();
        super.onDestroy();
    }


    public static String getChannelName(Activity ctx) {
        if (ctx == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = null;
                applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = applicationInfo.metaData.getString("");
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }


    /**
     * Returns the String meta-data value stored under key in this app's manifest, or null if the
     * context or key is missing, there is no meta-data, or the package lookup fails.
     */
    public static String getAppMetaData(Context ctx, String key) {
        if (ctx == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = null;
                applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return resultData;
    }


    /**
     * Logs in with the credentials read from default preferences under "login_name" and
     * "login_pwd", and returns without a request if either is empty.
     */
    private void login() {
        String loginName = PreferenceManager.getDefaultSharedPreferences(this).getString("login_name", "");
        final String loginPwd = PreferenceManager.getDefaultSharedPreferences(this).getString("login_pwd", "");
        if (loginName.equals("") || loginPwd.equals(""))
            return;
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "login");
        param.put("loginname", loginName);
        param.put("password", loginPwd);
        param.put("type", "username");
        // The "RegistrationID" preference is sent as dytype, and an empty string is sent if it was
        // never stored.
        param.put("dytype", PreferenceManager.getDefaultSharedPreferences(this).getString("RegistrationID", ""));
        param.put("resource", "Android");
        final String finalLoginName = loginName;
        HttpManager<LoginResponse> manager = new HttpManager<LoginResponse>(this) {

            @Override
            protected void onSuccess(LoginResponse resp) {
                // A response without a result is treated as not successful, as in regist().
                if ("success".equals(resp.getResult())) {
                    SharedPreferencesUtil.saveLoginInfo(RegistActivity.this, finalLoginName, loginPwd, resp.getUser_id());
                    JPushApplication.setAlias(RegistActivity.this, resp.getUser_id());
                    CurrentUser.getInstance().setUserData(resp);
                    // On success this closes every activity registered through
                    // addRegistLineActivity, including this one.
                    MyApplication.getInstance().finishRegistLineActivities();

                }
            }

            @Override
            protected void onFail() {
            }

        };
        // The dialog flag is switched off for this request, which runs straight after
        // registration.
        manager.showDialog(false);
        manager.configClass(LoginResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    private void get_channel_list() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "channel_info");

        final ObtainListHttpManager<ChannelResponse> manager = new ObtainListHttpManager<ChannelResponse>(this, false) {
            @Override
            protected void onSuccess(List<ChannelResponse> resp, int total_page, CarouselImageEntity carouselImage) {
                // The channel read from the app meta-data is compared with each entry's
                // identification. If two entries match, the later one wins. For example, a match
                // with id 7 sets channel_name to "7".
                String channel = getAppMetaData(RegistActivity.this, "UMENG_CHANNEL");
                int i = 0;
                if (!TextUtils.isEmpty(channel)) {
                    LogUtil.e("channel", channel);
                    for (ChannelResponse mChannelResponse : resp) {
                        if (mChannelResponse.getIdentification().equals(channel)) {
                            i = mChannelResponse.getId();
                            channel_name = String.valueOf(i);
                        }
                    }
                }
                // No match, or a matching entry whose id is 0, leaves i at 0, so channel_name is
                // reset to "0".
                if (i == 0) {
                    channel_name = "0";
                }
                LogUtil.e("channel_name", channel_name);

            }
        };
        manager.configClass(ChannelResponse.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }


}
