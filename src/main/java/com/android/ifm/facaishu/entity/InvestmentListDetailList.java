/*
 * Carries a single list of InvestmentListDetailMainData rows. getList returns the stored list
 * itself, and it is null until setList is called.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 投资管理-投资列表-还款计划,回款计划
 * 
 * 
 */
public class InvestmentListDetailList implements Serializable {
    private List<InvestmentListDetailMainData> list;

    public List<InvestmentListDetailMainData> getList() {
	return list;
    }

    public void setList(List<InvestmentListDetailMainData> list) {
	this.list = list;
    }
}
