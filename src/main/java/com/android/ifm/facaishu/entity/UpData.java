/*
 * Update reply, Serializable so it can go into an Intent extra; version_number is an int, so
 * versions compare as numbers, e.g. 12 > 9, while comparing version_name as text would put "1.10"
 * before "1.9".
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;

/**
 * 版本更新 reply; passed to UpDataActivity as the "data" extra.
 */
public class UpData implements Serializable {
    private String result;
    /**
     * An int; an omitted key keeps its default 0.
     */
    private int status;
    private int version_number;
    private String version_name;
    private String package_path;
    private String content;

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public int getVersion_number() {
        return version_number;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getPackage_path() {
        return package_path;
    }

    public String getContent() {
        return content;
    }
}
