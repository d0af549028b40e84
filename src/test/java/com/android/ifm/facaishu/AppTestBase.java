package com.android.ifm.facaishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.ifm.facaishu.activity.HuiFuActivity;
import com.android.ifm.facaishu.activity.MainActivity;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.server.StubServer;
import com.android.ifm.facaishu.server.Trust;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.view.AdvertDialog;
import com.squareup.okhttp.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Each test gets a fresh stand-in server (seeded store) on 127.0.0.1, which the native HttpUrl
 * answers through httpUrl.base. Replies arrive on OkHttp's threads and reach the screens through the
 * main looper, which {@link #waitFor} idles in a bounded loop.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    /** Seed user 1 of stubs/server/seed.json: custody account opened, pay PIN 123456. */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "abc123";

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("httpUrl.base", server.baseUrl());
        // The manifest targets SDK 22, where the host grants the permissions at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The app keeps these in static fields, which outlive one test's Application.
        MainActivity.currentId = 0;
        CurrentUser.getInstance().setUserData(null);
        // ButterKnife turns clicks off until the main looper runs; a test may end right after one.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * The main screen as the launcher leaves it (after the guide), with seed user 1's login saved
     * when loggedIn: MainActivity's silent login then runs, as on every later start.
     */
    protected static MainActivity openMain(boolean loggedIn) {
        prefs().edit().putBoolean("isFirst", false).apply();
        if (loggedIn) {
            prefs().edit().putString("login_name", PHONE)
                    .putString("login_pwd", com.android.ifm.facaishu.util.MD5Util.string2PHPMD5(PASSWORD)).apply();
        }
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        if (loggedIn) waitFor("the silent login", () -> CurrentUser.getInstance().getUserData() != null);
        return main;
    }

    /** Selects a tab of the main screen and returns the activity it shows. */
    protected static Activity tab(MainActivity main, int index) {
        MainActivity.tabHost.setCurrentTab(index);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getLocalActivityManager().getCurrentActivity();
    }

    /**
     * Stands in for the user on the payment-custody page: marks the user's latest pending order of
     * that type paid (only a test may), then hands HuiFuActivity the alert("success") that the page
     * raises from HuiFuActivity's result address (no JavaScript runs under Robolectric).
     */
    protected void payOnCustodyPage(HuiFuActivity huiFu, String userId, String type) {
        Map<String, Object>[] order = new Map[1];
        waitFor("a pending " + type + " order", () -> (order[0] = Trust.pending(server.store(), userId, type)) != null);
        Trust.complete(server.store(), String.valueOf(order[0].get("id")));
        WebView web = (WebView) huiFu.findViewById(R.id.webview);
        String resultUrl = ReflectionHelpers.getStaticField(HuiFuActivity.class, LogUtil.isRelease ? "resultUrl" : "resultUrl2");
        shadowOf(web).getWebChromeClient().onJsAlert(web, resultUrl + "huifu/return", "success", new JsResult(r -> { }));
    }

    /**
     * Replies still on their way belong to this test: they are let in here, before the server
     * stops, rather than reaching the next test's screens.
     */
    @After
    public void stopServer() {
        waitFor("the replies in flight", () -> settled(HttpManager.client) && settled(ObtainListHttpManager.client));
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private static boolean settled(OkHttpClient client) {
        return client == null || client.getDispatcher().getRunningCallCount() + client.getDispatcher().getQueuedCallCount() == 0;
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 15 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The latest shown dialog but the home tab's advert, which may open after the dialog that a step waits for. */
    protected static Dialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        int i = shown.size() - 1;
        while (i >= 0 && shown.get(i) instanceof AdvertDialog) i--;
        return i >= 0 ? shown.get(i) : null;
    }

    /** Waits until the screen has started another screen, checks its class, and brings that screen up. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent[] started = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether a shown TextView of the screen contains the text. */
    protected static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** The first shown TextView under v whose text contains the text, or null. */
    protected static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view " + id, v);
        v.performClick();
    }
}
