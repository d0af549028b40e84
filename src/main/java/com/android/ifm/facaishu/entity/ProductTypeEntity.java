/*
 * One tab: a display name and a nid String, read-only once filled.
 */
package com.android.ifm.facaishu.entity;

/**
 * 产品类型 (tab).
 */
public class ProductTypeEntity {
    private String name;
    private String nid;

    public String getName() {
        return name;
    }

    public String getNid() {
        return nid;
    }
}
