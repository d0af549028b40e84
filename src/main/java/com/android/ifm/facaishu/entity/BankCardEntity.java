/*
 * One bank card row with getters only; id is an int, so an omitted id keeps its default 0 and
 * cannot be told from a real 0.
 */
package com.android.ifm.facaishu.entity;

/**
 * 银行卡列表 item.
 */
public class BankCardEntity {
    private int id;
    private String name;
    private String account;
    private String images_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getImages_url() {
        return images_url;
    }
}
