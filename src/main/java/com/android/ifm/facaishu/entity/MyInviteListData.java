/*
 * One invited user row: a username and an addtime String, not a parsed date.
 */
package com.android.ifm.facaishu.entity;

/**
 * 我的邀请 item.
 */
public class MyInviteListData {
    private String username;
    private String addtime;

    public String getUsername() {
        return username;
    }

    public String getAddtime() {
        return addtime;
    }
}
