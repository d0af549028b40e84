/*
 * Holds a response's result String and its error_remark text through plain accessors. Both are
 * null until set, and nothing links one to the other.
 */
package com.android.ifm.facaishu.entity;

public class LendBeeRoundResponse {
   private String result;
   private String error_remark;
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
