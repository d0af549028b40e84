package com.android.ifm.facaishu.util;

import com.android.ifm.facaishu.entity.BidDetailMainData;

public class ProductCalculateUtil {
    /**
     * Expected interest of investing amount: amount x annual rate% x period, the period being in
     * days (of 365 a year) when the period name says 天 and in months otherwise.
     */
    public static String calculate(BidDetailMainData data, double amount) {
        String periodName = data.getBorrow_period_name();
        boolean inDays = periodName != null && periodName.contains("天");
        // E.g. 10000 at 12% for 30 days: 10000 x 12 / 100 x 30 / 365 = 98.63. For 3 months it
        // gives 300.00.
        double income = amount * data.getBorrow_apr() / 100 * data.getBorrow_period() / (inDays ? 365 : 12);
        return String.format("%.2f", income);
    }
}
