/*
 * Reply with just a result String and an error remark, each null when the key is absent.
 */
package com.android.ifm.facaishu.entity;

/**
 * 意见反馈 reply.
 */
public class OpinionFeedbackResponse {
    private String result;
    private String error_remark;

    public String getResult() {
        return result;
    }

    public String getError_remark() {
        return error_remark;
    }
}
