/*
 * One record row in which account is a double and addtime a String; account can be summed
 * directly, but binary rounding shows, e.g. 0.1 + 0.2 gives 0.30000000000000004.
 */
package com.android.ifm.facaishu.entity;

/**
 * 投资记录 item.
 */
public class ProductDetailRecordData {
    private String username;
    private double account;
    private String addtime;
    private String user_agent;

    public String getUsername() {
        return username;
    }

    public double getAccount() {
        return account;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getUser_agent() {
        return user_agent;
    }
}
