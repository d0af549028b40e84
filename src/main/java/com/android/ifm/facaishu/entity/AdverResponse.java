package com.android.ifm.facaishu.entity;

/**
 * 广告 / 红包数 reply: status 1 shows the advert (fileurl, url); count is the number of red packets.
 */
public class AdverResponse {
    private String result;
    private String error_remark;
    /**
     * status and count are ints: an absent status reads as 0, not 1, and an absent count reads as
     * 0.
     */
    private int status;
    private String fileurl;
    private String url;
    private int count;

    public String getResult() {
        return result;
    }

    public String getError_remark() {
        return error_remark;
    }

    public int getStatus() {
        return status;
    }

    public String getFileurl() {
        return fileurl;
    }

    public String getUrl() {
        return url;
    }

    public int getCount() {
        return count;
    }
}
