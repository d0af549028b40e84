/*
 * Each typed startActivity overload wraps its single value in a fresh Bundle and hands it to the
 * Bundle overload, which is the one place that puts BUNDLE_KEY on the Intent. The getIntent
 * readers undo that step and fall back to null, false or zero when no Bundle came. The two
 * finishing helpers and the process check stand apart from that path.
 */
package com.android.ifm.facaishu.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.List;

/**
 * Starts screens and reads what they were started with. Every value travels inside one Bundle put
 * under BUNDLE_KEY, so a screen reads the same way whether it got a single key/value or a Bundle.
 */
public class IntentUtil {
    /**
     * Starters and readers must agree on this key; a screen started elsewhere with plain extras
     * reads nothing through these getters.
     */
    public static final String BUNDLE_KEY = "bundle";

    /**
     * Sends no Bundle, so the target's getIntent readers all return their defaults.
     */
    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(BUNDLE_KEY, bundle);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        startActivity(context, cls, bundle);
    }

    public static void startActivity(Context context, Class<?> cls, String key, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong(key, value);
        startActivity(context, cls, bundle);
    }

    public static void startActivity(Context context, Class<?> cls, String key, double value) {
        Bundle bundle = new Bundle();
        bundle.putDouble(key, value);
        startActivity(context, cls, bundle);
    }

    public static void startActivity(Context context, Class<?> cls, String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        startActivity(context, cls, bundle);
    }

    public static void startActivity(Context context, Class<?> cls, String key, Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        startActivity(context, cls, bundle);
    }

    /**
     * Opens cls and closes the current screen.
     */
    public static void startActivityAndFinishFirst(Activity activity, Class<?> cls) {
        // The new screen is requested first, and only then is the current one closed.
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    /**
     * Brings cls back to the top, closing every screen opened above it.
     */
    public static void startActivityAndFinishLine(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // CLEAR_TOP removes the screens above an existing cls, and SINGLE_TOP then reuses that
        // instance, delivering the Intent to onNewIntent instead of recreating it. If cls is not
        // in the task, a new one is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static Bundle getIntentBundle(Activity activity) {
        // Null when the screen was started without a Bundle, for example through the two-argument
        // startActivity.
        return activity.getIntent().getBundleExtra(BUNDLE_KEY);
    }

    public static String getIntentString(Activity activity, String key) {
        Bundle bundle = getIntentBundle(activity);
        return bundle == null ? null : bundle.getString(key);
    }

    public static boolean getIntentBoolean(Activity activity, String key) {
        Bundle bundle = getIntentBundle(activity);
        // False both when the Bundle is missing and when the key is missing.
        return bundle != null && bundle.getBoolean(key);
    }

    public static int getIntentInt(Activity activity, String key) {
        Bundle bundle = getIntentBundle(activity);
        // No starter here puts an int, and Bundle returns the default on a type mismatch, so a
        // value sent with the long overload reads back as 0 here.
        return bundle == null ? 0 : bundle.getInt(key);
    }

    public static long getIntentLong(Activity activity, String key) {
        Bundle bundle = getIntentBundle(activity);
        return bundle == null ? 0 : bundle.getLong(key);
    }

    public static double getIntentDouble(Activity activity, String key) {
        Bundle bundle = getIntentBundle(activity);
        return bundle == null ? 0 : bundle.getDouble(key);
    }

    public static Serializable getIntentSerializable(Activity activity, String key) {
        Bundle bundle = getIntentBundle(activity);
        return bundle == null ? null : bundle.getSerializable(key);
    }

    /**
     * Whether a process named packageName is running.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        // getRunningAppProcesses may return null, which is checked next. On newer Android versions
        // it lists only the caller's own processes, so other packages are reported as not running.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // An exact match is required, so a process named packageName:remote does not
                // count.
                if (info.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
