// Stand-in backend (tests and the start only; not the real server): module borrow, part 2 — bee rounds (蜂分销:
// a user offers the waiting capital of an own repaying tender to others for valid_day days, optionally with red
// packets paid out of the round's award) and credit assignments (债权转让: a user lists all the waiting receivables of
// a tender for a price). Buying either moves that part of the tender's waiting plan to the buyer's new tender (kind
// bees / change). Tables: bees (keyed by tender_id; status going / done / over = expired), feng_invest (the buys of
// a round, nid = its tender_id), changes (status now / yes), plus tenders, recovers, red_packets, bonus_log.
//
// For the payment stand-in: Change.buyBees(store, buyerId, tenderId, amount, redPacket, apply) and
// Change.buyChange(store, buyerId, tenderId, redPacket, apply) check (apply false) or apply a purchase and answer a
// reply map (success, with pack_amounts = the round's red packet the buyer gets / account = the assignment's price).
package com.android.ifm.facaishu.server;

import static com.android.ifm.facaishu.server.Borrow.borrow;
import static com.android.ifm.facaishu.server.Borrow.one;
import static com.android.ifm.facaishu.server.Borrow.round;
import static com.android.ifm.facaishu.server.Borrow.sums;
import static com.android.ifm.facaishu.server.Dispatcher.err;
import static com.android.ifm.facaishu.server.Dispatcher.ok;
import static com.android.ifm.facaishu.server.Dispatcher.page;
import static com.android.ifm.facaishu.server.Dispatcher.row;
import static com.android.ifm.facaishu.server.Store.dbl;
import static com.android.ifm.facaishu.server.Store.eq;
import static com.android.ifm.facaishu.server.Store.money;
import static com.android.ifm.facaishu.server.Store.text;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Change {
    static final int BEES_TERM = 7;
    static final double AWARD_RATE = 0.01, FEE_RATE = 0.005;
    static final String NO_TENDER = "投资记录不存在";

    static void register(Dispatcher d) {
        Borrow.on(d, "change_get_bees", r -> {
            if (r.user() == null) return err(Users.NO_USER);
            int going = 0, done = 0;
            double total = 0, award = 0, earned = 0, sold = 0;
            for (Map<String, Object> x : r.store.rows("bees", "user_id", r.uid())) {
                total += dbl(x.get("account"));
                award += dbl(x.get("award"));
                sold += dbl(x.get("account_yes"));
                if (going(x)) going++; else done++;
                if (eq(x.get("status"), "done")) earned += Math.max(0, dbl(x.get("award")) - dbl(x.get("gifts_geted_money")));
            }
            return one(row("Sure", String.valueOf(eligible(r.store, r.uid()).size()), "Complete", String.valueOf(done), "Bees", String.valueOf(going),
                    "Bees_account", money(total), "Commission", money(award), "yes_account", money(earned), "subscription", money(sold)));
        });
        Borrow.on(d, "change_get_beeslist", r -> {
            List<Object> out = new ArrayList<>();
            if (r.get("status_nid").equals("can")) {
                for (Map<String, Object> t : eligible(r.store, r.uid())) out.add(canRow(r.store, t));
            } else {
                boolean mine = !r.uid().isEmpty(), wantGoing = !r.get("beeking_status").equals("done");
                for (Map<String, Object> x : Borrow.newest(r.store.table("bees"))) {
                    if (mine ? eq(x.get("user_id"), r.uid()) && going(x) == wantGoing : going(x)) out.add(roundRow(r.store, x));
                }
            }
            return page(r, out);
        });
        Borrow.on(d, "change_get_mybeeslist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : Borrow.newest(r.store.rows("tenders", "user_id", r.get("buy_userid")))) {
                if (!eq(t.get("kind"), "bees")) continue;
                Map<String, Object> b = borrow(r.store, t.get("borrow_nid")), x = roundOf(r.store, t.get("source_id"));
                Map<String, Object> owner = x == null ? null : r.store.user(text(x.get("user_id")));
                double[] v = sums(r.store, t.get("id"));
                out.add(row("change_users_id", text(t.get("change_users_id")), "tender_id", text(t.get("source_id")), "borrow_nid", text(b.get("borrow_nid")),
                        "borrow_name", b.get("name"), "borrow_apr", text(b.get("borrow_apr")), "borrow_type", b.get("borrow_type"),
                        "borrow_type_name", b.get("borrow_type_name"), "borrow_status_nid", b.get("status"),
                        "change_username", owner == null ? "" : owner.get("niname"), "account_all", x == null ? "0.00" : money(dbl(x.get("account"))),
                        "number", x == null ? "0" : text(x.get("number")), "valid_day", x == null ? "" : text(x.get("valid_day")),
                        "change_account", money(dbl(t.get("account"))), "amount", money(dbl(t.get("account"))),
                        "recover_account_capital_wait", money(v[0]), "recover_account_interest_wait", money(v[1]),
                        "repay_last_time", String.valueOf((long) v[6]), "change_period", String.valueOf((int) v[4]), "change_status", "1",
                        "status_name", v[4] > 0 ? "回收中" : "已回收", "buy_time", text(t.get("addtime")), "red_envelope", dbl(t.get("red_envelope"))));
            }
            return page(r, out);
        });
        Borrow.on(d, "cf_configure", r -> {
            Map<String, Object> t = r.store.find("tenders", "id", r.get("tender_id"));
            if (t == null) return err(NO_TENDER);
            if (!eligible(r.store, t)) return err("该投资暂不能发起蜂分销");
            Map<String, Object> b = borrow(r.store, t.get("borrow_nid"));
            double capital = sums(r.store, t.get("id"))[0], award = round(capital * AWARD_RATE);
            return one(row("name", b.get("name"), "remark", String.format("蜂分销完成后可获得奖金%.2f元", award), "account_tender", money(capital),
                    "award", money(award), "borrow_period", (int) dbl(b.get("borrow_period")), "borrow_period_name", Borrow.periodName(b),
                    "bees_term", BEES_TERM, "borrow_contents", b.get("borrow_contents"), "account", money(dbl(b.get("account")))));
        });
        Borrow.on(d, "feng_add", Change::fengAdd);
        Borrow.on(d, "cf_djs", r -> {
            Map<String, Object> x = roundOf(r.store, r.get("nid"));
            if (x == null) return err("蜂分销不存在");
            Map<String, Object> b = borrow(r.store, x.get("borrow_nid"));
            long now = (long) dbl(Store.now()), end = (long) dbl(x.get("end_time"));
            return one(row("result", "success", "nid", text(x.get("borrow_nid")), "borrow_nid", text(x.get("borrow_nid")), "borrow_id", text(x.get("borrow_nid")),
                    "tender_id", text(x.get("tender_id")), "name", b.get("name"), "account", money(dbl(x.get("account"))), "account_tender", rest(x),
                    "borrow_rest_scale", scale(x), "borrow_account_scale", text(Borrow.scale(b)), "czChange", money(dbl(x.get("account_yes"))),
                    "finish_bonus", dbl(x.get("award")), "rpAll", dbl(x.get("account_all")), "gifts_all", (int) dbl(x.get("number")),
                    "gifts_all_money", dbl(x.get("account_all")), "gifts_geted_count", (int) dbl(x.get("gifts_geted_count")),
                    "gifts_geted_money", dbl(x.get("gifts_geted_money")), "receivedCount", text(x.get("gifts_geted_count")),
                    "receivedMoney", money(dbl(x.get("gifts_geted_money"))), "borrow_contents", b.get("borrow_contents"), "risk_measures", b.get("risk_measures"),
                    "gift_content", giftContent(x), "valid_day", text(x.get("valid_day")), "borrow_end_time", String.valueOf(end),
                    "now_time", String.valueOf(now), "fz_end_time", going(x) ? Math.max(0, end - now) : 0L));
        });
        Borrow.on(d, "change_bees", r -> {
            String e = Borrow.payError(r.store.user(r.get("buy_userid")), r.get("paypassword"));
            if (e != null) return err(e);
            return buyBees(r.store, r.get("buy_userid"), r.get("tender_id"), dbl(r.get("amountbuy")), r.get("package_id"), true);
        });
        Borrow.on(d, "change_bees_get_detail_list", r -> {
            Map<String, Object> t = null;
            for (Map<String, Object> x : r.store.rows("tenders", "user_id", r.get("buy_userid"))) {
                if (eq(x.get("kind"), "bees") && (eq(x.get("change_users_id"), r.get("change_users_id")) || t == null && eq(x.get("source_id"), r.get("tender_id")))) t = x;
            }
            return t == null ? err(NO_TENDER) : detail(r.store, t);
        });

        Borrow.on(d, "change_add", r -> {
            Map<String, Object> t = r.store.find("tenders", "id", r.get("tender_id"));
            if (r.user() == null) return err(Users.NO_USER);
            if (t == null || !eq(t.get("user_id"), r.uid())) return err(NO_TENDER);
            if (!eligible(r.store, t)) return err("该投资暂不能转让");
            double[] v = sums(r.store, t.get("id"));
            double price = round(dbl(r.get("account"))), waiting = round(v[0] + v[1]);
            if (price <= 0) return err("请输入正确的转让价格");
            if (price > waiting) return err(String.format("转让价格不能超过待收金额%.2f元", waiting));
            Borrow.add(r.store, "changes", row("tender_id", text(t.get("id")), "user_id", r.uid(), "borrow_nid", text(t.get("borrow_nid")),
                    "account", price, "capital", v[0], "change_fee", fee(price), "status", "now", "buy_userid", ""));
            return ok();
        });
        Borrow.on(d, "change_get_list", r -> {
            List<Object> out = new ArrayList<>();
            String status = r.get("status_nid");
            if (!r.get("buy_userid").isEmpty()) {
                for (Map<String, Object> c : Borrow.newest(r.store.rows("changes", "buy_userid", r.get("buy_userid")))) out.add(boughtRow(r.store, c));
            } else if (!r.uid().isEmpty() && status.equals("can")) {
                for (Map<String, Object> t : eligible(r.store, r.uid())) out.add(Borrow.mine(r.store, t));
            } else if (!r.uid().isEmpty()) {
                for (Map<String, Object> c : Borrow.newest(r.store.rows("changes", "user_id", r.uid()))) {
                    if (!eq(c.get("status"), status)) continue;
                    Map<String, Object> m = Borrow.mine(r.store, r.store.find("tenders", "id", c.get("tender_id")));
                    m.putAll(row("account", money(dbl(c.get("account"))), "change_fee", money(dbl(c.get("change_fee"))), "addtime", text(c.get("addtime")),
                            "status_type_name", status.equals("now") ? "转让中" : status.equals("yes") ? "已转让" : "已撤销"));
                    out.add(m);
                }
            } else {
                for (Map<String, Object> c : Borrow.newest(r.store.rows("changes", "status", "now"))) out.add(marketRow(r.store, c));
            }
            return page(r, out);
        });
        Borrow.on(d, "change_get_one", r -> {
            Map<String, Object> t = r.store.find("tenders", "id", r.get("tender_id"));
            Map<String, Object> b = borrow(r.store, t != null ? t.get("borrow_nid") : r.get("tender_id"));
            if (b == null) return err(NO_TENDER);
            StringBuilder h = new StringBuilder("<h3>债权转让协议</h3><p>借款项目：").append(b.get("name")).append("（").append(b.get("borrow_nid"))
                    .append("），年化利率").append(text(b.get("borrow_apr"))).append("%，期限").append(Borrow.periodName(b)).append("</p>");
            if (t != null) {
                Map<String, Object> from = r.store.user(text(t.get("user_id")));
                h.append("<p>出让人：").append(from == null ? "" : Borrow.name(from)).append("，债权本金：").append(money(dbl(t.get("account")))).append("元</p>");
                for (Map<String, Object> x : r.store.rows("tenders", "source_id", t.get("id"))) {
                    Map<String, Object> to = r.store.user(text(x.get("user_id")));
                    h.append("<p>受让人：").append(to == null ? "" : Borrow.name(to)).append("，受让本金：").append(money(dbl(x.get("account"))))
                            .append("元，日期：").append(Borrow.date(x.get("addtime"))).append("</p>");
                }
            }
            return one(row("template", Borrow.html(h + "<p>出让人将上述债权及其项下的全部权利转让给受让人，双方按本协议履行。</p>")));
        });
        Borrow.on(d, "change_buy", r -> {
            String e = Borrow.payError(r.store.user(r.get("buy_userid")), r.get("paypassword"));
            if (e != null) return err(e);
            Map<String, Object> c = listing(r.store, r.get("tender_id"));
            if (c != null && eq(c.get("status"), "now") && Math.abs(dbl(r.get("amountbuy")) - dbl(c.get("account"))) > 0.005) {
                return err(String.format("购买金额必须等于转让价格%.2f元", dbl(c.get("account"))));
            }
            return buyChange(r.store, r.get("buy_userid"), r.get("tender_id"), r.get("package_id"), true);
        });
        Borrow.on(d, "change_get_detail_list", r -> {
            Map<String, Object> t = null;
            for (Map<String, Object> x : r.store.rows("tenders", "user_id", r.get("buy_userid"))) {
                if (eq(x.get("kind"), "change") && eq(x.get("source_id"), r.get("tender_id"))) t = x;
            }
            return t == null ? err(NO_TENDER) : detail(r.store, t);
        });
    }

    // ---- purchases ----

    /** Buys amount of the going bee round on tenderId (see the file comment); checks only when apply is false. */
    public static Map<String, Object> buyBees(Store s, String buyerId, String tenderId, double amount, String redPacket, boolean apply) {
        synchronized (s) {
            Borrow.ready(s);
            Map<String, Object> u = s.user(buyerId), x = roundOf(s, tenderId);
            if (u == null) return err(Users.NO_USER);
            if (x == null || !going(x)) return err("该蜂分销不存在或已结束");
            if (eq(x.get("user_id"), buyerId)) return err("不能购买自己发起的蜂分销");
            double rest = rest(x), start = dbl(x.get("start_amount"));
            if (amount <= 0) return err("请输入正确的购买金额");
            if (amount > rest + 0.001) return err(String.format("购买金额不能大于剩余可投金额%.2f元", rest));
            if (amount < start - 0.001 && rest >= start) return err(String.format("购买金额不能低于起投金额%.2f元", start));
            Map<String, Object> p = Borrow.packet(s, buyerId, redPacket);
            if (p == null) return err("红包不存在或已使用");
            double gift = dbl(p.get("count")), got = packetFor(x, amount);
            if (amount < gift * dbl(p.get("use_ratio"))) return err("投资金额不满足红包使用条件");
            if (amount - gift > dbl(u.get("balance")) + 0.001) return err("账户余额不足，请先充值");
            if (!apply) return ok("pack_amounts", got);
            Map<String, Object> b = borrow(s, x.get("borrow_nid")), owner = s.user(text(x.get("user_id")));
            Map<String, Object> share = split(s, s.find("tenders", "id", tenderId), amount, buyerId, "bees");
            Account.log(s, u, -(amount - gift), "购买蜂分销[" + b.get("name") + "]");
            if (gift > 0) p.put("status", "已使用");
            Account.log(s, owner, amount, "蜂分销转让[" + b.get("name") + "]");
            Map<String, Object> fi = Borrow.add(s, "feng_invest", row("nid", text(tenderId), "user_id", buyerId, "rname", Borrow.mask(Borrow.name(u)),
                    "amount", money(amount), "rest", money(rest - amount), "status_type_name", "成功", "user_agent", "Android"));
            share.put("change_users_id", fi.get("id"));
            share.put("red_packet", gift);
            x.put("account_yes", round(dbl(x.get("account_yes")) + amount));
            if (got > 0) {
                x.put("gifts_geted_count", (long) dbl(x.get("gifts_geted_count")) + 1);
                x.put("gifts_geted_money", round(dbl(x.get("gifts_geted_money")) + got));
                share.put("red_envelope", got);
                s.insert("red_packets", row("user_id", buyerId, "serial", "FZ" + share.get("id"), "type", "蜂转红包", "count", money(got),
                        "use_ratio", 100L, "overtime", String.valueOf((long) dbl(Store.now()) + 90 * Borrow.DAY), "remark", "蜂分销红包",
                        "status", "未使用", "phone", u.get("phone")));
            }
            if (rest(x) <= 0) {
                x.put("status", "done");
                double bonus = round(dbl(x.get("award")) - dbl(x.get("gifts_geted_money")));
                if (bonus > 0) s.insert("bonus_log", row("user_id", text(x.get("user_id")), "type", "蜂转奖金", "amount", money(bonus),
                        "status", 0L, "remark", "蜂分销[" + b.get("name") + "]完成奖励"));
            }
            return ok("tender_id", share.get("id"), "pack_amounts", got);
        }
    }

    /** Buys the credit assignment listed on tenderId at its price (see the file comment); checks only when apply is false. */
    public static Map<String, Object> buyChange(Store s, String buyerId, String tenderId, String redPacket, boolean apply) {
        synchronized (s) {
            Borrow.ready(s);
            Map<String, Object> u = s.user(buyerId), c = listing(s, tenderId);
            if (u == null) return err(Users.NO_USER);
            if (c == null || !eq(c.get("status"), "now")) return err("该债权转让不存在或已被购买");
            if (eq(c.get("user_id"), buyerId)) return err("不能购买自己转让的债权");
            double price = dbl(c.get("account"));
            Map<String, Object> p = Borrow.packet(s, buyerId, redPacket);
            if (p == null) return err("红包不存在或已使用");
            double gift = dbl(p.get("count"));
            if (price < gift * dbl(p.get("use_ratio"))) return err("投资金额不满足红包使用条件");
            if (price - gift > dbl(u.get("balance")) + 0.001) return err("账户余额不足，请先充值");
            if (!apply) return ok("account", price);
            Map<String, Object> t = s.find("tenders", "id", tenderId), b = borrow(s, c.get("borrow_nid"));
            Map<String, Object> share = split(s, t, sums(s, t.get("id"))[0], buyerId, "change");
            share.put("price", price);
            share.put("red_packet", gift);
            Account.log(s, u, -(price - gift), "购买债权转让[" + b.get("name") + "]");
            if (gift > 0) p.put("status", "已使用");
            Account.log(s, s.user(text(c.get("user_id"))), price - dbl(c.get("change_fee")), "债权转让[" + b.get("name") + "]（扣除手续费" + money(dbl(c.get("change_fee"))) + "元）");
            c.putAll(row("status", "yes", "buy_userid", buyerId, "buy_time", Store.now(), "new_tender_id", share.get("id")));
            return ok("tender_id", share.get("id"), "account", price);
        }
    }

    /**
     * Moves capital (of the tender's waiting capital) to a new tender of buyerId: each waiting plan row is split in
     * that proportion (moved whole when it is all of it); the await of both users follows.
     */
    static Map<String, Object> split(Store s, Map<String, Object> t, double capital, String buyerId, String kind) {
        double waiting = sums(s, t.get("id"))[0], ratio = waiting <= 0 ? 1 : Math.min(1, capital / waiting), moved = 0;
        Map<String, Object> share = Borrow.add(s, "tenders", row("user_id", buyerId, "borrow_nid", t.get("borrow_nid"), "account", round(capital),
                "kind", kind, "source_id", text(t.get("id")), "user_agent", "Android", "red_envelope", 0.0));
        for (Map<String, Object> x : s.rows("recovers", "tender_id", t.get("id"))) {
            if (!eq(x.get("status"), 0)) continue;
            double c = dbl(x.get("recover_capital")), i = dbl(x.get("recover_interest"));
            if (ratio < 0.999999) {
                Map<String, Object> y = new LinkedHashMap<>(x);
                y.remove("id");
                y.remove("addtime");
                x.put("recover_capital", round(c - round(c * ratio)));
                x.put("recover_interest", round(i - round(i * ratio)));
                c = round(c * ratio);
                i = round(i * ratio);
                y.put("recover_capital", c);
                y.put("recover_interest", i);
                x = s.insert("recovers", y);
            }
            x.put("tender_id", share.get("id"));
            x.put("user_id", buyerId);
            moved += c + i;
        }
        Map<String, Object> seller = s.user(text(t.get("user_id"))), buyer = s.user(buyerId);
        seller.put("await", round(dbl(seller.get("await")) - moved));
        buyer.put("await", round(dbl(buyer.get("await")) + moved));
        return share;
    }

    // ---- rounds and listings ----

    /** The round on a tender: the going one, else the latest; null when none. */
    static Map<String, Object> roundOf(Store s, Object tenderId) {
        Map<String, Object> last = null;
        for (Map<String, Object> x : s.rows("bees", "tender_id", tenderId)) {
            if (going(x)) return x;
            last = x;
        }
        return last;
    }

    /** The first going round on the product that is not exceptUser's own. */
    static Map<String, Object> firstRound(Store s, Object borrowNid, String exceptUser) {
        for (Map<String, Object> x : s.rows("bees", "borrow_nid", borrowNid)) if (going(x) && !eq(x.get("user_id"), exceptUser)) return x;
        return null;
    }

    /** The assignment of a tender: the one for sale, else the latest; null when none. */
    static Map<String, Object> listing(Store s, Object tenderId) {
        Map<String, Object> last = null;
        for (Map<String, Object> c : s.rows("changes", "tender_id", tenderId)) {
            if (eq(c.get("status"), "now")) return c;
            last = c;
        }
        return last;
    }

    static Map<String, Object> firstListing(Store s, Object borrowNid) {
        for (Map<String, Object> c : s.rows("changes", "borrow_nid", borrowNid)) if (eq(c.get("status"), "now")) return c;
        return null;
    }

    /** Going until sold out (done) or past its end time (then marked over). */
    static boolean going(Map<String, Object> x) {
        if (eq(x.get("status"), "going") && dbl(x.get("end_time")) < dbl(Store.now())) x.put("status", "over");
        return eq(x.get("status"), "going");
    }

    static double rest(Map<String, Object> x) { return round(dbl(x.get("account")) - dbl(x.get("account_yes"))); }

    static double scale(Map<String, Object> x) {
        return dbl(x.get("account")) <= 0 ? 0 : round(dbl(x.get("account_yes")) / dbl(x.get("account")) * 100);
    }

    static int packetsLeft(Map<String, Object> x) {
        return eq(x.get("is_package"), 1) ? (int) (dbl(x.get("number")) - dbl(x.get("gifts_geted_count"))) : 0;
    }

    /** The red packet a buy of amount gets from the round (the last one gets what is left of the total). */
    static double packetFor(Map<String, Object> x, double amount) {
        int left = packetsLeft(x);
        if (left <= 0 || amount < dbl(x.get("start_amount")) - 0.001) return 0;
        return left == 1 ? round(dbl(x.get("account_all")) - dbl(x.get("gifts_geted_money"))) : round(dbl(x.get("account_all")) / dbl(x.get("number")));
    }

    static String giftContent(Map<String, Object> x) {
        if (!eq(x.get("is_package"), 1)) return "";
        return String.format("单笔认购满%.0f元可获红包一份，红包共%d份，剩余%d份", dbl(x.get("start_amount")), (int) dbl(x.get("number")), packetsLeft(x));
    }

    static double fee(double price) { return round(price * FEE_RATE); }

    /** The user's own repaying tenders with waiting capital that are in no going or finished round and not listed or sold. */
    static List<Map<String, Object>> eligible(Store s, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : Borrow.newest(s.rows("tenders", "user_id", userId))) if (eligible(s, t)) out.add(t);
        return out;
    }

    static boolean eligible(Store s, Map<String, Object> t) {
        Map<String, Object> b = borrow(s, t.get("borrow_nid"));
        if (!eq(t.get("kind"), "tender") || b == null || !eq(b.get("status"), "repay") || sums(s, t.get("id"))[0] <= 0) return false;
        for (Map<String, Object> x : s.rows("bees", "tender_id", t.get("id"))) if (going(x) || eq(x.get("status"), "done")) return false;
        for (Map<String, Object> c : s.rows("changes", "tender_id", t.get("id"))) if (!eq(c.get("status"), "cancel")) return false;
        return true;
    }

    private static Map<String, Object> fengAdd(Dispatcher.Req r) {
        Map<String, Object> t = r.store.find("tenders", "id", r.get("tender_id"));
        if (r.user() == null) return err(Users.NO_USER);
        if (t == null || !eq(t.get("user_id"), r.uid())) return err(NO_TENDER);
        if (!eligible(r.store, t)) return err("该投资暂不能发起蜂分销");
        double capital = sums(r.store, t.get("id"))[0], award = round(capital * AWARD_RATE);
        boolean pkg = r.get("is_package").equals("1");
        double start = dbl(r.get("start_amount")), all = dbl(r.get("account_all"));
        int number = r.num("number", 0);
        if (pkg && start <= 0) return err("请设置领取红包认购金额");
        if (pkg && all <= 0) return err("请设置红包总金额");
        if (pkg && number <= 0) return err("请设置红包总份数");
        if (start <= 0) start = Math.min(100, capital);
        if (start < Math.min(100, capital)) return err("单笔认购金额最低100元");
        if (start > capital) return err(String.format("单笔认购金额不能超过%.0f元", capital));
        if (pkg && all > award) return err("红包总金额不能多于蜂分销奖金");
        if (pkg && number > capital / start) return err("红包份数超限");
        int valid = r.num("valid_day", BEES_TERM) > 0 ? r.num("valid_day", BEES_TERM) : BEES_TERM;
        Borrow.add(r.store, "bees", row("tender_id", text(t.get("id")), "nid", r.get("nid"), "borrow_nid", text(t.get("borrow_nid")), "user_id", r.uid(),
                "account", capital, "account_yes", 0.0, "start_amount", start, "is_package", pkg ? 1L : 0L, "account_all", pkg ? all : 0.0,
                "number", pkg ? (long) number : 0L, "gifts_geted_count", 0L, "gifts_geted_money", 0.0, "valid_day", (long) valid, "award", award,
                "end_time", String.valueOf((long) dbl(Store.now()) + valid * Borrow.DAY), "status", "going"));
        return ok();
    }

    // ---- rows as the app reads them ----

    /** A tender that can start a round (BeeCanRoundData). */
    static Map<String, Object> canRow(Store s, Map<String, Object> t) {
        Map<String, Object> b = borrow(s, t.get("borrow_nid"));
        double[] v = sums(s, t.get("id"));
        return row("borrow_nid", text(b.get("borrow_nid")), "borrow_name", b.get("name"), "borrow_apr", text(b.get("borrow_apr")),
                "borrow_period", text(b.get("borrow_period")), "borrow_period_name", Borrow.periodName(b), "borrow_type_name", b.get("borrow_type_name"),
                "style_title", Borrow.style(b), "borrow_account_scale", text(Borrow.scale(b)), "borrow_account", dbl(b.get("account")),
                "firAccount", wan(b), "tender_id", text(t.get("id")), "tender_nid", "TD" + text(t.get("id")), "account_tender", v[0],
                "recover_account_wait", round(v[0] + v[1]));
    }

    /** A round (BeeRoundData in the user's lists, BeeRoundListMainData in the product tab's list). */
    static Map<String, Object> roundRow(Store s, Map<String, Object> x) {
        Map<String, Object> b = borrow(s, x.get("borrow_nid")), owner = s.user(text(x.get("user_id")));
        double[] v = sums(s, x.get("tender_id"));
        long left = going(x) ? Math.max(0, (long) (dbl(x.get("end_time")) - dbl(Store.now()))) : 0;
        long days = left / Borrow.DAY, hours = left % Borrow.DAY / 3600;
        return row("tender_id", (long) dbl(x.get("tender_id")), "tender_nid", "TD" + text(x.get("tender_id")), "borrow_nid", (long) dbl(x.get("borrow_nid")),
                "borrow_name", b.get("name"), "name", b.get("name"), "borrow_apr", text(b.get("borrow_apr")), "borrow_period", text(b.get("borrow_period")),
                "borrow_period_name", Borrow.periodName(b), "borrow_type", b.get("borrow_type"), "borrow_type_name", b.get("borrow_type_name"),
                "borrow_status_nid", b.get("status"), "style_title", Borrow.style(b), "borrow_account_scale", Borrow.scale(b),
                "borrow_account", dbl(b.get("account")), "firAccount", wan(b), "account_tender", dbl(x.get("account")), "account", money(dbl(x.get("account"))),
                "t_account", money(dbl(x.get("account_yes"))), "change_account", money(dbl(x.get("account_yes"))), "account_rest", money(rest(x)),
                "balance", money(rest(x)), "precent", scale(x), "fcPer", (float) scale(x), "valid_day", text(x.get("valid_day")),
                "fz_day", (int) days, "fz_hours", (int) hours, "fz_minute", (int) (left % 3600 / 60), "lestHour", (int) (left / 3600), "lestMin", (int) (left % 3600 / 60),
                "qqq_id", (long) dbl(x.get("user_id")), "user_id", text(x.get("user_id")), "change_username", owner == null ? "" : owner.get("niname"),
                "status", text(x.get("status")), "account_all", money(dbl(x.get("account_all"))), "number", packetsLeft(x),
                "tender_account_min", money(dbl(x.get("start_amount"))), "recover_account_capital_wait", money(v[0]),
                "recover_account_interest_wait", money(v[1]), "repay_last_time", String.valueOf((long) v[6]));
    }

    /** An assignment the user bought (PurchasedCreditAssignmentMainData). */
    static Map<String, Object> boughtRow(Store s, Map<String, Object> c) {
        Map<String, Object> b = borrow(s, c.get("borrow_nid")), seller = s.user(text(c.get("user_id")));
        double[] v = sums(s, c.get("new_tender_id"));
        return row("id", text(c.get("id")), "tender_id", text(c.get("tender_id")), "borrow_nid", text(c.get("borrow_nid")), "borrow_name", b.get("name"),
                "borrow_apr", text(b.get("borrow_apr")), "borrow_type", b.get("borrow_type"), "borrow_type_name", b.get("borrow_type_name"),
                "borrow_status_nid", b.get("status"), "change_username", seller == null ? "" : seller.get("niname"),
                "change_account", money(dbl(c.get("account"))), "change_period", String.valueOf((int) v[4]), "change_status", "1", "status", "yes",
                "recover_account_capital_wait", money(v[0]), "recover_account_interest_wait", money(v[1]),
                "repay_last_time", String.valueOf((long) v[6]), "status_name", v[4] > 0 ? "回收中" : "已回收");
    }

    /** An assignment for sale (ProductMainData). */
    static Map<String, Object> marketRow(Store s, Map<String, Object> c) {
        Map<String, Object> b = borrow(s, c.get("borrow_nid"));
        double[] v = sums(s, c.get("tender_id"));
        return row("borrow_nid", (long) dbl(c.get("borrow_nid")), "tender_id", (long) dbl(c.get("tender_id")), "name", b.get("name"),
                "borrow_name", b.get("name"), "account", dbl(c.get("account")), "borrow_apr", text(b.get("borrow_apr")), "borrow_account_scale", 0.0,
                "borrow_period_name", (int) v[4] + "期", "borrow_status_nid", "invest", "borrow_type", b.get("borrow_type"),
                "borrow_type_name", b.get("borrow_type_name"), "daojishi", 0, "distribute_account_min", money(dbl(c.get("change_fee"))),
                "qqq_id", (int) dbl(c.get("user_id")), "url", "");
    }

    /** InvestmentBeeListDetailEntity: the head and the plan of a bought share. */
    static Map<String, Object> detail(Store s, Map<String, Object> t) {
        return one(row("content", row("list", List.of(Borrow.content(s, t))), "data", row("list", Borrow.plan(s, t))));
    }

    /** The product's amount in 万 (10300 → 1.03). */
    static String wan(Map<String, Object> b) { return String.format("%.2f", dbl(b.get("account")) / 10000); }
}
