/*
 * Holds one template String, null when the reply lacks it.
 */
package com.android.ifm.facaishu.entity;

/**
 * 债权转让协议.
 */
public class ReadCreditAgreement {
    private String template;

    public String getTemplate() {
        return template;
    }
}
