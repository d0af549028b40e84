/*
 * Tests app start-up, push notifications, update checks and sharing, from the launcher intent
 * through to the screens and stored preferences each produces. Start-up tests set preferences
 * before launch to choose between the guide, the plain main screen and a silent login. Push tests
 * build JPush-style broadcasts, deliver them to the app, and check which activities start and what
 * dialog shows. Update tests change the server's update setting in place before checking, and the
 * share test decodes the invite QR bitmap with ZXing. A static alias flag is reset before each
 * test because it outlives a single test.
 */
package com.android.ifm.facaishu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.AppTestBase;
import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.AboutWeActivity;
import com.android.ifm.facaishu.activity.ActionCenterDetailActivity;
import com.android.ifm.facaishu.activity.ActionDetailActivity;
import com.android.ifm.facaishu.activity.BarCodeActivity;
import com.android.ifm.facaishu.activity.BeeShareActivity;
import com.android.ifm.facaishu.activity.DialogActivity;
import com.android.ifm.facaishu.activity.LoadingActivity;
import com.android.ifm.facaishu.activity.MainActivity;
import com.android.ifm.facaishu.activity.SettingAndHelperActivity;
import com.android.ifm.facaishu.activity.SplashActivity;
import com.android.ifm.facaishu.activity.UpDataActivity;
import com.android.ifm.facaishu.application.JPushApplication;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.url.HttpUrl;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/** Jobs 1–3 (the start), 55 (push), 56 (update check) and 57 (share / invite). */
public class SystemJobsTest extends AppTestBase {

