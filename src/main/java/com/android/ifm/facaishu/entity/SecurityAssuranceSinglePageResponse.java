/*
 * Reply with a result String plus one page's name and contents, each null when the key is absent.
 */
package com.android.ifm.facaishu.entity;

/**
 * 安全保障单页.
 */
public class SecurityAssuranceSinglePageResponse {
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
