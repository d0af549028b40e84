/*
 * Holds one bid entry: borrow ids and names, rate, period, type, amounts and tender ids. It shares
 * most field names with BeeRoundData but has recover_account_wait and none of that class's fz_,
 * lest and fcPer fields. Every member is a plain getter or setter with no conversion or
 * validation, so fields hold exactly what was set.
 */
package com.android.ifm.facaishu.entity;

public class BeeCanRoundData {
    private String borrow_nid;
    private String borrow_name;
    /**
     * borrow_apr and borrow_period are strings, so any arithmetic on them needs parsing by the
     * caller, which fails on an empty or non-numeric value.
     */
    private String borrow_apr;
    private String borrow_period;
    private String borrow_period_name;
    private String borrow_type_name;
    /**
     * account_tender, borrow_account and recover_account_wait are doubles that start at 0.0, so an
     * unset amount cannot be told apart from a real zero.
     */
    private double account_tender;
    /**
     * borrow_account_scale is kept as a string rather than a number.
     */
    private String borrow_account_scale;
    private String style_title;
    /**
     * tender_id and tender_nid are two separate identifiers; nothing here links or checks them.
     */
    private String tender_id;
    private String tender_nid;
    private double borrow_account;
    /**
     * firAccount is a String although the other amount fields are double, so it cannot be summed
     * with them without parsing.
     */
    private String firAccount;
    private double recover_account_wait;

    public String getFirAccount() {
        return firAccount;
    }

    public void setFirAccount(String firAccount) {
        this.firAccount = firAccount;
    }

    public double getRecover_account_wait() {
        return recover_account_wait;
    }

    public void setRecover_account_wait(double recover_account_wait) {
        this.recover_account_wait = recover_account_wait;
    }

    public double getBorrow_account() {
        return borrow_account;
    }

    public void setBorrow_account(double borrow_account) {
        this.borrow_account = borrow_account;
    }

    public String getTender_id() {
        return tender_id;
    }

    public void setTender_id(String tender_id) {
        this.tender_id = tender_id;
    }

    public String getTender_nid() {
        return tender_nid;
    }

    public void setTender_nid(String tender_nid) {
        this.tender_nid = tender_nid;
    }

    public String getBorrow_name() {
        return borrow_name;
    }

    public void setBorrow_name(String borrow_name) {
        this.borrow_name = borrow_name;
    }

    public String getBorrow_apr() {
        return borrow_apr;
    }

    public void setBorrow_apr(String borrow_apr) {
        this.borrow_apr = borrow_apr;
    }

    public String getBorrow_nid() {
        return borrow_nid;
    }

    public void setBorrow_nid(String borrow_nid) {
        this.borrow_nid = borrow_nid;
    }

    public String getBorrow_period() {
        return borrow_period;
    }

    public void setBorrow_period(String borrow_period) {
        this.borrow_period = borrow_period;
    }

    public String getBorrow_period_name() {
        return borrow_period_name;
    }

    public void setBorrow_period_name(String borrow_period_name) {
        this.borrow_period_name = borrow_period_name;
    }

    public String getBorrow_type_name() {
        return borrow_type_name;
    }

    public void setBorrow_type_name(String borrow_type_name) {
        this.borrow_type_name = borrow_type_name;
    }

    public double getAccount_tender() {
        return account_tender;
    }

    public void setAccount_tender(double account_tender) {
        this.account_tender = account_tender;
    }

    public String getBorrow_account_scale() {
        return borrow_account_scale;
    }

    public void setBorrow_account_scale(String borrow_account_scale) {
        this.borrow_account_scale = borrow_account_scale;
    }

    public String getStyle_title() {
        return style_title;
    }

    public void setStyle_title(String style_title) {
        this.style_title = style_title;
    }
}
