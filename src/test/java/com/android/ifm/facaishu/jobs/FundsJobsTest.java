/*
 * Drives the user centre and everything reached from it through the real screens: figures, daily
 * check-in, avatar, nickname, fund records, withdrawal, custody account and bank cards. Most tests
 * log in seed user 1 through openUserCentre. userCentreOfUser2 and openCustodyAccount use user 2
 * instead, the user without a custody account. Actions that end on the custody page are completed
 * through payOnCustodyPage, which marks the pending order paid in the store and answers the page's
 * alert. Checks then read both the screens and the server's store. Unlike BeeJobsTest, dialogs
 * here are matched on exact text and taps idle before they click.
 */
package com.android.ifm.facaishu.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.AppTestBase;
import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.AccountNameCenterActivity;
import com.android.ifm.facaishu.activity.BankCardListActivity;
import com.android.ifm.facaishu.activity.FundsDetailActivity;
import com.android.ifm.facaishu.activity.FundsManagementActivity;
import com.android.ifm.facaishu.activity.HuiFuAccountTruseteeshipActivity;
import com.android.ifm.facaishu.activity.HuiFuActivity;
import com.android.ifm.facaishu.activity.LoginActivity;
import com.android.ifm.facaishu.activity.MainActivity;
import com.android.ifm.facaishu.activity.ModifyUserNameActivity;
import com.android.ifm.facaishu.activity.NewMailboxCheckActivity;
import com.android.ifm.facaishu.activity.PreLoginActivity;
import com.android.ifm.facaishu.activity.RechargeRecordListActivity;
import com.android.ifm.facaishu.activity.RedBagRecordActivity;
import com.android.ifm.facaishu.activity.SettingAndHelperActivity;
import com.android.ifm.facaishu.activity.TransactionRecordActivity;
import com.android.ifm.facaishu.activity.UserCenterActivity;
import com.android.ifm.facaishu.activity.UserInfoActivity;
import com.android.ifm.facaishu.activity.WithDrawCashActivity;
import com.android.ifm.facaishu.activity.WithdrawRecordListActivity;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.util.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

public class FundsJobsTest extends AppTestBase {
    /**
     * Runs both before and after each test, because the static flag outlives one test.
     */
    @Before
    @After
    public void resetStatics() {
        // openCustodyAccount needs this flag false so that the user centre raises its registration
        // prompt.
        UserCenterActivity.isAlertRegistDialog = false;
    }

    /** A tap after the last one's debounce has run out. */
    private static void tap(Activity a, int id) {
        // Idling first lets the previous click's debounce reset run before this click, which would
        // otherwise be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        click(a, id);
    }

    private UserCenterActivity openUserCentre() {
        UserCenterActivity centre = (UserCenterActivity) tab(openMain(true), 4);
        // The balance appears only after the user centre's reply; 10000.00 is user 1's balance in
        // the store.
        waitFor("the user's figures", () -> text(centre, R.id.balance).equals("10000.00"));
        return centre;
    }

    /** The user centre of seed user 2 (no custody account), with that login saved as openMain saves user 1's. */
    private UserCenterActivity userCentreOfUser2() {
        // Saves user 2's login the way openMain saves user 1's, since openMain always uses PHONE.
        prefs().edit().putBoolean("isFirst", false).putString("login_name", "13800000002")
                .putString("login_pwd", MD5Util.string2PHPMD5(PASSWORD)).apply();
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor("the silent login", () -> CurrentUser.getInstance().getUserData() != null);
        UserCenterActivity centre = (UserCenterActivity) tab(main, 4);
        // user 2's nickname shows that the centre has loaded that user's data rather than user
        // 1's.
        waitFor("the user's figures", () -> text(centre, R.id.nick_name).equals("蜂友二号"));
        return centre;
    }

    private SettingAndHelperActivity settings(UserCenterActivity centre) {
        tap(centre, R.id.usercenter_setting);
        return next(centre, SettingAndHelperActivity.class);
    }

    private static Dialog dialogShowing(String text) {
        // The array lets the lambda keep the dialog it checked, so the one returned is the one
        // that matched.
        Dialog[] d = new Dialog[1];
        waitFor("a dialog with " + text, () -> (d[0] = latestDialog()) != null && d[0].isShowing()
                && findExact(d[0].getWindow().getDecorView(), text) != null);
        return d[0];
    }

    private static void press(Dialog dialog, String button) {
        // Clicks the exact button label, for example "确定".
        findExact(dialog.getWindow().getDecorView(), button).performClick();
    }

