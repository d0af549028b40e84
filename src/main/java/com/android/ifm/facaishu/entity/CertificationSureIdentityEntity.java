/*
 * Read-only holder for identity check data; sex arrives as a String, not as a number or an enum.
 */
package com.android.ifm.facaishu.entity;

/**
 * 实名认证信息.
 */
public class CertificationSureIdentityEntity {
    private String realname;
    private String card_id;
    private String sex;

    public String getRealname() {
        return realname;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getSex() {
        return sex;
    }
}
