/*
 * Reply envelope with result, two error texts and a list of url-only entries; a caller that reads
 * the first entry must first check that list is non-null and non-empty.
 */
package com.android.ifm.facaishu.entity;

import java.util.List;

/**
 * 汇付开户/绑卡等 reply.
 */
public class HuiFuOpenAccountResponse {
    private String result;
    private String error_msg;
    private String error_remark;
    private List<HuiFuOpenAccountEntity> list;

    public String getResult() {
        return result;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getError_remark() {
        return error_remark;
    }

    public List<HuiFuOpenAccountEntity> getList() {
        return list;
    }
}
