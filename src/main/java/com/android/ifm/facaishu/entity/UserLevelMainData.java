/*
 * Read-only level item of three text fields with getters only; point1 stays a string, so callers
 * must parse it before comparing or sorting.
 */
package com.android.ifm.facaishu.entity;

/**
 * 用户等级 item.
 */
public class UserLevelMainData {
    private String name;
    private String fileurl;
    private String point1;

    public String getName() {
        return name;
    }

    public String getFileurl() {
        return fileurl;
    }

    public String getPoint1() {
        return point1;
    }
}
