/*
 * Wraps a reply made of result and error_remark strings plus a FinancialManagementData payload in
 * data; the data field is declared after its accessors, and all three read null until set.
 */
package com.android.ifm.facaishu.entity;

public class FinancialmanagementResponse {
    private String result;
    private String error_remark;
    public FinancialManagementData getData() {
        return data;
    }

    public void setData(FinancialManagementData data) {
        this.data = data;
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

    private FinancialManagementData data;

}
