/*
 * User part of the center reply; it is Serializable and all four fields are Strings with getters
 * only, so it serializes as is, and each field is null when its key is absent.
 */
package com.android.ifm.facaishu.entity;

import java.io.Serializable;

/**
 * 用户中心: user part of UserCenterResponse.
 */
public class UserCenterUserResultEntity implements Serializable {
    private String niname;
    private String avatar_url;
    private String email;
    private String paypassword;

    public String getNiname() {
        return niname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getEmail() {
        return email;
    }

    public String getPaypassword() {
        return paypassword;
    }
}
