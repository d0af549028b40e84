/*
 * Pairs an int code with a token String; an omitted code keeps its default 0.
 */
package com.android.ifm.facaishu.entity;

/**
 * token item of TokenResponse.
 */
public class Token {
    private int code;
    private String token;

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
