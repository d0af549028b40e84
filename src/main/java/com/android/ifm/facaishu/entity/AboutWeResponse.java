/*
 * Holds a response with a result string, an error remark and a list of AboutWeEntity items,
 * exposed through plain getters and setters with no checks, so each field is null until set.
 */
package com.android.ifm.facaishu.entity;

import java.util.List;

public class AboutWeResponse {
    private String result;
    private String error_remark;
    private List<AboutWeEntity> list;

    public List<AboutWeEntity> getList() {
        return list;
    }

    public void setList(List<AboutWeEntity> list) {
        this.list = list;
    }

    public String getError_remark() {
        return error_remark;
    }

    public void setError_remark(String error_remark) {
        this.error_remark = error_remark;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
