/*
 * Reply that carries just a result String and an error remark, each null when absent.
 */
package com.android.ifm.facaishu.entity;

/**
 * 验证码 reply.
 */
public class ResetCodeResponse {
    private String result;
    private String error_remark;

    public String getResult() {
        return result;
    }

    public String getError_remark() {
        return error_remark;
    }
}
