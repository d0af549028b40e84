/*
 * Holds eight private fields, with all setters grouped before the getters and no logic in any of
 * them. The address part is kept as one nested AddressEntity object rather than as separate
 * fields.
 */
package com.android.ifm.facaishu.entity;

/*用户个人地址相关信息实体类*/
public class UserAddressEntity {
	private int id;
	/**
	 * user_id is a long while id and file_id are int, so only user_id can hold values beyond the
	 * int range. Numeric fields default to 0 and the rest to null, so a 0 may simply mean unset.
	 */
	private long user_id;
	private int credit_use;
	private String username;
	private String credit_grade;
	private int file_id;
	private String fileurl;
	private AddressEntity address;

	public void setId(int id) {
		this.id = id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public void setCredit_use(int credit_use) {
		this.credit_use = credit_use;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setCredit_grade(String credit_grade) {
		this.credit_grade = credit_grade;
	}

	public void setFile_id(int file_id) {
		this.file_id = file_id;
	}

	public void setFileurl(String fileurl) {
		this.fileurl = fileurl;
	}

	/**
	 * The AddressEntity reference is stored as passed, so later changes to that object show
	 * through getAddress.
	 */
	public void setAddress(AddressEntity address) {
		this.address = address;
	}

	public int getId() {
		return id;
	}

	public long getUser_id() {
		return user_id;
	}

	public int getCredit_use() {
		return credit_use;
	}

	public String getUsername() {
		return username;
	}

	public String getCredit_grade() {
		return credit_grade;
	}

	public int getFile_id() {
		return file_id;
	}

	public String getFileurl() {
		return fileurl;
	}

	public AddressEntity getAddress() {
		return address;
	}
}
