/*
 * Drives the bee pages and the credit-assignment market end to end through the real screens. Each
 * test starts from MainActivity, walks screen to screen with next, and checks both the shown text
 * and the rows in the server's store. The navigation helpers (openBee, beePage, openConfiguration,
 * beeRoundBid, creditBid) leave a test on a known screen. The input helpers (tap, clickIn, page,
 * pay, dialogShowing) each run or wait on the main looper before they return. Money checks start
 * from user 1's balance of 10000, so each purchase shows as that amount less its price, for
 * example 10000 - 1030 = 8970.
 */
package com.android.ifm.facaishu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ifm.facaishu.AppTestBase;
import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.AssignmentActivity;
import com.android.ifm.facaishu.activity.BidActivity;
import com.android.ifm.facaishu.activity.BuyBeeRoundActivity;
import com.android.ifm.facaishu.activity.BuyCreditActivity;
import com.android.ifm.facaishu.activity.BuySuccessActivity;
import com.android.ifm.facaishu.activity.HuiFuActivity;
import com.android.ifm.facaishu.activity.MyCreditAssignmentListActivity;
import com.android.ifm.facaishu.activity.MyInvestmentListActivity;
import com.android.ifm.facaishu.activity.ProductDetailActivity;
import com.android.ifm.facaishu.activity.BeeActivity;
import com.android.ifm.facaishu.activity.BeeCanRoundListActivity;
import com.android.ifm.facaishu.activity.BeeRoundConfigurationActivity;
import com.android.ifm.facaishu.activity.BeeRoundDetailActivity;
import com.android.ifm.facaishu.activity.BeeRoundActivity;
import com.android.ifm.facaishu.activity.BeeRoundListActivity;
import com.android.ifm.facaishu.activity.BeeRuleActivity;
import com.android.ifm.facaishu.activity.FriendsInvestRecordListActivity;
import com.android.ifm.facaishu.activity.InviteListActivity;
import com.android.ifm.facaishu.activity.MainActivity;
import com.android.ifm.facaishu.activity.PreLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

public class BeeJobsTest extends AppTestBase {

