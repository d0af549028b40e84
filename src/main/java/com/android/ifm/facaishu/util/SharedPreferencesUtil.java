package com.android.ifm.facaishu.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.android.ifm.facaishu.constant.ConstantValue;

/**
 * Writes the login and the advert date to the default SharedPreferences, where the screens read
 * them back.
 */
public class SharedPreferencesUtil {

    /**
     * pwd is the hashed password that later logins send.
     */
    public static void saveLoginInfo(Context context, String loginName, String pwd, String userId) {
        // apply() writes to disk in the background, but readers see the new values at once. All
        // three keys change in one edit.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ConstantValue.SP_LOGIN_NAME, loginName)
                .putString(ConstantValue.SP_LOGIN_PWD, pwd)
                .putString(ConstantValue.SP_USER_ID, userId)
                .apply();
    }

    /**
     * The password as typed, which the web pages log in with.
     */
    public static void saveLoginPWD(Context context, String pwd) {
        // Kept under its own key, so saveLoginInfo never overwrites it and the two passwords stay
        // apart.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ConstantValue.SP_LOGIN_PWD_NOT_MD5, pwd)
                .apply();
    }

    /**
     * The day the home advert was last shown.
     */
    public static void saveDate(Context context, String date) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ConstantValue.SP_DATE, date)
                .apply();
    }
}
