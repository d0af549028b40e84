/*
 * Holds one held credit-transfer record as a mutable bean whose getters and setters store and
 * return values unchanged. Five sum and interest fields are doubles that default to 0.0. The other
 * amounts, rates, periods and times are Strings that default to null, so code that combines the
 * two kinds must parse the Strings first. The class is Serializable without a declared
 * serialVersionUID, so any field change alters the computed UID. Records serialized before the
 * change then fail to deserialize.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;

/**
 * 我的债权转让-已持有的债权转让-data
 * 
 * 
 */
public class MyCreditAssignmentListMainData implements Serializable{
    /**
     * repay_last_time has a separate underscore twin, _repay_last_time, declared further down; the
     * two are never synchronized.
     */
    private String repay_last_time;
    private String account;
    private String addtime;
    private String award_scale;
    private String borrow_account;
    private String borrow_apr;
    private String borrow_name;
    private String borrow_nid;
    private String borrow_period;
    private String borrow_period_name;
    private String borrow_status_nid;
    private String borrow_type_name;
    private String change_account_all;
    /**
     * Kept as a String like change_account_all and change_period. Setting it performs no parsing
     * or validation.
     */
    private String change_fee;
    private String change_period;
    /**
     * A double, so a value that was never set and a real zero both read 0.0.
     */
    private double collect_interest;
    /**
     * id and nid are distinct Strings with separate accessors, and neither is derived from the
     * other. tender_id and borrow_nid are further separate fields.
     */
    private String id;
    private String nid;
    /**
     * recover_account_all_sum, recover_account_no_sum and recover_account_yes_sum are independent
     * doubles. Setting one never updates the others, so any consistency between them depends
     * entirely on what the caller sets.
     */
    private double recover_account_all_sum;
    /**
     * recover_account_capital_wait is a double, while its neighbours recover_account_interest_wait
     * and recover_account_wait are Strings. Adding capital 100.0 to interest "5.5" needs
     * Double.parseDouble("5.5") first to get 105.5.
     */
    private double recover_account_capital_wait;
    private double recover_account_no_sum;
    private double recover_account_yes_sum;
    private String recover_account_interest_wait;
    private String recover_account_wait;
    private String tender_id;
    private String status_type_name;
    /**
     * A String, so any count it holds must be parsed before arithmetic.
     */
    private String wait_times;

    public String getBorrow_period() {
        return borrow_period;
    }

    public void setBorrow_period(String borrow_period) {
        this.borrow_period = borrow_period;
    }

    public double getCollect_interest() {
        return collect_interest;
    }

    public void setCollect_interest(double collect_interest) {
        this.collect_interest = collect_interest;
    }

    public double getRecover_account_no_sum() {
        return recover_account_no_sum;
    }

    public void setRecover_account_no_sum(double recover_account_no_sum) {
        this.recover_account_no_sum = recover_account_no_sum;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public double getRecover_account_all_sum() {
        return recover_account_all_sum;
    }

    public void setRecover_account_all_sum(double recover_account_all_sum) {
        this.recover_account_all_sum = recover_account_all_sum;
    }

    public double getRecover_account_yes_sum() {
        return recover_account_yes_sum;
    }

    public void setRecover_account_yes_sum(double recover_account_yes_sum) {
        this.recover_account_yes_sum = recover_account_yes_sum;
    }

    public String getTender_id() {
        return tender_id;
    }

    public void setTender_id(String tender_id) {
        this.tender_id = tender_id;
    }

    public String getBorrow_period_name() {
        return borrow_period_name;
    }

    public void setBorrow_period_name(String borrow_period_name) {
        this.borrow_period_name = borrow_period_name;
    }

    public String getChange_fee() {
        return change_fee;
    }

    public void setChange_fee(String change_fee) {
        this.change_fee = change_fee;
    }

    public String getRecover_account_wait() {
        return recover_account_wait;
    }

    public void setRecover_account_wait(String recover_account_wait) {
        this.recover_account_wait = recover_account_wait;
    }

    public String getBorrow_nid() {
        return borrow_nid;
    }

    public void setBorrow_nid(String borrow_nid) {
        this.borrow_nid = borrow_nid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getBorrow_type_name() {
        return borrow_type_name;
    }

    public void setBorrow_type_name(String borrow_type_name) {
        this.borrow_type_name = borrow_type_name;
    }

    public String getChange_account_all() {
        return change_account_all;
    }

    public void setChange_account_all(String change_account_all) {
        this.change_account_all = change_account_all;
    }

    public String getChange_period() {
        return change_period;
    }

    public void setChange_period(String change_period) {
        this.change_period = change_period;
    }

    public double getRecover_account_capital_wait() {
        return recover_account_capital_wait;
    }

    public void setRecover_account_capital_wait(
            double recover_account_capital_wait) {
        this.recover_account_capital_wait = recover_account_capital_wait;
    }

    public String getRecover_account_interest_wait() {
        return recover_account_interest_wait;
    }

    public void setRecover_account_interest_wait(
            String recover_account_interest_wait) {
        this.recover_account_interest_wait = recover_account_interest_wait;
    }

    public String getWait_times() {
        return wait_times;
    }

    public void setWait_times(String wait_times) {
        this.wait_times = wait_times;
    }

    public String getAward_scale() {
        return award_scale;
    }

    public void setAward_scale(String award_scale) {
        this.award_scale = award_scale;
    }

    public String getBorrow_apr() {
        return borrow_apr;
    }

    public void setBorrow_apr(String borrow_apr) {
        this.borrow_apr = borrow_apr;
    }

    public String getBorrow_account() {
        return borrow_account;
    }

    public void setBorrow_account(String borrow_account) {
        this.borrow_account = borrow_account;
    }

    public String getBorrow_name() {
        return borrow_name;
    }

    public void setBorrow_name(String borrow_name) {
        this.borrow_name = borrow_name;
    }

    public String getBorrow_status_nid() {
        return borrow_status_nid;
    }

    public void setBorrow_status_nid(String borrow_status_nid) {
        this.borrow_status_nid = borrow_status_nid;
    }

    public String getRepay_last_time() {
        return repay_last_time;
    }

    public void setRepay_last_time(String repay_last_time) {
        this.repay_last_time = repay_last_time;
    }

    /**
     * A separate field from repay_last_time; writing either one leaves the other unchanged.
     */
    private String _repay_last_time;

    /**
     * The accessor names capitalize the R (get_Repay_last_time, set_Repay_last_time) while the
     * field does not, so callers must use this exact spelling.
     */
    public String get_Repay_last_time() {
        return _repay_last_time;
    }

    public void set_Repay_last_time(String _repay_last_time) {
        this._repay_last_time = _repay_last_time;
    }

    public String getStatus_type_name() {
        return status_type_name;
    }

    public void setStatus_type_name(String status_type_name) {
        this.status_type_name = status_type_name;
    }
}
