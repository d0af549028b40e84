/*
 * Top-level holder for the user centre reply: two Strings plus two nested result objects,
 * account_result and user_result. Each nested object is set and read as a whole through plain
 * accessors.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;

/**用户中心区域---获取用户信息解析类*/
public class UserCenterResponse implements Serializable {

	private String error_remark;
	private String result;
	/**
	 * Default Java serialization of this class also writes both nested objects, so each nested
	 * type has to be Serializable as well. UserCenterAccountResultEntity is.
	 */
	private UserCenterAccountResultEntity account_result;
	private UserCenterUserResultEntity user_result;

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

	public UserCenterAccountResultEntity getAccount_result() {
		return account_result;
	}

	public void setAccount_result(UserCenterAccountResultEntity account_result) {
		this.account_result = account_result;
	}

	public UserCenterUserResultEntity getUser_result() {
		return user_result;
	}

	public void setUser_result(UserCenterUserResultEntity user_result) {
		this.user_result = user_result;
	}
}
