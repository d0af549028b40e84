/*
 * Serializable holder for two image URL strings, full and scroll; being Serializable it can be
 * placed in a Bundle or intent extra.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;

public class AdMainData implements Serializable {
    private String full_pic_url;
    private String scroll_pic_url;

    public String getFull_pic_url() {
        return full_pic_url;
    }

    public void setFull_pic_url(String full_pic_url) {
        this.full_pic_url = full_pic_url;
    }

    public String getScroll_pic_url() {
        return scroll_pic_url;
    }

    public void setScroll_pic_url(String scroll_pic_url) {
        this.scroll_pic_url = scroll_pic_url;
    }
}
