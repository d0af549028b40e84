/*
 * Pairs a result String and error_remark text with a list of ProductDetailRecordData entries, each
 * reached through a plain getter and setter.
 */
package com.android.ifm.facaishu.entity;

import java.util.List;

public class ProductDetailRecordResponse {

	private String result;
	private String error_remark;
	/**
	 * Null until setList is called. getList hands back the stored list itself, so changes made
	 * through it show up here.
	 */
	private List<ProductDetailRecordData> list;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getError_remark() {
		return error_remark;
	}

	public void setError_remark(String error_remark) {
		this.error_remark = error_remark;
	}

	public List<ProductDetailRecordData> getList() {
		return list;
	}

	public void setList(List<ProductDetailRecordData> list) {
		this.list = list;
	}

}
