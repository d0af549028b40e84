package com.android.ifm.facaishu.util;

/**
 * Splits a text such as "3个月" or "50.00万元" into its number and its unit: {"3", "个月"}.
 */
public class SplitValueAndUnitUtil {

    /**
     * A plain amount in yuan is first written in 元 or 万元, as AccountUtil.toMillions does.
     */
    public static String[] SplitAmount(String amount) {
        try {
            amount = AccountUtil.toMillions(amount);
        } catch (NumberFormatException e) {
            // the amount already carries its unit
        }
        return split(amount);
    }

    public static String[] SplitAmount(double amount) {
        return split(AccountUtil.toMillions(amount));
    }

    public static String[] SplitPeriod(String period) {
        return split(period);
    }

    private static String[] split(String text) {
        int i = 0;
        // Only digits and dots form the number: "3个月" stops at index 1. A sign or comma ends it,
        // so "-5元" gives {"", "-5元"}.
        while (i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '.')) {
            i++;
        }
        // Text without a leading number gives an empty first part. All-digit text gives an empty
        // unit.
        return new String[]{text.substring(0, i), text.substring(i)};
    }
}
