/*
 * Account figures kept as Strings: total, balance and frost stay text, so any sum or check, such
 * as balance plus frost against total, needs parsing first.
 */
package com.android.ifm.facaishu.entity;

/**
 * 汇付托管账户信息.
 */
public class HuiFuAccountTruseteeshipEntity {
    private String trust_userid;
    private String total;
    private String balance;
    private String frost;

    public String getTrust_userid() {
        return trust_userid;
    }

    public String getTotal() {
        return total;
    }

    public String getBalance() {
        return balance;
    }

    public String getFrost() {
        return frost;
    }
}
