/*
 * Holds an account summary with mixed field types: int counts, a double tender_award and string
 * amounts. Each accessor reads or writes one field with no checks or conversion, so unset int
 * fields read 0, tender_award reads 0.0, and unset strings read null.
 */
package com.android.ifm.facaishu.entity;

public class FundsManagementData {
    private int cash_count;
    private int recharge_count;
    /**
     * A double, while the other money fields here are strings, so an unset value reads 0.0 instead
     * of null and needs no parse before arithmetic.
     */
    private double tender_award;//待收奖励
    private String await;
    private String balance;
    private int exp_gold;
    private String frost;
    private int gift_count;
    private String recover_yes_interest;
    /**
     * Stored as given; it is not worked out from balance, frost or await, so nothing keeps them
     * consistent.
     */
    private String total;

    public int getCash_count() {
        return cash_count;
    }

    public void setCash_count(int cash_count) {
        this.cash_count = cash_count;
    }

    public int getRecharge_count() {
        return recharge_count;
    }

    public void setRecharge_count(int recharge_count) {
        this.recharge_count = recharge_count;
    }

    public double getTender_award() {
        return tender_award;
    }

    public void setTender_award(double tender_award) {
        this.tender_award = tender_award;
    }

    public String getAwait() {
        return await;
    }

    public void setAwait(String await) {
        this.await = await;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFrost() {
        return frost;
    }

    public void setFrost(String frost) {
        this.frost = frost;
    }

    public int getGift_count() {
        return gift_count;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public String getRecover_yes_interest() {
        return recover_yes_interest;
    }

    public void setRecover_yes_interest(String recover_yes_interest) {
        this.recover_yes_interest = recover_yes_interest;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
