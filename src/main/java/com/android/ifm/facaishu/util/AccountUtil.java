/*
 * Formats an amount with two decimals, in units of ten thousand (万元) from 10000 up: 12345 gives
 * "1.23万元" and 9999.5 gives "9999.50元".
 */
package com.android.ifm.facaishu.util;

public class AccountUtil {
    public static String toMillions(double account) {
        if (account >= 10000) {
            double accountToM = (account / 10000);
            return String.format("%.2f万元", accountToM);
        } else {
            return String.format("%.2f元", account);
        }
    }
    public static String toMillions(String accountStr) {
        // Non-numeric text throws NumberFormatException.
        double account = Double.parseDouble(accountStr);
        if (account >= 10000) {
            double accountToM = (account / 10000);
            return  String.format("%.2f万元", accountToM);
        } else {
            return  String.format("%.2f元", account);
        }

    }
}
