/*
 * Holds a funds breakdown as eight string fields, each with a plain getter and setter. No value is
 * computed here: total is stored as given and not summed from the other fields, and every value
 * stays text, so callers parse before doing arithmetic and must handle null for any field never
 * set.
 */
package com.android.ifm.facaishu.entity;

public class FundsDetailData {
    /**
     * Strings rather than numbers, so a value keeps its text form, and an empty or badly formed
     * value only fails when something parses it.
     */
    private String balance;
    private String cash;
    private String recharge;
    private String recover_yes_capital;
    private String recover_yes_interest;
    private String tender_wait_capital;
    private String tender_wait_interest;
    /**
     * Set on its own like the others; nothing keeps it equal to the sum of the fields above.
     */
    private String total;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public String getRecover_yes_capital() {
        return recover_yes_capital;
    }

    public void setRecover_yes_capital(String recover_yes_capital) {
        this.recover_yes_capital = recover_yes_capital;
    }

    public String getRecover_yes_interest() {
        return recover_yes_interest;
    }

    public void setRecover_yes_interest(String recover_yes_interest) {
        this.recover_yes_interest = recover_yes_interest;
    }

    public String getTender_wait_capital() {
        return tender_wait_capital;
    }

    public void setTender_wait_capital(String tender_wait_capital) {
        this.tender_wait_capital = tender_wait_capital;
    }

    public String getTender_wait_interest() {
        return tender_wait_interest;
    }

    public void setTender_wait_interest(String tender_wait_interest) {
        this.tender_wait_interest = tender_wait_interest;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
