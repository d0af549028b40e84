/*
 * One product or transfer row with getters only. Its numbers come in three widths, long ids,
 * double amounts and an int, while borrow_apr, borrow_period_name and distribute_account_min stay
 * Strings and must be parsed before arithmetic.
 */
package com.android.ifm.facaishu.entity;

/**
 * 产品 / 债权转让列表 item.
 */
public class ProductMainData {
    /**
     * Kept as a long, so ids above 2147483647 still fit; when parsed through
     * BaseResponse.fromJson, a non-numeric value throws NumberFormatException.
     */
    private long borrow_nid;
    private long tender_id;
    private String name;
    private String borrow_name;
    private double account;
    private String borrow_apr;
    private double borrow_account_scale;
    private String borrow_period_name;
    private String borrow_status_nid;
    private String borrow_type;
    private String borrow_type_name;
    /**
     * An int; an omitted key keeps its default 0.
     */
    private int daojishi;
    /**
     * A String, so comparing an entered amount against it needs a parse first, e.g. "100" against
     * 50.
     */
    private String distribute_account_min;
    private int qqq_id;
    private String url;

    public long getBorrow_nid() {
        return borrow_nid;
    }

    public long getTender_id() {
        return tender_id;
    }

    public String getName() {
        return name;
    }

    public String getBorrow_name() {
        return borrow_name;
    }

    public double getAccount() {
        return account;
    }

    public String getBorrow_apr() {
        return borrow_apr;
    }

    public double getBorrow_account_scale() {
        return borrow_account_scale;
    }

    public String getBorrow_period_name() {
        return borrow_period_name;
    }

    public String getBorrow_status_nid() {
        return borrow_status_nid;
    }

    public String getBorrow_type() {
        return borrow_type;
    }

    public String getBorrow_type_name() {
        return borrow_type_name;
    }

    public int getDaojishi() {
        return daojishi;
    }

    public String getDistribute_account_min() {
        return distribute_account_min;
    }

    public int getQqq_id() {
        return qqq_id;
    }

    public String getUrl() {
        return url;
    }
}
