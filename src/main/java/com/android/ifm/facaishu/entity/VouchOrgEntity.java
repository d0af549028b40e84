package com.android.ifm.facaishu.entity;

/**
 * 担保机构 item (nid is the logo address).
 */
public class VouchOrgEntity {
    private String name;
    /**
     * Must stay named nid to match the JSON key that carries the logo.
     */
    private String nid;

    public String getName() {
        return name;
    }

    public String getNid() {
        return nid;
    }
}
