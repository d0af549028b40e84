/*
 * Holds a service reply as seven plain string fields, result, module, the three error fields,
 * request and id, with setters and getters and no logic. Nothing here parses or checks any value,
 * so a field never set reads as null and no method reads result to tell success from failure.
 */
package com.android.ifm.facaishu.entity;

public class CodeResponse {
    private String result;
    private String module;
    /**
     * Kept as text, so checking it against a number needs a parse or a string comparison.
     */
    private String error_code;
    private String error_msg;
    private String error_remark;
    private String request;
    private String id;

    public void setResult(String result) {
        this.result = result;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setError_remark(String error_remark) {
        this.error_remark = error_remark;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public String getModule() {
        return module;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getError_remark() {
        return error_remark;
    }

    public String getRequest() {
        return request;
    }

    public String getId() {
        return id;
    }
}
