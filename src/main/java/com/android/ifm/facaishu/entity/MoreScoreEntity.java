/*
 * A name and value pair, both Strings, so a numeric value must be parsed before use.
 */
package com.android.ifm.facaishu.entity;

/**
 * 赚取积分的方式 (credit/get_system_credit_class) item.
 */
public class MoreScoreEntity {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
