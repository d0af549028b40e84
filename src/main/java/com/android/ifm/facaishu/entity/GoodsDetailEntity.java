/*
 * Goods detail with getters only, Serializable so it can be put into an Intent extra; golds and
 * stock are Strings and need parsing before they are compared, e.g. a stock of "10" against a
 * quantity.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情; passed to GoodsBuyPopupActivity as the "bean" extra.
 */
public class GoodsDetailEntity implements Serializable {
    private String id;
    private String name;
    private String golds;
    private String stock;
    private String detail;
    private String detail_images;
    /**
     * The runtime List must itself be serializable, or writing the extra throws
     * NotSerializableException.
     */
    private List<String> images;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGolds() {
        return golds;
    }

    public String getStock() {
        return stock;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetail_images() {
        return detail_images;
    }

    public List<String> getImages() {
        return images;
    }
}
