/*
 * Logs in with a user name and password by posting a users/login request to the base URL, then
 * moves on according to the reply. Success opens the target activity with borrow_nid; any other
 * result opens the login screen prefilled with the saved login name.
 */
package com.android.ifm.facaishu.util;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.LoginActivity;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;

import java.util.Map;

public class LoginUtil {
    public static void validateLogin(final String loginName, String pwd, final Activity thisActivity, final Class toActivity, final long borrow_nid) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "login");
        param.put("loginname", loginName);
        param.put("password", pwd);
        param.put("type", "username");
        // The JPush registration ID saved by JPushReceiver is sent as dytype; it is empty if none
        // has been stored yet.
        param.put("dytype",PreferenceManager.getDefaultSharedPreferences(thisActivity).getString("RegistrationID",""));
        HttpManager<LoginResponse> manager = new HttpManager<LoginResponse>(thisActivity) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                if (resp.getResult().equals("success")) {
                    //登录成功，跳转到目标页面
                    IntentUtil.startActivity(thisActivity, toActivity, "borrow_nid", borrow_nid);
                } else {
                    IntentUtil.startActivity(thisActivity, LoginActivity.class, "login_name", PreferenceManager.getDefaultSharedPreferences(thisActivity).getString("login_name", ""));
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(thisActivity).shortToast(R.string.http_fail);
            }
        };
        // Tells the manager which class to parse the response JSON into before posting.
        manager.configClass(LoginResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }
}
