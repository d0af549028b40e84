/*
 * Holds two double values, pack_amounts and fz_money, and a url string declared after its
 * accessors; each has a plain getter and setter and reads 0.0 or null until set.
 */
package com.android.ifm.facaishu.entity;

public class HuiFuPayEntity {


    private double pack_amounts;
    private double fz_money;

    public double getPack_amounts() {
        return pack_amounts;
    }

    public void setPack_amounts(double pack_amounts) {
        this.pack_amounts = pack_amounts;
    }

    public double getFz_money() {
        return fz_money;
    }

    public void setFz_money(double fz_money) {
        this.fz_money = fz_money;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;
}
