package com.android.ifm.facaishu.util;

import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The part before @ allows word characters, dots, plus and hyphen. The domain needs at least
     * one dot, so user@localhost fails.
     */
    private static final Pattern MAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * value as text, or defaultValue when value is null.
     */
    public static String getNotNullString(Object value, String defaultValue) {
        return value == null ? defaultValue : value.toString();
    }

    /**
     * An 11-digit mainland mobile number starting with 13..19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean mailAddressVerify(String mail) {
        return mail != null && MAIL.matcher(mail).matches();
    }
}
