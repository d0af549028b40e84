/*
 * Holds four summary values with plain accessors: account as a double, and invest, invit and reg
 * as ints. All four start at zero.
 */
package com.android.ifm.facaishu.entity;

public class MyBeeHomeData {

    private double account;
    private int invest;
    /**
     * Spelled invit as it stands; getInvit and setInvit use the same spelling.
     */
    private int invit;
    private int reg;

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public int getInvest() {
        return invest;
    }

    public void setInvest(int invest) {
        this.invest = invest;
    }

    public int getInvit() {
        return invit;
    }

    public void setInvit(int invit) {
        this.invit = invit;
    }

    public int getReg() {
        return reg;
    }

    public void setReg(int reg) {
        this.reg = reg;
    }
}
