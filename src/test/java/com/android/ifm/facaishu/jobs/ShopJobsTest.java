/*
 * Drives the app's shop, order, address, red packet, bonus, points and friend screens end to end
 * against the test server and checks both what is shown and what the server's store holds
 * afterwards. Each test opens the main screen and picks a tab, then follows clicks into later
 * screens. Screens that the app only asks to start are built from their recorded intents. Helpers
 * at the end find visible text in view trees, click the enclosing row, and read dialogs and
 * popups. Tests seed or change the store before opening screens, so the first load already
 * reflects the change.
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
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.ifm.facaishu.AppTestBase;
import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.BeeActivity;
import com.android.ifm.facaishu.activity.BonusRecordActivity;
import com.android.ifm.facaishu.activity.ExchangeRecordListActivity;
import com.android.ifm.facaishu.activity.FacaishuFriendListActivity;
import com.android.ifm.facaishu.activity.FriendDetailActivity;
import com.android.ifm.facaishu.activity.GoodsDetailActivity;
import com.android.ifm.facaishu.activity.GoodsOrderEditActivity;
import com.android.ifm.facaishu.activity.HuiFuActivity;
import com.android.ifm.facaishu.activity.MainActivity;
import com.android.ifm.facaishu.activity.MoreScoreActivity;
import com.android.ifm.facaishu.activity.MyBonusActivity;
import com.android.ifm.facaishu.activity.MySpecialSupplyActivity;
import com.android.ifm.facaishu.activity.NewsFriendDetailActivity;
import com.android.ifm.facaishu.activity.NewsFriendListActivity;
import com.android.ifm.facaishu.activity.ReceiveAddressActivity;
import com.android.ifm.facaishu.activity.ReceiveAddressListActivity;
import com.android.ifm.facaishu.activity.RedBagRecordActivity;
import com.android.ifm.facaishu.activity.ScoreRecordListActivity;
import com.android.ifm.facaishu.activity.SettingAndHelperActivity;
import com.android.ifm.facaishu.activity.UserLevelActivity;
import com.android.ifm.facaishu.view.MultiStateView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs 45–52: shop, exchange, my shop page, addresses, red packets, bonus, points and levels, friends. */
public class ShopJobsTest extends AppTestBase {

    @Test
    public void browseShop() {
        // Tab 3 is the shop. The first segment's goods show before any tap, and a goods item from
        // the second segment must not show yet.
        Activity shop = tab(openMain(false), 3);
        waitFor("the first tab's goods", () -> shows(shop, "保温杯") && shows(shop, "蓝牙音箱"));
        // The shop header carousel is expected to hold two images from the seed data.
        assertEquals(2, headerImages(shop));
        assertFalse(shows(shop, "10元话费充值"));
        View segments = shop.findViewById(R.id.segment_control);
        // A down and an up at the control's centre select the second segment, whose goods then
        // replace the first's.
        float x = segments.getWidth() / 2f, y = segments.getHeight() / 2f;
        segments.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        segments.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        waitFor("the second tab's goods", () -> shows(shop, "10元话费充值") && !shows(shop, "保温杯"));
        assertTrue(shows(shop, "视频会员月卡"));
    }

    @Test
    public void exchangeGoodsForPoints() {
        Activity shop = tab(openMain(true), 3);
        // Two units at the starting 500 points leave 100, and the record shows 400 spent, so one
        // 保温杯 costs 200.
        GoodsOrderEditActivity order = orderOf(shop, "保温杯", 2).get();
        waitFor("the default address", () -> text(order, R.id.address).contains("建国路1号"));
        assertEquals("数量：2", text(order, R.id.num));
        assertEquals("500分", text(order, R.id.credit_use));
        click(order, R.id.order);
        // The first 确定 confirms the order. The second closes the success dialog, which leads on to
        // the exchange record list.
        dialogButton("确定");
        waitFor("the success dialog", () -> dialogShows("购买成功"));
        dialogButton("确定");
        ExchangeRecordListActivity records = next(order, ExchangeRecordListActivity.class);
        waitFor("the new order", () -> shows(records, "保温杯") && shows(records, "400"));
        assertEquals(100, ((Number) server.store().user("1").get("credit_use")).intValue());
        // The newest order must carry the default address (id 1) and the chosen quantity.
        Map<String, Object> log = newestOrder();
        assertEquals("1", String.valueOf(log.get("address_id")));
        assertEquals("2", String.valueOf(log.get("num")));
    }

