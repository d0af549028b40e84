/*
 * One usable red packet row in which use_ratio is the only numeric field; count stays a String, so
 * arithmetic on it needs a parse first, e.g. Double.parseDouble("50"), and id and serial are
 * separate Strings.
 */
package com.android.ifm.facaishu.entity;

/**
 * 可用红包 item.
 */
public class UseRedPacketMainData {
    private String id;
    private String serial;
    private String type;
    private String count;
    private double use_ratio;
    private String phone;
    private String addtime;
    private String overtime;

    public String getId() {
        return id;
    }

    public String getSerial() {
        return serial;
    }

    public String getType() {
        return type;
    }

    public String getCount() {
        return count;
    }

    public double getUse_ratio() {
        return use_ratio;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getOvertime() {
        return overtime;
    }
}
