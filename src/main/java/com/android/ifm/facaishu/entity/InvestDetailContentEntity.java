package com.android.ifm.facaishu.entity;

import java.util.List;

/**
 * Holds only the detail rows; the list is null until it is set.
 */
public class InvestDetailContentEntity {
    private List<InvestmentListDetailContent> list;

    public List<InvestmentListDetailContent> getList() {
        return list;
    }

    public void setList(List<InvestmentListDetailContent> list) {
        this.list = list;
    }
}
