/*
 * Supplies server addresses: two as constants, three from native methods in the httpUrl library
 * loaded at class initialization.
 */
package com.android.ifm.facaishu.url;

public class HttpUrl {
    public static final String URL = "http://server.sample-finance.example/dyserver";
    public static final String SHARE_URL = "http://m.sample-finance.example/?user&q=cfreg&tid=";

    static {
        System.loadLibrary("httpUrl");
    }

    public static native String getHomeUrl();

    public static native String getBaseUrl();
    public static native String getImageUrl();
}
