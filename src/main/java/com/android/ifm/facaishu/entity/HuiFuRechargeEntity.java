package com.android.ifm.facaishu.entity;

/**
 * 汇付充值: page url (Base64) and order nid.
 */
public class HuiFuRechargeEntity {
    /**
     * nid is the order number. url is Base64 encoded and needs decoding.
     */
    private String nid;
    private String url;

    public String getNid() {
        return nid;
    }

    public String getUrl() {
        return url;
    }
}
