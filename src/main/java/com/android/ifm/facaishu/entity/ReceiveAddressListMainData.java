/*
 * One saved address, Serializable so it can go into an Intent extra; beyond the parts
 * AddressEntity has, it adds full_address, zcode and an int default_address, all read-only.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;

/**
 * 收货地址 item; passed to ReceiveAddressActivity as the "bean" extra.
 */
public class ReceiveAddressListMainData implements Serializable {
    private int id;
    private String receive_name;
    private String tel;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Carried separately from province, city, district and address; nothing here builds it from
     * them, so the two can differ.
     */
    private String full_address;
    private String zcode;
    /**
     * An int, so an omitted key keeps its default 0.
     */
    private int default_address;

    public int getId() {
        return id;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getTel() {
        return tel;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getFull_address() {
        return full_address;
    }

    public String getZcode() {
        return zcode;
    }

    public int getDefault_address() {
        return default_address;
    }
}
