package com.android.ifm.facaishu.entity;

/**
 * 汇付提现: page url (Base64).
 */
public class HuifuWithdrawCashEntity {
    /**
     * Base64 encoded, like the other 汇付 page urls, so decode it before loading.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
