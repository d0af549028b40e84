/*
 * Wraps a list of InvestmentListDetailMainData rows in data and one InvestDetailContentEntity in
 * content. Both are null until set, and the getters return the stored references without copying.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 项目详情-还款计划-list
 * 
 */
public class InvestmentListDetailEntity implements Serializable{
    private List<InvestmentListDetailMainData> data;

    public List<InvestmentListDetailMainData> getData() {
	return data;
    }

    public void setData(List<InvestmentListDetailMainData> data) {
	this.data = data;
    }

    public InvestDetailContentEntity getContent() {
	return content;
    }

    public void setContent(InvestDetailContentEntity content) {
	this.content = content;
    }

	/**
	 * Declared after its accessors, which Java permits.
	 */
	private InvestDetailContentEntity content;



    
}
