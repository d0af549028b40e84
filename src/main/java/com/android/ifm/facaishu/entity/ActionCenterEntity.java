/*
 * Plain holder for five strings (two URLs, an id, a scroll image URL and a name) with getter and
 * setter pairs and no logic.
 */
package com.android.ifm.facaishu.entity;

public class ActionCenterEntity {
    /**
     * url and page_url are independent fields; nothing here keeps them consistent or non-null.
     */
    private String url;
    private String page_url;
    private String act_id;
    private String scroll_pic_url;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getScroll_pic_url() {
        return scroll_pic_url;
    }

    public void setScroll_pic_url(String scroll_pic_url) {
        this.scroll_pic_url = scroll_pic_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
