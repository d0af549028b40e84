/*
 * One partner row: an image address, a link address and a display name, all Strings read through
 * getters.
 */
package com.android.ifm.facaishu.entity;

/**
 * 合作机构 item.
 */
public class CooperrativePartnerEntity {
    private String fileurl;
    private String url;
    private String webname;

    public String getFileurl() {
        return fileurl;
    }

    public String getUrl() {
        return url;
    }

    public String getWebname() {
        return webname;
    }
}
