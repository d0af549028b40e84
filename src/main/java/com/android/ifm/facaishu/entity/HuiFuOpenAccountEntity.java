package com.android.ifm.facaishu.entity;

/**
 * 汇付页面地址 (Base64 encoded url).
 */
public class HuiFuOpenAccountEntity {
    /**
     * This is Base64 text, not a usable url, so decode it before use.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
