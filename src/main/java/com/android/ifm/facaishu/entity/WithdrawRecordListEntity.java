/*
 * Read-only withdrawal record with four text fields; total, credited and fee stay strings, so any
 * sum or check between them needs the caller to parse them first.
 */
package com.android.ifm.facaishu.entity;

/**
 * 提现记录 item.
 */
public class WithdrawRecordListEntity {
    private String account;
    private String total;
    private String credited;
    private String fee;

    public String getAccount() {
        return account;
    }

    public String getTotal() {
        return total;
    }

    public String getCredited() {
        return credited;
    }

    public String getFee() {
        return fee;
    }
}
