/*
 * Adds three String properties, module, q and method, to whatever DiYou already carries. Each has
 * plain accessors, and nothing here combines or checks them.
 */
package com.android.ifm.facaishu.entity;

/**登录加密实体类*/
public class Sign extends DiYou{
	private String module;
	private String q;
	private String method;	
	public String getModule() {
		return module;
	}
	public void setModule(String module) {
		this.module = module;
	}
	public String getQ() {
		return q;
	}
	public void setQ(String q) {
		this.q = q;
	}
	public String getMethod() {
		return method;
	}
	public void setMethod(String method) {
		this.method = method;
	}
}
