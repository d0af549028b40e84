/*
 * Holds the detail data for one borrow item as a flat mutable bean: each private field is read and
 * written through its own getter and setter, with no checks and no derived values. Number fields
 * read 0 or 0.0 and reference fields read null until set, so an unset amount looks the same as a
 * real zero. vouch_org and upfiles_pic nest other entity types, and because the class is
 * Serializable, Java serialization of an instance also needs those nested objects to be
 * serializable when they are not null. toString lists the declared fields by reflection, for
 * logging or debugging.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

/** 详情主数据 */
public class BorrowDetailMainData implements Serializable {

    /** 可用余额 */
    private double _balance;
    /** 借款金额 */
    private String amount_account;
    /** 最小投标金额 */
    private double tender_account_min;
    /** 借款利率 */
    private double borrow_apr;
    /** 还款期限 */
    private int borrow_period;
    /**
     * Text label kept beside the int borrow_period; nothing here keeps the two in step, so setting
     * one does not update the other.
     */
    private String borrow_period_name;
    /**
     * Held as a String, unlike the double tender_account_min, so it is null rather than 0 when
     * absent and must be parsed before any comparison.
     */
    private String distribute_account_min;
    /** 标状态 */
    private String borrow_status_nid;
    /** 借款id */
    private long borrow_nid;
    private String risk_measures;
    /**
     * The field, getter and setter all use the spelling fz_moeny, so any mapping by name must use
     * that exact key; it is text, while fz_account_min is a double.
     */
    private String fz_moeny;
    /** 类型 */
    private String type;
    /** 业务名称 */
    private String name;
    /** 保障方 */
    private VouchOrgListEntity vouch_org;
    /**
     * Nested entity that, like vouch_org, stays null until set, so a caller must check for null
     * before reading into it.
     */
    private ImageListEntity upfiles_pic;
    /**
     * A double, while change_fee is a String, so combining the two needs a parse first.
     */
    private double change_account;
    /** 项目简介 */
    private String borrow_contents;
    /** 业务状态 */
    private String status_type_name;
    /**
     * account_rest, borrow_account_wait and borrow_account_yes are stored separately; no code here
     * checks that they add up to any other amount.
     */
    private double account_rest;
    private String borrow_type;
    private double fz_account_min;
    private String borrow_type_name;
    private String style_title;
    private double borrow_account_wait;
    /** 创建时间 */
    private String addtime;
    /**
     * Held as text, so an unset value is null, not 0.
     */
    private String change_fee;
    /** 进度 */
    private double borrow_account_scale;
    /** 帐号 */
    private String account;
    /** 数据结果 */
    private String result;
    /**
     * A plain int count that reads 0 when never set.
     */
    private int tender_times;
    /** 还款金额 */
    private double repay_account_capital_wait;
    /**
     * borrow_style, borrow_valid_time and borrow_end_time are kept as raw strings; ordering or
     * comparing the times needs a date parse first.
     */
    private String borrow_style;
    private String borrow_valid_time;
    /** 待还总利息 */
    private double repay_account_interest_wait;
    private String borrow_end_time;
    private double borrow_account_yes;
    private int gift_count;
    /**
     * An int, while borrow_nid is a long, so the two id fields cover different ranges and cannot
     * be swapped without a cast.
     */
    private int tender_id;
    /** 进度百分比 */
    private double precent;
    /**
     * borrow_success_num and borrow_loan_num are separate counters; neither is derived from the
     * other or from tender_times.
     */
    private int borrow_success_num;
    private int borrow_loan_num;
    /**
     * Free text with no format rules here; it is null when not supplied.
     */
    private String user_agent;

    public String getBorrow_valid_time() {
        return borrow_valid_time;
    }

    public void setBorrow_valid_time(String borrow_valid_time) {
        this.borrow_valid_time = borrow_valid_time;
    }

    public String getDistribute_account_min() {
        return distribute_account_min;
    }

    public void setDistribute_account_min(String distribute_account_min) {
        this.distribute_account_min = distribute_account_min;
    }

    public String getBorrow_status_nid() {
        return borrow_status_nid;
    }

    public void setBorrow_status_nid(String borrow_status_nid) {
        this.borrow_status_nid = borrow_status_nid;
    }

    public String getFz_moeny() {
        return fz_moeny;
    }

    public void setFz_moeny(String fz_moeny) {
        this.fz_moeny = fz_moeny;
    }

    public double getFz_account_min() {
        return fz_account_min;
    }

    public void setFz_account_min(double fz_account_min) {
        this.fz_account_min = fz_account_min;
    }

    public String getChange_fee() {
        return change_fee;
    }

    public void setChange_fee(String change_fee) {
        this.change_fee = change_fee;
    }

    public String getRisk_measures() {
        return risk_measures;
    }

    public void setRisk_measures(String risk_measures) {
        this.risk_measures = risk_measures;
    }

    public String getBorrow_type() {
        return borrow_type;
    }

    public void setBorrow_type(String borrow_type) {
        this.borrow_type = borrow_type;
    }

    public int getBorrow_success_num() {
        return borrow_success_num;
    }

    public void setBorrow_success_num(int borrow_success_num) {
        this.borrow_success_num = borrow_success_num;
    }

    public int getBorrow_loan_num() {
        return borrow_loan_num;
    }

    public void setBorrow_loan_num(int borrow_loan_num) {
        this.borrow_loan_num = borrow_loan_num;
    }

    public double getChange_account() {
        return change_account;
    }

    public void setChange_account(double change_account) {
        this.change_account = change_account;
    }

