/*
 * Holds two Strings, name and contents, with getters only and no other logic.
 */
package com.android.ifm.facaishu.entity;

/**
 * 蜂抢规则 article (question and answer).
 */
public class ServiceCenterData {
    private String name;
    private String contents;

    public String getName() {
        return name;
    }

    public String getContents() {
        return contents;
    }
}
