/*
 * Starts the JPush SDK when the process starts and registers the stored user id as the push alias.
 * Success is recorded in the static isSetAlias, which only the JPush callback sets to true and
 * only on result code 0. setAlias is static and takes any context, so other code can register an
 * alias later. getToken sends a users/token request with the same stored user id, logs the token
 * on success and shows a toast when the inner code is not 200.
 */
package com.android.ifm.facaishu.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.ifm.facaishu.entity.Token;
import com.android.ifm.facaishu.entity.TokenResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.util.ParamUtil;

import java.util.Map;
import java.util.Set;

import static com.android.ifm.facaishu.constant.ConstantValue.REQUEST_SUCCESS;
import static com.android.ifm.facaishu.constant.ConstantValue.SP_USER_ID;

public class JPushApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        JPushInterface.setDebugMode(false); // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);                // 初始化 JPush
        // 设置Alias
        if (!isSetAlias) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            // An empty default means setAlias does nothing when no user id has been stored yet.
            String alias = sp.getString(SP_USER_ID, "");
            setAlias(this, alias);
        }
    }

    public static String token;
    public static boolean isSetAlias;
    static {
        isSetAlias = false;
    }
    public static void setAlias(Context context, String alias) {
        // A null or empty alias returns without calling JPush and leaves isSetAlias false.
        if (alias != null && !alias.equals("")) {
            JPushInterface.setAlias(context, alias, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    // Any non-zero result leaves the flag false, so the next onCreate tries again.
                    if (i == 0) {
                        isSetAlias = true;
                    }
                }
            });
        }
    }

    /**
     *  获取token
     */
    private void getToken() {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "token");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String alias = sp.getString(SP_USER_ID, "");
        map.put("user_id", alias);
        HttpManager<TokenResponse> manager = new HttpManager<TokenResponse>(this) {
            @Override
            protected void onSuccess(TokenResponse resp) {
                // Only a success result is inspected; the first entry of the token list is read,
                // so that list must hold at least one element.
                if (resp.getResult().equals(REQUEST_SUCCESS)) {
                    Token token = resp.getToken().get(0);
                    if (token.getCode() == 200) {
                        LogUtil.i("token----------", token.getToken().toString());
                    } else {
                        ToastManager.getInstance(JPushApplication.this).shortToast("获取token失败");
                    }
                }
            }

            @Override
            protected void onFail() {

            }
        };
        manager.showDialog(false);
        manager.configClass(TokenResponse.class);
        manager.get(HttpUrl.getBaseUrl(), map);
    }


}
