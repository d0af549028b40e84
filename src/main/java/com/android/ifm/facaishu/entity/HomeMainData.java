/*
 * Holds one item's summary as a Serializable bean, with plain getters and setters. Several fields
 * use the same names and types as BorrowDetailMainData: name, borrow_apr, borrow_period_name,
 * tender_account_min, borrow_account_scale, borrow_nid and borrow_type_name. It adds grade_name,
 * an int daojishi and a nested HomeBannerResponse, so Java serialization of an instance also needs
 * the banner list's elements to be serializable.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;

public class HomeMainData implements Serializable {

    private String name;
    private double borrow_apr;
    private String borrow_period_name;
    private double tender_account_min;
    private double borrow_account_scale;
    /**
     * A long, the same type as borrow_nid in BorrowDetailMainData, so a value read here can be
     * passed to that class's setBorrow_nid without narrowing.
     */
    private long borrow_nid;
    private String grade_name;
    private String borrow_type_name;
    /**
     * A nested holder rather than a raw list, so reaching the banner items takes
     * getScroll_pic_url().getList(), and either step can return null.
     */
    private HomeBannerResponse scroll_pic_url;
    /**
     * A plain int that reads 0 when never set, so an unset value cannot be told apart from a real
     * zero.
     */
    private int daojishi;

    public String getBorrow_type_name() {
        return borrow_type_name;
    }

    public void setBorrow_type_name(String borrow_type_name) {
        this.borrow_type_name = borrow_type_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getBorrow_apr() {
        return borrow_apr;
    }

    public void setBorrow_apr(double borrow_apr) {
        this.borrow_apr = borrow_apr;
    }

    public String getBorrow_period_name() {
        return borrow_period_name;
    }

    public void setBorrow_period_name(String borrow_period_name) {
        this.borrow_period_name = borrow_period_name;
    }

    public double getTender_account_min() {
        return tender_account_min;
    }

    public void setTender_account_min(double tender_account_min) {
        this.tender_account_min = tender_account_min;
    }

    public double getBorrow_account_scale() {
        return borrow_account_scale;
    }

    public void setBorrow_account_scale(double borrow_account_scale) {
        this.borrow_account_scale = borrow_account_scale;
    }

    public long getBorrow_nid() {
        return borrow_nid;
    }

    public void setBorrow_nid(long borrow_nid) {
        this.borrow_nid = borrow_nid;
    }

    public HomeBannerResponse getScroll_pic_url() {
        return scroll_pic_url;
    }

    public void setScroll_pic_url(HomeBannerResponse scroll_pic_url) {
        this.scroll_pic_url = scroll_pic_url;
    }

    public int getDaojishi() {
        return daojishi;
    }

    public void setDaojishi(int daojishi) {
        this.daojishi = daojishi;
    }
}
