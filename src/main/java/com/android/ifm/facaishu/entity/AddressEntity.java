/*
 * Holds the default delivery address as plain fields read through getters; nothing here sets them,
 * so they get values only by reflection, and an omitted key leaves a String null and id 0.
 */
package com.android.ifm.facaishu.entity;

/**
 * 默认收货地址, nested in UserAddressEntity.
 */
public class AddressEntity {
    private int id;
    private String receive_name;
    private String tel;
    private String province;
    private String city;
    private String district;
    private String address;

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
}
