/*
 * Holds a result String, three further Strings (niname, fileurl_user, credit_grade) and a list of
 * UserLevelMainData, all through plain accessors.
 */
package com.android.ifm.facaishu.entity;

import java.util.List;

/**用户升级条例------返回数据解析类*/
public class UserLevelResponse {
	private String result;
	private String niname;
	private String fileurl_user;
	private String credit_grade;
	/**
	 * setList keeps the caller's list reference, and getList returns it unchanged. An empty list
	 * iterates zero times, but an unset one is null and fails on iteration.
	 */
	private List<UserLevelMainData> list;
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getNiname() {
		return niname;
	}
	public void setNiname(String niname) {
		this.niname = niname;
	}
	public String getFileurl_user() {
		return fileurl_user;
	}
	public void setFileurl_user(String fileurl_user) {
		this.fileurl_user = fileurl_user;
	}
	public String getCredit_grade() {
		return credit_grade;
	}
	public void setCredit_grade(String credit_grade) {
		this.credit_grade = credit_grade;
	}
	public List<UserLevelMainData> getList() {
		return list;
	}
	public void setList(List<UserLevelMainData> list) {
		this.list = list;
	}
}
