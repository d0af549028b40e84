/*
 * Has the same two-field shape as ResetPasswordResponse, error_remark and result, but it is a
 * separate type, so neither can be passed where the other is expected.
 */
package com.android.ifm.facaishu.entity;

/** 登录后的返回数据--实体类 */
public class SignInResponse {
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
