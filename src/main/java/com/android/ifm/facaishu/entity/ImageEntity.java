/*
 * Wraps one string, fileurl, set and read through setUrl and getUrl, not through accessors named
 * after the field.
 */
package com.android.ifm.facaishu.entity;

public class ImageEntity {
    private String fileurl;

    public void setUrl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getUrl() {
        return fileurl;
    }
}