    @Test
    public void exchangeWithChosenAddress() throws InterruptedException {
        Activity shop = tab(openMain(true), 3);
        ActivityController<GoodsOrderEditActivity> controller = orderOf(shop, "保温杯", 1);
        GoodsOrderEditActivity order = controller.get();
        waitFor("the default address", () -> text(order, R.id.address).contains("建国路1号"));
        click(order, R.id.change_address);
        ReceiveAddressListActivity list = next(order, ReceiveAddressListActivity.class);
        waitFor("the addresses", () -> shows(list, "世纪大道2号"));
        clickRow(list, "世纪大道2号");
        waitFor("the list to close", list::isFinishing);
        // Replaying the return to the order screen through its lifecycle lets it pick up the
        // address chosen in the list.
        controller.pause().stop().restart().start().resume();
        waitFor("the chosen address", () -> text(order, R.id.address).contains("世纪大道2号"));
        click(order, R.id.order);
        // 确定 tapped twice before the reply: one order.
        dialogButton("确定");
        // The second tap reuses the same dialog button at once, without waiting for the first
        // request's reply.
        dialogText("确定", true).performClick();
        waitFor("the order", () -> "2".equals(String.valueOf(newestOrder().get("address_id"))));
        // The pause gives a duplicate request time to reach the store. The table then holds the
        // two seed orders plus exactly one new one, and 500 − 200 leaves 300 points.
        Thread.sleep(300);
        assertEquals(3, server.store().table("exchange_log").size());
        assertEquals(300, ((Number) server.store().user("1").get("credit_use")).intValue());
    }

    @Test
    public void notEnoughPoints() {
        Activity shop = tab(openMain(true), 3);
        // 蓝牙音箱 costs more than the 500 points held, so one unit is refused on the device with a
        // toast.
        GoodsOrderEditActivity order = orderOf(shop, "蓝牙音箱", 1).get();
        waitFor("the points", () -> text(order, R.id.credit_use).equals("500分"));
        click(order, R.id.order);
        waitForToast("积分不足");
        // One unit is affordable, three are not.
        GoodsOrderEditActivity three = orderOf(shop, "保温杯", 3).get();
        waitFor("the points", () -> text(three, R.id.credit_use).equals("500分"));
        // The earlier toast is cleared, so the wait below can only pass on a new toast.
        ShadowToast.reset();
        click(three, R.id.order);
        waitForToast("积分不足");
        // Points spent elsewhere after the screen loaded: the server refuses and keeps them.
        GoodsOrderEditActivity one = orderOf(shop, "保温杯", 1).get();
        waitFor("the points", () -> text(one, R.id.credit_use).equals("500分"));
        // The store drops to 100 after the screen has shown 500. The device check passes, and only
        // the server can refuse.
        server.store().user("1").put("credit_use", 100);
        click(one, R.id.order);
        dialogButton("确定");
        waitForToast("积分不足，无法兑换");
        assertEquals(100, ((Number) server.store().user("1").get("credit_use")).intValue());
        // Only the two seed orders remain, so the refused order was not written.
        assertEquals(2, server.store().table("exchange_log").size());
    }

