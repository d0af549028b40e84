/*
 * Serializable wrapper for a list of AdMainData; the list stays null until set and is returned
 * exactly as it was given.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;
import java.util.List;

public class CarouselImageEntity implements Serializable {
    private List<AdMainData> list;

    public List<AdMainData> getList() {
        return list;
    }

    public void setList(List<AdMainData> list) {
        this.list = list;
    }
}