    private static View findExact(View v, String text) {
        // Only the view's own visibility is checked, not its ancestors', unlike AppTestBase.find,
        // which uses isShown.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findExact(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void userCentre() {
        UserCenterActivity centre = openUserCentre();
        assertEquals("小蜜蜂", text(centre, R.id.nick_name));
        // The totals come from the same reply as the balance the helper waited for.
        assertEquals("15000.00", text(centre, R.id.all_asset));
        assertEquals("120.50", text(centre, R.id.income));
        assertEquals("2个", text(centre, R.id.text_wdhb));
        // The reply also stores a preference under kefuQQ.
        assertEquals("800000001", prefs().getString("kefuQQ", ""));
        // The plan count arrives in a separate reply, hence its own wait.
        waitFor("the plan counts", () -> text(centre, R.id.text_tzjh).equals("2"));
        tap(centre, R.id.relative_xmzx);
        // relative_xmzx starts a VIEW intent for a web address instead of a screen of the app.
        Intent qq = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertTrue(qq.getDataString().startsWith("http://wpa.b.qq.com/cgi/wpa.php"));
    }

    @Test
    public void dailyCheckIn() {
        UserCenterActivity centre = openUserCentre();
        waitFor("the check-in state", () -> shows(centre, "领取积分"));
        assertEquals("签到", text(centre, R.id.usercenter_sign));
        tap(centre, R.id.usercenter_sign);
        // The first check-in dialog shows a streak of 0 days.
        Dialog dialog = dialogShowing("连续签到0天");
        dialog.findViewById(R.id.sure_btn).performClick();
        waitForToast("签到成功");
        assertEquals("已签到", text(centre, R.id.usercenter_sign));
        // The store records the user's points after the check-in.
        assertEquals(510L, ((Number) server.store().user("1").get("credit_use")).longValue());
        tap(centre, R.id.usercenter_sign);
        // A second tap on a day already checked in shows the streak as 1 day.
        dialogShowing("连续签到1天").dismiss();

        // Back on the tab, 签到 at once: the profile and the count load together, and each reply
        // closes its own loading dialog.
        MainActivity.tabHost.setCurrentTab(0);
        // Leaving the tab and coming back reloads the centre, and the click right after lands
        // while the profile is still loading.
        MainActivity.tabHost.setCurrentTab(4);
        // click rather than tap, so the looper does not run the reload before the sign-in request
        // starts.
        click(centre, R.id.usercenter_sign);
        // Each reply must close its own loading dialog, so none with tipTextView stays showing.
        waitFor("the loading dialogs to close", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.findViewById(R.id.tipTextView) != null));
    }

    @Test
    public void changeAvatar() throws Exception {
        UserCenterActivity centre = openUserCentre();
        tap(centre, R.id.user_icon);
        // The photo source is chosen from the popup the avatar tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pick_photo).performClick();
        IntentForResult pick = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(centre.getFilesDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Gives the image known content; its PNG bytes are compared with the upload later.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the picked file, which makes the screen start a crop request on that file.
        shadowOf(centre).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        // The crop's output path is the one the app put in EXTRA_OUTPUT.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        // The test writes the crop's output itself by copying the picked file to that path.
        Files.copy(picked.toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        String before = (String) server.store().user("1").get("avatar_url");
        shadowOf(centre).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The avatar address in the store changes only after the upload, so the old value marks
        // the wait.
        waitFor("the uploaded avatar", () -> !before.equals(server.store().user("1").get("avatar_url")));
        String url = (String) server.store().user("1").get("avatar_url");
        // The uploaded file is looked up by the last part of the new address and must match the
        // picked bytes.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), server.store().file(url.substring(url.lastIndexOf('/') + 1)));
        ImageView icon = (ImageView) centre.findViewById(R.id.user_icon);
        // The icon's tag holds a "model" field, which must name the cropped file once the new
        // image is bound.
        waitFor("the new avatar shown", () -> icon.getTag() != null && cropped.getPath().equals(ReflectionHelpers.getField(icon.getTag(), "model")));
    }

    @Test
    public void profileAndNickname() {
        UserCenterActivity centre = openUserCentre();
        tap(centre, R.id.user_info);
        UserInfoActivity info = next(centre, UserInfoActivity.class);
        waitFor("the profile", () -> text(info, R.id.nick_name).equals("小蜜蜂"));
        assertEquals("13800000001", text(info, R.id.phone_number));
        assertEquals("张小明", text(info, R.id.true_name));
        tap(info, R.id.modify_nickname);
        ModifyUserNameActivity modify = next(info, ModifyUserNameActivity.class);
        assertEquals("小蜜蜂", text(modify, R.id.nick_name));
        type(modify, R.id.nick_name, "金蜜蜂");
        // rightButton saves the nickname, which brings up a fresh profile screen.
        tap(modify, R.id.rightButton);
        UserInfoActivity after = next(modify, UserInfoActivity.class);
        waitFor("the new nickname", () -> text(after, R.id.nick_name).equals("金蜜蜂"));
        // The store's niname field holds the new nickname.
        assertEquals("金蜜蜂", server.store().user("1").get("niname"));
    }

    @Test
    public void fundsOverviewAndRecords() {
        UserCenterActivity centre = openUserCentre();
        tap(centre, R.id.funds_management);
        FundsManagementActivity funds = next(centre, FundsManagementActivity.class);
        waitFor("the asset report", () -> text(funds, R.id.total_assets).equals("15000.00"));
        assertEquals("10000.00", text(funds, R.id.available_money));
        // The available share is 10000 / 15000 = 66.67%.
        assertEquals("66.67%", text(funds, R.id.available_money_percent));
        assertEquals("1", text(funds, R.id.withdraw_record_num));
        tap(funds, R.id.circle);
        FundsDetailActivity detail = next(funds, FundsDetailActivity.class);
        waitFor("the asset detail", () -> shows(detail, "12000.00(元)"));
        // Each record screen is opened from funds, which stays alive, and next takes the screen
        // that the last tap started.
        tap(funds, R.id.rightButton);
        TransactionRecordActivity trading = next(funds, TransactionRecordActivity.class);
        waitFor("the ledger", () -> shows(trading, "交易描述: 提现") && shows(trading, "-2000.00"));
        tap(funds, R.id.ll_recharge_record);
        RechargeRecordListActivity recharges = next(funds, RechargeRecordListActivity.class);
        waitFor("the recharges", () -> shows(recharges, "HF561") && shows(recharges, "￥500.00"));
        tap(funds, R.id.ll_withdraw_record);
        WithdrawRecordListActivity cash = next(funds, WithdrawRecordListActivity.class);
        waitFor("the withdrawals", () -> shows(cash, "6222 **** **** 0001") && shows(cash, "￥2000.00"));
        tap(funds, R.id.red_bag);
        RedBagRecordActivity packets = next(funds, RedBagRecordActivity.class);
        waitFor("the red packets", () -> shows(packets, "注册红包") && shows(packets, "来源：签到活动"));
    }

    @Test
    public void withdraw() {
        UserCenterActivity centre = openUserCentre();
        tap(centre, R.id.withdraw_btn);
        WithDrawCashActivity cash = next(centre, WithDrawCashActivity.class);
        assertEquals("10000.00", text(cash, R.id.balance));
        type(cash, R.id.et_withdraw_money, "500");
        tap(cash, R.id.immediately_recharge_btn);
        HuiFuActivity huiFu = next(cash, HuiFuActivity.class);
        // The withdrawal is completed on the custody page as a cash order of user 1.
        payOnCustodyPage(huiFu, "1", "cash");
        press(dialogShowing("汇付提现成功"), "确定");
        WithdrawRecordListActivity records = next(huiFu, WithdrawRecordListActivity.class);
        waitFor("the new withdrawal", () -> shows(records, "￥500.00"));
        // 10000 - 500 = 9500.
        assertEquals(9500.0, ((Number) server.store().user("1").get("balance")).doubleValue(), 0.001);
    }

    @Test
    public void withdrawAmountChecks() {
        UserCenterActivity centre = openUserCentre();
        tap(centre, R.id.withdraw_btn);
        WithDrawCashActivity cash = next(centre, WithDrawCashActivity.class);
        tap(cash, R.id.immediately_recharge_btn);
        // An empty amount is refused with a toast before any screen starts.
        assertEquals("转出金额不能为空", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.et_withdraw_money, "99.99");
        tap(cash, R.id.immediately_recharge_btn);
        // 99.99 falls under the 100 minimum.
        assertEquals("最低转出金额100元", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.et_withdraw_money, "20000");
        // An amount above the balance is replaced with the balance: 20000 becomes 10000.00.
        assertEquals("10000.00", text(cash, R.id.et_withdraw_money));
        assertNull(shadowOf(cash).getNextStartedActivity());
    }

    @Test
    public void openCustodyAccount() {
        // Seed user 2 has no e-mail, which the custody stand-in asks for before it opens an account.
        server.store().user("2").put("email", "user2@example.com");
        // Without a saved login, opening the user tab leads to PreLoginActivity.
        PreLoginActivity pre = next(tab(openMain(false), 4), PreLoginActivity.class);
        type(pre, R.id.login_number, "13800000002");
        tap(pre, R.id.next);
        LoginActivity login = next(pre, LoginActivity.class);
        type(login, R.id.login_pwd, PASSWORD);
        tap(login, R.id.loginlayout);
        MainActivity main = next(login, MainActivity.class);
        UserCenterActivity centre = (UserCenterActivity) tab(main, 4);
        // isAlertRegistDialog is false after resetStatics, so a user without a custody account
        // gets this prompt.
        press(dialogShowing("立即注册我的资金托管账号？"), "立即注册");
        HuiFuActivity huiFu = next(centre, HuiFuActivity.class);
        // The account is opened through a reg order of user 2.
        payOnCustodyPage(huiFu, "2", "reg");
        dialogShowing("汇付开户成功");
        assertEquals("已开户", server.store().user("2").get("huifu"));
        // The app's current user is updated too, not only the store.
        assertEquals("已开户", CurrentUser.getInstance().getUserData().getHuifu());
    }

    @Test
    public void custodyAccountLogin() {
        SettingAndHelperActivity settings = settings(openUserCentre());
        waitFor("the custody state", () -> text(settings, R.id.huifu).equals("查看资金托管账户"));
        tap(settings, R.id.open_escrow_account);
        HuiFuAccountTruseteeshipActivity account = next(settings, HuiFuAccountTruseteeshipActivity.class);
        // The custody account's number and funds come from the server.
        waitFor("the custody account", () -> text(account, R.id.account_name).equals("6000060000000001"));
        assertEquals("10000.00 元", text(account, R.id.can_money));
        tap(account, R.id.next_btn);
        HuiFuActivity huiFu = next(account, HuiFuActivity.class);
        WebView web = (WebView) huiFu.findViewById(R.id.webview);
        waitFor("the custody login page", () -> shadowOf(web).getLastLoadedUrl() != null);
        Map<String, Object> order = server.store().find("trust_orders", "type", "login");
        // The page loaded is the custody page of the login order this screen created.
        assertEquals(server.baseUrl() + "/huifu/" + order.get("id"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bankCards() {
        SettingAndHelperActivity settings = settings(openUserCentre());
        tap(settings, R.id.binding_bankcard);
        BankCardListActivity cards = next(settings, BankCardListActivity.class);
        waitFor("the bound card", () -> shows(cards, "6222 **** **** 0001"));
        tap(cards, R.id.rightButton);
        HuiFuActivity huiFu = next(cards, HuiFuActivity.class);
        // The new card is bound through a bindbank order of user 1.
        payOnCustodyPage(huiFu, "1", "bindbank");
        press(dialogShowing("汇付绑定银行卡成功"), "确定");
        assertTrue(huiFu.isFinishing());
        assertEquals(2, server.store().rows("bank_cards", "user_id", "1").size());
        ((Instrumentation) ReflectionHelpers.getField(cards, "mInstrumentation")).callActivityOnStart(cards);
        waitFor("the new card", () -> shows(cards, "6217 **** **** 0902"));
        View item = findExact(cards.findViewById(R.id.recyclerView), "6222 **** **** 0001");
        while (((View) item.getParent()).getId() != R.id.recyclerView) item = (View) item.getParent();
        item.performLongClick();
        press(dialogShowing("是否确定删除？"), "确定");
        press(dialogShowing("删除成功"), "确定");
        waitFor("the list without the removed card", () -> !shows(cards, "6222 **** **** 0001"));
        // Card 901 is the one shown ending in 0001, and it is gone from the store.
        assertNull(server.store().find("bank_cards", "id", 901));
    }

    @Test
    public void noCustodyAccount() {
        SettingAndHelperActivity settings = settings(userCentreOfUser2());
        tap(settings, R.id.binding_bankcard);
        BankCardListActivity cards = next(settings, BankCardListActivity.class);
        tap(cards, R.id.rightButton);
        HuiFuActivity huiFu = next(cards, HuiFuActivity.class);
        // Without a custody account, adding a card leads to the account page instead of a bind
        // order.
        press(dialogShowing("您尚未开通资金托管账户，请先开户？"), "确定");
        next(huiFu, AccountNameCenterActivity.class);
        tap(settings, R.id.open_escrow_account);
        HuiFuActivity open = next(settings, HuiFuActivity.class);
        // Opening an account first asks for an e-mail address, which user 2 lacks.
        press(dialogShowing("您尚未绑定邮箱，请先绑定邮箱？"), "确定");
        next(open, NewMailboxCheckActivity.class);
        // Neither path opened an account for user 2.
        assertEquals("未开户", server.store().user("2").get("huifu"));
    }

    @Test
    public void emptyNickname() {
        // The path here is proven by profileAndNickname.
        ModifyUserNameActivity modify = open(ModifyUserNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyUserNameActivity.class).putExtra("nick", "小蜜蜂"));
        // An empty nickname is refused with its own toast.
        type(modify, R.id.nick_name, "");
        tap(modify, R.id.rightButton);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Two spaces get the length message rather than the empty one.
        type(modify, R.id.nick_name, "  ");
        tap(modify, R.id.rightButton);
        assertEquals("字符长度为2-20,请重新输入", ShadowToast.getTextOfLatestToast());
        // Idles so that a screen started by either tap would be queued before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(modify).getNextStartedActivity());
        // The stored nickname of user 1 stays unchanged.
        assertEquals("小蜜蜂", server.store().user("1").get("niname"));
    }
}
