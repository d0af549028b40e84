/*
 * One bonus record row in which every field, amount included, is a String, so amount must be
 * parsed (e.g. "12.50" via new BigDecimal) before any arithmetic.
 */
package com.android.ifm.facaishu.entity;

/**
 * 奖金记录 item.
 */
public class BonusRecordEntity {
    private String type;
    private String amount;
    private String status;
    private String remark;
    private String addtime;

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddtime() {
        return addtime;
    }
}
