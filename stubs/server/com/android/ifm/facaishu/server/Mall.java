// Stand-in backend (tests and the start only; not the real server): module mall (the points shop).
// Tables: goods (type_id 18/19/20 = ShopActivity's tabs), shop_banners, exchange_log (status "0" 已发货,
// "1" 未发货; "id" is the goods id, as ExchangeRecordListActivity opens it), addresses. Points are the
// user row's credit_use.
package com.android.ifm.facaishu.server;

import static com.android.ifm.facaishu.server.Dispatcher.err;
import static com.android.ifm.facaishu.server.Dispatcher.ok;
import static com.android.ifm.facaishu.server.Dispatcher.page;
import static com.android.ifm.facaishu.server.Dispatcher.row;
import static com.android.ifm.facaishu.server.Store.dbl;
import static com.android.ifm.facaishu.server.Store.eq;
import static com.android.ifm.facaishu.server.Store.text;

import com.android.ifm.facaishu.server.Dispatcher.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Mall {
    static void register(Dispatcher d) {
        d.on("mall", "get_goods_list", r -> goods(r, Long.MAX_VALUE));
        // The goods the user's points can pay for.
        d.on("mall", "get_goods_user_list", r -> r.user() == null ? err(Users.NO_USER) : goods(r, (long) dbl(r.user().get("credit_use"))));
        d.on("mall", "get_goods_one", r -> {
            Map<String, Object> g = r.store.find("goods", "id", r.get("id"));
            return g == null ? err("商品不存在") : ok("list", List.of(g), "total_page", 1);
        });
        d.on("mall", "add_exchange", r -> {
            Map<String, Object> u = r.user(), g = r.store.find("goods", "id", r.get("goods_id"));
            int num = r.num("num", 0);
            if (u == null) return err(Users.NO_USER);
            if (g == null) return err("商品不存在");
            if (num < 1) return err("请选择兑换数量");
            if (dbl(g.get("stock")) < num) return err("商品库存不足");
            Map<String, Object> a = address(r, r.get("id"));
            if (a == null && r.num("id", 0) == 0) a = defaultAddress(r.store, r.uid());
            if (a == null) return err("请先设置收货地址");
            long cost = (long) dbl(g.get("golds")) * num, points = (long) dbl(u.get("credit_use"));
            if (points < cost) return err("积分不足，无法兑换");
            u.put("credit_use", points - cost);
            g.put("stock", String.valueOf((long) dbl(g.get("stock")) - num));
            int orderId = 1;
            for (Map<String, Object> o : r.store.table("exchange_log")) orderId = Math.max(orderId, (int) dbl(o.get("order_id")) + 1);
            r.store.insert("exchange_log", row("order_id", orderId, "id", (long) dbl(g.get("id")), "user_id", (long) dbl(r.uid()),
                    "goods_name", g.get("name"), "type_name", g.get("type_name"), "golds", (long) dbl(g.get("golds")), "num", num,
                    "status", "1", "verify_remark", "", "username", u.get("username"), "fileurl", text(g.get("fileurl")).replace(r.base, ""),
                    "message", r.get("message"), "address_id", a.get("id"), "full_address", a.get("full_address"),
                    "receive_name", a.get("receive_name"), "tel", a.get("tel")));
            r.store.insert("credit_log", row("user_id", r.uid(), "type_name", "积分兑换", "golds", -cost, "remark", "兑换" + g.get("name") + "×" + num));
            return ok();
        });
        d.on("mall", "get_exchange_log", r -> {
            if (r.user() == null) return err(Users.NO_USER);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : Account.newest(r.store, "exchange_log", r.uid())) {
                if (r.get("status").equals("all") || r.get("status").isEmpty() || eq(o.get("status"), r.get("status"))) out.add(o);
            }
            return page(r, out);
        });
        d.on("mall", "get_exchange_log_num", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(Users.NO_USER);
            List<Map<String, Object>> all = r.store.rows("exchange_log", "user_id", r.uid());
            int non = 0;
            for (Map<String, Object> o : all) if (eq(o.get("status"), "1")) non++;
            return ok("list", List.of(row("all", String.valueOf(all.size()), "non", non, "delivered", all.size() - non,
                    "credit_grade", u.get("credit_grade"), "credit_use", (long) dbl(u.get("credit_use")), "user_id", (long) dbl(r.uid()),
                    "niname", u.get("niname"), "avatar_url", u.get("avatar_url"), "fileurl", r.store.setting("level_icon"))), "total_page", 1);
        });

        d.on("mall", "get_default_address", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(Users.NO_USER);
            long id = (long) dbl(r.uid());
            return ok("list", List.of(row("id", id, "user_id", id, "credit_use", (long) dbl(u.get("credit_use")), "username", u.get("username"),
                    "credit_grade", u.get("credit_grade"), "file_id", 0, "fileurl", r.store.setting("level_icon"),
                    "address", defaultAddress(r.store, r.uid()))), "total_page", 1);
        });
        d.on("mall", "get_users_address", r -> r.user() == null ? err(Users.NO_USER) : ok("list", r.store.rows("addresses", "user_id", r.uid()), "total_page", 1));
        d.on("mall", "add_users_address", r -> {
            if (r.user() == null) return err(Users.NO_USER);
            String bad = checkAddress(r);
            if (bad != null) return err(bad);
            long id = 1;
            for (Map<String, Object> a : r.store.table("addresses")) id = Math.max(id, (long) dbl(a.get("id")) + 1);
            Map<String, Object> a = r.store.insert("addresses", row("id", id, "user_id", r.uid(), "default_address", 0));
            fill(r, a);
            return ok();
        });
        d.on("mall", "update_users_address", r -> {
            Map<String, Object> a = address(r, r.get("id"));
            if (r.user() == null) return err(Users.NO_USER);
            if (a == null) return err("收货地址不存在");
            String bad = checkAddress(r);
            if (bad != null) return err(bad);
            fill(r, a);
            return ok();
        });
        d.on("mall", "set_users_default_address", r -> {
            Map<String, Object> a = address(r, r.get("id"));
            if (r.user() == null) return err(Users.NO_USER);
            if (a == null) return err("收货地址不存在");
            makeDefault(r, a);
            return ok();
        });
    }

    /** Goods of type_id (all types when none is sent) costing at most maxGolds, paged, with the shop banners. */
    private static Map<String, Object> goods(Req r, long maxGolds) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : r.store.table("goods")) {
            if ((r.get("type_id").isEmpty() || eq(g.get("type_id"), r.get("type_id"))) && dbl(g.get("golds")) <= maxGolds) out.add(g);
        }
        Map<String, Object> m = page(r, out);
        m.put("banner", row("list", r.store.table("shop_banners")));
        return m;
    }

    /** One of the requesting user's addresses by id, or null. */
    private static Map<String, Object> address(Req r, String id) {
        Map<String, Object> a = r.store.find("addresses", "id", id);
        return a != null && eq(a.get("user_id"), r.uid()) ? a : null;
    }

    static Map<String, Object> defaultAddress(Store store, String userId) {
        for (Map<String, Object> a : store.rows("addresses", "user_id", userId)) if (eq(a.get("default_address"), 1)) return a;
        return null;
    }

    private static String checkAddress(Req r) {
        if (r.get("receive_name").trim().isEmpty()) return "收货人姓名不能为空";
        if (r.get("tel").trim().isEmpty()) return "手机号不能为空";
        if (r.get("province").trim().isEmpty()) return "请选择所在地区";
        if (r.get("address").trim().isEmpty()) return "详细地址不能为空";
        return null;
    }

    /** Copies the form into the row; default_address=1 makes it the default (0 leaves the flag as it was). */
    private static void fill(Req r, Map<String, Object> a) {
        for (String k : new String[]{"receive_name", "tel", "province", "city", "district", "address", "zcode"}) a.put(k, r.get(k).trim());
        a.put("full_address", r.get("province").trim() + r.get("city").trim() + r.get("district").trim() + r.get("address").trim());
        if (r.num("default_address", 0) == 1) makeDefault(r, a);
    }

    private static void makeDefault(Req r, Map<String, Object> a) {
        for (Map<String, Object> o : r.store.rows("addresses", "user_id", r.uid())) o.put("default_address", 0);
        a.put("default_address", 1);
    }
}
