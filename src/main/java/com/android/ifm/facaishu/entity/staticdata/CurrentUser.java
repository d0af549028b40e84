/*
 * Holds one shared instance that keeps the login reply, so any code calling
 * getInstance().getUserData() sees whatever setUserData stored last, or null before any store.
 */
package com.android.ifm.facaishu.entity.staticdata;

import com.android.ifm.facaishu.entity.LoginResponse;

/**
 * @Description: 用户 model
 */
public class CurrentUser {

    private static CurrentUser user = null;
    private LoginResponse userData;

    public static CurrentUser getInstance() {
        if (user == null) {
            user = new CurrentUser();
        }
        return user;
    }

    public LoginResponse getUserData() {
        return userData;
    }

    public void setUserData(LoginResponse userData) {
        this.userData = userData;
    }
}
