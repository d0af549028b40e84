/*
 * One recharge row; money is a double, while nid, status and addtime are Strings kept as the reply
 * gives them.
 */
package com.android.ifm.facaishu.entity;

/**
 * 充值记录 item.
 */
public class RechargeRecordListEntity {
    private String nid;
    private double money;
    private String status;
    private String addtime;

    public String getNid() {
        return nid;
    }

    public double getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getAddtime() {
        return addtime;
    }
}
