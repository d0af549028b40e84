/*
 * Keeps one app-wide stack of opened screens, created on the first getInstance call and shared by
 * every caller after that.
 */
package com.android.ifm.facaishu.manager;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * The app's own stack of the screens it has opened (not android.app.ActivityManager).
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        // Before pushing, drops each screen already finishing or destroyed, so the stack holds
        // only live screens plus the new one. The iterator's remove is used because removing from
        // the stack directly while looping would throw ConcurrentModificationException. Pushing
        // the same screen twice keeps both entries.
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a.isFinishing() || a.isDestroyed()) {
                it.remove();
            }
        }
        activityStack.push(activity);
    }
}
