// Stand-in backend (tests and the start only; not the real server): module account (ledger, recharge and
// withdrawal records, red packets usable on a tender, bonus). Tables: account_log, recharge_log, cash_log,
// red_packets, bonus_log (status 0 = not yet received, 1 = received).
package com.android.ifm.facaishu.server;

import static com.android.ifm.facaishu.server.Dispatcher.err;
import static com.android.ifm.facaishu.server.Dispatcher.ok;
import static com.android.ifm.facaishu.server.Dispatcher.page;
import static com.android.ifm.facaishu.server.Dispatcher.row;
import static com.android.ifm.facaishu.server.Store.dbl;
import static com.android.ifm.facaishu.server.Store.eq;
import static com.android.ifm.facaishu.server.Store.money;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Account {
    static void register(Dispatcher d) {
        d.on("account", "get_trading_list", r -> r.user() == null ? err(Users.NO_USER) : page(r, newest(r.store, "account_log", r.uid())));
        d.on("account", "get_recharge_list", r -> r.user() == null ? err(Users.NO_USER) : page(r, newest(r.store, "recharge_log", r.uid())));
        d.on("account", "get_cash_list", r -> r.user() == null ? err(Users.NO_USER) : page(r, newest(r.store, "cash_log", r.uid())));
        d.on("account", "get_giftlists", r -> r.user() == null ? err(Users.NO_USER) : page(r, usablePackets(r.store, r.uid())));
        d.on("account", "get_bonus", r -> {
            if (r.user() == null) return err(Users.NO_USER);
            double got = 0, open = 0;
            for (Map<String, Object> b : r.store.rows("bonus_log", "user_id", r.uid())) {
                if (eq(b.get("status"), 0)) open += dbl(b.get("amount")); else got += dbl(b.get("amount"));
            }
            return ok("list", List.of(row("aggregate_amount", round(got + open), "Received_amount", round(got), "Not_receiving_amount", round(open))), "total_page", 1);
        });
        d.on("account", "get_bonus_list", r -> {
            if (r.user() == null) return err(Users.NO_USER);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : newest(r.store, "bonus_log", r.uid())) {
                Map<String, Object> m = row();
                m.putAll(b);
                m.put("amount", money(dbl(b.get("amount"))));
                m.put("status", eq(b.get("status"), 0) ? "未领取" : "已领取");
                out.add(m);
            }
            return page(r, out);
        });
        d.on("account", "get_fee_gs", r -> r.user() == null ? err(Users.NO_USER) : ok("data", "0"));
        // Dead in the app (withdrawals go through trust/cash); error_msg carries the text it toasts.
        d.on("account", "cash_new", r -> {
            Map<String, Object> u = r.user();
            double amount = dbl(r.get("money"));
            if (u == null) return err(Users.NO_USER, Users.NO_USER);
            if (Store.text(u.get("paypassword")).isEmpty()) return err("您还未设置支付密码", "您还未设置支付密码");
            if (!r.get("paypassword").equalsIgnoreCase(Store.text(u.get("paypassword")))) return err("支付密码错误", "user_paypassword_error");
            if (amount <= 0) return err("请输入正确的提现金额", "请输入正确的提现金额");
            if (amount > dbl(u.get("balance"))) return err("提现金额不能大于可用余额", "提现金额不能大于可用余额");
            cash(r.store, u, amount);
            return ok();
        });
    }

    /** A user's rows of a table, newest first. */
    static List<Map<String, Object>> newest(Store store, String table, String userId) {
        List<Map<String, Object>> l = store.rows(table, "user_id", userId);
        Collections.reverse(l);
        l.sort(Comparator.comparingDouble((Map<String, Object> m) -> dbl(m.get("addtime"))).reversed());
        return l;
    }

    /** The user's red packets that are unused and not expired (the app greys out those the amount doesn't reach). */
    static List<Map<String, Object>> usablePackets(Store store, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : newest(store, "red_packets", userId)) {
            if (eq(p.get("status"), "未使用") && dbl(p.get("overtime")) > dbl(Store.now())) out.add(p);
        }
        return out;
    }

    /** Changes the user's balance by amount and writes a ledger row (balance_new = the change, balance = after). */
    static void log(Store store, Map<String, Object> user, double amount, String remark) {
        double after = round(dbl(user.get("balance")) + amount);
        user.put("balance", after);
        store.insert("account_log", row("user_id", user.get("user_id"), "remark", remark,
                "balance_new", (amount >= 0 ? "+" : "") + money(amount), "balance", money(after)));
    }

    /** A finished withdrawal: debits the balance and records it (no fee in the stand-in). */
    static void cash(Store store, Map<String, Object> user, double amount) {
        Map<String, Object> card = store.find("bank_cards", "user_id", user.get("user_id"));
        log(store, user, -amount, "提现");
        store.insert("cash_log", row("user_id", user.get("user_id"), "account", card == null ? "" : card.get("account"),
                "total", money(amount), "credited", money(amount), "fee", "0.00", "status", "1"));
    }

    static double round(double d) { return Math.round(d * 100) / 100.0; }
}
