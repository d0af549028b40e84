/*
 * Walks the logged-in user's information screens: the message centre with its paging and read
 * marks, news and notices, the settings hub, help with feedback, the security pages, about-us and
 * the service centre. Each test logs in through openMain(true), opens screens with click and next,
 * and checks on-screen text, pages loaded into WebViews through Robolectric's WebView shadow, and
 * rows in the server store. List rows are reached by finding the shown TextView with an exact
 * text, climbing to its row in a RecyclerView or AdapterView, and clicking it the way that list
 * delivers clicks.
 */
package com.android.ifm.facaishu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.ifm.facaishu.AppTestBase;
import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.AboutWeActivity;
import com.android.ifm.facaishu.activity.AccountNameCenterSafetyCheckActivity;
import com.android.ifm.facaishu.activity.BankCardListActivity;
import com.android.ifm.facaishu.activity.CertificationSureIdentityActivity;
import com.android.ifm.facaishu.activity.CooperativePartnerDetailActivity;
import com.android.ifm.facaishu.activity.HelpCenterActivity;
import com.android.ifm.facaishu.activity.HuiFuAccountTruseteeshipActivity;
import com.android.ifm.facaishu.activity.MailboxCheckedActivity;
import com.android.ifm.facaishu.activity.MessageCenterActivity;
import com.android.ifm.facaishu.activity.MessageDetailActivity;
import com.android.ifm.facaishu.activity.NewsNoticeListActivity;
import com.android.ifm.facaishu.activity.NewsNoticeNewsDetailActivity;
import com.android.ifm.facaishu.activity.NewsNoticeOfficialDetailActivity;
import com.android.ifm.facaishu.activity.OpinionFeedbackActivity;
import com.android.ifm.facaishu.activity.SecurityAssuranceActivity;
import com.android.ifm.facaishu.activity.SecurityAssuranceSinglePageActivity;
import com.android.ifm.facaishu.activity.ServiceCenterActivity;
import com.android.ifm.facaishu.activity.SettingAndHelperActivity;
import com.android.ifm.facaishu.activity.UserLevelActivity;
import com.crazecoder.library.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

public class InfoJobsTest extends AppTestBase {

    /** ButterKnife drops a tap until the main looper runs its re-enable; a test that ends right after a tap leaves it off. */
    @Test
    public void messageCentre() {
        Activity uc = userCentre();
        // The unread mark appears once the server has replied, and only then is the message centre
        // opened.
        waitFor("the unread mark", () -> uc.findViewById(R.id.image_xxzx).getVisibility() == View.VISIBLE);
        click(uc, R.id.relative_xxzx);
        MessageCenterActivity centre = next(uc, MessageCenterActivity.class);
        waitFor("the inbox", () -> shows(centre, "投资成功"));
        // Each row's tv_unread is visible for an unread message and invisible, not gone, for a
        // read one.
        assertEquals(View.VISIBLE, unreadMark(centre, "投资成功"));
        assertEquals(View.INVISIBLE, unreadMark(centre, "注册成功"));

        clickRow(centre, "投资成功");
        MessageDetailActivity detail = next(centre, MessageDetailActivity.class);
        assertEquals("投资成功", text(detail, R.id.name));
        assertEquals("您投资的项目已成功，收益将按期发放。", text(detail, R.id.content));
        // Opening message 302 marks it read on the server, setting its status to 1.
        waitFor("the message marked read", () -> ((Number) server.store().find("messages", "id", "302").get("status")).intValue() == 1);
    }

    @Test
    public void messageCentrePages() {
        // Twelve more messages for user 1: fifteen, on a page of ten and a page of five.
        for (int id = 320; id < 332; id++) {
            // Each copy of message 303 keeps its owner and text and gets a new id, from 320 to
            // 331.
            Map<String, Object> m = new HashMap<>(server.store().find("messages", "id", "303"));
            m.put("id", String.valueOf(id));
            server.store().table("messages").add(m);
        }
        // Logs in first. The message screen is then built on its own so that the test controls its
        // lifecycle.
        userCentre();
        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        XRecyclerView rv = (XRecyclerView) controller.get().findViewById(R.id.recyclerView);
        // The adapter count minus two is the number of messages, ten after the first page.
        waitFor("the first page", () -> rv.getAdapter().getItemCount() - 2 == 10);
        // Scrolling far past the end loads the next page: five more, for fifteen.
        rv.scrollBy(0, 100000);
        waitFor("the second page", () -> rv.getAdapter().getItemCount() - 2 == 15);
        // Back on the screen, the list starts again from the first page.
        controller.pause().stop().restart().start().resume();
        waitFor("the first page again", () -> rv.getAdapter().getItemCount() - 2 == 10);
    }

