/*
 * One item with a String id, a name, a page address and an image address, all read-only once
 * filled.
 */
package com.android.ifm.facaishu.entity;

/**
 * 安全保障 item.
 */
public class SecurityAssuranceEntity {
    private String id;
    private String name;
    private String page_url;
    private String fileurl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPage_url() {
        return page_url;
    }

    public String getFileurl() {
        return fileurl;
    }
}
