/*
 * Drives the app's account flows end to end through real activities against the test server:
 * pre-login routing, password and SMS-code login, registration, login and pay password changes,
 * phone and e-mail binding, the real-name view and logout. Each test walks the screens with tap,
 * type and pin and moves to the next screen with next. One-time codes come from the server's
 * store, not the UI. Checks cover the screen, the server's stored user row and the saved
 * preferences. Static app state is cleared before and after every test, and every tap first drains
 * the main looper so that earlier clicks have settled.
 */
package com.android.ifm.facaishu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.ifm.facaishu.AppTestBase;
import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.AccountNameCenterActivity;
import com.android.ifm.facaishu.activity.AccountNameCenterMailboxActivity;
import com.android.ifm.facaishu.activity.AccountNameCenterPhoneCheckActivity;
import com.android.ifm.facaishu.activity.AccountNameCenterSafetyCheckActivity;
import com.android.ifm.facaishu.activity.AccountNameCenterValidateCodeActivity;
import com.android.ifm.facaishu.activity.ActionDetailActivity;
import com.android.ifm.facaishu.activity.CertificationSureIdentityActivity;
import com.android.ifm.facaishu.activity.CodeLoginActivity;
import com.android.ifm.facaishu.activity.HuiFuActivity;
import com.android.ifm.facaishu.activity.LoginActivity;
import com.android.ifm.facaishu.activity.MailboxCheckedActivity;
import com.android.ifm.facaishu.activity.MainActivity;
import com.android.ifm.facaishu.activity.NewMailboxCheckActivity;
import com.android.ifm.facaishu.activity.OldMailboxCheckActivity;
import com.android.ifm.facaishu.activity.PreLoginActivity;
import com.android.ifm.facaishu.activity.RechargeActivity;
import com.android.ifm.facaishu.activity.RegistActivity;
import com.android.ifm.facaishu.activity.RegistProtocolActivity;
import com.android.ifm.facaishu.activity.ResetLoginPasswordActivity;
import com.android.ifm.facaishu.activity.ResetPayPassword1Activity;
import com.android.ifm.facaishu.activity.ResetPayPasswordIdentificationActivity;
import com.android.ifm.facaishu.activity.SetPayPassword1Activity;
import com.android.ifm.facaishu.activity.SetPayPassword2Activity;
import com.android.ifm.facaishu.activity.SettingAndHelperActivity;
import com.android.ifm.facaishu.activity.UserCenterActivity;
import com.android.ifm.facaishu.application.JPushApplication;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.server.Store;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class AccountJobsTest extends AppTestBase {
    /**
     * A number that no seed user has. The pre-login screen sends it to registration, and bindPhone
     * uses it as the fresh phone.
     */
    private static final String NEW_PHONE = "13900000009";

    /**
     * Runs both before and after each test. These static fields outlive any activity and would
     * otherwise carry values from one test into the next. passwordLogin, for one, waits for
     * isSetAlias to turn true, which only proves something if it starts false.
     */
    @Before
    @After
    public void resetStatics() {
        LoginActivity.loginName = null;
        UserCenterActivity.isAlertRegistDialog = false;
        JPushApplication.isSetAlias = false;
    }

    /** Main's user-centre tab while logged out: the user centre sends the user to the login gate. */
    private PreLoginActivity preLogin(MainActivity main) {
        tab(main, 4);
        return next(main, PreLoginActivity.class);
    }

    private LoginActivity loginScreen() {
        // Starts logged out, then enters the seed phone so the pre-login screen routes to the
        // password screen, as preLoginByPhone checks.
        PreLoginActivity pre = preLogin(openMain(false));
        type(pre, R.id.login_number, PHONE);
        tap(pre, R.id.next);
        return next(pre, LoginActivity.class);
    }

    /** Main after the silent login of a seed user whose password is abc123. */
    private MainActivity openMainAs(String phone) {
        // The preferences are written before openMain, so the silent login that starting Main sets
        // off finds a saved name and hashed password. The wait returns once CurrentUser holds the
        // server's user data.
        prefs().edit().putString("login_name", phone).putString("login_pwd", MD5Util.string2PHPMD5(PASSWORD)).apply();
        MainActivity main = openMain(false);
        waitFor("the silent login", () -> CurrentUser.getInstance().getUserData() != null);
        return main;
    }

    private UserCenterActivity userCentre(MainActivity main, String nickname) {
        UserCenterActivity uc = (UserCenterActivity) tab(main, 4);
        // The user centre fills in after a server reply, so this waits for the given nickname
        // instead of reading the view at once.
        waitFor("the user centre", () -> text(uc, R.id.nick_name).contains(nickname));
        return uc;
    }

    private SettingAndHelperActivity settings(String phone, String nickname) {
        UserCenterActivity uc = userCentre(openMainAs(phone), nickname);
        tap(uc, R.id.usercenter_setting);
        return next(uc, SettingAndHelperActivity.class);
    }

    private Map<String, Object> user(String id) {
        return server.store().user(id);
    }

    private String code(String phoneOrEmail) {
        // Codes are read from the server store, keyed by the phone or address they were sent to,
        // only after one exists.
        waitFor("a code for " + phoneOrEmail, () -> server.store().lastCode(phoneOrEmail) != null);
        return server.store().lastCode(phoneOrEmail);
    }

    private static String wrong(String code) {
        // Gives a six-digit code that cannot equal the real one: 111111 maps to 222222, and
        // anything else, say 480213, maps to 111111.
        return code.equals("111111") ? "222222" : "111111";
    }

    private static CharSequence error(Activity a, int id) {
        // Reads the inline error the screen set on the field. Callers wrap it in String.valueOf,
        // so a field with no error compares as "null" and fails the assertion.
        return ((EditText) a.findViewById(id)).getError();
    }

    /** Types into a six-cell PIN view (its hidden input is the first child). */
    private static void pin(Activity a, String digits) {
        ((EditText) ((ViewGroup) a.findViewById(R.id.password)).getChildAt(0)).setText(digits);
    }

    /** Runs what the main looper holds, e.g. ButterKnife's re-enabling of clicks after one. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap: on a view the screen has enabled, once earlier taps have settled. */
    private static void tap(Activity a, int id) {
        // Draining the looper first lets a previous tap's re-enable run. Asserting enabled makes a
        // tap on a button the screen has disabled fail here, rather than act as a user could not.
        idle();
        assertTrue("enabled " + id, a.findViewById(id).isEnabled());
        click(a, id);
    }

    /**
     * Searches depth-first and clicks every TextView whose whole text equals the label, not just
     * the first. logOut uses it on the dialog's decor view to press 确定 without knowing the
     * button's id.
     */
    private static void tapText(View root, String label) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(label)) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), label);
        }
    }

    @Test
    public void preLoginByPhone() {
        PreLoginActivity pre = preLogin(openMain(false));
        // The notice line links to the registration-bonus page, which opens in
        // ActionDetailActivity.
        waitFor("the notice", () -> text(pre, R.id.notice).equals("新用户注册即送188元红包>>"));
        tap(pre, R.id.notice);
        assertTrue(IntentUtil.getIntentString(next(pre, ActionDetailActivity.class), "weburl").endsWith("/page/reg_bonus"));
        // Seven digits fail the format check and leave an error on the field. After that, an
        // unregistered number routes to registration and the seed number to password login.
        type(pre, R.id.login_number, "1380000");
        tap(pre, R.id.next);
        assertEquals("手机号格式有误", String.valueOf(error(pre, R.id.login_number)));
        type(pre, R.id.login_number, NEW_PHONE);
        tap(pre, R.id.next);
        assertEquals(NEW_PHONE, text(next(pre, RegistActivity.class), R.id.phone_number_txt));
        type(pre, R.id.login_number, PHONE);
        tap(pre, R.id.next);
        assertEquals(PHONE, text(next(pre, LoginActivity.class), R.id.phone_number_txt));
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = loginScreen();
        type(login, R.id.login_pwd, PASSWORD);
        tap(login, R.id.loginlayout);
        next(login, MainActivity.class);
        // A successful login puts the server's user in CurrentUser and saves the name, the
        // server's stored password hash and the user id: the same keys openMainAs writes for the
        // silent login.
        assertEquals("1", CurrentUser.getInstance().getUserData().getUser_id());
        assertEquals(PHONE, prefs().getString("login_name", ""));
        assertEquals(user("1").get("password"), prefs().getString("login_pwd", ""));
        assertEquals("1", prefs().getString("user_id", ""));
        // The push alias is waited for, not asserted, since it is set some time after the login
        // completes.
        waitFor("the push alias", () -> JPushApplication.isSetAlias);
    }

    @Test
    public void register() {
        PreLoginActivity pre = preLogin(openMain(false));
        type(pre, R.id.login_number, NEW_PHONE);
        tap(pre, R.id.next);
        RegistActivity reg = next(pre, RegistActivity.class);
        // The agreement opens above the registration screen, and the test then goes on driving
        // reg, the screen below it.
        tap(reg, R.id.to_protocol_detail);
        RegistProtocolActivity protocol = next(reg, RegistProtocolActivity.class);
        waitFor("the agreement", () -> shows(protocol, "注册协议"));
        tap(reg, R.id.send_code);
        waitForToast("操作成功");
        type(reg, R.id.code_edt, code(NEW_PHONE));
        type(reg, R.id.password, "secret88");
        type(reg, R.id.repassword, "secret88");
        // An invite code of 1 makes user 1 the inviter, stored as inviter_id on the new row.
        type(reg, R.id.invite_code, "1");
        tap(reg, R.id.regist_btn);
        next(reg, MainActivity.class);
        Map<String, Object> u = server.store().userByPhone(NEW_PHONE);
        // Passwords are stored as Store.md5 of the plain text, here of secret88.
        assertEquals(Store.md5("secret88"), u.get("password"));
        assertEquals("1", String.valueOf(u.get("inviter_id")));
        // Registering logs the new user in afterwards, so the saved user id and password hash must
        // match the new row.
        waitFor("the login after registering", () -> CurrentUser.getInstance().getUserData() != null);
        assertEquals(u.get("user_id"), prefs().getString("user_id", ""));
        assertEquals(u.get("password"), prefs().getString("login_pwd", ""));
    }

    @Test
    public void codeLogin() {
        LoginActivity login = loginScreen();
        tap(login, R.id.code_login);
        CodeLoginActivity codeLogin = next(login, CodeLoginActivity.class);
        // The code-login screen names the phone the code will be sent to.
        assertTrue(text(codeLogin, R.id.tips).contains(PHONE));
        tap(codeLogin, R.id.send_code);
        waitForToast("操作成功");
        type(codeLogin, R.id.code_edt, code(PHONE));
        tap(codeLogin, R.id.login_btn);
        next(codeLogin, MainActivity.class);
        assertEquals("1", CurrentUser.getInstance().getUserData().getUser_id());
        assertEquals("1", prefs().getString("user_id", ""));
        // Even after a code login, login_pwd holds the server's stored password hash, as it does
        // after passwordLogin.
        assertEquals(user("1").get("password"), prefs().getString("login_pwd", ""));
    }

    @Test
    public void forgottenLoginPasswordByPhone() {
        LoginActivity login = loginScreen();
        tap(login, R.id.forget_passwd);
        AccountNameCenterSafetyCheckActivity check = next(login, AccountNameCenterSafetyCheckActivity.class);
        // The phone is masked down to its first three and last four digits. With nobody logged in,
        // only the phone route is offered.
        assertEquals("138****0001", text(check, R.id.phone_number));
        assertFalse(check.findViewById(R.id.check_by_mailbox).isShown());
        tap(check, R.id.check_by_phone);
        AccountNameCenterValidateCodeActivity validate = next(check, AccountNameCenterValidateCodeActivity.class);
        tap(validate, R.id.send_code);
        waitForToast("操作成功");
        type(validate, R.id.code_edt, code(PHONE));
        tap(validate, R.id.next_btn);
        ResetLoginPasswordActivity reset = next(validate, ResetLoginPasswordActivity.class);
        type(reset, R.id.new_password, "newpass1");
        type(reset, R.id.repeat_password, "newpass1");
        tap(reset, R.id.sure_btn);
        // The toast arrives before the checks. The new hash is then in the store, and the flow
        // ends back on the login screen.
        waitForToast("密码重置成功，请重新登录");
        assertEquals(Store.md5("newpass1"), user("1").get("password"));
        next(reset, LoginActivity.class);
    }

    @Test
    public void changeLoginPasswordByEmail() {
        // When logged in, the password change starts from settings rather than the login screen,
        // and here takes the e-mail route with a masked address.
        SettingAndHelperActivity settings = settings(PHONE, "小蜜蜂");
        tap(settings, R.id.login_password);
        AccountNameCenterSafetyCheckActivity check = next(settings, AccountNameCenterSafetyCheckActivity.class);
        assertEquals("use**@example.com", text(check, R.id.mailbox_number));
        tap(check, R.id.check_by_mailbox);
        AccountNameCenterMailboxActivity mailbox = next(check, AccountNameCenterMailboxActivity.class);
        tap(mailbox, R.id.code_btn);
        waitForToast("操作成功");
        type(mailbox, R.id.code, code("user1@example.com"));
        tap(mailbox, R.id.sure_btn);
        ResetLoginPasswordActivity reset = next(mailbox, ResetLoginPasswordActivity.class);
        type(reset, R.id.new_password, "mailpass1");
        type(reset, R.id.repeat_password, "mailpass1");
        tap(reset, R.id.sure_btn);
        next(reset, LoginActivity.class);
        assertEquals(Store.md5("mailpass1"), user("1").get("password"));
        // After the change the saved login_pwd is empty.
        assertEquals("", prefs().getString("login_pwd", ""));
    }

    @Test
    public void setPayPassword() {
        // For user 2 the pay-password row opens the set flow, while for user 1 in resetPayPassword
        // it opens the identification screen, so the two seed users differ in already having a pay
        // PIN.
        SettingAndHelperActivity settings = settings("13800000002", "蜂友二号");
        tap(settings, R.id.pay_password);
        SetPayPassword1Activity first = next(settings, SetPayPassword1Activity.class);
        // A full six-digit PIN on the first screen moves on without a button. The second screen
        // needs next_btn to confirm.
        pin(first, "246810");
        SetPayPassword2Activity second = next(first, SetPayPassword2Activity.class);
        pin(second, "246810");
        tap(second, R.id.next_btn);
        next(second, UserCenterActivity.class);
        assertEquals(Store.md5("246810"), user("2").get("paypassword"));
    }

    @Test
    public void resetPayPassword() {
        SettingAndHelperActivity settings = settings(PHONE, "小蜜蜂");
        tap(settings, R.id.pay_password);
        ResetPayPasswordIdentificationActivity identify = next(settings, ResetPayPasswordIdentificationActivity.class);
        // next_btn stays disabled until a PIN has been entered.
        assertFalse(identify.findViewById(R.id.next_btn).isEnabled());
        // 123456 is user 1's current pay PIN, as the unchanged hash in
        // payPasswordRejectsWrongOldPinAndMismatchedPins shows.
        pin(identify, "123456");
        tap(identify, R.id.next_btn);
        ResetPayPassword1Activity first = next(identify, ResetPayPassword1Activity.class);
        pin(first, "654321");
        SetPayPassword2Activity second = next(first, SetPayPassword2Activity.class);
        pin(second, "654321");
        tap(second, R.id.next_btn);
        next(second, UserCenterActivity.class);
        assertEquals(Store.md5("654321"), user("1").get("paypassword"));
    }

    @Test
    public void bindPhone() {
        // Phone binding is reached the way a user without a custody account meets it. A recharge
        // of 100 goes to HuiFuActivity, and the sure button on its error dialog leads to the
        // account centre.
        UserCenterActivity uc = userCentre(openMainAs("13800000002"), "蜂友二号");
        tap(uc, R.id.recharge_btn);
        RechargeActivity recharge = next(uc, RechargeActivity.class);
        type(recharge, R.id.recharge_money, "100");
        tap(recharge, R.id.recharge_btn);
        HuiFuActivity huiFu = next(recharge, HuiFuActivity.class);
        // The dialog is taken from ShadowDialog, and the wait holds until the latest dialog has a
        // sure button.
        waitFor("the custody error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sure) != null);
        assertEquals("您尚未开通资金托管账户，请先开户？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        AccountNameCenterActivity account = next(huiFu, AccountNameCenterActivity.class);
        tap(account, R.id.binding_phone);
        // The current phone is verified first with a code sent to it, then the new number gets its
        // own code.
        AccountNameCenterValidateCodeActivity validate = next(account, AccountNameCenterValidateCodeActivity.class);
        tap(validate, R.id.send_code);
        waitForToast("操作成功");
        type(validate, R.id.code_edt, code("13800000002"));
        tap(validate, R.id.next_btn);
        AccountNameCenterPhoneCheckActivity phoneCheck = next(validate, AccountNameCenterPhoneCheckActivity.class);
        type(phoneCheck, R.id.phone, NEW_PHONE);
        tap(phoneCheck, R.id.code_btn);
        waitForToast("操作成功");
        type(phoneCheck, R.id.code, code(NEW_PHONE));
        tap(phoneCheck, R.id.bind);
        next(phoneCheck, AccountNameCenterActivity.class);
        assertEquals(NEW_PHONE, user("2").get("phone"));
        // The next start's silent login sends the saved login name, the user's first phone.
        CurrentUser.getInstance().setUserData(null);
        MainActivity.currentId = 0;
        openMainAs("13800000002");
        assertEquals("2", CurrentUser.getInstance().getUserData().getUser_id());
    }

    @Test
    public void bindEmail() {
        SettingAndHelperActivity settings = settings(PHONE, "小蜜蜂");
        assertEquals("user1@example.com", text(settings, R.id.email));
        tap(settings, R.id.binding_mailbox);
        // The e-mail change verifies the old address with one code and the new address with
        // another, then ends on Main.
        MailboxCheckedActivity checked = next(settings, MailboxCheckedActivity.class);
        tap(checked, R.id.next_btn);
        OldMailboxCheckActivity old = next(checked, OldMailboxCheckActivity.class);
        tap(old, R.id.code_btn);
        waitForToast("操作成功");
        type(old, R.id.code, code("user1@example.com"));
        tap(old, R.id.sure_btn);
        NewMailboxCheckActivity fresh = next(old, NewMailboxCheckActivity.class);
        type(fresh, R.id.mailbox_number, "bee@example.com");
        tap(fresh, R.id.code_btn);
        waitForToast("操作成功");
        type(fresh, R.id.code, code("bee@example.com"));
        tap(fresh, R.id.sure_btn);
        next(fresh, MainActivity.class);
        assertEquals("bee@example.com", user("1").get("email"));
        // Both the server store and the in-app CurrentUser carry the new address.
        assertEquals("bee@example.com", CurrentUser.getInstance().getUserData().getEmail());
    }

    @Test
    public void viewRealNameVerification() {
        SettingAndHelperActivity settings = settings(PHONE, "小蜜蜂");
        assertEquals("已认证", text(settings, R.id.judge_certification));
        tap(settings, R.id.certification);
        CertificationSureIdentityActivity cert = next(settings, CertificationSureIdentityActivity.class);
        // The detail screen fills in the verified name after a reply, hence the wait, then shows
        // the ID number and sex.
        waitFor("the verified name", () -> text(cert, R.id.name).equals("张小明"));
        assertEquals("110101199001011234", text(cert, R.id.number));
        assertEquals("男", text(cert, R.id.sex));
    }

    @Test
    public void logOut() {
        MainActivity main = openMainAs(PHONE);
        UserCenterActivity uc = userCentre(main, "小蜜蜂");
        tap(uc, R.id.usercenter_setting);
        SettingAndHelperActivity settings = next(uc, SettingAndHelperActivity.class);
        // Exit asks for confirmation in a dialog whose button is found by its text.
        tap(settings, R.id.exit);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // waitFor takes settings::isFinishing as its condition, so it polls until the logout has
        // finished the settings screen.
        waitFor("the logout", settings::isFinishing);
        assertEquals("", prefs().getString("login_name", ""));
        assertEquals("", prefs().getString("login_pwd", ""));
        assertEquals("", prefs().getString("user_id", ""));
        // Moving to tab 0 first makes preLogin's switch to tab 4 a real change of tab, now with
        // nobody logged in.
        tab(main, 0);
        // The next person's 忘记密码 offers no e-mail route: the last user's address stays hidden.
        PreLoginActivity pre = preLogin(main);
        type(pre, R.id.login_number, "13800000003");
        tap(pre, R.id.next);
        LoginActivity login = next(pre, LoginActivity.class);
        tap(login, R.id.forget_passwd);
        assertFalse(next(login, AccountNameCenterSafetyCheckActivity.class).findViewById(R.id.check_by_mailbox).isShown());
    }

    @Test
    public void loginRejectsEmptyAndWrongPasswordAndCode() {
        LoginActivity login = loginScreen();
        // An empty password is caught on the field itself. A wrong one, abc124, comes back from
        // the server as a toast.
        tap(login, R.id.loginlayout);
        assertEquals("密码不能为空", String.valueOf(error(login, R.id.login_pwd)));
        type(login, R.id.login_pwd, "abc124");
        tap(login, R.id.loginlayout);
        waitForToast("密码错误");

        tap(login, R.id.code_login);
        CodeLoginActivity codeLogin = next(login, CodeLoginActivity.class);
        // The code screen splits the same way: an empty code is a field error, and a code from
        // wrong() is a toast.
        tap(codeLogin, R.id.login_btn);
        assertEquals("不能为空", String.valueOf(error(codeLogin, R.id.code_edt)));
        tap(codeLogin, R.id.send_code);
        waitForToast("操作成功");
        type(codeLogin, R.id.code_edt, wrong(code(PHONE)));
        tap(codeLogin, R.id.login_btn);
        waitForToast("验证码错误");
        // Neither failure logs anyone in or saves a user id.
        assertTrue(CurrentUser.getInstance().getUserData() == null);
        assertEquals("", prefs().getString("user_id", ""));
    }

    @Test
    public void registrationRejectsEmptyCodeMismatchedPasswordsAndWrongCode() {
        PreLoginActivity pre = preLogin(openMain(false));
        type(pre, R.id.login_number, NEW_PHONE);
        tap(pre, R.id.next);
        RegistActivity reg = next(pre, RegistActivity.class);
        // The checks surface in order: an empty code is flagged first, then mismatched passwords
        // on the repeat field. Only the wrong code gets as far as a server toast.
        tap(reg, R.id.regist_btn);
        assertEquals("验证码不能为空", String.valueOf(error(reg, R.id.code_edt)));
        tap(reg, R.id.send_code);
        waitForToast("操作成功");
        String code = code(NEW_PHONE);
        type(reg, R.id.code_edt, code);
        type(reg, R.id.password, "secret88");
        type(reg, R.id.repassword, "secret89");
        tap(reg, R.id.regist_btn);
        assertEquals("密码必须一致", String.valueOf(error(reg, R.id.repassword)));
        type(reg, R.id.repassword, "secret88");
        type(reg, R.id.code_edt, wrong(code));
        tap(reg, R.id.regist_btn);
        waitForToast("短信验证码错误");
        // No user row exists for the new number after the rejected attempts.
        assertTrue(server.store().userByPhone(NEW_PHONE) == null);
    }

    @Test
    public void passwordResetRejectsWrongCodeEmptyAndMismatchedPasswords() {
        LoginActivity login = loginScreen();
        tap(login, R.id.forget_passwd);
        AccountNameCenterSafetyCheckActivity check = next(login, AccountNameCenterSafetyCheckActivity.class);
        tap(check, R.id.check_by_phone);
        AccountNameCenterValidateCodeActivity validate = next(check, AccountNameCenterValidateCodeActivity.class);
        tap(validate, R.id.send_code);
        waitForToast("操作成功");
        String code = code(PHONE);
        // A wrong code leaves the user on the validate screen with a toast, and the same screen
        // then accepts the real code.
        type(validate, R.id.code_edt, wrong(code));
        tap(validate, R.id.next_btn);
        waitForToast("验证码错误");
        type(validate, R.id.code_edt, code);
        tap(validate, R.id.next_btn);
        ResetLoginPasswordActivity reset = next(validate, ResetLoginPasswordActivity.class);
        tap(reset, R.id.sure_btn);
        // An empty new password is a field error, while a mismatch shows only a toast.
        assertEquals("密码不能为空", String.valueOf(error(reset, R.id.new_password)));
        type(reset, R.id.new_password, "newpass1");
        type(reset, R.id.repeat_password, "newpass2");
        tap(reset, R.id.sure_btn);
        waitForToast("两次输入的密码不一致");
        // The stored hash is still that of PASSWORD, so none of the failures changed it.
        assertEquals(Store.md5(PASSWORD), user("1").get("password"));
    }

    @Test
    public void payPasswordRejectsWrongOldPinAndMismatchedPins() {
        SettingAndHelperActivity settings = settings(PHONE, "小蜜蜂");
        tap(settings, R.id.pay_password);
        ResetPayPasswordIdentificationActivity identify = next(settings, ResetPayPasswordIdentificationActivity.class);
        // 111111 is not user 1's PIN. The server rejects it and next_btn is disabled again until a
        // new PIN is entered.
        pin(identify, "111111");
        tap(identify, R.id.next_btn);
        waitForToast("支付密码错误");
        assertFalse(identify.findViewById(R.id.next_btn).isEnabled());
        pin(identify, "123456");
        tap(identify, R.id.next_btn);
        ResetPayPassword1Activity first = next(identify, ResetPayPassword1Activity.class);
        pin(first, "654321");
        SetPayPassword2Activity second = next(first, SetPayPassword2Activity.class);
        // 654322 differs from 654321 in its last digit, so the confirm step rejects it and the old
        // PIN's hash stays.
        pin(second, "654322");
        tap(second, R.id.next_btn);
        waitForToast("密码不一致");
        assertEquals(Store.md5("123456"), user("1").get("paypassword"));
    }
}