    @Test
    public void newsAndNotices() {
        Activity uc = userCentre();
        click(uc, R.id.relative_xwgg);
        NewsNoticeListActivity list = next(uc, NewsNoticeListActivity.class);
        waitFor("the notices", () -> shows(list, "平台系统升级公告"));
        // Notices show first. News items are not on screen until the segment switches.
        assertFalse(shows(list, "平台累计成交额突破一亿元"));
        clickRow(list, "平台系统升级公告");
        NewsNoticeOfficialDetailActivity notice = next(list, NewsNoticeOfficialDetailActivity.class);
        assertEquals("平台系统升级公告", text(notice, R.id.title));
        assertEquals("2026-11-20 10:00", text(notice, R.id.time));
        // The detail's body is HTML handed to loadDataWithBaseURL and read back through page.
        assertTrue(page(notice.findViewById(R.id.webview)).contains("暂停服务两小时"));

        View tabs = list.findViewById(R.id.segment_control);
        // A touch-up at three quarters of the control's width, with y at 1, lands in its right
        // half (for example x 300 of 400) and selects the news segment.
        tabs.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tabs.getWidth() * 3 / 4f, 1, 0));
        waitFor("the news", () -> shows(list, "平台累计成交额突破一亿元") && !shows(list, "平台系统升级公告"));
        clickRow(list, "平台累计成交额突破一亿元");
        NewsNoticeNewsDetailActivity news = next(list, NewsNoticeNewsDetailActivity.class);
        assertEquals("平台累计成交额突破一亿元", text(news, R.id.title));
        assertTrue(page(news.findViewById(R.id.webview)).contains("累计成交额突破一亿元"));
    }

    @Test
    public void settingsHub() {
        SettingAndHelperActivity s = settings();
        // Settings fills in the profile after a reply, so invite code 1 marks its arrival. The
        // bank card status is waited for separately.
        waitFor("the profile", () -> text(s, R.id.invest_code).equals("1"));
        assertEquals("VIP1", text(s, R.id.grade));
        assertEquals("user1@example.com", text(s, R.id.email));
        assertEquals("查看资金托管账户", text(s, R.id.huifu));
        assertEquals("已认证", text(s, R.id.judge_certification));
        waitFor("the bank card", () -> text(s, R.id.bankcard).equals("已绑定"));

        // Each row opens its own screen from the same settings activity, checked one after
        // another.
        click(s, R.id.grade_ll);
        next(s, UserLevelActivity.class);
        click(s, R.id.certification);
        next(s, CertificationSureIdentityActivity.class);
        click(s, R.id.login_password);
        next(s, AccountNameCenterSafetyCheckActivity.class);
        click(s, R.id.binding_mailbox);
        next(s, MailboxCheckedActivity.class);
        click(s, R.id.binding_bankcard);
        next(s, BankCardListActivity.class);
        click(s, R.id.open_escrow_account);
        next(s, HuiFuAccountTruseteeshipActivity.class);
    }

    @Test
    public void helpCentreAndFeedback() {
        SettingAndHelperActivity s = helpAndService();
        click(s, R.id.message_view);
        HelpCenterActivity help = next(s, HelpCenterActivity.class);
        waitFor("the questions", () -> shows(help, "提现多久到账？"));
        // Answers start hidden and show only after their question row is clicked.
        assertFalse(shows(help, "工作日提现一般当天到账"));
        clickRow(help, "提现多久到账？");
        waitFor("the answer", () -> shows(help, "工作日提现一般当天到账"));

        // The title bar's right button opens the feedback form.
        help.findViewById(R.id.rightButton).performClick();
        OpinionFeedbackActivity feedback = next(help, OpinionFeedbackActivity.class);
        type(feedback, R.id.title, "建议");
        type(feedback, R.id.content, "希望增加夜间模式");
        click(feedback, R.id.sure_btn);
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
        // The feedback row is stored against user 1, with the content kept under the message
        // column.
        Map<String, Object> row = server.store().find("feedback", "user_id", "1");
        assertEquals("建议", row.get("title"));
        assertEquals("希望增加夜间模式", row.get("message"));
    }

    @Test
    public void securityPages() {
        SettingAndHelperActivity s = helpAndService();
        click(s, R.id.safe_view);
        SecurityAssuranceActivity grid = next(s, SecurityAssuranceActivity.class);
        waitFor("the grid", () -> shows(grid, "风险控制"));
        // 风险控制 loads its article as HTML data, while 信息安全 loads a server page by URL. Both open
        // SecurityAssuranceSinglePageActivity from the grid.
        clickRow(grid, "风险控制");
        SecurityAssuranceSinglePageActivity page = next(grid, SecurityAssuranceSinglePageActivity.class);
        waitFor("the article", () -> page(page.findViewById(R.id.webview)).contains("严格的审核流程"));
        assertTrue(shows(page, "风险控制"));
        clickRow(grid, "信息安全");
        SecurityAssuranceSinglePageActivity web = next(grid, SecurityAssuranceSinglePageActivity.class);
        assertEquals(server.baseUrl() + "/page/info_security", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aboutUs() {
        SettingAndHelperActivity s = helpAndService();
        click(s, R.id.about_view);
        AboutWeActivity about = next(s, AboutWeActivity.class);
        // The contact details come from the server, hence the wait on the phone line.
        waitFor("the contact data", () -> text(about, R.id.phone).equals("400-000-0000(工作日 9:00-18:00)"));
        assertEquals("微信号：licai_demo", text(about, R.id.weixing));
        assertEquals("@理财演示", text(about, R.id.weibo));
        assertEquals("www.example.com", text(about, R.id.web));
        click(about, R.id.agreement);
        SecurityAssuranceSinglePageActivity agreement = next(about, SecurityAssuranceSinglePageActivity.class);
        // The agreement reuses the single-page screen with its own title and HTML body.
        assertTrue(shows(agreement, "软件许可证使用协议"));
        waitFor("the agreement", () -> page(agreement.findViewById(R.id.webview)).contains("平台服务协议"));
    }

    @Test
    public void serviceCentre() {
        SettingAndHelperActivity s = helpAndService();
        click(s, R.id.service_view);
        ServiceCenterActivity centre = next(s, ServiceCenterActivity.class);
        View partners = centre.findViewById(R.id.recyclerView);
        // Partner rows show images and no text, so the row is reached from its imageView instead
        // of through clickRow.
        waitFor("the partners", () -> partners.findViewById(R.id.imageView) != null);
        assertTrue(shows(centre, "合作机构"));
        row(partners.findViewById(R.id.imageView)).performClick();
        CooperativePartnerDetailActivity partner = next(centre, CooperativePartnerDetailActivity.class);
        assertTrue(shows(partner, "合作银行"));
        assertEquals(server.baseUrl() + "/page/partner_bank", shadowOf((WebView) partner.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void feedbackErrors() {
        SettingAndHelperActivity s = helpAndService();
        click(s, R.id.message_view);
        HelpCenterActivity help = next(s, HelpCenterActivity.class);
        help.findViewById(R.id.rightButton).performClick();
        OpinionFeedbackActivity feedback = next(help, OpinionFeedbackActivity.class);
        // A title of a single space is rejected just like empty content, with the same toast.
        submit(feedback, "建议", "", "标题和内容不能为空");
        submit(feedback, " ", "内容", "标题和内容不能为空");
        // With a user id the server does not know, the server refuses the feedback.
        prefs().edit().putString("user_id", "999").apply();
        submit(feedback, "建议", "内容", "用户不存在，请重新登录");
        // After all three failures the screen stays open and nothing is stored.
        assertFalse(feedback.isFinishing());
        assertTrue(server.store().table("feedback").isEmpty());
    }

    /**
     * Logs in user 1 through openMain(true) and waits for the nickname 小蜜蜂 on tab 4.
     */
    private Activity userCentre() {
        Activity uc = tab(openMain(true), 4);
        waitFor("the user centre", () -> text(uc, R.id.nick_name).equals("小蜜蜂"));
        return uc;
    }

    private SettingAndHelperActivity settings() {
        Activity uc = userCentre();
        click(uc, R.id.usercenter_setting);
        return next(uc, SettingAndHelperActivity.class);
    }

    /**
     * Tapping the serve row reveals the help and service entries. Draining the looper lets
     * ButterKnife re-enable clicks before the caller's next click.
     */
    private SettingAndHelperActivity helpAndService() {
        SettingAndHelperActivity s = settings();
        click(s, R.id.serve);
        assertTrue(s.findViewById(R.id.about_view).isShown());
        shadowOf(Looper.getMainLooper()).idle();
        return s;
    }

    /**
     * Drains the looper so the previous click has been re-enabled. It also clears recorded toasts
     * so the wait cannot match the identical toast from the previous submit.
     */
    private static void submit(Activity feedback, String title, String content, String toast) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        type(feedback, R.id.title, title);
        type(feedback, R.id.content, content);
        click(feedback, R.id.sure_btn);
        waitForToast(toast);
    }

    /**
     * Returns the HTML last given to loadDataWithBaseURL, or an empty string while nothing has
     * loaded, so a contains check inside waitFor simply retries.
     */
    private static String page(View web) {
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) web).getLastLoadDataWithBaseURL();
        return loaded == null ? "" : loaded.data;
    }

    /**
     * Finds the shown TextView with exactly that name, climbs to its list row and reports the
     * visibility of that row's unread mark.
     */
    private static int unreadMark(Activity a, String name) {
        return row(findExact(a.getWindow().getDecorView(), name)).findViewById(R.id.tv_unread).getVisibility();
    }

    /** Taps the list row (RecyclerView item or AdapterView row) that shows the text. */
    private static void clickRow(Activity a, String text) {
        View row = row(findExact(a.getWindow().getDecorView(), text));
        // An AdapterView row fires the list's item listener, which performClick on the row itself
        // would not reach. A RecyclerView item takes an ordinary click.
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int p = list.getPositionForView(row);
            list.performItemClick(row, p, list.getItemIdAtPosition(p));
        } else {
            row.performClick();
        }
    }

    /**
     * Climbs from a view up to the direct child of the nearest RecyclerView or AdapterView, which
     * is the row.
     */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Depth-first search where only shown views can match, so hidden text such as an unexpanded
     * answer is skipped. Returns the first match, or null if there is none.
     */
    private static View findExact(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findExact(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
