/*
 * These Robolectric tests drive the app's investing screens end to end against the test server
 * that AppTestBase provides, and check both what the screens show and what the server's store
 * holds afterwards. Each test opens the main screen logged in or out with openMain, picks a tab,
 * and uses waitFor to poll until text loaded from the server appears. It then clicks through to
 * the next activity with next and repeats. Some tests seed or edit store rows first to set up a
 * case. The private helpers at the end find tabs by title, views and rows by text, and the lists
 * inside pager fragments, and synthesize a finger tap.
 */
package com.android.ifm.facaishu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.ifm.facaishu.AppTestBase;
import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.ActionCenterActivity;
import com.android.ifm.facaishu.activity.ActionDetailActivity;
import com.android.ifm.facaishu.activity.BeeHtmlActivity;
import com.android.ifm.facaishu.activity.BidActivity;
import com.android.ifm.facaishu.activity.BuySuccessActivity;
import com.android.ifm.facaishu.activity.HomeActivity;
import com.android.ifm.facaishu.activity.HuiFuActivity;
import com.android.ifm.facaishu.activity.InvestDetailActivity;
import com.android.ifm.facaishu.activity.LoginActivity;
import com.android.ifm.facaishu.activity.MainActivity;
import com.android.ifm.facaishu.activity.MyInvestmentListActivity;
import com.android.ifm.facaishu.activity.NoviceGuideActivity;
import com.android.ifm.facaishu.activity.PaymentCollectionListActivity;
import com.android.ifm.facaishu.activity.PreLoginActivity;
import com.android.ifm.facaishu.activity.ProductBeeRecordListActivity;
import com.android.ifm.facaishu.activity.ProductDetailActivity;
import com.android.ifm.facaishu.activity.ShowPhotoActivity;
import com.android.ifm.facaishu.activity.ReadCreditAgreementActivity;
import com.android.ifm.facaishu.activity.RechargeActivity;
import com.android.ifm.facaishu.activity.RechargeRecordListActivity;
import com.android.ifm.facaishu.activity.UseRedPacketActivity;
import com.android.ifm.facaishu.server.Change;
import com.android.ifm.facaishu.server.Trust;
import com.android.ifm.facaishu.view.AdvertDialog;
import com.android.ifm.facaishu.view.MultiStateView;
import com.crazecoder.library.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

public class InvestJobsTest extends AppTestBase {

    /**
     * Static fields keep their values across tests run in the same JVM, so a red packet chosen or
     * a bee-page flag set in one test would still be set when the next test's screens start;
     * resetting them here gives each test a clean selection.
     */
    @Before
    public void forgetRedPacket() {
        UseRedPacketActivity.packetId = null;
        UseRedPacketActivity.packetCount = null;
        UseRedPacketActivity.serial = "";
        UseRedPacketActivity.selectedPackageUseRatio = 0;
        BeeHtmlActivity.isBeeHtml = false;
    }

