/*
 * Envelope whose list holds HuiFuRechargeEntity items, each pairing a page url with an order nid;
 * check that list is non-null and non-empty before reading element 0.
 */
package com.android.ifm.facaishu.entity;

import java.util.List;

/**
 * 汇付充值 reply.
 */
public class HuiFuRechargeResponse {
    private String result;
    private String error_msg;
    private String error_remark;
    private List<HuiFuRechargeEntity> list;

    public String getResult() {
        return result;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getError_remark() {
        return error_remark;
    }

    public List<HuiFuRechargeEntity> getList() {
        return list;
    }
}
