// Stand-in for the Umeng update SDK's UmengUpdateAgent (com.umeng.update), with no update server:
// update() and forceUpdate() answer "no update" (status 1) to the update listener, posted to the
// main thread so a listener set right after the call still hears it. Nothing is ever downloaded,
// so downloadedFile is null and the dialog and download listeners are never called.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class UmengUpdateAgent {
    private static final int NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;

    private UmengUpdateAgent() {
    }

    /**
     * Ignored; in the Umeng SDK, true limits update checks to Wi-Fi.
     */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
    }

    public static void update(Context context) {
        answerNoUpdate();
    }

    public static void forceUpdate(Context context) {
        answerNoUpdate();
    }

    public static File downloadedFile(Context context, UpdateResponse response) {
        return null;
    }

    private static void answerNoUpdate() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    updateListener.onUpdateReturned(NO_UPDATE, new UpdateResponse());
                }
            }
        });
    }
}
