/*
 * Holds one order row as a bean of twelve fields, with setters grouped before getters. Each
 * accessor stores or returns its value unchanged, and defaults are 0, 0L or null. The class is not
 * Serializable.
 */
package com.android.ifm.facaishu.entity;

public class OrderListMainData {

    /**
     * order_id and id are both ints but separate fields; setId never changes order_id, and
     * setOrder_id never changes id.
     */
    private int order_id;
    /**
     * A long, so it reads 0L until set.
     */
    private long user_id;
    private int num;
    /**
     * A raw String; this class gives status values no meaning.
     */
    private String status;
    /**
     * An int, so it cannot hold values above 2147483647. A caller multiplying golds by num, for
     * example 50000 × 50000 = 2,500,000,000, overflows int unless it widens to long first.
     */
    private int golds;
    private String addtime;
    private String verify_remark;

    private int id;
    private String goods_name;
    private String type_name;
    private String username;
    private String fileurl;

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setVerify_remark(String verify_remark) {
        this.verify_remark = verify_remark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public int getOrder_id() {
        return order_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public int getNum() {
        return num;
    }

    public String getStatus() {
        return status;
    }

    public int getGolds() {
        return golds;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getVerify_remark() {
        return verify_remark;
    }

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUsername() {
        return username;
    }

    public String getFileurl() {
        return fileurl;
    }


}
