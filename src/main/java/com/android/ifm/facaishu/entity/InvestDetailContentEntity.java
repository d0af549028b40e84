/*
 * Serializable holder for a list of InvestmentListDetailContent, reached from
 * InvestmentBeeListDetailEntity through its content field.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;
import java.util.List;

public class InvestDetailContentEntity implements Serializable {
    private List<InvestmentListDetailContent> list;

    public List<InvestmentListDetailContent> getList() {
        return list;
    }

    public void setList(List<InvestmentListDetailContent> list) {
        this.list = list;
    }
}
