/*
 * Envelope like the other HuiFu replies, except that its entries sit under data rather than list,
 * so code written against getList cannot read it.
 */
package com.android.ifm.facaishu.entity;

import java.util.List;

/**
 * 汇付提现 reply; the page list comes under "data".
 */
public class HuifuWithdrawCashResponse {
    private String result;
    private String error_msg;
    private String error_remark;
    /**
     * The field name has to match that key for name-based mapping to fill it.
     */
    private List<HuifuWithdrawCashEntity> data;

    public String getResult() {
        return result;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getError_remark() {
        return error_remark;
    }

    public List<HuifuWithdrawCashEntity> getData() {
        return data;
    }
}
