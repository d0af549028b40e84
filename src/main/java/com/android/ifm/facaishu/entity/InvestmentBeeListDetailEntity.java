package com.android.ifm.facaishu.entity;

import java.io.Serializable;

/**
 * 投资管家详情最外层
 */

public class InvestmentBeeListDetailEntity implements Serializable {
    /**
     * The outer level of the detail response: data and content are separate objects, and either
     * can be null until it is set.
     */
    private InvestmentListDetailList data;
    private InvestDetailContentEntity content;

    public InvestmentListDetailList getData() {
        return data;
    }

    public void setData(InvestmentListDetailList data) {
        this.data = data;
    }

    public InvestDetailContentEntity getContent() {
        return content;
    }

    public void setContent(InvestDetailContentEntity content) {
        this.content = content;
    }
}
