/*
 * One channel entry: a numeric id paired with its identification String, both read-only once
 * filled.
 */
package com.android.ifm.facaishu.entity;

/**
 * 渠道 item of users/channel_info.
 */
public class ChannelResponse {
    private int id;
    private String identification;

    public int getId() {
        return id;
    }

    public String getIdentification() {
        return identification;
    }
}
