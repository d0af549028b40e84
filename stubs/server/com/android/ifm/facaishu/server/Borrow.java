// Stand-in backend (tests and the start only; not the real server): module borrow, part 1 — products, tenders and
// repayment plans (bee rounds and credit assignments are in Change). Tables: borrow_types, borrows (products; status
// invest = open, counting down until an optional start_time in epoch s; repay = sold out and repaying, repay_yes =
// repaid), tenders (kind tender = own investment, bees / change = a share bought from someone's bee round / credit
// assignment, source_id = the tender it came from), recovers (one
// row per repayment period, status 0 = waiting, 1 = received). User-row keys: balance (through Account.log), await
// (capital + interest waiting), recover_yes_interest, credit_use. Seed rows may carry "days_ago" instead of times.
//
// For the payment stand-in: Borrow.tender(store, userId, borrowNid, amount, redPacket, apply) checks a tender and,
// when apply is true, applies it; the answer is a reply map (result success + tender_id, or error + error_remark).
package com.android.ifm.facaishu.server;

import static com.android.ifm.facaishu.server.Dispatcher.err;
import static com.android.ifm.facaishu.server.Dispatcher.ok;
import static com.android.ifm.facaishu.server.Dispatcher.page;
import static com.android.ifm.facaishu.server.Dispatcher.row;
import static com.android.ifm.facaishu.server.Store.dbl;
import static com.android.ifm.facaishu.server.Store.eq;
import static com.android.ifm.facaishu.server.Store.money;
import static com.android.ifm.facaishu.server.Store.text;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Borrow {
    static final String NO_BORROW = "产品不存在";
    static final long DAY = 86400;
    /** Old and new type nids of the same product type (ConstantValue). */
    static final Map<String, String> SAME_TYPE = Map.of("vouch", "xtlb", "roam", "rzzl", "pawn", "cjr", "credit", "blcp", "day", "bxcp");

    static void register(Dispatcher d) {
        on(d, "get_type_list", r -> ok("list", r.store.table("borrow_types")));
        on(d, "get_list_index", r -> {
            List<Map<String, Object>> l = products(r.store, "");
            Map<String, Object> first = l.isEmpty() ? row("name", "") : item(r.store, l.get(0));
            return ok("list", List.of(first, row("scroll_pic_url", row("list", r.store.table("banners")))), "total_page", 1);
        });
        on(d, "get_list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : products(r.store, r.get("borrow_type"))) out.add(item(r.store, b));
            return page(r, out);
        });
        on(d, "get_view_one", r -> {
            Map<String, Object> b = borrow(r.store, r.get("borrow_nid"));
            if (b == null) return err(NO_BORROW);
            Map<String, Object> m = detail(r.store, b);
            Map<String, Object> round = Change.firstRound(r.store, b.get("borrow_nid"), "");
            m.put("tender_id", round == null ? 0 : (long) dbl(round.get("tender_id")));
            // A sold-out product is still bought through its going round or listed assignment: that offer's progress.
            if (!open(b) && (round != null || Change.firstListing(r.store, b.get("borrow_nid")) != null)) {
                m.put("precent", round == null ? 0.0 : Change.scale(round));
            }
            m.put("vouch_org", row("list", List.of(row("name", b.get("vouch_org"), "nid", "vouch_" + b.get("borrow_nid")))));
            List<Object> pics = new ArrayList<>();
            for (int i = 1; i <= 2; i++) pics.add(row("fileurl", r.base + "/img/borrow_" + b.get("borrow_nid") + "_" + i + ".png"));
            m.put("upfiles_pic", row("list", pics));
            return one(m);
        });
        on(d, "get_view_tender", Borrow::viewTender);
        on(d, "get_tender_list", r -> {
            List<Object> out = new ArrayList<>();
            if (!r.get("borrow_nid").isEmpty()) {
                for (Map<String, Object> t : newest(r.store.rows("tenders", "borrow_nid", r.get("borrow_nid")))) {
                    Map<String, Object> u = r.store.user(text(t.get("user_id")));
                    if (eq(t.get("kind"), "tender")) out.add(row("username", mask(u == null ? "" : text(u.get("phone"))),
                            "account", dbl(t.get("account")), "addtime", t.get("addtime"), "user_agent", t.get("user_agent")));
                }
                return page(r, out);
            }
            if (r.user() == null) return err(Users.NO_USER);
            String type = typeNid(r.get("borrow_type"));
            for (Map<String, Object> t : newest(r.store.rows("tenders", "user_id", r.uid()))) {
                Map<String, Object> b = borrow(r.store, t.get("borrow_nid"));
                if (eq(t.get("kind"), "tender") && b != null && (type.isEmpty() || typeNid(text(b.get("borrow_type"))).equals(type))) out.add(mine(r.store, t));
            }
            return page(r, out);
        });
        on(d, "get_my_recover_list", r -> {
            Map<String, Object> t = r.store.find("tenders", "id", r.get("id"));
            if (t == null || !eq(t.get("user_id"), r.uid())) {
                t = null;
                for (Map<String, Object> x : r.store.rows("tenders", "user_id", r.uid())) if (eq(x.get("borrow_nid"), r.get("borrow_nid"))) t = x;
            }
            if (t == null) return err("投资记录不存在");
            return one(row("content", row("list", List.of(content(r.store, t))), "data", plan(r.store, t)));
        });
        on(d, "get_recover_list", r -> {
            if (r.user() == null) return err(Users.NO_USER);
            List<Map<String, Object>> recs = r.store.rows("recovers", "user_id", r.uid());
            recs.sort(Comparator.comparingDouble(x -> dbl(x.get("recover_time"))));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> x : recs) rows.add(planRow(r.store, x));
            Map<String, Object> m = page(r, rows);
            List<?> part = (List<?>) m.get("list");
            m.put("list", part.isEmpty() ? List.of() : List.of(row("data", part)));
            return m;
        });
        on(d, "get_users_pits", r -> {
            if (r.user() == null) return err(Users.NO_USER);
            int waiting = 0;
            for (Map<String, Object> x : r.store.rows("recovers", "user_id", r.uid())) if (eq(x.get("status"), 0)) waiting++;
            return ok("data", row("touzi", r.store.rows("tenders", "user_id", r.uid()).size(), "recover_num", String.valueOf(waiting),
                    "change_num", r.store.rows("changes", "user_id", r.uid()).size()));
        });
        on(d, "get_view_protocol", r -> {
            Map<String, Object> b = borrow(r.store, r.get("borrow_nid"));
            if (b == null) return err(NO_BORROW);
            Map<String, Object> u = r.user();
            StringBuilder h = new StringBuilder("<h3>借款协议</h3><p>协议编号：JK").append(b.get("borrow_nid")).append("</p><p>借款人：")
                    .append(b.get("borrow_username")).append("</p><p>出借人：").append(u == null ? "" : name(u)).append("</p><p>借款项目：")
                    .append(b.get("name")).append("，年化利率").append(text(b.get("borrow_apr"))).append("%，期限").append(periodName(b))
                    .append("，还款方式：").append(style(b)).append("</p>");
            for (Map<String, Object> t : r.store.rows("tenders", "borrow_nid", b.get("borrow_nid"))) {
                if (eq(t.get("user_id"), r.uid())) h.append("<p>出借金额：").append(money(dbl(t.get("account")))).append("元，出借日期：")
                        .append(date(t.get("addtime"))).append("</p>");
            }
            return one(row("template", html(h + "<p>双方同意按本协议约定履行各自的权利和义务。</p>")));
        });
        // Dead in the app (BidActivity.bid); the live path is trust/tender.
        on(d, "tender", r -> {
            String e = payError(r.user(), r.get("paypassword"));
            return e != null ? err(e) : tender(r.store, r.uid(), r.get("borrow_nid"), dbl(r.get("account")), "", true);
        });
    }

    /** d.on("borrow", q, h), with the seed rows made ready and due repayments paid first. */
    static void on(Dispatcher d, String q, Dispatcher.Handler h) {
        d.on("borrow", q, r -> { ready(r.store); return h.handle(r); });
    }

    // ---- the tender ----

    /**
     * Checks a tender of amount on product borrowNid by userId, with a red packet (its id or serial, "" = none), and
     * when apply is true applies it: lowers the product's remaining amount (sold out = repaying), debits the balance
     * (amount less the red packet, ledger row), records the tender, makes its repayment plan, raises the user's await,
     * marks the red packet used and awards points. Answers ok("tender_id", id) or err(remark).
     */
    public static Map<String, Object> tender(Store s, String userId, String borrowNid, double amount, String redPacket, boolean apply) {
        synchronized (s) {
            ready(s);
            Map<String, Object> u = s.user(userId), b = borrow(s, borrowNid);
            if (u == null) return err(Users.NO_USER);
            if (b == null) return err(NO_BORROW);
            double rest = wait(b), min = dbl(b.get("tender_account_min"));
            if (!eq(b.get("status"), "invest") || rest <= 0) return err("该产品已售罄，不能再投资");
            if (amount <= 0) return err("请输入正确的投资金额");
            if (amount > rest + 0.001) return err(String.format("投资金额不能大于剩余可投金额%.2f元", rest));
            if (amount < min - 0.001 && rest >= min) return err(String.format("投资金额不能低于起投金额%.2f元", min));
            if (novice(b) && hasTendered(s, userId)) return err("新手标仅限首次投资的用户购买");
            Map<String, Object> p = packet(s, userId, redPacket);
            if (p == null) return err("红包不存在或已使用");
            double gift = dbl(p.get("count"));
            if (amount < gift * dbl(p.get("use_ratio"))) return err("投资金额不满足红包使用条件");
            if (amount - gift > dbl(u.get("balance")) + 0.001) return err("账户余额不足，请先充值");
            if (!apply) return ok();
            Account.log(s, u, -(amount - gift), "投资[" + b.get("name") + "]");
            if (gift > 0) p.put("status", "已使用");
            Map<String, Object> t = add(s, "tenders", row("user_id", userId, "borrow_nid", b.get("borrow_nid"), "account", amount,
                    "kind", "tender", "red_packet", gift, "user_agent", "Android"));
            b.put("borrow_account_yes", round(dbl(b.get("borrow_account_yes")) + amount));
            if (wait(b) <= 0) { b.put("status", "repay"); b.put("success_time", Store.now()); }
            makePlan(s, t, b, (long) dbl(t.get("addtime")));
            long points = (long) (amount / 100);
            if (points > 0) {
                u.put("credit_use", (long) dbl(u.get("credit_use")) + points);
                s.insert("credit_log", row("user_id", userId, "type_name", "投资", "golds", points, "remark", "投资[" + b.get("name") + "]奖励积分"));
            }
            return ok("tender_id", t.get("id"));
        }
    }

    /** The user's unused, unexpired red packet with this id or serial; "" or null gives a zero packet; unknown gives null. */
    static Map<String, Object> packet(Store s, String userId, String idOrSerial) {
        if (idOrSerial == null || idOrSerial.trim().isEmpty()) return row("count", 0.0, "use_ratio", 0.0);
        for (Map<String, Object> p : Account.usablePackets(s, userId)) {
            if (eq(p.get("id"), idOrSerial.trim()) || eq(p.get("serial"), idOrSerial.trim())) return p;
        }
        return null;
    }

    /** null when the MD5 pay password matches the user's, else why not. */
    static String payError(Map<String, Object> u, String md5) {
        if (u == null) return Users.NO_USER;
        if (text(u.get("paypassword")).isEmpty()) return "您还未设置支付密码";
        return md5.equalsIgnoreCase(text(u.get("paypassword"))) ? null : "支付密码错误";
    }

    // ---- repayment plans ----

    /** Writes the plan of a tender starting at start (epoch s): monthly interest and capital at the end, or all at the end. */
    static void makePlan(Store s, Map<String, Object> t, Map<String, Object> b, long start) {
        boolean months = months(b);
        int period = (int) dbl(b.get("borrow_period")), n = months ? period : 1;
        double c = t.containsKey("capital") ? dbl(t.get("capital")) : dbl(t.get("account")), apr = dbl(b.get("borrow_apr")), total = 0;
        for (int i = 1; i <= n; i++) {
            long time = start + (months ? 30L * i : period) * DAY;
            double interest = round(months ? c * apr / 1200 : c * apr / 100 * period / 365), capital = i == n ? c : 0;
            boolean past = time <= dbl(Store.now());
            if (!eq(t.get("kind"), "tender") && time <= dbl(t.get("addtime"))) continue;
            s.insert("recovers", row("tender_id", t.get("id"), "user_id", t.get("user_id"), "borrow_nid", b.get("borrow_nid"),
                    "recover_period", i, "borrow_period", n, "recover_time", String.valueOf(time), "recover_capital", capital,
                    "recover_interest", interest, "status", past ? 1L : 0L));
            if (!past) total += capital + interest;
        }
        Map<String, Object> u = s.user(text(t.get("user_id")));
        if (u != null && !t.containsKey("days_ago")) u.put("await", round(dbl(u.get("await")) + total));
    }

    /** The plan rows of a tender as the app reads them (InvestmentListDetailMainData). */
    static List<Object> plan(Store s, Map<String, Object> t) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : s.rows("recovers", "tender_id", t.get("id"))) out.add(planRow(s, x));
        return out;
    }

    static Map<String, Object> planRow(Store s, Map<String, Object> x) {
        Map<String, Object> b = borrow(s, x.get("borrow_nid"));
        double c = dbl(x.get("recover_capital")), i = dbl(x.get("recover_interest"));
        return row("borrow_nid", text(x.get("borrow_nid")), "borrow_name", b.get("name"), "borrow_type_name", b.get("borrow_type_name"),
                "borrow_username", b.get("borrow_username"), "realname", b.get("borrow_username"),
                "borrow_period", text(x.get("borrow_period")), "recover_period", text(x.get("recover_period")), "recover_time", text(x.get("recover_time")),
                "recover_account", money(c + i), "recover_capital", money(c), "recover_interest", money(i),
                "r_status", eq(x.get("status"), 1) ? "已收" : "未收");
    }

    /** Sums over a tender's plan: {capital waiting, interest waiting, capital received, interest received, periods waiting, first time, last time}. */
    static double[] sums(Store s, Object tenderId) {
        double[] v = new double[7];
        for (Map<String, Object> x : s.rows("recovers", "tender_id", tenderId)) {
            int k = eq(x.get("status"), 1) ? 2 : 0;
            v[k] += dbl(x.get("recover_capital"));
            v[k + 1] += dbl(x.get("recover_interest"));
            if (k == 0) v[4]++;
            double time = dbl(x.get("recover_time"));
            v[5] = v[5] == 0 ? time : Math.min(v[5], time);
            v[6] = Math.max(v[6], time);
        }
        for (int i = 0; i < 4; i++) v[i] = round(v[i]);
        return v;
    }

    // ---- rows as the app reads them ----

    /** A list item (ProductMainData, HomeMainData). */
    static Map<String, Object> item(Store s, Map<String, Object> b) {
        return row("borrow_nid", (long) dbl(b.get("borrow_nid")), "tender_id", 0, "name", b.get("name"), "borrow_name", b.get("name"),
                "account", dbl(b.get("account")), "borrow_apr", dbl(b.get("borrow_apr")), "borrow_account_scale", scale(b),
                "borrow_period", (int) dbl(b.get("borrow_period")), "borrow_period_name", periodName(b),
                "borrow_status_nid", open(b) ? "invest" : "full", "borrow_type", b.get("borrow_type"), "borrow_type_name", b.get("borrow_type_name"),
                "daojishi", Math.max(0L, (long) (dbl(b.get("start_time")) - dbl(Store.now()))),
                "distribute_account_min", money(dbl(b.get("distribute_account_min"))), "tender_account_min", dbl(b.get("tender_account_min")),
                "qqq_id", 0, "url", s.base + "/page/borrow_" + b.get("borrow_nid"), "style_title", style(b));
    }

    /** The product detail (BorrowDetailMainData, BidDetailMainData): no vouch_org, whose type differs between the two. */
    static Map<String, Object> detail(Store s, Map<String, Object> b) {
        Map<String, Object> m = item(s, b);
        double wait = wait(b), waitCap = 0, waitInt = 0;
        for (Map<String, Object> x : s.rows("recovers", "borrow_nid", b.get("borrow_nid"))) {
            if (eq(x.get("status"), 0)) { waitCap += dbl(x.get("recover_capital")); waitInt += dbl(x.get("recover_interest")); }
        }
        int times = 0;
        for (Map<String, Object> t : s.rows("tenders", "borrow_nid", b.get("borrow_nid"))) if (eq(t.get("kind"), "tender")) times++;
        long valid = (long) dbl(b.get("addtime")) + (long) dbl(b.get("valid_days")) * DAY;
        m.putAll(row("borrow_id", (long) dbl(b.get("borrow_nid")), "type", b.get("borrow_type"), "account", money(dbl(b.get("account"))),
                "amount_account", money(dbl(b.get("account"))), "precent", scale(b), "borrow_account_wait", wait, "account_rest", wait,
                "borrow_account_yes", dbl(b.get("borrow_account_yes")), "status_type_name", statusName(b), "addtime", text(b.get("addtime")),
                "borrow_contents", b.get("borrow_contents"), "risk_measures", b.get("risk_measures"), "borrow_username", b.get("borrow_username"),
                "borrow_valid_time", String.valueOf((long) dbl(b.get("valid_days"))), "borrow_end_time", String.valueOf(valid),
                "borrow_style", months(b) ? "endmonth" : "end", "tender_times", times, "borrow_success_num", times, "borrow_loan_num", 1,
                "repay_account_capital_wait", round(waitCap), "repay_account_interest_wait", round(waitInt), "user_agent", "",
                "change_fee", "0.00", "change_account", 0.0, "fz_moeny", "0.00", "fz_account_min", 0.0, "gift_count", 0, "number", 0,
                "gift_content", "", "buy_new", "", "_balance", 0.0));
        return m;
    }

    /** get_view_tender: the product for the buy screen, as a bee round or a credit assignment when tender_id names one. */
    private static Map<String, Object> viewTender(Dispatcher.Req r) {
        Map<String, Object> b = borrow(r.store, r.get("borrow_nid"));
        if (b == null) return err(NO_BORROW);
        Map<String, Object> u = r.user(), m = detail(r.store, b);
        m.put("_balance", u == null ? 0.0 : dbl(u.get("balance")));
        m.put("gift_count", u == null ? 0 : Account.usablePackets(r.store, r.uid()).size());
        m.put("buy_new", u != null && novice(b) && hasTendered(r.store, r.uid()) ? "新手标仅限首次投资的用户购买" : "");
        String tid = r.get("tender_id");
        boolean byId = !tid.isEmpty() && dbl(tid) != 0;
        Map<String, Object> round = byId ? Change.roundOf(r.store, tid) : Change.firstRound(r.store, b.get("borrow_nid"), r.uid());
        Map<String, Object> sale = byId ? Change.listing(r.store, tid) : Change.firstListing(r.store, b.get("borrow_nid"));
        // BuyCreditActivity and BuyBeeRoundActivity name no tender: a credit for sale on the product is what the first
        // buys (its fee and price beside a going round's fields), a going round what the second buys.
        Map<String, Object> credit = tid.isEmpty() ? sale : null, term = credit;
        if (round != null && (Change.going(round) || sale == null)) {
            double rest = Change.rest(round), start = dbl(round.get("start_amount"));
            m.putAll(row("tender_id", (long) dbl(round.get("tender_id")), "account_rest", rest, "fz_account_min", start,
                    "fz_moeny", money(dbl(round.get("account"))), "precent", Change.scale(round), "number", Change.packetsLeft(round),
                    "gift_content", Change.giftContent(round)));
            if (byId) m.put("tender_account_min", Math.min(start, rest));
            if (term == null) term = round;
        } else if (sale != null) {
            credit = term = sale;
            double price = dbl(sale.get("account"));
            m.put("tender_id", (long) dbl(sale.get("tender_id")));
            if (byId) { m.put("tender_account_min", price); m.put("borrow_account_wait", price); }
        }
        if (credit != null) m.putAll(row("change_fee", money(dbl(credit.get("change_fee"))), "change_account", dbl(credit.get("account"))));
        if (term != null) {
            // A credit's or a round's term is what is left of the tender it sells: the days to its last repayment.
            double last = sums(r.store, term.get("tender_id"))[6];
            long days = Math.max(0, (long) Math.ceil((last - dbl(Store.now())) / DAY));
            m.put("borrow_period", days);
            m.put("borrow_period_name", days + "天");
        }
        return one(m);
    }

    /** A tender of the user as MyInvestFragment / MyCreditAssignmentFragment read it (MyCreditAssignmentListMainData). */
    static Map<String, Object> mine(Store s, Map<String, Object> t) {
        Map<String, Object> b = borrow(s, t.get("borrow_nid"));
        double[] v = sums(s, t.get("id"));
        double waiting = round(v[0] + v[1]);
        return row("id", text(t.get("id")), "tender_id", text(t.get("id")), "nid", "TD" + text(t.get("id")),
                "borrow_nid", text(b.get("borrow_nid")), "borrow_name", b.get("name"), "borrow_type_name", b.get("borrow_type_name"),
                "borrow_apr", text(b.get("borrow_apr")), "borrow_period", text(b.get("borrow_period")), "borrow_period_name", periodName(b),
                "borrow_status_nid", b.get("status"), "borrow_account", money(dbl(b.get("account"))), "account", money(dbl(t.get("account"))),
                "addtime", text(t.get("addtime")), "_repay_last_time", String.valueOf((long) v[5]), "repay_last_time", String.valueOf((long) v[6]),
                "recover_account_all_sum", round(waiting + v[2] + v[3]), "recover_account_no_sum", waiting, "recover_account_yes_sum", round(v[2] + v[3]),
                "collect_interest", v[1], "recover_account_capital_wait", v[0], "recover_account_interest_wait", money(v[1]),
                "recover_account_wait", money(waiting), "change_account_all", money(waiting), "change_fee", money(Change.fee(waiting)),
                "change_period", String.valueOf((int) v[4]), "wait_times", String.valueOf((int) v[4]), "award_scale", "0",
                "status_type_name", waiting > 0 ? statusName(b) : "已结清");
    }

    /** The head of an investment's detail (InvestmentListDetailContent) for a tender of any kind. */
    static Map<String, Object> content(Store s, Map<String, Object> t) {
        Map<String, Object> b = borrow(s, t.get("borrow_nid"));
        double[] v = sums(s, t.get("id"));
        return row("borrow_nid", text(b.get("borrow_nid")), "tender_id", text(t.get("id")), "borrow_name", b.get("name"), "name", b.get("name"),
                "borrow_type", b.get("borrow_type"), "borrow_type_name", b.get("borrow_type_name"), "borrow_username", b.get("borrow_username"),
                "account", money(dbl(b.get("account"))), "_account", money(dbl(t.get("account"))), "amount", dbl(t.get("account")),
                "change_account", money(dbl(t.get("price"))), "borrow_apr", text(b.get("borrow_apr")), "borrow_period", text(b.get("borrow_period")),
                "borrow_period_name", periodName(b), "style_name", style(b), "status_type_name", statusName(b),
                "borrow_success_time", text(b.containsKey("success_time") ? b.get("success_time") : t.get("addtime")),
                "recover_account_interest", money(v[1] + v[3]), "repay_account_interest", money(v[1] + v[3]),
                "recover_account_interest_wait", money(v[1]), "fz_recover_account_interest", v[1], "_award_account", dbl(t.get("red_envelope")));
    }

    // ---- products ----

    static Map<String, Object> borrow(Store s, Object nid) { return s.find("borrows", "borrow_nid", nid); }

    /** Products of a type (old or new nid; "" = all), open ones first. */
    static List<Map<String, Object>> products(Store s, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.table("borrows")) {
            if (type.isEmpty() || typeNid(text(b.get("borrow_type"))).equals(typeNid(type))) out.add(b);
        }
        out.sort(Comparator.comparing(b -> open(b) ? 0 : 1));
        return out;
    }

    static String typeNid(String t) { return SAME_TYPE.getOrDefault(t, t); }

    static double wait(Map<String, Object> b) { return round(dbl(b.get("account")) - dbl(b.get("borrow_account_yes"))); }

    static boolean open(Map<String, Object> b) { return eq(b.get("status"), "invest") && wait(b) > 0; }

    static double scale(Map<String, Object> b) {
        double a = dbl(b.get("account"));
        return a <= 0 ? 0 : round(dbl(b.get("borrow_account_yes")) / a * 100);
    }

    static boolean months(Map<String, Object> b) { return eq(b.get("period_unit"), "month"); }

    static String periodName(Map<String, Object> b) { return text(b.get("borrow_period")) + (months(b) ? "个月" : "天"); }

    static String style(Map<String, Object> b) { return months(b) ? "按月付息，到期还本" : "到期还本付息"; }

    static String statusName(Map<String, Object> b) {
        return open(b) ? "投资中" : eq(b.get("status"), "repay_yes") ? "已还款" : eq(b.get("status"), "repay") ? "还款中" : "已售罄";
    }

    static boolean novice(Map<String, Object> b) { return typeNid(text(b.get("borrow_type"))).equals("bxcp"); }

    static boolean hasTendered(Store s, String userId) {
        for (Map<String, Object> t : s.rows("tenders", "user_id", userId)) if (eq(t.get("kind"), "tender")) return true;
        return false;
    }

    // ---- seed and time ----

    /**
     * Makes seed rows ready once (rows with "days_ago" get times; seed tenders get their plans, past periods as
     * received history), then pays every repayment that has fallen due (balance, await, recover_yes_interest).
     */
    static void ready(Store s) {
        synchronized (s) {
            if (s.table("borrow_ready").isEmpty()) {
                s.table("borrow_ready").add(row("at", Store.now()));
                long now = (long) dbl(Store.now());
                for (String table : List.of("borrows", "tenders", "bees", "changes")) {
                    for (Map<String, Object> x : s.table(table)) {
                        if (x.containsKey("days_ago")) x.put("addtime", String.valueOf(now - (long) (dbl(x.get("days_ago")) * DAY)));
                    }
                }
                for (Map<String, Object> b : s.table("borrows")) {
                    if (!eq(b.get("status"), "invest")) b.put("success_time", String.valueOf((long) dbl(b.get("addtime")) + DAY));
                }
                for (Map<String, Object> x : s.table("bees")) {
                    x.put("end_time", String.valueOf((long) dbl(x.get("addtime")) + (long) dbl(x.get("valid_day")) * DAY));
                }
                for (Map<String, Object> t : new ArrayList<>(s.table("tenders"))) {
                    Map<String, Object> b = borrow(s, t.get("borrow_nid"));
                    long start = (long) dbl(b.containsKey("success_time") ? b.get("success_time") : t.get("addtime"));
                    if (s.rows("recovers", "tender_id", t.get("id")).isEmpty()) makePlan(s, t, b, start);
                }
            }
            double now = dbl(Store.now());
            for (Map<String, Object> x : s.table("recovers")) {
                if (!eq(x.get("status"), 0) || dbl(x.get("recover_time")) > now) continue;
                Map<String, Object> u = s.user(text(x.get("user_id")));
                double c = dbl(x.get("recover_capital")), i = dbl(x.get("recover_interest"));
                x.put("status", 1L);
                if (u == null) continue;
                Account.log(s, u, c + i, "收到还款[" + borrow(s, x.get("borrow_nid")).get("name") + "]第" + text(x.get("recover_period")) + "期");
                u.put("await", round(dbl(u.get("await")) - c - i));
                u.put("recover_yes_interest", round(dbl(u.get("recover_yes_interest")) + i));
            }
        }
    }

    /** Rows newest first (by addtime, then by insertion). */
    static List<Map<String, Object>> newest(List<Map<String, Object>> l) {
        List<Map<String, Object>> out = new ArrayList<>(l);
        java.util.Collections.reverse(out);
        out.sort(Comparator.comparingDouble((Map<String, Object> m) -> dbl(m.get("addtime"))).reversed());
        return out;
    }

    /** Inserts a row with the next free id of its table (seed rows carry small ids of their own). */
    static Map<String, Object> add(Store s, String table, Map<String, Object> row) {
        long id = 0;
        for (Map<String, Object> x : s.table(table)) id = Math.max(id, (long) dbl(x.get("id")));
        row.put("id", String.valueOf(id + 1));
        return s.insert(table, row);
    }

    static Map<String, Object> one(Object item) { return ok("list", List.of(item), "total_page", 1); }

    static double round(double d) { return Math.round(d * 100) / 100.0; }

    /** 13800000001 → 138****0001; 张小明 → 张**. */
    static String mask(String s) {
        if (s.length() == 11) return s.substring(0, 3) + "****" + s.substring(7);
        return s.isEmpty() ? "" : s.charAt(0) + "**";
    }

    static String name(Map<String, Object> u) {
        return text(u.get("realname")).isEmpty() ? text(u.get("niname")) : text(u.get("realname"));
    }

    static String date(Object epochSeconds) {
        return java.time.LocalDate.ofEpochDay((long) dbl(epochSeconds) / DAY).toString();
    }

    static String html(String body) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>";
    }
}
