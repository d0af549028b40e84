/*
 * One article row; contents and publish are plain Strings, so publish must be parsed before
 * sorting by date.
 */
package com.android.ifm.facaishu.entity;

/**
 * 公告 / 新闻 / 帮助 article item.
 */
public class NewsNoticeListEntity {
    private String name;
    private String contents;
    private String publish;

    public String getName() {
        return name;
    }

    public String getContents() {
        return contents;
    }

    public String getPublish() {
        return publish;
    }
}
