/*
 * Serializable holder for a list of HomeBannerMainData; HomeMainData nests one of these in its
 * scroll_pic_url field.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;
import java.util.List;

public class HomeBannerResponse implements Serializable{
    private List<HomeBannerMainData> list;

    public List<HomeBannerMainData> getList() {
        return list;
    }

    public void setList(List<HomeBannerMainData> list) {
        this.list = list;
    }
}
