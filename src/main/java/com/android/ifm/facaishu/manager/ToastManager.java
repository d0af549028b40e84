/*
 * Shows short toasts through one shared instance.
 */
package com.android.ifm.facaishu.manager;

import android.content.Context;
import android.widget.Toast;

public class ToastManager {
    private static ToastManager instance;
    private Context context;

    /**
     * Toasts are shown with the application context of the latest caller.
     */
    public static ToastManager getInstance(Context context) {
        if (instance == null) {
            instance = new ToastManager();
        }
        // The application context, not the caller itself, is stored, so the shared instance does
        // not hold on to a screen after it closes; each call replaces the stored context.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void shortToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is a string resource id, which Toast.makeText looks up.
     */
    public void shortToast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
