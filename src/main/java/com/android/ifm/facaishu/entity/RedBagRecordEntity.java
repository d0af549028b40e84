/*
 * One red packet record in which every field is a String, count included; to compare addtime and
 * overtime as text, both must share one fixed-width format, so parsing them is needed otherwise.
 */
package com.android.ifm.facaishu.entity;

/**
 * 红包记录 item.
 */
public class RedBagRecordEntity {
    private String type;
    private String count;
    private String status;
    private String remark;
    private String addtime;
    private String overtime;

    public String getType() {
        return type;
    }

    public String getCount() {
        return count;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getOvertime() {
        return overtime;
    }
}