    @Test
    public void myShopPageAndOrders() {
        // Two more unshipped orders (status "1"), so that each tile's count tells its list apart.
        for (int id = 3; id <= 4; id++) {
            // The copy is a new map, so changing order_id and addtime leaves seed order 2
            // untouched.
            Map<String, Object> order = new HashMap<>(server.store().find("exchange_log", "order_id", 2));
            order.put("order_id", id);
            order.put("addtime", "1785000000"); // older than both seed orders, listed after them
            server.store().table("exchange_log").add(order);
        }
        Activity shop = tab(openMain(true), 3);
        shop.findViewById(R.id.rightButton).performClick();
        MySpecialSupplyActivity mine = next(shop, MySpecialSupplyActivity.class);
        // Four orders in all: one shipped seed order and three unshipped (seed order 2 and the two
        // copies).
        waitFor("the counts", () -> text(mine, R.id.tv_all).equals("全部（4）"));
        assertEquals("已发货（1）", text(mine, R.id.tv_waiting_receive));
        assertEquals("未发货（3）", text(mine, R.id.tv_waiting_send));
        assertEquals("500", text(mine, R.id.credit_use));
        assertEquals("VIP1", text(mine, R.id.credit_grade));

        // Each tile opens the record list filtered to its status, so each list shows one kind of
        // goods and not the other.
        click(mine, R.id.ll_waiting_receive);
        ExchangeRecordListActivity sent = next(mine, ExchangeRecordListActivity.class);
        waitFor("the sent order", () -> shows(sent, "10元话费充值"));
        assertTrue(shows(sent, "已发货"));
        assertFalse(shows(sent, "保温杯"));

        click(mine, R.id.ll_waiting_send);
        ExchangeRecordListActivity waiting = next(mine, ExchangeRecordListActivity.class);
        waitFor("the unsent order", () -> shows(waiting, "保温杯"));
        assertTrue(shows(waiting, "未发货"));
        assertFalse(shows(waiting, "10元话费充值"));

        click(mine, R.id.ll_all);
        ExchangeRecordListActivity all = next(mine, ExchangeRecordListActivity.class);
        waitFor("all orders", () -> shows(all, "10元话费充值") && shows(all, "保温杯"));
    }

    @Test
    public void deliveryAddresses() {
        // The controller is kept so that each return to the list can be replayed with pause, stop,
        // restart, start and resume.
        ActivityController<ReceiveAddressListActivity> controller = addressList();
        ReceiveAddressListActivity list = controller.get();
        click(list, R.id.btn_create_address);
        ReceiveAddressActivity add = next(list, ReceiveAddressActivity.class);
        type(add, R.id.receive_name, "李四");
        type(add, R.id.tel, "13900000009");
        type(add, R.id.zcode, "100010");
        type(add, R.id.full_address, "长安街9号");
        pickRegion(add);
        // The picker confirms its first entries, and the area text joins province, city and
        // district.
        assertEquals("北京市北京市东城区", text(add, R.id.area));
        click(add, R.id.btn_set_as_default);
        waitFor("the new address to be saved", add::isFinishing);
        Map<String, Object> added = server.store().find("addresses", "address", "长安街9号");
        assertEquals("东城区", added.get("district"));
        assertEquals("13900000009", added.get("tel"));

        // Returning to the list reloads it, and the new address shows as region followed by
        // street.
        controller.pause().stop().restart().start().resume();
        waitFor("the new address in the list", () -> shows(list, "北京市北京市东城区长安街9号"));
        clickRow(list, "世纪大道2号");
        ReceiveAddressActivity edit = next(list, ReceiveAddressActivity.class);
        assertEquals("上海市上海市浦东新区", text(edit, R.id.area));
        // The title's right button is tapped before the address field is typed into.
        edit.findViewById(R.id.rightButton).performClick();
        type(edit, R.id.full_address, "世纪大道200号");
        // The same save button stores the edit and closes the screen. The stored row is read by id
        // 2 to check the new street.
        click(edit, R.id.btn_set_as_default);
        waitFor("the edit to be saved", edit::isFinishing);
        assertEquals("世纪大道200号", server.store().find("addresses", "id", "2").get("address"));

        controller.pause().stop().restart().start().resume();
        waitFor("the edited address", () -> shows(list, "世纪大道200号"));
        clickRow(list, "世纪大道200号");
        ReceiveAddressActivity setDefault = next(list, ReceiveAddressActivity.class);
        click(setDefault, R.id.btn_set_as_default);
        waitFor("the default to be set", setDefault::isFinishing);
        // Setting address 2 as default clears the flag on address 1, so exactly one default
        // remains.
        assertEquals("1", String.valueOf(server.store().find("addresses", "id", "2").get("default_address")));
        assertEquals("0", String.valueOf(server.store().find("addresses", "id", "1").get("default_address")));
        controller.pause().stop().restart().start().resume();
        // The old default must still be listed while only the new one shows the default mark.
        waitFor("the new default's mark", () -> shows(list, "建国路1号") && markedDefault(list, "世纪大道200号"));
        assertFalse(markedDefault(list, "建国路1号"));
    }

