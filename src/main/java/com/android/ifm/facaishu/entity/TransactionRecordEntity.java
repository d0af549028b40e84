/*
 * One transaction row; balance and balance_new are Strings, so the change between them needs both
 * parsed, e.g. "100.00" and "80.00" give -20.00.
 */
package com.android.ifm.facaishu.entity;

/**
 * 交易记录 item.
 */
public class TransactionRecordEntity {
    private String remark;
    private String balance;
    private String balance_new;
    private String addtime;

    public String getRemark() {
        return remark;
    }

    public String getBalance() {
        return balance;
    }

    public String getBalance_new() {
        return balance_new;
    }

    public String getAddtime() {
        return addtime;
    }
}
