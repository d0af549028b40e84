/*
 * One message row, Serializable so it can go into a Bundle; status is the only field with a
 * setter, so a holder can change it in place while the rest stay as filled.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;

/**
 * 消息 item; passed to MessageDetailActivity in a Bundle.
 */
public class MessageCenterEntity implements Serializable {
    private String id;
    private String name;
    private String contents;
    private String addtime;
    /**
     * An int; an omitted key keeps its default 0.
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContents() {
        return contents;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
