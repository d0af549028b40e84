/*
 * Response holder whose six String fields and one List of Token are set and read through plain
 * accessors, with no checks or derived values.
 */
package com.android.ifm.facaishu.entity;

import java.util.List;

public class TokenResponse {

	private String result;
	private String module;
	private String error_code;
	private String error_msg;
	private String error_remark;
	private String request;
	/**
	 * setToken stores the list reference it receives, and getToken returns that same reference, so
	 * changes made through either side show in both. It is null until set, so loops over it must
	 * check for null first.
	 */
	private List<Token> token;
	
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
	public void setToken(List<Token> token) {
		this.token = token;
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
	public List<Token> getToken() {
		return token;
	}
}
