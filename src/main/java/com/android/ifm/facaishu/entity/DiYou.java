/*
 * Groups six string values, each with a plain getter and setter and with no defaults or checks, so
 * any value not set reads as null.
 */
package com.android.ifm.facaishu.entity;

public class DiYou {
    /**
     * Named diou_http, field and accessors alike, while the other five use the diyou_ prefix; any
     * mapping by name must match this spelling.
     */
    private String diou_http;
    private String diyou_project;
    private String diyou_auth;
    private String diyou_key;
    private String diyou_name;
    private String diyou_os;

    public String getDiou_http() {
        return diou_http;
    }

    public void setDiou_http(String diou_http) {
        this.diou_http = diou_http;
    }

    public String getDiyou_project() {
        return diyou_project;
    }

    public void setDiyou_project(String diyou_project) {
        this.diyou_project = diyou_project;
    }

    public String getDiyou_auth() {
        return diyou_auth;
    }

    public void setDiyou_auth(String diyou_auth) {
        this.diyou_auth = diyou_auth;
    }

    public String getDiyou_key() {
        return diyou_key;
    }

    public void setDiyou_key(String diyou_key) {
        this.diyou_key = diyou_key;
    }

    public String getDiyou_name() {
        return diyou_name;
    }

    public void setDiyou_name(String diyou_name) {
        this.diyou_name = diyou_name;
    }

    public String getDiyou_os() {
        return diyou_os;
    }

    public void setDiyou_os(String diyou_os) {
        this.diyou_os = diyou_os;
    }
}
