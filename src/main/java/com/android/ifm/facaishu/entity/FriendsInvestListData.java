/*
 * Holds one row of a friends' investment list as six strings, each with a plain getter and setter.
 * The amount, rest and time values stay as unparsed text, so any formatting or arithmetic must
 * parse them first, and fields never set are null.
 */
package com.android.ifm.facaishu.entity;

public class FriendsInvestListData {
    private String rname;
    /**
     * amount and rest are text, not numbers; a value such as "100.00" keeps its formatting, but
     * adding values needs a parse first.
     */
    private String amount;
    private String rest;
    private String addtime;
    private String status_type_name;
    private String user_agent;

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRest() {
        return rest;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getStatus_type_name() {
        return status_type_name;
    }

    public void setStatus_type_name(String status_type_name) {
        this.status_type_name = status_type_name;
    }


}
