/*
 * Holds one bid round entry. It carries the borrow and tender fields of BeeCanRoundData except
 * recover_account_wait, and adds fz_day, fz_hours, fz_minute, valid_day, lestMin, lestHour,
 * t_account and fcPer. Every member is a plain getter or setter: nothing combines the time parts,
 * checks ranges or converts strings to numbers, so callers get back exactly what was set. Numeric
 * fields start at 0 and string fields at null when unset.
 */
package com.android.ifm.facaishu.entity;

public class BeeRoundData {
    private String borrow_nid;
    private String borrow_name;
    private String borrow_apr;
    private String borrow_period;
    private String borrow_period_name;
    private String borrow_type_name;
    /**
     * account_tender and borrow_account are doubles; as in BeeCanRoundData they start at 0.0,
     * which looks the same as a real zero.
     */
    private double account_tender;
    private String borrow_account_scale;
    private String style_title;
    private String tender_nid;
    private double borrow_account;
    /**
     * fz_day, fz_hours and fz_minute are three separate ints; nothing carries overflow between
     * them, so setting fz_minute to 90 stores 90 and leaves fz_hours unchanged.
     */
    private int fz_day;
    private int fz_hours;
    private int fz_minute;
    /**
     * valid_day is a String although fz_day beside it is an int.
     */
    private String valid_day;
    /**
     * lestMin and lestHour are separate ints with no range checks or normalization, and each
     * setter changes only its own field.
     */
    private int lestMin;
    private int lestHour;
    /**
     * firAccount and t_account are strings while borrow_account and account_tender are doubles, so
     * mixing them in arithmetic needs parsing.
     */
    private String firAccount;
    private String t_account;
    /**
     * fcPer is the only float in this group; float keeps about seven significant digits, fewer
     * than the double amount fields.
     */
    private float fcPer;
    /**
     * tender_id sits next to tender_nid as a second independent identifier, as in BeeCanRoundData.
     */
    private String tender_id;

    public String getTender_id() {
        return tender_id;
    }

    public void setTender_id(String tender_id) {
        this.tender_id = tender_id;
    }

    public float getFcPer() {
        return fcPer;
    }

    public void setFcPer(float fcPer) {
        this.fcPer = fcPer;
    }

    public String getT_account() {
        return t_account;
    }

    public void setT_account(String t_account) {
        this.t_account = t_account;
    }

    public String getFirAccount() {
        return firAccount;
    }

    public void setFirAccount(String firAccount) {
        this.firAccount = firAccount;
    }

    public int getLestHour() {
        return lestHour;
    }

    public void setLestHour(int lestHour) {
        this.lestHour = lestHour;
    }

    public int getLestMin() {
        return lestMin;
    }

    public void setLestMin(int lestMin) {
        this.lestMin = lestMin;
    }

    public String getValid_day() {
        return valid_day;
    }

    public void setValid_day(String valid_day) {
        this.valid_day = valid_day;
    }

    public int getFz_minute() {
        return fz_minute;
    }

    public void setFz_minute(int fz_minute) {
        this.fz_minute = fz_minute;
    }

    public int getFz_day() {
        return fz_day;
    }

    public void setFz_day(int fz_day) {
        this.fz_day = fz_day;
    }

    public int getFz_hours() {
        return fz_hours;
    }

    public void setFz_hours(int fz_hours) {
        this.fz_hours = fz_hours;
    }

    public double getBorrow_account() {
        return borrow_account;
    }

    public void setBorrow_account(double borrow_account) {
        this.borrow_account = borrow_account;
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
