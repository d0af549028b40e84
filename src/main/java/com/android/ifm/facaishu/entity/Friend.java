/*
 * One friend row that holds two id and name pairs, user_id/username and friends_id/friends_name,
 * plus a numeric status and a separate String status_type, all read-only once filled.
 */
package com.android.ifm.facaishu.entity;

/**
 * 好友 item (users/select_friend and friend lists).
 */
public class Friend {
    private String user_id;
    private String username;
    private String niname;
    private String avatar_url;
    private String friends_id;
    private String friends_name;
    /**
     * An int, so an omitted key keeps its default 0.
     */
    private int status;
    private String status_type;

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getNiname() {
        return niname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getFriends_id() {
        return friends_id;
    }

    public String getFriends_name() {
        return friends_name;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_type() {
        return status_type;
    }
}
