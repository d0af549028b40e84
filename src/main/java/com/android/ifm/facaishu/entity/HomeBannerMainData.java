/*
 * One carousel image with its link address; it is Serializable and both fields are Strings, so it
 * serializes as is.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;

/**
 * 首页轮播图 item.
 */
public class HomeBannerMainData implements Serializable {
    private String scroll_pic_url;
    private String url;

    public String getScroll_pic_url() {
        return scroll_pic_url;
    }

    public String getUrl() {
        return url;
    }
}
