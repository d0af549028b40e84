/*
 * Holds nine values with all setters listed before all getters. Each getter returns exactly what
 * its setter last stored, or the type's default (null, 0 or 0L) if it was never set. Unlike
 * several entity classes beside it, this class does not implement Serializable.
 */
package com.android.ifm.facaishu.entity;

public class MySpecialSupplyEntity {
   /**
    * all is a String while delivered and non are ints, so any arithmetic across them requires
    * converting all first and guarding against null.
    */
   private String all;
   private int delivered;
   private int non;
   private String credit_grade;
   private int credit_use;
   /**
    * A long, unlike the int fields, so it reads 0L until set.
    */
   private long user_id;
   /**
    * Spelled niname as it stands, matching setNiname and getNiname.
    */
   private String niname;
   private String avatar_url;
   private String fileurl;
   
   
   public void setAll(String all) {
    this.all = all;
    
    }
    public void setDelivered(int delivered) {
        this.delivered = delivered;
    }
    public void setNon(int non) {
        this.non = non;
    }
    public void setCredit_grade(String credit_grade) {
        this.credit_grade = credit_grade;
    }
    public void setCredit_use(int credit_use) {
        this.credit_use = credit_use;
    }
    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
    public void setNiname(String niname) {
        this.niname = niname;
    }
    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }
    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }
    public String getAll() {
        return all;
    }
    public int getDelivered() {
        return delivered;
    }
    public int getNon() {
        return non;
    }
    public String getCredit_grade() {
        return credit_grade;
    }
    public int getCredit_use() {
        return credit_use;
    }
    public long getUser_id() {
        return user_id;
    }
    public String getNiname() {
        return niname;
    }
    public String getAvatar_url() {
        return avatar_url;
    }
    public String getFileurl() {
        return fileurl;
    }


}
