package com.android.ifm.facaishu.entity;

/**
 * 散标详情
 */

public class BorrowDetailEntity extends BaseResponse<BorrowDetailMainData> {

}
