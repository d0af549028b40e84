/*
 * Wraps the image list in an object; getList returns null when the key is absent.
 */
package com.android.ifm.facaishu.entity;

import java.util.List;

/**
 * 项目图片列表 (BorrowDetailMainData.upfiles_pic).
 */
public class ImageListEntity {
    private List<ImageEntity> list;

    public List<ImageEntity> getList() {
        return list;
    }
}