    /**
     * Robolectric's WebView shadow records the last URL passed to loadUrl instead of loading it,
     * so this returns that URL, or null when nothing was loaded.
     */
    private static String lastUrl(Activity a, int webViewId) {
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void homeDashboard() {
        Map<String, Object> featured = server.store().find("borrows", "borrow_nid", "20161201");
        // start_time is in epoch seconds, hence the division by 1000; setting it 90 s ahead puts
        // the featured product in its countdown state, which the later assertions depend on.
        featured.put("start_time", String.valueOf(System.currentTimeMillis() / 1000 + 90));
        // false opens the main screen logged out, the same state notLoggedIn relies on.
        MainActivity main = openMain(false);
        Activity home = tab(main, 0);
        waitFor("the featured product", () -> text(home, R.id.borrow_name).equals("保理宝2号"));
        assertEquals("10.00", text(home, R.id.borrow_apr));
        assertEquals("期限3个月", text(home, R.id.borrow_period));
        assertEquals("100.00元起投", text(home, R.id.tender_account_min));
        // The carousel's first child is its pager, whose adapter holds one page per banner, three
        // here.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.carousel)).getChildAt(0);
        assertEquals(3, ((com.android.internal.widget.ViewPager) pager).getAdapter().getCount());
        // Tapping the first banner opens its page in ActionDetailActivity with #fromapp appended
        // to the server path.
        pager.getChildAt(0).performClick();
        ActionDetailActivity page = next(home, ActionDetailActivity.class);
        assertEquals(server.baseUrl() + "/page/banner_1#fromapp", lastUrl(page, R.id.webView));

        // With 90 s to go the countdown reads 00:01:xx, one minute and the remaining seconds, and
        // the button stays disabled until it runs out.
        assertTrue(text(home, R.id.bid_btn).startsWith("倒计时 00:01:"));
        assertFalse(home.findViewById(R.id.bid_btn).isEnabled());
        // The paused main looper's clock is moved 91 s, one past the 90 s offset, which runs the
        // countdown's posted ticks until the product opens and the button text changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertEquals("立即投资", text(home, R.id.bid_btn));

        // The push-message receiver goes with the home tab.
        Intent pushed = new Intent(HomeActivity.MESSAGE_RECEIVED_ACTION);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(pushed));
        // Destroying the tab host's embedded activities destroys the home tab, after which no
        // receiver should match the pushed intent.
        main.getLocalActivityManager().dispatchDestroy(true);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(pushed));
    }

    @Test
    public void popupAdvert() {
        // true opens the main screen logged in, and in that state the home tab shows an
        // AdvertDialog once its data arrives.
        Activity home = tab(openMain(true), 0);
        waitFor("the advert", () -> ShadowDialog.getLatestDialog() instanceof AdvertDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.image_advert).performClick();
        ActionDetailActivity page = next(home, ActionDetailActivity.class);
        assertEquals(server.baseUrl() + "/page/adver_1#fromapp", lastUrl(page, R.id.webView));
    }

    @Test
    public void investInFeaturedProduct() {
        Activity home = tab(openMain(true), 0);
        waitFor("the featured product", () -> text(home, R.id.bid_btn).equals("立即投资"));
        click(home, R.id.bid_btn);
        BidActivity bid = next(home, BidActivity.class);
        // 10000.00 is the logged-in user's balance as the server reports it; waiting on it ensures
        // the buy screen has loaded before the minimum is read.
        waitFor("the buy screen", () -> text(bid, R.id.my_money).equals("10000.00"));
        assertEquals("144000.00", text(bid, R.id.tender_account_min));
    }

    @Test
    public void noviceGuide() {
        Activity home = tab(openMain(true), 0);
        click(home, R.id.home_button_theme);
        NoviceGuideActivity guide = next(home, NoviceGuideActivity.class);
        WebView web = (WebView) guide.findViewById(R.id.webView);
        // Nothing loads under Robolectric: the site's login page sets its session and finishes here.
        String login = "https://m.finance-app.example/?users&q=login";
        CookieManager.getInstance().setCookie(login, "PHPSESSID=1");
        // Calling the client's onPageFinished directly with the login URL and a session cookie
        // makes the guide load the award page with logintrue=1.
        shadowOf(web).getWebViewClient().onPageFinished(web, login);
        assertEquals("http://m.app.example/?user&m=users/award/award&logintrue=1", lastUrl(guide, R.id.webView));
    }

    @Test
    public void campaignCentre() {
        Activity home = tab(openMain(false), 0);
        click(home, R.id.home_button_activity);
        ActionCenterActivity centre = next(home, ActionCenterActivity.class);
        XRecyclerView list = (XRecyclerView) centre.findViewById(R.id.recyclerView);
        waitFor("the campaigns", () -> rows(list) == 2);
        // Idling lets the RecyclerView lay out its children, since getChildAt only sees views that
        // are attached.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(1).performClick();
        ActionDetailActivity page = next(centre, ActionDetailActivity.class);
        assertEquals(server.baseUrl() + "/page/activity_1#fromapp", lastUrl(page, R.id.webView));
    }

    @Test
    public void browseProducts() {
        for (int i = 0; i < 10; i++) {
            // The copy goes into a new LinkedHashMap so the seeded 20161204 row is not changed;
            // each copy gets its own borrow_nid, 20170101 to 20170110, and name, 信托精选2号 to
            // 信托精选11号.
            Map<String, Object> b = new LinkedHashMap<>(server.store().find("borrows", "borrow_nid", "20161204"));
            b.put("borrow_nid", String.valueOf(20170101 + i));
            b.put("name", "信托精选" + (i + 2) + "号");
            server.store().insert("borrows", b);
        }
        Activity products = tab(openMain(true), 1);
        ViewPager pager = (ViewPager) products.findViewById(R.id.viewpager);
        waitFor("the type tabs", () -> pager.getAdapter() != null);
        // The tabs view's first child is the strip holding one TextView per product type, in pager
        // order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) products.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(0, tab(tabs, "全部"));
        assertEquals(3, tab(tabs, "享票据"));

        XRecyclerView all = list(pager, 0);
        // The seeded six products plus these ten make 16, and the first request returns 10 of
        // them.
        waitFor("the first page", () -> rows(all) == 10);
        // Scrolling far past the end reaches the load-more footer, which fetches the remaining 6
        // and brings the row count to 16.
        all.scrollBy(0, 100000);
        waitFor("the second page", () -> rows(all) == 16);

        // Clicking the tab makes the pager attach that page, so list can then wait for its
        // fragment's view.
        tabs.getChildAt(tab(tabs, "新手专区")).performClick();
        XRecyclerView novice = list(pager, tab(tabs, "新手专区"));
        waitFor("the novice products", () -> rows(novice) == 1);
        assertTrue(has(novice, "新手专享标"));

        // row only searches laid-out children, so 保理宝2号 must be scrolled on screen and laid out
        // before it can be found.
        all.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // A real touch is sent rather than performClick so the event reaches whatever view in the
        // row handles touches at the buy button.
        tap(row(all, "保理宝2号"), R.id.buy);
        BidActivity bid = next(products, BidActivity.class);
        waitFor("the buy screen", () -> text(bid, R.id.tender_account_min).equals("144000.00"));
    }

    @Test
    public void productDetail() {
        Activity products = tab(openMain(true), 1);
        ViewPager pager = (ViewPager) products.findViewById(R.id.viewpager);
        waitFor("the type tabs", () -> pager.getAdapter() != null);
        XRecyclerView all = list(pager, 0);
        waitFor("the products", () -> rows(all) == 6);
        // 保理宝1号 is the sixth of six products; scrolling to index 5 lays its row out so row can
        // find it.
        all.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        tap(row(all, "保理宝1号"), R.id.buy);
        ProductDetailActivity detail = next(products, ProductDetailActivity.class);
        waitFor("the detail", () -> text(detail, R.id.tvName).equals("保理宝1号"));
        ViewPager tabs = (ViewPager) detail.findViewById(R.id.viewpager);
        waitFor("the detail tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        assertTrue(has(detail.findViewById(R.id.second), "采购原材料"));
        assertEquals("中诚担保有限公司", text(detail, R.id.vouch_org));
        assertEquals("10 天", text(detail, R.id.raise_term));
        // The record count, four here, is part of the second tab's title.
        assertEquals("投资记录 (4)", tabs.getAdapter().getPageTitle(1).toString());
        GridView pictures = (GridView) detail.findViewById(R.id.image_grid);
        waitFor("the pictures", () -> pictures.getChildCount() == 2);
        // Clicking the second of the two pictures opens the photo viewer at that index, shown as
        // 2/2.
        pictures.getChildAt(1).findViewById(R.id.item_image).performClick();
        ShowPhotoActivity photos = next(detail, ShowPhotoActivity.class);
        assertEquals("2/2", text(photos, R.id.photo_index));
        ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick();
        waitFor("the records", () -> has(detail.findViewById(R.id.second), "138****0003"));

        ViewGroup strip = (ViewGroup) ((ViewGroup) products.findViewById(R.id.tabs)).getChildAt(0);
        strip.getChildAt(tab(strip, "蜂分销")).performClick();
        XRecyclerView bees = list(pager, tab(strip, "蜂分销"));
        waitFor("the bee rounds", () -> has(bees, "我的产品"));
        tap(row(bees, "我的产品"), R.id.buy);
        ProductDetailActivity mine = next(products, ProductDetailActivity.class);
        // On a bee product owned by the user, the right title button opens the list of people who
        // bought through it.
        click(mine, R.id.rightButton);
        ProductBeeRecordListActivity records = next(mine, ProductBeeRecordListActivity.class);
        XRecyclerView buyers = (XRecyclerView) records.findViewById(R.id.recyclerView);
        waitFor("the bee records", () -> rows(buyers) == 2);
        assertTrue(has(buyers, "李**"));
    }

    @Test
    public void investInProduct() {
        Activity home = tab(openMain(true), 0);
        waitFor("the featured product", () -> text(home, R.id.bid_btn).equals("立即投资"));
        click(home, R.id.bid_btn);
        BidActivity bid = next(home, BidActivity.class);
        waitFor("the buy screen", () -> text(bid, R.id.red_packet_count).equals("选择红包"));
        // The amount is typed before choosing a packet.
        type(bid, R.id.bid_account, "1000");
        click(bid, R.id.use_packet);
        UseRedPacketActivity packets = next(bid, UseRedPacketActivity.class);
        XRecyclerView rv = (XRecyclerView) packets.findViewById(R.id.recyclerView);
        waitFor("the red packets", () -> rows(rv) == 2);
        row(rv, "邀请红包").performClick();
        // Its checkbox moves the choice to another packet.
        row(rv, "注册红包").findViewById(R.id.checkbox).performClick();
        click(packets, R.id.confirm);
        // Confirming finishes the picker; what it chose is kept in UseRedPacketActivity's static
        // fields, which the @Before method resets.
        assertTrue(packets.isFinishing());
        // Finishing the picker does not restart BidActivity here, so the test runs its onStart,
        // after which the chosen 10.00元 packet is shown.
        new Instrumentation().callActivityOnStart(bid);
        waitFor("the chosen packet", () -> text(bid, R.id.red_packet_count).equals("10.00元"));

        click(bid, R.id.buy);
        HuiFuActivity huiFu = next(bid, HuiFuActivity.class);
        // This AppTestBase helper completes the custody page's payment of the tender for user 1.
        payOnCustodyPage(huiFu, "1", "tender");
        BuySuccessActivity done = next(huiFu, BuySuccessActivity.class);
        waitFor("the red packet count", () -> text(done, R.id.text_red_packets).equals("您拥有1个红包"));

        Map<String, Object> tender = server.store().find("tenders", "borrow_nid", "20161201");
        assertEquals("1", tender.get("user_id"));
        assertEquals(1000.0, (double) tender.get("account"), 0);
        // 57000 is the product's raised total after this 1000 tender is added.
        assertEquals(57000.0, (double) server.store().find("borrows", "borrow_nid", "20161201").get("borrow_account_yes"), 0);
        // 9010 is the 10000 starting balance less the 1000 tender plus the 10.00 packet, so it
        // checks both the payment and the packet.
        assertEquals(9010.0, (double) server.store().user("1").get("balance"), 0.001);
        // RP0001 is the packet's serial in the store, and its status must now mark it used.
        assertEquals("已使用", server.store().find("red_packets", "serial", "RP0001").get("status"));
    }

    @Test
    public void recharge() {
        // Tab index 4 of the main screen is the user centre, which holds the recharge and
        // investment entries used by the following tests.
        Activity centre = tab(openMain(true), 4);
        click(centre, R.id.recharge_btn);
        RechargeActivity recharge = next(centre, RechargeActivity.class);
        type(recharge, R.id.recharge_money, "500");
        click(recharge, R.id.recharge_btn);
        HuiFuActivity huiFu = next(recharge, HuiFuActivity.class);
        payOnCustodyPage(huiFu, "1", "recharge");
        // The custody step leaves a dialog, and pressing its 确定 button opens the recharge records.
        findExact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        RechargeRecordListActivity records = next(huiFu, RechargeRecordListActivity.class);
        XRecyclerView list = (XRecyclerView) records.findViewById(R.id.recyclerView);
        waitFor("the recharge records", () -> has(list, "￥500.00"));
        // 10500 is the 10000 starting balance plus the 500 recharge.
        assertEquals(10500.0, (double) server.store().user("1").get("balance"), 0.001);
    }

    @Test
    public void myInvestments() {
        // Before the screen opens, user 1 buys credit assignment 1004 in the store, so the 债权转让
        // tab has one row to show.
        Change.buyChange(server.store(), "1", "1004", "", true);
        Activity centre = tab(openMain(true), 4);
        click(centre, R.id.relative_tzjh);
        MyInvestmentListActivity mine = next(centre, MyInvestmentListActivity.class);
        ViewPager pager = (ViewPager) mine.findViewById(R.id.viewpager);
        waitFor("the type tabs", () -> pager.getAdapter() != null);
        ViewGroup strip = (ViewGroup) ((ViewGroup) mine.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(0, tab(strip, "蜂分销"));
        strip.getChildAt(tab(strip, "享票据")).performClick();
        // The 享票据 fragment's root view is a MultiStateView, and with no investments of that type
        // it must reach the empty state, not a list.
        MultiStateView bills = (MultiStateView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab(strip, "享票据")).getView();
        waitFor("no investments of that type", () -> bills.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        strip.getChildAt(tab(strip, "享保理")).performClick();
        XRecyclerView factoring = list(pager, tab(strip, "享保理"));
        // The adapter check comes first because rows calls getAdapter() and would fail while it is
        // still null.
        waitFor("the investments", () -> factoring.getAdapter() != null && rows(factoring) == 2);
        assertTrue(has(factoring, "4300"));
        strip.getChildAt(tab(strip, "债权转让")).performClick();
        XRecyclerView bought = list(pager, tab(strip, "债权转让"));
        waitFor("the bought credit assignment", () -> bought.getAdapter() != null && rows(bought) == 1);
        assertTrue(has(bought, "保理宝1号"));
    }

    @Test
    public void investmentDetail() {
        Activity centre = tab(openMain(true), 4);
        click(centre, R.id.relative_tzjh);
        MyInvestmentListActivity mine = next(centre, MyInvestmentListActivity.class);
        ViewPager pager = (ViewPager) mine.findViewById(R.id.viewpager);
        waitFor("the type tabs", () -> pager.getAdapter() != null);
        ViewGroup strip = (ViewGroup) ((ViewGroup) mine.findViewById(R.id.tabs)).getChildAt(0);
        strip.getChildAt(tab(strip, "享保理")).performClick();
        XRecyclerView factoring = list(pager, tab(strip, "享保理"));
        waitFor("the investments", () -> factoring.getAdapter() != null && rows(factoring) == 2);
        row(factoring, "4300").performClick();
        InvestDetailActivity detail = next(mine, InvestDetailActivity.class);
        // The expandable list shows the repayment schedule; 1/6期 is the first of six instalments.
        waitFor("the schedule", () -> has(detail.findViewById(R.id.expand_list), "1/6期"));
        assertEquals("保理宝1号", text(detail, R.id.tv_name));
        findExact(detail.getWindow().getDecorView(), "查看协议").performClick();
        ReadCreditAgreementActivity agreement = next(detail, ReadCreditAgreementActivity.class);
        WebView web = (WebView) agreement.findViewById(R.id.webview);
        // The agreement is rendered from data via loadDataWithBaseURL rather than a URL, so the
        // shadow's record of that call is checked instead of lastUrl.
        waitFor("the agreement", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("出借人：张小明"));
    }

    @Test
    public void repaymentPlan() {
        // The expected repayment count is derived from the store instead of fixed: recovers of
        // user 1 whose status is 0.
        int waiting = 0;
        Activity centre = tab(openMain(true), 4);
        // Waiting for the investment counter to read 2 ensures the counters have loaded before the
        // repayment counter is compared.
        waitFor("the counters", () -> text(centre, R.id.text_tzjh).equals("2"));
        for (Map<String, Object> r : server.store().rows("recovers", "user_id", "1")) {
            // String.valueOf makes the comparison work whether status is stored as a string or as
            // a number.
            if (String.valueOf(r.get("status")).equals("0")) waiting++;
        }
        assertEquals(String.valueOf(waiting), text(centre, R.id.text_hkjh));
        click(centre, R.id.relative_hkjh);
        PaymentCollectionListActivity plan = next(centre, PaymentCollectionListActivity.class);
        XRecyclerView list = (XRecyclerView) plan.findViewById(R.id.recyclerView);
        waitFor("the plan", () -> rows(list) == 12);
        assertTrue(has(list, "保理宝1号"));
    }

    @Test
    public void amountBelowMinimumOrAboveWhatRemains() {
        Activity home = tab(openMain(true), 0);
        waitFor("the featured product", () -> text(home, R.id.bid_btn).equals("立即投资"));
        click(home, R.id.bid_btn);
        BidActivity bid = next(home, BidActivity.class);
        waitFor("the buy screen", () -> text(bid, R.id.tender_account_min).equals("144000.00"));
        // 50 is below the product's 100.00 minimum, so buying sets an error on the amount field
        // instead of opening the payment page.
        type(bid, R.id.bid_account, "50");
        click(bid, R.id.buy);
        assertEquals("您认购的金额不能小于起投金额，请重新输入！", ((TextView) bid.findViewById(R.id.bid_account)).getError().toString());
        type(bid, R.id.bid_account, "200000");
        // An amount above the 144000 shown as available is replaced while typing, so 200000
        // becomes 144000.
        assertEquals("144000", text(bid, R.id.bid_account));
        // A decimal point typed first counts as no amount yet.
        type(bid, R.id.bid_account, ".");
        assertEquals("0.00", text(bid, R.id.estimate_money));
        // Queued main-thread work runs before buy is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(bid, R.id.buy);
        assertEquals("您认购的金额为空，请重新输入！", ((TextView) bid.findViewById(R.id.bid_account)).getError().toString());
        // Neither rejected amount started another activity.
        assertNull(shadowOf(bid).getNextStartedActivity());
    }

    @Test
    public void notLoggedIn() {
        MainActivity main = openMain(false);
        Activity home = tab(main, 0);
        waitFor("the featured product", () -> text(home, R.id.bid_btn).equals("立即投资"));
        click(home, R.id.bid_btn);
        // Logged out, the featured product's button leads to the pre-login screen instead of the
        // buy screen.
        next(home, PreLoginActivity.class);

        Activity products = tab(main, 1);
        ViewPager pager = (ViewPager) products.findViewById(R.id.viewpager);
        waitFor("the type tabs", () -> pager.getAdapter() != null);
        XRecyclerView all = list(pager, 0);
        waitFor("the products", () -> rows(all) == 6);
        tap(row(all, "保理宝2号"), R.id.buy);
        next(products, PreLoginActivity.class);
        // A saved password that the server no longer takes: one login screen.
        prefs().edit().putString("login_name", PHONE).putString("login_pwd", "stale").apply();
        click(home, R.id.bid_btn);
        next(home, LoginActivity.class);
        // The stale saved login leads to exactly one LoginActivity, with nothing started after it.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void errorReply() {
        Activity home = tab(openMain(true), 0);
        waitFor("the featured product", () -> text(home, R.id.bid_btn).equals("立即投资"));
        click(home, R.id.bid_btn);
        BidActivity bid = next(home, BidActivity.class);
        waitFor("the buy screen", () -> text(bid, R.id.tender_account_min).equals("144000.00"));
        // 20000 exceeds the user's 10000 balance, so the server answers the tender with an error.
        type(bid, R.id.bid_account, "20000");
        click(bid, R.id.buy);
        HuiFuActivity huiFu = next(bid, HuiFuActivity.class);
        waitForToast("账户余额不足，请先充值");
        // After the error the store holds no pending custody request and no tender, and the
        // custody WebView never loaded a page.
        assertNull(Trust.pending(server.store(), "1", "tender"));
        assertNull(server.store().find("tenders", "borrow_nid", "20161201"));
        assertNull(shadowOf((WebView) huiFu.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** A finger's tap on the view with that id inside the row (it reaches whatever takes the touch there). */
    private static void tap(View row, int id) {
        // Starting at (1, 1), the left and top of the target and of each ancestor below the row
        // are added, giving a point just inside the target's top-left corner in the row's
        // coordinates; if id is not inside the row, findViewById gives null and the loop throws a
        // NullPointerException.
        float x = 1, y = 1;
        for (View v = row.findViewById(id); v != row; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        // A down and an up at the same point 50 ms apart make a tap, which the row's touch
        // handling turns into a click.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Returns the index of the strip child whose text equals title exactly; each child must be a
     * TextView, and a missing title fails the test with an AssertionError naming it.
     */
    private static int tab(ViewGroup strip, String title) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (((TextView) strip.getChildAt(i)).getText().toString().equals(title)) return i;
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * Depth-first search in child order for the first TextView whose text equals text exactly,
     * returning null when none does; has matches substrings instead.
     */
    private static View findExact(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findExact(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * The fragment's view exists only once the pager has attached that page, so this waits for it
     * before looking up the page's recyclerView.
     */
    private static XRecyclerView list(ViewPager pager, int page) {
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        waitFor("page " + page, () -> f.getView() != null);
        return (XRecyclerView) f.getView().findViewById(R.id.recyclerView);
    }

    /** Rows of an XRecyclerView, less its refresh header and load-more footer. */
    private static int rows(XRecyclerView list) {
        // The adapter must already be set; for example 12 adapter items mean 10 rows.
        return list.getAdapter().getItemCount() - 2;
    }

    /**
     * Searches only the list's direct, laid-out children and returns the first whose subtree
     * contains text, so the row must be on screen; otherwise an AssertionError fails the test.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row showing " + text);
    }

    /**
     * True when v or any view below it is a TextView whose text contains text as a substring,
     * checked depth-first.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
