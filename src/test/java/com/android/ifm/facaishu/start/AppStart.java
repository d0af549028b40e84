package com.android.ifm.facaishu.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.SplashActivity;
import com.android.ifm.facaishu.server.StubServer;
import com.android.ifm.facaishu.util.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (not a test; run by the README's start command): starts the stand-in server on 127.0.0.1,
 * points httpUrl.base at it, launches the manifest's launcher activity with the manifest's Application
 * and follows the screens the app opens by itself. On a fresh install that is the guide, whose own
 * start button leads on to the main tabs. For each screen it prints the visible text and writes a PNG
 * under target/screens/. -Dstart.login=phone:password starts with that login saved (the silent login);
 * -Dstart.port=N picks the server's port.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("start.port", 0));
        System.setProperty("httpUrl.base", server.baseUrl());
        System.out.println("stand-in server: " + server.baseUrl());
        // The manifest targets SDK 22, where the host grants the permissions at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String login = System.getProperty("start.login");
        if (login != null) {
            // Limit 2 keeps colons in the password, so "p:a:b" gives the password a:b. Without any
            // colon, account[1] throws ArrayIndexOutOfBoundsException.
            String[] account = login.split(":", 2);
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
            // The password is saved as its string2PHPMD5 hash, the same form the login request
            // sends.
            edit.putBoolean("isFirst", false).putString("login_name", account[0])
                    .putString("login_pwd", MD5Util.string2PHPMD5(account[1])).apply();
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Takes at most five screens, so a chain of screens that keeps opening others still ends.
        // A screen that opens nothing ends it sooner.
        for (int n = 1; intent != null && n <= 5; n++) {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Runs before the capture, so timers have fired and replies have filled the screen.
            settle();
            show(screen, new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png"));
            intent = shadowOf(screen).getNextStartedActivity();
            // The guide opens nothing by itself, so this turns to its last page, presses start_btn
            // and follows what that opens.
            if (intent == null && screen instanceof SplashActivity) {
                ViewPager pager = (ViewPager) screen.findViewById(R.id.guide_pager);
                // An adapter with no pages would give -1 here.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                settle();
                screen.findViewById(R.id.start_btn).performClick();
                intent = shadowOf(screen).getNextStartedActivity();
            }
        }
        server.stop();
    }

    /** Runs the main looper for three seconds, so that timers fire and the server's replies arrive. */
    private static void settle() throws InterruptedException {
        // 60 steps of 50 ms give 3 s of looper time. Each step is matched by 50 ms of real sleep,
        // so work done outside the looper has time to finish.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void show(Activity screen, File png) throws Exception {
        View root = screen.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("== " + screen.getClass().getSimpleName() + " -> " + png + "\n" + text);
        // The bitmap is at least 1x1, since createBitmap throws on a zero width or height, as for
        // a root never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectText(View view, StringBuilder text) {
        // isShown is false for a hidden view or one under a hidden parent; its whole subtree is
        // then skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectText(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
