/*
 * Wraps the plan rows under data; getData returns null when the key is absent.
 */
package com.android.ifm.facaishu.entity;

import java.util.List;

/**
 * 回款计划.
 */
public class RepayDetailEntity {
    private List<InvestmentListDetailMainData> data;

    public List<InvestmentListDetailMainData> getData() {
        return data;
    }
}
