/*
 * Holds a bid round configuration: name, remark, tender amount, award, period and its name,
 * bees_term, contents and account. borrow_period and bees_term are ints that start at 0, while
 * every other field is a String that starts null.
 */
package com.android.ifm.facaishu.entity;

public class BeeRoundConfigureData {
    private String name;
    private String remark;
    /**
     * account_tender is a String here but a double in BeeRoundData and BeeCanRoundData, so copying
     * between them needs parsing, which fails on an empty or non-numeric value.
     */
    private String account_tender;
    private String award;
    /**
     * borrow_period is an int here but a String in the other bid classes, while borrow_period_name
     * stays a String in all three.
     */
    private int borrow_period;
    private String borrow_period_name;
    private int bees_term;
    private String borrow_contents;
    private String account;

    public String getAccount_tender() {
        return account_tender;
    }

    public void setAccount_tender(String account_tender) {
        this.account_tender = account_tender;
    }

    public int getBees_term() {
        return bees_term;
    }

    public void setBees_term(int bees_term) {
        this.bees_term = bees_term;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBorrow_period() {
        return borrow_period;
    }

    public void setBorrow_period(int borrow_period) {
        this.borrow_period = borrow_period;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBorrow_contents() {
        return borrow_contents;
    }

    public void setBorrow_contents(String borrow_contents) {
        this.borrow_contents = borrow_contents;
    }

    public String getBorrow_period_name() {
        return borrow_period_name;
    }

    public void setBorrow_period_name(String borrow_period_name) {
        this.borrow_period_name = borrow_period_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }
}
