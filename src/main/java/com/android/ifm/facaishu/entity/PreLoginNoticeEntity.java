/*
 * Holds two Strings, page_url and contents, with plain accessors. Both are null until their
 * setters run and are returned unchanged.
 */
package com.android.ifm.facaishu.entity;

/**
 * 登录界面广告实体类 
 * 
 *
 */
public class PreLoginNoticeEntity {
	
	private String page_url;
	private String contents;
	
	public String getPage_url() {
		return page_url;
	}
	public void setPage_url(String page_url) {
		this.page_url = page_url;
	}
	public String getContents() {
		return contents;
	}
	public void setContents(String contents) {
		this.contents = contents;
	}
	
	
}
