/*
 * Reply with a result String and the fee data as one String, not as a number.
 */
package com.android.ifm.facaishu.entity;

/**
 * 提现手续费公式 reply.
 */
public class RechargeFeeExpressionResponse {
    private String result;
    private String data;

    public String getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