    @Test
    public void emptyAddressField() {
        ReceiveAddressListActivity list = addressList().get();
        click(list, R.id.btn_create_address);
        ReceiveAddressActivity add = next(list, ReceiveAddressActivity.class);
        type(add, R.id.receive_name, "李四");
        type(add, R.id.tel, "13900000009");
        type(add, R.id.full_address, "长安街9号");
        click(add, R.id.btn_set_as_default);
        // Name, phone and street are filled but the region is not, so the region check fires
        // first.
        waitForToast("所在地区不能为空");
        pickRegion(add);
        // A single space is typed as the name after the region is picked, and the name check still
        // rejects it.
        type(add, R.id.receive_name, " ");
        click(add, R.id.btn_set_as_default);
        waitForToast("姓名不能为空");
        assertFalse(add.isFinishing());
        // The two seed addresses are the only rows, so neither failed save reached the store.
        assertEquals(2, server.store().table("addresses").size());
    }

    @Test
    public void myRedPackets() {
        // Tab 4 is the user centre, the entry point for red packets, bonus and points.
        Activity centre = tab(openMain(true), 4);
        click(centre, R.id.relative_wdhb);
        RedBagRecordActivity packets = next(centre, RedBagRecordActivity.class);
        waitFor("the red packets", () -> shows(packets, "注册红包") && shows(packets, "邀请红包") && shows(packets, "活动红包"));
        assertTrue(shows(packets, "来源：邀请好友奖励"));
        assertTrue(shows(packets, "已使用"));
    }

    @Test
    public void myBonusAndReceiving() {
        Activity centre = tab(openMain(true), 4);
        click(centre, R.id.relative_wdjj);
        MyBonusActivity bonus = next(centre, MyBonusActivity.class);
        // The amounts add up: 18.80 still to receive plus 30.00 received gives the 48.80 total.
        waitFor("the bonus totals", () -> text(bonus, R.id.bonus_to_get).equals("18.80"));
        assertEquals("48.80", text(bonus, R.id.bonus_total));
        assertEquals("30.00", text(bonus, R.id.bonus_getted));

        bonus.findViewById(R.id.rightButton).performClick();
        BonusRecordActivity records = next(bonus, BonusRecordActivity.class);
        waitFor("the bonus records", () -> shows(records, "蜂转奖金") && shows(records, "来源：邀请好友投资"));

        click(bonus, R.id.btn_get_bonus);
        HuiFuActivity huiFu = next(bonus, HuiFuActivity.class);
        // The custody page completes the receive_bonus payment for user 1. Afterwards bonus record
        // 502 is marked status 1 and a success dialog shows.
        payOnCustodyPage(huiFu, "1", "receive_bonus");
        assertTrue(dialogShows("您的奖金已经收入囊中啦！"));
        assertEquals("1", String.valueOf(server.store().find("bonus_log", "id", "502").get("status")));
    }