    @Before
    public void resetStatics() {
        // The flag is static and would stay true from an earlier test, letting the waits on it
        // pass without this test setting it.
        JPushApplication.isSetAlias = false;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher as the home screen starts it. */
    private static LoadingActivity launch() {
        // The launcher intent is the same one the home screen uses, so the test exercises the
        // manifest's entry point.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
    }

    @Test
    public void firstStartShowsGuide() {
        LoadingActivity loading = launch();
        SplashActivity guide = next(loading, SplashActivity.class);
        // The loading screen finishes itself as it hands over to the next screen.
        assertTrue(loading.isFinishing());
        assertFalse(guide.findViewById(R.id.start_btn).isShown());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        // Jumping to the last page and idling the main looper lets the pager settle before the
        // start button's visibility is read.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(guide, "立即体验"));
        // The button sits below the last page's caption, not on it.
        TextView caption = (TextView) find(guide.getWindow().getDecorView(), "积分商城，好礼轻松换");
        int[] captionAt = new int[2], buttonAt = new int[2];
        caption.getLocationOnScreen(captionAt);
        guide.findViewById(R.id.start_btn).getLocationOnScreen(buttonAt);
        // The caption's text bottom is its top on screen plus top padding plus the laid-out text
        // height. It must not pass the button's top.
        assertTrue(captionAt[1] + caption.getPaddingTop() + caption.getLayout().getHeight() <= buttonAt[1]);
        click(guide, R.id.start_btn);
        next(guide, MainActivity.class);
        // Starting from the guide clears the first-start flag, so the next launch skips the guide.
        assertFalse(prefs().getBoolean("isFirst", true));
    }

    @Test
    public void laterStartOpensMain() {
        prefs().edit().putBoolean("isFirst", false).apply();
        LoadingActivity loading = launch();
        MainActivity main = next(loading, MainActivity.class);
        assertTrue(loading.isFinishing());
        // Five tabs, and no user is loaded without stored credentials.
        assertEquals(5, MainActivity.tabHost.getTabWidget().getTabCount());
        assertTrue(shows(main, "首页"));
        assertNull(CurrentUser.getInstance().getUserData());
    }

    @Test
    public void silentLoginOnStart() {
        prefs().edit().putBoolean("isFirst", false).putString("login_name", PHONE)
                .putString("login_pwd", com.android.ifm.facaishu.util.MD5Util.string2PHPMD5(PASSWORD)).apply();
        next(launch(), MainActivity.class);
        waitFor("the silent login", () -> CurrentUser.getInstance().getUserData() != null);
        assertEquals("1", CurrentUser.getInstance().getUserData().getUser_id());
        assertEquals("1", prefs().getString("user_id", ""));
        // After the silent login the push alias is set for the user.
        waitFor("the push alias", () -> JPushApplication.isSetAlias);
    }

    // ---- push (job 55): the broadcasts the JPush service sends to the manifest's receiver

    private static void deliver(Intent intent) {
        // Pending started activities are drained first, so later checks see only what this
        // broadcast started.
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        // The package name is added as a category so the broadcast reaches the app's receiver.
        app().sendBroadcast(intent.addCategory(app().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent push(String action, String extra, String title, String alert) {
        Intent intent = new Intent(action).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title).putExtra(JPushInterface.EXTRA_ALERT, alert);
        // The JSON extra is left out when null, which covers notifications with no extras.
        return extra == null ? intent : intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }

    private static void assertStarted(Class<?> cls) {
        // Pops the next started activity and checks its class.
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pushRegistrationAndAlias() {
        prefs().edit().putString("user_id", "1").apply();
        // Re-running the application's onCreate with a stored user_id sets the alias at start.
        app().onCreate();
        waitFor("the alias at the app's start", () -> JPushApplication.isSetAlias);
        deliver(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, JPushInterface.getRegistrationID(app())));
        String id = prefs().getString("RegistrationID", "");
        assertEquals(JPushInterface.getRegistrationID(app()), id);
        openMain(true);
        assertEquals(id, server.store().user("1").get("dytype"));
    }

    @Test
    public void pushOpenedGoesToItsPage() {
        MainActivity main = openMain(true);
        String url = server.baseUrl() + "/page/activity_201";
        // A url extra opens the web page with #fromapp appended, and the main screen is started as
        // well.
        deliver(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"url\":\"" + url + "\"}", "活动", "新活动上线"));
        ActionDetailActivity web = next(main, ActionDetailActivity.class);
        assertStarted(MainActivity.class);
        assertEquals(url + "#fromapp", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // An id extra opens the article screen, and an empty object opens a dialog screen with the
        // push's title and alert.
        deliver(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"id\":201}", "公告", "平台系统升级公告"));
        ActionCenterDetailActivity article = next(main, ActionCenterDetailActivity.class);
        assertStarted(MainActivity.class);
        waitFor("the article", () -> shows(article, "平台系统升级公告"));

        deliver(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{}", "温馨提示", "您有一笔投资已回款"));
        DialogActivity dialog = next(main, DialogActivity.class);
        assertStarted(MainActivity.class);
        assertTrue(shows(dialog, "温馨提示"));
        assertTrue(shows(dialog, "您有一笔投资已回款"));
    }

    @Test
    public void pushLoggedInElsewhere() {
        openMain(true);
        // A login extra on a received push shows the logged-out dialog. It clears user_id and
        // password but keeps the login name so the phone can be refilled.
        deliver(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"login\":\"tick\"}", "提示", "账号在其他设备登录"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "您的账号已在其他设备登录，请重新登录"));
        assertEquals("", prefs().getString("user_id", ""));
        assertEquals("", prefs().getString("login_pwd", ""));
        assertEquals(PHONE, prefs().getString("login_name", ""));
        clickText(dialog.getWindow().getDecorView(), "确定");
        assertFalse(dialog.isShowing());
        assertStarted(MainActivity.class);
        // Confirming returns to the main screen on tab 0.
        assertEquals(0, MainActivity.currentId);
    }

    @Test
    public void pushWithoutExtras() {
        openMain(true);
        deliver(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null, "提示", "普通通知"));
        deliver(push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "提示", "普通通知"));
        // Pushes with no extras start nothing, show no logged-out dialog and keep the login.
        assertNull(shadowOf(app()).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !shows(dialog.getWindow().getDecorView(), "您的账号已在其他设备登录"));
        assertEquals("1", prefs().getString("user_id", ""));
    }

