/*
 * Carries three counters for a financial management summary: touzi and change_num as ints and
 * recover_num as a String, each with a plain getter and setter.
 */
package com.android.ifm.facaishu.entity;

public class FinancialManagementData {

    private int touzi;//复投项目
    private int change_num;//债权转让
    /**
     * Unlike the two int counters, held as text, so it can be null and must be parsed before being
     * counted or added.
     */
    private String recover_num;
    public int getChange_num() {
        return change_num;
    }

    public void setChange_num(int change_num) {
        this.change_num = change_num;
    }


    public String getRecover_num() {
        return recover_num;
    }

    public void setRecover_num(String recover_num) {
        this.recover_num = recover_num;
    }

    public int getTouzi() {
        return touzi;
    }

    public void setTouzi(int touzi) {
        this.touzi = touzi;
    }
}