    @Test
    public void pointsLevelsAndWaysToEarn() {
        // The inserted entry is user 1's sign-in credit, which must show both in the record list
        // and among the ways to earn points.
        server.store().insert("credit_log", new HashMap<>(Map.of("user_id", "1", "type_name", "签到",
                "golds", 10, "remark", "每日签到", "addtime", "1795000000")));
        Activity centre = tab(openMain(true), 4);
        click(centre, R.id.relative_wdjf);
        ScoreRecordListActivity points = next(centre, ScoreRecordListActivity.class);
        waitFor("the points record", () -> shows(points, "每日签到") && shows(points, "10分"));

        points.findViewById(R.id.rightButton).performClick();
        MoreScoreActivity more = next(points, MoreScoreActivity.class);
        waitFor("the ways to earn points", () -> shows(more, "每日签到") && shows(more, "+10分") && shows(more, "每投资100元"));

        // The centre's points figure is read after the two deeper screens, from the tab opened
        // first.
        waitFor("the profile", () -> text(centre, R.id.text_wdjf).equals("500"));
        click(centre, R.id.usercenter_setting);
        SettingAndHelperActivity settings = next(centre, SettingAndHelperActivity.class);
        click(settings, R.id.grade_ll);
        UserLevelActivity levels = next(settings, UserLevelActivity.class);
        // Levels load from the server: the user's own grade, higher grades, and their point
        // thresholds.
        waitFor("the levels", () -> text(levels, R.id.personal_grade).equals("VIP1") && shows(levels, "VIP4") && shows(levels, "6000分"));
        assertEquals("小蜜蜂", text(levels, R.id.nick_name));
    }

    @Test
    public void friends() {
        // A user with no friends yet: the list's header still offers the search for a first friend.
        server.store().table("friends").removeIf(f -> "1".equals(String.valueOf(f.get("user_id"))));
        BeeActivity bee = (BeeActivity) tab(openMain(true), 2);
        clickRow(bee, "蜂群");
        waitFor("the list's header", () -> shows(bee, "平台好友") && shows(bee, "新的好友"));

        // The search entry sits in the list's header, so it is reachable even with an empty list.
        bee.findViewById(R.id.invest_fcs_friend_view).performClick();
        FacaishuFriendListActivity search = next(bee, FacaishuFriendListActivity.class);
        type(search, R.id.search_edt, "13800000002");
        click(search, R.id.search_button);
        waitFor("the user found", () -> shows(search, "蜂友二号"));
        clickRow(search, "蜂友二号");
        FriendDetailActivity detail = next(search, FriendDetailActivity.class);
        waitFor("the user's detail", () -> text(detail, R.id.user_name).equals("蜂友二号"));
        assertEquals("加好友", text(detail, R.id.send_message));
        click(detail, R.id.send_message);
        waitForToast("请求成功");
        // Adding a friend stores a pending request from user 1 to user 2.
        assertNotNull(request("1", "2"));
    }

    @Test
    public void friendRequestsAcceptedOrRefused() {
        Map<String, Object> four = server.store().addUser("13800000004", "e9a5b934db6905019371cfe0d9a9ede8");
        four.put("niname", "蜂友四号");
        // Status 0 marks a pending request from the new user to user 1. The store then holds two
        // pending requests, this one and the seed one from user 2.
        server.store().insert("friend_requests", new HashMap<>(Map.of("id", "802", "user_id", four.get("user_id"), "friends_id", "1", "status", 0L)));
        BeeActivity bee = friendsPage();
        bee.findViewById(R.id.new_friend_view).performClick();
        NewsFriendListActivity requests = next(bee, NewsFriendListActivity.class);
        waitFor("the requests", () -> shows(requests, "蜂友二号") && shows(requests, "蜂友四号"));
        assertEquals("新的朋友", text(requests, R.id.titleTextView));

        clickRow(requests, "蜂友四号");
        NewsFriendDetailActivity detail = next(requests, NewsFriendDetailActivity.class);
        waitFor("the request's detail", () -> text(detail, R.id.user_name).equals("蜂友四号"));
        click(detail, R.id.refuse);
        waitForToast("拒绝成功");
        // Refusing sets the request's status to 2.
        assertEquals(2L, ((Number) request(String.valueOf(four.get("user_id")), "1").get("status")).longValue());

        // rowWith climbs to the row holding both the name and an accept button, so the click lands
        // on 蜂友二号's own button, not another row's.
        rowWith(requests, "蜂友二号", R.id.accept_btn).findViewById(R.id.accept_btn).performClick(); // the row's own 接受 button
        waitForToast("同意");
        // Accepting sets status 1 and adds user 2 to user 1's friends table.
        assertEquals(1L, ((Number) request("2", "1").get("status")).longValue());
        assertTrue(server.store().rows("friends", "user_id", "1").stream().anyMatch(f -> "2".equals(String.valueOf(f.get("friends_id")))));
    }

