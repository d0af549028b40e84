/*
 * Holds one row of a repayment or collection schedule as a mutable bean of twelve String fields,
 * each with a plain getter and setter and each defaulting to null. Rows of this type fill
 * InvestmentListDetailEntity.data and InvestmentListDetailList.list. The class is Serializable
 * with no declared serialVersionUID, so changing the field set alters the computed UID and breaks
 * reading older serialized rows.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;

/**
 * 投资管理-投资列表-还款计划,回款计划,高级课程
 *
 *
 */

public class InvestmentListDetailMainData implements Serializable {

    private String borrow_name;
    private String borrow_period;
    private String borrow_type_name;
    private String borrow_username;
    private String recover_period;
    private String recover_time;
    /**
     * recover_account, recover_interest and recover_capital are Strings. Any sum or comparison
     * needs explicit parsing, and the caller must handle null or non-numeric text.
     */
    private String recover_account;
    private String recover_interest;
    private String recover_capital;
    /**
     * A raw status String; nothing here interprets or checks it.
     */
    private String r_status;
    private String borrow_nid;
    /**
     * realname has its accessors listed first but otherwise behaves like every other field here.
     */
    private String realname;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getBorrow_name() {
        return borrow_name;
    }

    public void setBorrow_name(String borrow_name) {
        this.borrow_name = borrow_name;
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

    public String getBorrow_type_name() {
        return borrow_type_name;
    }

    public void setBorrow_type_name(String borrow_type_name) {
        this.borrow_type_name = borrow_type_name;
    }

    public String getBorrow_username() {
        return borrow_username;
    }

    public void setBorrow_username(String borrow_username) {
        this.borrow_username = borrow_username;
    }

    public String getRecover_account() {
        return recover_account;
    }

    public void setRecover_account(String recover_account) {
        this.recover_account = recover_account;
    }

    public String getRecover_capital() {
        return recover_capital;
    }

    public void setRecover_capital(String recover_capital) {
        this.recover_capital = recover_capital;
    }

    public String getRecover_interest() {
        return recover_interest;
    }

    public void setRecover_interest(String recover_interest) {
        this.recover_interest = recover_interest;
    }

    public String getRecover_period() {
        return recover_period;
    }

    public void setRecover_period(String recover_period) {
        this.recover_period = recover_period;
    }

    public String getRecover_time() {
        return recover_time;
    }

    public void setRecover_time(String recover_time) {
        this.recover_time = recover_time;
    }

    public String getR_status() {
        return r_status;
    }

    public void setR_status(String r_status) {
        this.r_status = r_status;
    }

}
