/*
 * Notification extra data: an int id, a login String and a link address, all read-only; an omitted
 * id keeps its default 0.
 */
package com.android.ifm.facaishu.entity;

/**
 * JPush extra JSON of a notification.
 */
public class JPushMessage {
    private int id;
    private String login;
    private String url;

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getUrl() {
        return url;
    }
}
