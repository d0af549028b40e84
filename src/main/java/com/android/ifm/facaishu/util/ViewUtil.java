package com.android.ifm.facaishu.util;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.android.ifm.facaishu.constant.ConstantValue;

public class ViewUtil {

    /**
     * Lays the window under translucent status and navigation bars and keeps the status bar
     * height under ConstantValue.SP_STATUS_HEIGHT_KEY, where screens read how far to move their
     * content down.
     */
    public static void setNavigationTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Looks up the system's own status_bar_height dimension by name. When it is absent, the
        // stored height is 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        float height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        // Stored in pixels as a float, so readers must use getFloat with this key.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putFloat(ConstantValue.SP_STATUS_HEIGHT_KEY, height).apply();
    }

    /**
     * Sizes a shown dialog's window to the full screen width and/or height, in pixels.
     */
    public static void SetDialogwh(Dialog dialog, WindowManager wm, boolean fullWidth, boolean fullHeight) {
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // A side not asked for keeps the size the window already has.
        if (fullWidth) {
            params.width = metrics.widthPixels;
        }
        if (fullHeight) {
            params.height = metrics.heightPixels;
        }
        dialog.getWindow().setAttributes(params);
    }
}
