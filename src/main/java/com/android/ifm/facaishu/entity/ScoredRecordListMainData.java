/*
 * One points record in which golds is a String, so a total needs a parse first, because as text
 * "5" plus "10" concatenates to "510".
 */
package com.android.ifm.facaishu.entity;

/**
 * 积分记录 item.
 */
public class ScoredRecordListMainData {
    private String type_name;
    private String golds;
    private String remark;
    private String addtime;

    public String getType_name() {
        return type_name;
    }

    public String getGolds() {
        return golds;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddtime() {
        return addtime;
    }
}
