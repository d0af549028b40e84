/*
 * Reply in which num is a String; parse it before any arithmetic.
 */
package com.android.ifm.facaishu.entity;

/**
 * 签到次数 reply.
 */
public class SignInTimesResponse {
    private String result;
    private String num;

    public String getResult() {
        return result;
    }

    public String getNum() {
        return num;
    }
}
