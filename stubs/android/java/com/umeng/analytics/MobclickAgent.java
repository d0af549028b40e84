// Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics): accepts the page and
// session calls and records nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Unlike the Umeng SDK, which reports these calls to its analytics service.
 */
public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