    public int getTender_id() {
        return tender_id;
    }

    public void setTender_id(int tender_id) {
        this.tender_id = tender_id;
    }

    public double getAccount_rest() {
        return account_rest;
    }

    public void setAccount_rest(double account_rest) {
        this.account_rest = account_rest;
    }

    public int getGift_count() {
        return gift_count;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    /**
     * The accessor names keep the leading underscore, get_balance and set_balance, so they pair
     * with the field _balance as written.
     */
    public double get_balance() {
        return _balance;
    }

    public void set_balance(double _balance) {
        this._balance = _balance;
    }

    public double getPrecent() {
        return precent;
    }

    public void setPrecent(double precent) {
        this.precent = precent;
    }

    public long getBorrow_nid() {
        return borrow_nid;
    }

    public void setBorrow_nid(long borrow_nid) {
        this.borrow_nid = borrow_nid;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTender_times() {
        return tender_times;
    }

    public void setTender_times(int tender_times) {
        this.tender_times = tender_times;
    }

    public String getBorrow_period_name() {
        return borrow_period_name;
    }

    public void setBorrow_period_name(String borrow_period_name) {
        this.borrow_period_name = borrow_period_name;
    }

    public String getAmount_account() {
        return amount_account;
    }

    public void setAmount_account(String amount_account) {
        this.amount_account = amount_account;
    }

    public double getRepay_account_capital_wait() {
        return repay_account_capital_wait;
    }

    public void setRepay_account_capital_wait(double repay_account_capital_wait) {
        this.repay_account_capital_wait = repay_account_capital_wait;
    }

    public String getStatus_type_name() {
        return status_type_name;
    }

    public void setStatus_type_name(String status_type_name) {
        this.status_type_name = status_type_name;
    }

    public int getBorrow_period() {
        return borrow_period;
    }

    public void setBorrow_period(int borrow_period) {
        this.borrow_period = borrow_period;
    }

    public String getBorrow_type_name() {
        return borrow_type_name;
    }

    public void setBorrow_type_name(String borrow_type_name) {
        this.borrow_type_name = borrow_type_name;
    }

    public double getBorrow_account_yes() {
        return borrow_account_yes;
    }

    public void setBorrow_account_yes(double borrow_account_yes) {
        this.borrow_account_yes = borrow_account_yes;
    }

    public String getBorrow_style() {
        return borrow_style;
    }

    public void setBorrow_style(String borrow_style) {
        this.borrow_style = borrow_style;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getBorrow_contents() {
        return borrow_contents;
    }

    public void setBorrow_contents(String borrow_contents) {
        this.borrow_contents = borrow_contents;
    }

    public double getBorrow_apr() {
        return borrow_apr;
    }

    public void setBorrow_apr(double borrow_apr) {
        this.borrow_apr = borrow_apr;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public double getBorrow_account_scale() {
        return borrow_account_scale;
    }

    public void setBorrow_account_scale(double borrow_account_scale) {
        this.borrow_account_scale = borrow_account_scale;
    }

    public double getRepay_account_interest_wait() {
        return repay_account_interest_wait;
    }

    public void setRepay_account_interest_wait(double repay_account_interest_wait) {
        this.repay_account_interest_wait = repay_account_interest_wait;
    }

    public String getBorrow_end_time() {
        return borrow_end_time;
    }

    public void setBorrow_end_time(String borrow_end_time) {
        this.borrow_end_time = borrow_end_time;
    }

    public String getStyle_title() {
        return style_title;
    }

    public void setStyle_title(String style_title) {
        this.style_title = style_title;
    }

    public double getBorrow_account_wait() {
        return borrow_account_wait;
    }

    public void setBorrow_account_wait(double borrow_account_wait) {
        this.borrow_account_wait = borrow_account_wait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getTender_account_min() {
        return tender_account_min;
    }

    public void setTender_account_min(double tender_account_min) {
        this.tender_account_min = tender_account_min;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public VouchOrgListEntity getVouch_org() {
        return vouch_org;
    }

    public void setVouch_org(VouchOrgListEntity vouch_org) {
        this.vouch_org = vouch_org;
    }

    public ImageListEntity getUpfiles_pic() {
        return upfiles_pic;
    }

    public void setUpfiles_pic(ImageListEntity upfiles_pic) {
        this.upfiles_pic = upfiles_pic;
    }

    @Override
    public String toString() {
        // Grows by concatenation, one entry per readable field, each ending in a newline and a
        // comma.
        String str = "";
        // This array is used only to decide whether the last character is trimmed; the loop asks
        // getDeclaredFields again on its own.
        Field[] fields = this.getClass().getDeclaredFields();
        // getClass returns the runtime class, so for a subclass instance only the subclass's own
        // declared fields are listed, not the ones here.
        for (Field field : this.getClass().getDeclaredFields()) {
            try {
                // Private fields of this class can be read without setAccessible because the call
                // comes from the class that declares them; null references print as "null", nested
                // entities print through their own toString, and a field whose read throws is
                // skipped and leaves no entry.
                str += field.getName() + "=" + field.get(this) + "\n,";
            } catch (Exception e) {
                //ignore
            }
        }
        // For two fields a=1 and b=x, str is "a=1\n,b=x\n,"; cutting the last character gives
        // BorrowDetailMainData[a=1\n,b=x\n], so entries are split by a newline followed by a
        // comma.
        return this.getClass().getSimpleName() + "["
                + (fields.length != 0 ? str.substring(0, str.length() - 1) : "") + "]";
    }
}
