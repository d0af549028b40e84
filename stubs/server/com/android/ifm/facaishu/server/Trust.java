// Stand-in backend (tests and the start only; not the real server): module trust, a stand-in for the
// payment-custody service. Each trust/* call that opens a custody page stores a pending order in table
// trust_orders (status 0) and answers the page address {base}/huifu/<id>, Base64 of its URL-encoding, as
// HuiFuActivity decodes it. The page only shows the order and answers UNPAID: nothing over HTTP completes
// it. A test marks one paid with Trust.complete(store, id) (find it with Trust.pending(store, userId, type));
// that applies it to the store, and from then on the page POSTs a form to this server's
// /huifu/return?order_id=<id>, whose page calls alert("success") (HuiFuActivity takes that alert from its
// own result address, which this stand-in does not serve; a test hands the alert to it).
package com.android.ifm.facaishu.server;

import static com.android.ifm.facaishu.server.Dispatcher.err;
import static com.android.ifm.facaishu.server.Dispatcher.ok;
import static com.android.ifm.facaishu.server.Dispatcher.page;
import static com.android.ifm.facaishu.server.Dispatcher.row;
import static com.android.ifm.facaishu.server.Store.dbl;
import static com.android.ifm.facaishu.server.Store.eq;
import static com.android.ifm.facaishu.server.Store.money;
import static com.android.ifm.facaishu.server.Store.text;

import com.android.ifm.facaishu.server.Dispatcher.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

public class Trust {
    static final String NO_TRUST = "您尚未开通资金托管账户，请先开户";

