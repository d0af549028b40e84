/*
 * Wraps five Log levels behind one flag so that debug output is dropped in release builds.
 */
package com.android.ifm.facaishu.util;

import android.util.Log;

import com.android.ifm.facaishu.BuildConfig;

/**
 * android.util.Log that stays silent in a release build.
 */
public class LogUtil {
    /**
     * Public and not final, so other code can switch logging on or off at run time; its starting
     * value comes from the build type.
     */
    public static boolean isRelease = !BuildConfig.DEBUG;

    /**
     * The caller still builds msg even when nothing is logged.
     */
    public static void v(String tag, String msg) {
        if (!isRelease) Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (!isRelease) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (!isRelease) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (!isRelease) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (!isRelease) Log.e(tag, msg);
    }
}
