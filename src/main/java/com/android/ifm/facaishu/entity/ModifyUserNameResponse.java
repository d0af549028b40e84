/*
 * Holds the result String and error_remark text of a reply. The accessors store and return them as
 * given, and neither is checked against the other.
 */
package com.android.ifm.facaishu.entity;

public class ModifyUserNameResponse {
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