    // ---- update check (job 56)

    @SuppressWarnings("unchecked")
    private Map<String, Object> update() {
        // Returns the server's live update setting, so putting values into it changes the server's
        // next reply.
        return (Map<String, Object>) server.store().setting("update");
    }

    /** Main › 我的 › 设置 › 关于我们. */
    private static AboutWeActivity openAbout(MainActivity main) {
        Activity user = tab(main, 4);
        // The user's name is waited for so the settings button is on a loaded page.
        waitFor("the user centre", () -> shows(user, "小蜜蜂"));
        click(user, R.id.usercenter_setting);
        SettingAndHelperActivity setting = next(user, SettingAndHelperActivity.class);
        click(setting, R.id.about_view);
        return next(setting, AboutWeActivity.class);
    }

    @Test
    public void updateCheck() {
        // Setting a version number and name in the server's update setting makes the main screen
        // offer an update on start.
        update().put("version_number", 23L);
        update().put("version_name", "V1.4.0");
        MainActivity main = openMain(true);
        UpDataActivity offer = next(main, UpDataActivity.class);
        assertTrue(shows(offer, "发现新版本：V1.4.0"));
        click(offer, R.id.ignore_btn);
        assertTrue(offer.isFinishing());
        // Ignoring stores the offered version name under the key "ingore".
        assertEquals("V1.4.0", prefs().getString("ingore", ""));

        AboutWeActivity about = openAbout(main);
        click(about, R.id.check_update);
        UpDataActivity asked = next(about, UpDataActivity.class);
        assertTrue(shows(asked, "发现新版本：V1.4.0"));
        // The offer opened from About hides the ignore button. Its update button queues one
        // download request.
        assertFalse(asked.findViewById(R.id.ignore_btn).isShown());
        click(asked, R.id.update_btn);
        waitForToast("正在后台下载新版本");
        assertEquals(1, shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void updateCheckFindsNoNewerVersion() {
        AboutWeActivity about = openAbout(openMain(true));
        click(about, R.id.check_update);
        // The unchanged setting and a setting with status 0 both give the up-to-date toast and
        // start nothing.
        waitForToast("您在使用最新版本了");

        update().put("status", 0L);
        ShadowToast.reset();
        click(about, R.id.check_update);
        waitForToast("您在使用最新版本了");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    // ---- share and the invite QR code (job 57)

    @Test
    public void shareAndInviteCode() throws Exception {
        MainActivity main = openMain(true);
        Activity home = tab(main, 0);
        click(home, R.id.home_button_share);
        BeeShareActivity share = next(home, BeeShareActivity.class);
        click(share, R.id.weixin);
        // The WeChat button opens a chooser around a send intent whose text holds the share URL
        // with user id 1 appended.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(HttpUrl.SHARE_URL + "1"));
        shadowOf(Looper.getMainLooper()).idle();

        click(share, R.id.barcode);
        BarCodeActivity code = next(share, BarCodeActivity.class);
        waitFor("the user's name", () -> shows(code, "小蜜蜂"));
        // Reads the pixels of the shown QR bitmap and decodes them with ZXing's QR reader, so the
        // check is on the encoded text, not on the image.
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.bar_code_view)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("http://m.app.example/?user&q=cfreg&tid=1", text);
    }

    private static boolean shows(View v, String text) {
        // A matching TextView counts only if visible. A hidden match does not end the search in
        // other branches.
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return v.isShown();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void clickText(View v, String text) {
        // Clicks every Button whose text equals the text, not only the first, because the
        // recursion never stops early.
        if (v instanceof Button && ((Button) v).getText().toString().equals(text)) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
    }
}
