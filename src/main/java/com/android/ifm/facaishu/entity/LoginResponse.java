/*
 * Login or registration reply in which result and error_remark describe the call and the remaining
 * fields describe the user. Only email, huifu and id have setters, so only those three can be
 * updated in place on the kept object, while the other fields keep their parsed values.
 */
package com.android.ifm.facaishu.entity;

/**
 * 登录 / 注册 reply; kept as the current user (CurrentUser).
 */
public class LoginResponse {
    private String result;
    private String error_remark;
    private String user_id;
    private String email;
    private String huifu;
    private String id;
    /**
     * Has no setter, so it keeps its parsed value for the object's life.
     */
    private String paypassword;
    private String password;

    public String getResult() {
        return result;
    }

    public String getError_remark() {
        return error_remark;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHuifu() {
        return huifu;
    }

    public void setHuifu(String huifu) {
        this.huifu = huifu;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaypassword() {
        return paypassword;
    }

    /** The login password's hash, sent only with an SMS-code login (CodeLoginActivity). */
    public String getPassword() {
        return password;
    }
}
