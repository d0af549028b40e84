package com.android.ifm.facaishu.entity;

/**
 * 关于我们: one contact entry (website, phone, weibo, weixin ...) of system/get_list.
 */
public class AboutWeEntity {
    /**
     * Gson fills this from the "value" key, so renaming the field leaves it null.
     */
    private String value;

    public String getValue() {
        return value;
    }
}
