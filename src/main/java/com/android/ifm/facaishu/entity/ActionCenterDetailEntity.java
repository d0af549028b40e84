/*
 * Holds one detail reply as three text fields with getters only; a field the reply omits keeps its
 * Java default, null.
 */
package com.android.ifm.facaishu.entity;

/**
 * 活动详情 (articles/get_one).
 */
public class ActionCenterDetailEntity {
    private String name;
    private String contents;
    private String fileurl;

    public String getName() {
        return name;
    }

    public String getContents() {
        return contents;
    }

    public String getFileurl() {
        return fileurl;
    }
}