    @Test
    public void unknownPhone() {
        BeeActivity bee = friendsPage();
        bee.findViewById(R.id.invest_fcs_friend_view).performClick();
        FacaishuFriendListActivity search = next(bee, FacaishuFriendListActivity.class);
        type(search, R.id.search_edt, "13900000000");
        click(search, R.id.search_button);
        waitForToast("该用户不存在");
        // An unknown phone starts no detail screen and lists no user.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(shows(search, "蜂友"));
        // The next search on the same screen leaves the error state and shows its reply.
        type(search, R.id.search_edt, "13800000002");
        click(search, R.id.search_button);
        waitFor("the user found", () -> shows(search, "蜂友二号"));
    }

    // ---- helpers

    /** From the shop tab: the goods' detail, the quantity popup set to num, and the order screen it opens. */
    private ActivityController<GoodsOrderEditActivity> orderOf(Activity shop, String goods, int num) {
        waitFor("the goods " + goods, () -> shows(shop, goods));
        clickRow(shop, goods);
        GoodsDetailActivity detail = next(shop, GoodsDetailActivity.class);
        waitFor("the goods' detail", () -> text(detail, R.id.goods_name).equals(goods));
        click(detail, R.id.buy);
        // One-element arrays carry the popup and intent out of the lambdas, whose captured locals
        // must be effectively final.
        PopupWindow[] popup = new PopupWindow[1];
        waitFor("the quantity popup", () -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup[0].isShowing());
        ViewGroup quantity = (ViewGroup) popup[0].getContentView().findViewById(R.id.num);
        // The quantity starts at 1, and each click on the num group's third child adds one; for
        // num 3 it runs twice.
        for (int i = 1; i < num; i++) quantity.getChildAt(2).performClick();
        popup[0].getContentView().findViewById(R.id.buy).performClick();
        Intent[] started = new Intent[1];
        waitFor("the order screen", () -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null);
        // The check confirms that the buy button opened the order screen and not some other
        // activity.
        assertEquals(GoodsOrderEditActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(GoodsOrderEditActivity.class, started[0]).setup();
    }

    /** The bee hub's 蜂群 page with seed user 1's friend listed. */
    private static BeeActivity friendsPage() {
        // Tab 2 is the bee hub, and the seed friend 蜂友三号 proves the friends list has loaded.
        BeeActivity bee = (BeeActivity) tab(openMain(true), 2);
        clickRow(bee, "蜂群");
        waitFor("the friends list", () -> shows(bee, "蜂友三号"));
        return bee;
    }

    /** Shop tab › 我的 › 收货地址管理, kept as a controller so that returning to it can be replayed. */
    private ActivityController<ReceiveAddressListActivity> addressList() {
        Activity shop = tab(openMain(true), 3);
        shop.findViewById(R.id.rightButton).performClick();
        MySpecialSupplyActivity mine = next(shop, MySpecialSupplyActivity.class);
        click(mine, R.id.rl_receive_address_manage);
        Intent[] started = new Intent[1];
        // As in orderOf, the list is built from the intent that the shop page recorded.
        waitFor("the address list", () -> (started[0] = shadowOf(mine).getNextStartedActivity()) != null);
        ActivityController<ReceiveAddressListActivity> controller = Robolectric.buildActivity(ReceiveAddressListActivity.class, started[0]).setup();
        // Both seed addresses must show before the caller starts, so later checks compare against
        // a loaded list.
        waitFor("the addresses", () -> shows(controller.get(), "建国路1号") && shows(controller.get(), "世纪大道2号"));
        return controller;
    }

    /** Opens the region picker once the region database has loaded and confirms its first entries. */
    private static void pickRegion(ReceiveAddressActivity add) {
        // View state 0 is taken as loaded. The select button is tapped only after that.
        waitFor("the region database", () -> ((MultiStateView) add.findViewById(R.id.multiStateView)).getViewState() == 0);
        click(add, R.id.select);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        find(picker.getContentView(), "确定", true).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click only after a looper turn
    }

    /**
     * Returns the exchange_log row with the highest order_id, or null on an empty table.
     */
    private Map<String, Object> newestOrder() {
        Map<String, Object> newest = null;
        for (Map<String, Object> o : server.store().table("exchange_log")) {
            if (newest == null || ((Number) o.get("order_id")).intValue() > ((Number) newest.get("order_id")).intValue()) newest = o;
        }
        return newest;
    }

    private Map<String, Object> request(String from, String to) {
        // Scans the sender's rows and returns the first addressed to the receiver, or null.
        // String.valueOf lets either id type match.
        for (Map<String, Object> q : server.store().rows("friend_requests", "user_id", from)) {
            if (to.equals(String.valueOf(q.get("friends_id")))) return q;
        }
        return null;
    }

    private static int headerImages(Activity shop) {
        View carousel = shop.findViewById(R.id.carousel);
        // Counts the image URLs the carousel was given, which need not equal the images already
        // drawn.
        return ((com.android.ifm.facaishu.view.AutoCarouselAdView) carousel).getImageUrlList().size();
    }

    /** The row around the shown text that holds a view of the id, or null. */
    private static View rowWith(Activity a, String text, int id) {
        // Starts at the view showing the text and climbs ancestors until one contains a view with
        // the id.
        View row = find(a.getWindow().getDecorView(), text);
        while (row != null && row.findViewById(id) == null) row = (View) row.getParent();
        return row;
    }

    /** Whether the shown address row that holds the text carries the 默认地址 mark. */
    private static boolean markedDefault(Activity a, String text) {
        View row = rowWith(a, text, R.id.tv_default);
        // A missing row counts as unmarked, and a mark that exists but is hidden also counts as
        // unmarked.
        return row != null && row.findViewById(R.id.tv_default).isShown();
    }

    /** Clicks the list row (the nearest ancestor with a click listener) that shows the text. */
    private static void clickRow(Activity a, String text) {
        // The text must be visible, or the assertion fails with the text as its message.
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The first shown TextView under v whose text contains (or, when exact, equals) the text. */
    private static View find(View v, String text, boolean exact) {
        // A hidden view stops the search of its whole subtree, so text on a hidden page or tab is
        // never found.
        if (!v.isShown()) return null;
        if (v instanceof TextView && (exact ? ((TextView) v).getText().toString().equals(text)
                : ((TextView) v).getText().toString().contains(text))) return v;
        if (v instanceof ViewGroup) {
            // Depth first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of the newest showing dialog that shows the text, or null. */
    private static View dialogText(String text, boolean exact) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog back and skips dismissed ones, so a closed dialog's old
        // button is never matched.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            View v = d.isShowing() ? find(d.getWindow().getDecorView(), text, exact) : null;
            if (v != null) return v;
        }
        return null;
    }

    private static boolean dialogShows(String text) {
        return dialogText(text, false) != null;
    }

    private static void dialogButton(String text) {
        // The view is looked up again after the wait because the lambda does not keep what it
        // found.
        waitFor("a dialog's button " + text, () -> dialogText(text, true) != null);
        dialogText(text, true).performClick();
    }
}