    /** A tap, then the main looper runs what it posted (ButterKnife's re-enable among them). */
    private static void tap(Activity a, int id) {
        // The click comes first and the idle comes after, so anything the click posted has run
        // before the caller asserts. FundsJobsTest's tap idles in the other order.
        click(a, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set by openBee, so beeHub can reach another tab of the same main screen later.
     */
    private MainActivity main;

    /** Main's centre button, through the silent login check, to the bee hub. */
    private BeeActivity openBee() {
        // openMain(true) has already waited for the silent login, so the centre button finds a
        // logged-in user and switches tabs instead of opening PreLoginActivity.
        main = openMain(true);
        click(main, R.id.bee);
        // The switch to tab 2 is asynchronous, so the wait runs the looper until the TabHost
        // reports it.
        waitFor("the bee tab", () -> MainActivity.tabHost.getCurrentTab() == 2);
        // With the tab host shadow in place, this is the activity that RealLocalActivityManager
        // last resumed.
        return (BeeActivity) main.getLocalActivityManager().getCurrentActivity();
    }

    private BeeActivity beePage(int page) {
        BeeActivity bee = openBee();
        // mViewPager is static on BeeActivity, so it is the pager of the hub just opened.
        BeeActivity.mViewPager.setCurrentItem(page);
        return bee;
    }

    private static void clickText(Activity a, String text) {
        clickIn(a.getWindow().getDecorView(), text);
    }

    /** Taps the row or button showing the text inside a view. */
    private static void clickIn(View root, String text) {
        // find only matches shown TextViews whose text contains the string, so a longer label that
        // includes the text also matches.
        View v = find(root, text);
        assertNotNull("shown: " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a pager's page once shown (negative: from the end). */
    private static View page(Activity a, int index) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        waitFor("the pages", () -> pager.getAdapter() != null);
        // A negative index counts from the end: with 3 pages, -1 gives 3 + (-1) = 2, the last
        // page.
        int p = index < 0 ? pager.getAdapter().getCount() + index : index;
        pager.setCurrentItem(p);
        // The fragment is asked for again through the adapter, and the wait below lasts until its
        // view has been built.
        android.app.Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(p);
        waitFor("page " + p, () -> f.getView() != null);
        return f.getView();
    }

    private static double num(Object o) {
        // Store values can be numbers or strings; String.valueOf makes both parseable, so 500 and
        // "500" both give 500.0.
        return Double.parseDouble(String.valueOf(o));
    }

    /** Types the PIN into the pay-password dialog and confirms. */
    private static void pay(String pin) {
        // The prompt text identifies the PIN dialog among the others, and the call waits until
        // that dialog is showing.
        pay(dialogShowing("请输入支付密码"), pin);
    }

    private static void pay(Dialog d, String pin) {
        ((TextView) ((ViewGroup) d.findViewById(R.id.pwdView)).getChildAt(0)).setText(pin);
        d.findViewById(R.id.sure).performClick();
    }

    private static Dialog dialogShowing(String text) {
        // latestDialog skips advert dialogs, and find needs the text shown inside it, so a closed
        // or stale dialog does not satisfy the wait.
        waitFor("a dialog with " + text, () -> latestDialog() != null && latestDialog().isShowing()
                && find(latestDialog().getWindow().getDecorView(), text) != null);
        return latestDialog();
    }

    @Test
    public void beeHub() {
        BeeActivity bee = openBee();
        // All three hub sections must be visible at once on the first page.
        assertTrue(shows(bee, "蜂分享") && shows(bee, "蜂分销") && shows(bee, "蜂巢"));
        BeeActivity.mViewPager.setCurrentItem(1);
        // Page 1 loads its round summary only once selected, hence the wait before the counts are
        // read.
        waitFor("the round summary", () -> shows(bee, "4300.00元"));
        assertEquals("1", text(bee, R.id.bee_can_num));
        assertEquals("1", text(bee, R.id.bee_doing_num));
        BeeActivity.mViewPager.setCurrentItem(2);
        waitFor("the invite summary", () -> text(bee, R.id.invit).equals("2人"));
        // The home tab's distribution button leads to a round summary with the same total as the
        // hub's page.
        tap(tab(main, 0), R.id.home_button_distribution);
        BeeRoundActivity rounds = next(bee, BeeRoundActivity.class);
        waitFor("the round summary from home", () -> shows(rounds, "4300.00元"));
    }

    @Test
    public void beeHubNeedsLogin() {
        // No login is saved here, so the silent login never runs and there is no user.
        MainActivity main = openMain(false);
        tap(main, R.id.bee);
        next(main, PreLoginActivity.class);
        // The tab stays on 0 because the centre button asks for a login instead of switching.
        assertEquals(0, MainActivity.tabHost.getCurrentTab());
    }

    /** The hub's round page › 可分销 › own tender 1002 › configuration. */
    private BeeRoundConfigurationActivity openConfiguration() {
        BeeActivity bee = beePage(1);
        waitFor("the round summary", () -> text(bee, R.id.bee_can_num).equals("1"));
        // The list opens only after the summary has loaded, which the wait on bee_can_num makes
        // sure of.
        tap(bee, R.id.bee_can_round_layout);
        BeeCanRoundListActivity list = next(bee, BeeCanRoundListActivity.class);
        waitFor("tender 1002", () -> shows(list, "保理宝1号"));
        clickText(list, "保理宝1号");
        BeeRoundConfigurationActivity conf = next(list, BeeRoundConfigurationActivity.class);
        waitFor("the configuration", () -> text(conf, R.id.product_name).equals("保理宝1号"));
        // Chooses the packet option before returning; beeRoundConfigurationRules later switches to
        // btn_no to store is_package as "0".
        tap(conf, R.id.btn_yes);
        return conf;
    }

    @Test
    public void startBeeRound() {
        BeeRoundConfigurationActivity conf = openConfiguration();
        // The rules screen is opened from the configuration, which stays alive, so typing below
        // still goes into conf.
        tap(conf, R.id.rule);
        BeeRuleActivity rules = next(conf, BeeRuleActivity.class);
        waitFor("the rules", () -> shows(rules, "什么是蜂转？"));
        type(conf, R.id.etBuyAmountMin, "200");
        type(conf, R.id.etPacketTotalAmount, "10");
        type(conf, R.id.etPacketNum, "2");
        // The per-packet amount is the total split over the count: 10 / 2 = 5, shown as "5.00元".
        assertEquals("5.00元", text(conf, R.id.one_packet_amount));
        tap(conf, R.id.bee);
        // The confirm dialog's button, not the bee button, is what sends the round to the server.
        dialogShowing("确认分销").findViewById(R.id.bee_speed).performClick();
        dialogShowing("分销成功");
        // The round's stored fields must match what was typed: 200 minimum, 2 packets, 10 in
        // total.
        Map<String, Object> round = server.store().find("bees", "tender_id", "1002");
        assertNotNull(round);
        assertEquals(200.0, ((Number) round.get("start_amount")).doubleValue(), 0.001);
        assertEquals(2L, ((Number) round.get("number")).longValue());
        assertEquals(10.0, ((Number) round.get("account_all")).doubleValue(), 0.001);
    }

    @Test
    public void beeRoundConfigurationRules() {
        BeeRoundConfigurationActivity conf = openConfiguration();
        type(conf, R.id.etBuyAmountMin, "50");
        tap(conf, R.id.bee);
        // An amount under the floor is replaced with 100 and flagged on the field, for example 50
        // becomes "100".
        assertEquals("100", text(conf, R.id.etBuyAmountMin));
        assertEquals("单笔认购金额最低100元", ((TextView) conf.findViewById(R.id.etBuyAmountMin)).getError().toString());
        type(conf, R.id.etBuyAmountMin, "200");
        type(conf, R.id.etPacketNum, "2");
        tap(conf, R.id.bee);
        // A packet count without a total is refused on the field itself.
        assertEquals("请设置红包总金额", ((TextView) conf.findViewById(R.id.etPacketTotalAmount)).getError().toString());
        // No confirm dialog was shown and no round was stored, so validation stops before any
        // request.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(server.store().find("bees", "tender_id", "1002"));
        // 否 after the packet fields are filled in: a round without packets.
        type(conf, R.id.etPacketTotalAmount, "10");
        // btn_no with the packet fields filled still gives a round, stored with is_package "0".
        tap(conf, R.id.btn_no);
        tap(conf, R.id.bee);
        dialogShowing("确认分销").findViewById(R.id.bee_speed).performClick();
        dialogShowing("分销成功");
        assertEquals("0", String.valueOf(server.store().find("bees", "tender_id", "1002").get("is_package")));
    }

    @Test
    public void trackMyBeeRounds() {
        BeeActivity bee = beePage(1);
        waitFor("the round summary", () -> text(bee, R.id.bee_doing_num).equals("1"));
        tap(bee, R.id.bee_doing_layout);
        BeeRoundListActivity list = next(bee, BeeRoundListActivity.class);
        waitFor("round on tender 1001", () -> shows(list, "保理宝1号"));
        // The time left is shown as whole hours and minutes, whatever the clock says when the test
        // runs.
        assertTrue(text(list, R.id.rest_period).matches("\\d+小时\\d+分钟"));
        clickText(list, "保理宝1号");
        BeeRoundDetailActivity detail = next(list, BeeRoundDetailActivity.class);
        waitFor("the round detail", () -> text(detail, R.id.account).equals("4300.00"));
        // borrow_lest is checked against the round's total of 4300.00 on the same screen.
        assertEquals("2800.00", text(detail, R.id.borrow_lest));
        tap(detail, R.id.investment);
        FriendsInvestRecordListActivity friends = next(detail, FriendsInvestRecordListActivity.class);
        // Names on the investors' list are masked and shown with each investment's amount.
        waitFor("the friends who invested", () -> shows(friends, "李**") && shows(friends, "1000.00元"));
        assertTrue(shows(friends, "蜂**"));
    }

    @Test
    public void invitedUsers() {
        BeeActivity bee = beePage(2);
        waitFor("the invite summary", () -> text(bee, R.id.invit).equals("2人"));
        tap(bee, R.id.invite_list_layout);
        InviteListActivity invites = next(bee, InviteListActivity.class);
        // Both invited users are listed, matching the "2人" count on the hub.
        waitFor("the invited users", () -> shows(invites, "13800000002") && shows(invites, "13800000003"));
    }

    /** Product tab › 蜂分销 › user 3's round (tender 1003) › the buy screen. */
    private BidActivity beeRoundBid() {
        // Tab 1 is the product tab, and its page 1 lists open rounds.
        Activity products = tab(openMain(true), 1);
        View rounds = page(products, 1);
        waitFor("user 3's round", () -> find(rounds, "立即购买") != null);
        View row = find(rounds, "立即购买");
        while (row.findViewById(R.id.info_view) == null) row = (View) row.getParent();
        row.findViewById(R.id.info_view).performClick();
        BidActivity bid = next(products, BidActivity.class);
        // tender_account_min shows what is still open in the round: 3000.00 for tender 1003.
        waitFor("the round's rest", () -> text(bid, R.id.tender_account_min).equals("3000.00"));
        return bid;
    }

    @Test
    public void buyIntoBeeRound() {
        BidActivity bid = beeRoundBid();
        type(bid, R.id.bid_account, "500");
        tap(bid, R.id.buy);
        HuiFuActivity huiFu = next(bid, HuiFuActivity.class);
        // The purchase is paid through the custody page as a change_bees order of user 1.
        payOnCustodyPage(huiFu, "1", "change_bees");
        next(huiFu, BuySuccessActivity.class);
        // The round's sold amount rises by the 500 bought, and user 1's balance drops from 10000
        // to 9500.
        assertEquals(500.0, num(server.store().find("bees", "tender_id", "1003").get("account_yes")), 0.001);
        assertEquals(9500.0, num(server.store().user("1").get("balance")), 0.001);
    }

    /** 剩余期限 in days: to the sold tender's last repayment, not the product's 6 months. */
    private String daysLeft(String tenderId) {
        // recover_time is in seconds, so the latest repayment of the tender is the maximum over
        // its rows.
        long last = server.store().rows("recovers", "tender_id", tenderId).stream().mapToLong(x -> (long) num(x.get("recover_time"))).max().getAsLong();
        // Days left are rounded up: 30 days and 1 second from now gives ceil(30.00001) = 31.
        return String.valueOf((long) Math.ceil((last - System.currentTimeMillis() / 1000.0) / 86400));
    }

    @Test
    public void buyBeeRoundWithPayPassword() {
        // Changes the store before any screen loads, so every reply below already sees the listing
        // on tender 1004 with status "yes".
        server.store().find("changes", "tender_id", "1004").put("status", "yes");
        BidActivity bid = beeRoundBid();
        // rightButton on the bid screen leads to the product detail, whose buy button opens the
        // round's own buy screen.
        tap(bid, R.id.rightButton);
        ProductDetailActivity detail = next(bid, ProductDetailActivity.class);
        waitFor("the buy button", () -> ProductDetailActivity.buy.isEnabled() && text(detail, R.id.tvName).equals("保理宝1号"));
        tap(detail, R.id.buy);
        BuyBeeRoundActivity buy = next(detail, BuyBeeRoundActivity.class);
        waitFor("the round's rest", () -> text(buy, R.id.max_account).equals("3000.00元"));
        assertEquals(daysLeft("1003"), text(buy, R.id.borrow_period));
        assertEquals("选择红包", text(buy, R.id.red_packet_count));
        type(buy, R.id.seekbar_account, "5000");
        // An amount above the round's rest is cut down to it: 5000 becomes 3000.
        assertEquals("3000", text(buy, R.id.seekbar_account));
        type(buy, R.id.seekbar_account, "300");
        tap(buy, R.id.tv_invest);
        pay("111111");
        // A wrong PIN shows an error dialog, and confirming it leaves the round unsold
        // (account_yes 0).
        dialogShowing("支付密码错误").findViewById(R.id.sure).performClick();
        assertEquals(0.0, num(server.store().find("bees", "tender_id", "1003").get("account_yes")), 0.001);
        tap(buy, R.id.tv_invest);
        pay("123456");
        // With PIN 123456, the one seeded for user 1, the purchase goes through and the success
        // dialog shows the amount.
        dialogShowing("投资金额:300元");
        assertEquals(300.0, num(server.store().find("bees", "tender_id", "1003").get("account_yes")), 0.001);
        // 10000 - 300 = 9700 for user 1.
        assertEquals(9700.0, num(server.store().user("1").get("balance")), 0.001);
    }

    @Test
    public void listInvestmentForAssignment() {
        // Tab 4 is the user centre.
        Activity user = tab(openMain(true), 4);
        tap(user, R.id.relative_tzjh);
        MyInvestmentListActivity investments = next(user, MyInvestmentListActivity.class);
        tap(investments, R.id.rightButton);
        MyCreditAssignmentListActivity mine = next(investments, MyCreditAssignmentListActivity.class);
        View assignable = page(mine, 0);
        waitFor("tender 1002", () -> find(assignable, "保理宝1号") != null);
        // The first shown label containing "转让" on the assignable page opens the assignment of
        // tender 1002.
        clickIn(assignable, "转让");
        AssignmentActivity assign = next(mine, AssignmentActivity.class);
        // The maximum price shown without its unit is what an oversized amount is cut down to.
        String max = text(assign, R.id.tv_max_assignment_price).replace("元", "");
        type(assign, R.id.seekbar_account, "99999");
        assertEquals(max, text(assign, R.id.seekbar_account));
        type(assign, R.id.seekbar_account, "1500");
        tap(assign, R.id.tv_invest);
        dialogShowing("转让成功").findViewById(R.id.sure).performClick();
        Map<String, Object> listing = server.store().find("changes", "tender_id", "1002");
        // A new listing is stored as "now" with the typed price of 1500.
        assertEquals("now", listing.get("status"));
        assertEquals(1500.0, num(listing.get("account")), 0.001);

        // The success confirmation opens the user's assignment list again, as a new screen.
        MyCreditAssignmentListActivity listed = next(assign, MyCreditAssignmentListActivity.class);
        // Page 1 holds the user's current listings.
        View selling = page(listed, 1);
        waitFor("the listing", () -> find(selling, "1500.00元") != null);
        clickIn(selling, "1500.00元");
        ProductDetailActivity detail = next(listed, ProductDetailActivity.class);
        ViewPager tabs = (ViewPager) detail.findViewById(R.id.viewpager);
        // A listing's detail carries three tabs, and the third one holds the risk measures.
        waitFor("the detail's three tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        assertEquals("风险措施", tabs.getAdapter().getPageTitle(2).toString());
        tabs.setCurrentItem(2);
        waitFor("the risk measures", () -> find(tabs, "应收账款质押，担保公司全额本息担保。") != null);
    }

    /** Product tab › 债权转让 › user 3's assignment of tender 1004 › the buy screen. */
    private BidActivity creditBid() {
        Activity products = tab(openMain(true), 1);
        // The market of credit assignments is the product tab's last page.
        View market = page(products, -1);
        waitFor("user 3's assignment", () -> find(market, "购买债权") != null);
        clickIn(market, "购买债权");
        BidActivity bid = next(products, BidActivity.class);
        // The bid screen shows the price, 1030.00, and in tender_account_min the fee, 5.15.
        waitFor("the price", () -> text(bid, R.id.bid_account).equals("1030.00") && text(bid, R.id.tender_account_min).equals("5.15"));
        return bid;
    }

    @Test
    public void buyCreditAssignment() {
        BidActivity bid = creditBid();
        tap(bid, R.id.buy);
        HuiFuActivity huiFu = next(bid, HuiFuActivity.class);
        // The purchase is paid on the custody page as a change_buy order of user 1.
        payOnCustodyPage(huiFu, "1", "change_buy");
        next(huiFu, BuySuccessActivity.class);
        Map<String, Object> listing = server.store().find("changes", "tender_id", "1004");
        assertEquals("yes", listing.get("status"));
        assertEquals("1", String.valueOf(listing.get("buy_userid")));
        // The listing becomes sold to user 1, and 10000 - 1030 = 8970.
        assertEquals(8970.0, num(server.store().user("1").get("balance")), 0.001);
    }

    @Test
    public void buyCreditWithPayPassword() {
        BidActivity bid = creditBid();
        tap(bid, R.id.rightButton);
        ProductDetailActivity detail = next(bid, ProductDetailActivity.class);
        waitFor("the buy button", () -> ProductDetailActivity.buy.isEnabled() && text(detail, R.id.tvName).equals("保理宝1号"));
        tap(detail, R.id.buy);
        BuyCreditActivity buy = next(detail, BuyCreditActivity.class);
        // The buy screen opened from the detail shows the same price as the bid screen.
        waitFor("the price", () -> text(buy, R.id.account).equals("1030.00元"));
        // The sale's fee, though two rounds are going on the product too.
        assertEquals("5.15", text(buy, R.id.free));
        assertEquals(daysLeft("1004"), text(buy, R.id.borrow_period));
        assertEquals("选择红包", text(buy, R.id.red_packet_count));
        tap(buy, R.id.tv_invest);
        // The PIN dialog is kept here so that, after the failure, the same dialog can be checked
        // and reused.
        Dialog pin = dialogShowing("请输入支付密码");
        pay("654321");
        Dialog failed = dialogShowing("支付密码错误");
        failed.findViewById(R.id.sure).performClick();
        assertEquals("now", server.store().find("changes", "tender_id", "1004").get("status"));
        // The failure closes and the PIN dialog stays for another try.
        assertFalse(failed.isShowing());
        assertTrue(pin.isShowing());
        // Reuses the dialog that stayed open instead of waiting for a new one.
        pay(pin, "123456");
        dialogShowing("购买成功");
        assertEquals("yes", server.store().find("changes", "tender_id", "1004").get("status"));
        // The same 8970 as buying through the custody page: the fee does not change the balance.
        assertEquals(8970.0, num(server.store().user("1").get("balance")), 0.001);
    }
}
