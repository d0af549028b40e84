/*
 * Reply that carries only a result String and an error remark, both null when absent.
 */
package com.android.ifm.facaishu.entity;

/**
 * 支付密码 reply.
 */
public class JudgeSetPayPasswordResponse {
    private String result;
    private String error_remark;

    public String getResult() {
        return result;
    }

    public String getError_remark() {
        return error_remark;
    }
}
