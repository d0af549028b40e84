/*
 * Carries just two Strings, error_remark and result, through plain accessors, and both read null
 * until set. SignInResponse has the identical shape.
 */
package com.android.ifm.facaishu.entity;

/** 重置密码后，返回数据实体类 */
public class ResetPasswordResponse {
	private String error_remark;
	private String result;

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
