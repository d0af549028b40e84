/*
 * Same envelope shape as HuiFuOpenAccountResponse, but its list holds HuiFuPayEntity items; a null
 * list means the key was absent, so check it before indexing.
 */
package com.android.ifm.facaishu.entity;

import java.util.List;

/**
 * 汇付投资 reply.
 */
public class HuiFuPayResponse {
    private String result;
    private String error_msg;
    private String error_remark;
    private List<HuiFuPayEntity> list;

    public String getResult() {
        return result;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getError_remark() {
        return error_remark;
    }

    public List<HuiFuPayEntity> getList() {
        return list;
    }
}
