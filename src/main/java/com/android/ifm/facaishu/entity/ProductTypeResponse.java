/*
 * Envelope that holds the type tabs in list; list is null when the key is absent, so check it
 * before iterating.
 */
package com.android.ifm.facaishu.entity;

import java.util.List;

/**
 * 产品类型列表 reply.
 */
public class ProductTypeResponse {
    private String result;
    private String error_remark;
    private List<ProductTypeEntity> list;

    public String getResult() {
        return result;
    }

    public String getError_remark() {
        return error_remark;
    }

    public List<ProductTypeEntity> getList() {
        return list;
    }
}
