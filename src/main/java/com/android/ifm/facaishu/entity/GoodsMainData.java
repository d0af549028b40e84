/*
 * One goods list row in which id and golds are Strings, so sorting by golds needs a numeric parse,
 * because as text "100" sorts before "20".
 */
package com.android.ifm.facaishu.entity;

/**
 * 积分商城商品列表 item.
 */
public class GoodsMainData {
    private String id;
    private String name;
    private String golds;
    private String fileurl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGolds() {
        return golds;
    }

    public String getFileurl() {
        return fileurl;
    }
}