    static void register(Dispatcher d) {
        d.on("trust", "reg", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(Users.NO_USER);
            if (opened(u)) return err("您已开通资金托管账户");
            if (text(u.get("email")).isEmpty()) return err("请先绑定邮箱", "trust_email_error");
            return order(r, u, "reg", "开通资金托管账户", 0, row());
        });
        d.on("trust", "login", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(Users.NO_USER);
            if (!opened(u)) return err(NO_TRUST, "trust_user_error");
            return order(r, u, "login", "登录资金托管账户", 0, row());
        });
        d.on("trust", "bindbank", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(Users.NO_USER);
            if (!opened(u)) return err(NO_TRUST, "trust_user_error");
            return order(r, u, "bindbank", "绑定银行卡", 0, row());
        });
        d.on("trust", "recharge", r -> {
            Map<String, Object> u = r.user();
            double amount = dbl(r.get("money"));
            if (u == null) return err(Users.NO_USER);
            if (!opened(u)) return err(NO_TRUST, "trust_user_error");
            if (amount <= 0) return err("请输入正确的充值金额");
            Map<String, Object> m = order(r, u, "recharge", "充值", amount, row());
            r.store.insert("recharge_log", row("user_id", r.uid(), "nid", pending(r.store, r.uid(), "recharge").get("nid"), "money", amount, "status", "0"));
            return m;
        });
        d.on("trust", "cash", r -> {
            Map<String, Object> u = r.user();
            double amount = dbl(r.get("money"));
            if (u == null) return err(Users.NO_USER);
            if (!opened(u)) return err(NO_TRUST, "trust_user_error");
            if (r.store.find("bank_cards", "user_id", r.uid()) == null) return err("请先绑定银行卡", "trust_user_bank_error");
            if (amount <= 0) return err("请输入正确的提现金额");
            if (amount > dbl(u.get("balance"))) return err("提现金额不能大于可用余额");
            Map<String, Object> m = order(r, u, "cash", "提现", amount, row());
            m.put("data", m.remove("list"));
            return m;
        });
        d.on("trust", "receive_bonus", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(Users.NO_USER);
            if (!opened(u)) return err(NO_TRUST, "trust_user_error");
            double open = 0;
            for (Map<String, Object> b : r.store.rows("bonus_log", "user_id", r.uid())) if (eq(b.get("status"), 0)) open += dbl(b.get("amount"));
            if (open <= 0) return err("暂无可领取的奖金");
            return order(r, u, "receive_bonus", "领取奖金", open, row());
        });
        d.on("trust", "tender", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(Users.NO_USER);
            if (!opened(u)) return err(NO_TRUST, "trust_user_error");
            double amount = dbl(r.get("tender_account"));
            Map<String, Object> check = Borrow.tender(r.store, r.uid(), r.get("borrow_nid"), amount, r.get("serial"), false);
            if (!eq(check.get("result"), "success")) return check;
            Map<String, Object> b = Borrow.borrow(r.store, r.get("borrow_nid"));
            return order(r, u, "tender", "投资 " + b.get("name"), amount,
                    row("borrow_nid", r.get("borrow_nid"), "serial", r.get("serial").trim()), "fz_money", 0.0, "pack_amounts", 0.0);
        });
        d.on("trust", "change_bees", r -> {
            Map<String, Object> u = r.store.user(r.get("buy_userid"));
            if (u == null) return err(Users.NO_USER);
            if (!opened(u)) return err(NO_TRUST, "trust_change_user_error");
            double amount = dbl(r.get("amountbuy"));
            Map<String, Object> check = Change.buyBees(r.store, r.get("buy_userid"), r.get("tender_id"), amount, "", false);
            if (!eq(check.get("result"), "success")) return check;
            return order(r, u, "change_bees", "购买蜂分销（投资记录" + r.get("tender_id") + "）", amount,
                    row("borrow_nid", r.get("borrow_nid"), "tender_id", r.get("tender_id")), "fz_money", 0.0, "pack_amounts", check.get("pack_amounts"));
        });
        d.on("trust", "change_buy", r -> {
            Map<String, Object> u = r.store.user(r.get("buy_userid"));
            if (u == null) return err(Users.NO_USER);
            if (!opened(u)) return err(NO_TRUST, "trust_change_user_error");
            Map<String, Object> check = Change.buyChange(r.store, r.get("buy_userid"), r.get("tender_id"), "", false);
            if (!eq(check.get("result"), "success")) return check;
            return order(r, u, "change_buy", "购买债权转让（投资记录" + r.get("tender_id") + "）", dbl(check.get("account")),
                    row("borrow_nid", r.get("borrow_nid"), "tender_id", r.get("tender_id")), "fz_money", 0.0, "pack_amounts", 0.0);
        });

        d.on("trust", "get_users_one", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(Users.NO_USER);
            if (!opened(u)) return err(NO_TRUST, "trust_user_error");
            double balance = dbl(u.get("balance")), frost = dbl(u.get("frost"));
            return ok("list", List.of(row("trust_userid", u.get("trust_userid"), "total", money(balance + frost),
                    "balance", money(balance), "frost", money(frost))), "total_page", 1);
        });
        d.on("trust", "get_users_bank_list", r -> r.user() == null ? err(Users.NO_USER) : page(r, r.store.rows("bank_cards", "user_id", r.uid())));
        d.on("trust", "removebank", r -> {
            Map<String, Object> c = r.store.find("bank_cards", "id", r.get("card_id"));
            if (r.user() == null) return err(Users.NO_USER);
            if (c == null || !eq(c.get("user_id"), r.uid())) return err("银行卡不存在");
            r.store.table("bank_cards").remove(c);
            return ok();
        });

        d.page("/huifu/", (path, q, store) -> {
            if (path.startsWith("/huifu/return")) {
                Map<String, Object> o = store.find("trust_orders", "id", q.get("order_id"));
                return html("<script>alert(\"" + (o != null && eq(o.get("status"), 1) ? "success" : "支付未完成") + "\");</script>");
            }
            Map<String, Object> o = store.find("trust_orders", "id", path.substring(path.lastIndexOf('/') + 1));
            if (o == null) return html("<p>订单不存在</p>");
            if (q.containsKey("poll")) return text(o.get("status"));
            String self = store.base + "/huifu/" + o.get("id");
            Map<String, Object> u = store.user(text(o.get("user_id")));
            StringBuilder b = new StringBuilder("<h3>资金托管服务（演示）</h3><p>业务：").append(o.get("title")).append("</p>");
            if (dbl(o.get("money")) > 0) b.append("<p>金额：￥").append(money(dbl(o.get("money")))).append("</p>");
            b.append("<p>订单号：").append(o.get("nid")).append("</p><p>用户：").append(u == null ? "" : u.get("phone")).append("</p>");
            String back = "<form id=\"huifu_return\" method=\"post\" action=\"" + store.base + "/huifu/return\"><input type=\"hidden\" name=\"order_id\" value=\""
                    + o.get("id") + "\"><input type=\"hidden\" name=\"result\" value=\"success\"></form>";
            if (eq(o.get("status"), 1)) {
                return html(b + "<p>状态：已完成</p>" + back + "<script>document.getElementById('huifu_return').submit();</script>");
            }
            b.append("<p>状态：待支付</p>");
            if (q.containsKey("pwd")) b.append("<p>已提交，等待托管方确认（演示环境不会完成支付）</p>");
            return html(b + "<form method=\"post\" action=\"" + self + "\"><input type=\"password\" name=\"pwd\" placeholder=\"交易密码\">"
                    + "<button type=\"submit\">确认提交</button></form>" + back
                    + "<script>setInterval(function(){var x=new XMLHttpRequest();x.open('GET','" + self + "?poll=1');x.onload=function(){"
                    + "if(x.responseText=='1')document.getElementById('huifu_return').submit();};x.send();},3000);</script>");
        });
    }

    /** The latest pending (unpaid) custody order of a user, of one type ("reg", "tender", ...; null = any), or null. */
    public static Map<String, Object> pending(Store store, String userId, String type) {
        synchronized (store) {
            for (Map<String, Object> o : Account.newest(store, "trust_orders", userId)) {
                if (eq(o.get("status"), 0) && (type == null || eq(o.get("type"), type))) return o;
            }
            return null;
        }
    }

    /**
     * Marks a pending order paid and applies it to the store (test-only; no HTTP endpoint does this).
     * Throws IllegalStateException (leaving the order unpaid) when it cannot be applied.
     */
    public static void complete(Store store, String orderId) {
        synchronized (store) {
            Map<String, Object> o = store.find("trust_orders", "id", orderId);
            if (o == null || !eq(o.get("status"), 0)) throw new IllegalStateException("no pending custody order " + orderId);
            Map<String, Object> u = store.user(text(o.get("user_id")));
            double amount = dbl(o.get("money"));
            switch (text(o.get("type"))) {
                case "reg":
                    u.put("huifu", "已开户");
                    if (text(u.get("id")).isEmpty()) u.put("id", u.get("user_id"));
                    u.put("trust_userid", "6000060" + String.format("%09d", (long) dbl(u.get("user_id"))));
                    break;
                case "bindbank": {
                    long id = 1;
                    for (Map<String, Object> c : store.table("bank_cards")) id = Math.max(id, (long) dbl(c.get("id")) + 1);
                    store.insert("bank_cards", row("id", id, "user_id", u.get("user_id"), "name", "中国建设银行",
                            "account", String.format("6217 **** **** %04d", id % 10000), "images_url", store.base + "/img/bank_ccb.png"));
                    break;
                }
                case "recharge":
                    Account.log(store, u, amount, "充值");
                    for (Map<String, Object> x : store.rows("recharge_log", "nid", o.get("nid"))) x.put("status", "1");
                    break;
                case "cash":
                    if (amount > dbl(u.get("balance"))) throw new IllegalStateException("提现金额不能大于可用余额");
                    Account.cash(store, u, amount);
                    break;
                case "receive_bonus":
                    for (Map<String, Object> b : store.rows("bonus_log", "user_id", u.get("user_id"))) {
                        if (eq(b.get("status"), 0)) { b.put("status", 1L); Account.log(store, u, dbl(b.get("amount")), "领取" + b.get("type")); }
                    }
                    break;
                case "tender":
                    applied(Borrow.tender(store, text(u.get("user_id")), text(o.get("borrow_nid")), amount, text(o.get("serial")), true));
                    break;
                case "change_bees":
                    applied(Change.buyBees(store, text(u.get("user_id")), text(o.get("tender_id")), amount, "", true));
                    break;
                case "change_buy":
                    applied(Change.buyChange(store, text(u.get("user_id")), text(o.get("tender_id")), "", true));
                    break;
                default:
                    break;
            }
            o.put("status", 1L);
        }
    }

    private static void applied(Map<String, Object> reply) {
        if (!eq(reply.get("result"), "success")) throw new IllegalStateException(text(reply.get("error_remark")));
    }

    static boolean opened(Map<String, Object> u) { return eq(u.get("huifu"), "已开户"); }

    /** Stores a pending order and answers {list:[{url: Base64 of the URL-encoded page address, nid, extra...}]}. */
    private static Map<String, Object> order(Req r, Map<String, Object> u, String type, String title, double amount,
                                             Map<String, Object> fields, Object... extra) {
        Map<String, Object> o = row("user_id", u.get("user_id"), "type", type, "title", title, "money", amount, "status", 0L);
        o.putAll(fields);
        r.store.insert("trust_orders", o);
        o.put("nid", "HF" + o.get("id"));
        String url = URLEncoder.encode(r.base + "/huifu/" + o.get("id"), StandardCharsets.UTF_8);
        Map<String, Object> item = row("url", Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8)), "nid", o.get("nid"));
        item.putAll(row(extra));
        return ok("list", List.of(item), "total_page", 1);
    }

    private static String html(String body) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>资金托管</title></head><body>"
                + body + "</body></html>";
    }
}
