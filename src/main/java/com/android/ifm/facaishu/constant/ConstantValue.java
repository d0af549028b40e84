/*
 * Shared constants: preference keys, an intent extra key with destination codes, WeChat
 * credentials, request result strings, product type codes, bidding status values and send flags.
 * All are compile-time constants, so values are inlined into the classes that use them.
 */
package com.android.ifm.facaishu.constant;

public class ConstantValue {
    // SharedPreference 相关常量
    public static final String SP_ISFIRST_KEY = "isFirst";
    public static final String SP_STATUS_HEIGHT_KEY = "status_height";
    public static final String SP_JPUSH_REGISTRATIONID = "RegistrationID";
    public static final String SP_INGORE = "ingore";
    public static final String SP_DATE = "date";
    public static final String SP_LOGIN_NAME = "login_name";
    public static final String SP_LOGIN_PWD = "login_pwd";
    public static final String SP_LOGIN_PWD_NOT_MD5 = "login_pwd_not_md5";
    /**
     * JPushApplication reads this key both as the push alias and as the user_id of its token
     * request.
     */
    public static final String SP_USER_ID = "user_id";
    public static final String SP_TOKEN = "token";
    public static final String SP_PATH = "path";
    public static final String SP_BEE_HOME_FIRST = "bee_home_first";

    // ACTIVITY之间传值
    public static final String ACTIVITY_TAG = "activity_tag";
    /**
     * TO_USER_CENTER through TO_PRODUCT_DETAIL are the codes 1 to 4, carried under ACTIVITY_TAG.
     */
    public static final int TO_USER_CENTER = 1;
    public static final int TO_FUNCTION = 2;
    public static final int TO_BEE = 3;
    public static final int TO_PRODUCT_DETAIL = 4;

    // 微信相关的appid
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    //请求结果标示
    public static final String REQUEST_SUCCESS = "success";
    public static final String REQUEST_ERROR = "error";

    //产品类型新旧标识
    public static final String VOUCH_OLD = "vouch";
    public static final String VOUCH = "xtlb";
    public static final String ROAM_OLD = "roam";
    public static final String ROAM = "rzzl";
    public static final String PAWN_OLD = "pawn";
    public static final String PAWN = "cjr";
    public static final String CREDIT_OLD = "credit";
    /**
     * CREDIT and PRODUCT_TYPE_BL are both blcp, and DAY_OLD and PRODUCT_TYPE_DAY are both day, so
     * a check against one also matches the other.
     */
    public static final String CREDIT = "blcp";
    public static final String DAY_OLD = "day";
    public static final String DAY = "bxcp";

    /**--------------------蜜蜂投标相关--------------------**/
    // 可投与在投标记
    public static final String BEE_ROUND = "BEE_ROUND";
    public static final String BEE_ROUNDING = "BEE_ROUNDING";
    public static final String BEE_ROUNDED = "BEE_ROUNDED";
    public static final String BEE_DONE = "1";
    public static final String BEE_DOING = "2";
    public static final String BEE_FAIL = "5";

    // 修改手机号标识
    public static final String ISMODIFY_PHONE_NUM = "ISMODIFY_PHONE_NUM";

    // 产品类型标识
    public static final String PRODUCT_TYPE_BL = "blcp";
    public static final String PRODUCT_TYPE_DAY = "day";
    public static final String PRODUCT_TYPE_PJ = "pj";

    // 发送状态标识
    public static final String NOT_SEND = "0";
    public static final String SENDED = "1";
}
