/*
 * Reply with a result String plus the agreement's name and contents, each null when the key is
 * absent.
 */
package com.android.ifm.facaishu.entity;

/**
 * 注册协议 reply.
 */
public class RegistProtocolResponse {
    private String result;
    private String name;
    private String contents;

    public String getResult() {
        return result;
    }

    public String getName() {
        return name;
    }

    public String getContents() {
        return contents;
    }
}
