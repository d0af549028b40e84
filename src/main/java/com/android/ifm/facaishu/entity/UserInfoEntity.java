/*
 * Read-only holder of one user's profile as text fields; with no setters or constructor arguments,
 * the values can only be put in from outside the class, for instance by a JSON parser writing the
 * fields directly.
 */
package com.android.ifm.facaishu.entity;

/**
 * 个人信息.
 */
public class UserInfoEntity {
    /**
     * Every field is a string, so numeric values such as credit_grade and credit_use must be
     * parsed by the caller.
     */
    private String user_id;
    private String niname;
    private String realname;
    private String phone;
    private String avatar_url;
    private String credit_grade;
    private String credit_use;

    public String getUser_id() {
        return user_id;
    }

    public String getNiname() {
        return niname;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getCredit_grade() {
        return credit_grade;
    }

    public String getCredit_use() {
        return credit_use;
    }
}
