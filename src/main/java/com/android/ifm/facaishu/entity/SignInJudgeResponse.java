/*
 * Reply in which both result and status are Strings, so status is compared as text.
 */
package com.android.ifm.facaishu.entity;

/**
 * 今日是否签到 reply.
 */
public class SignInJudgeResponse {
    private String result;
    private String status;

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
