// Stand-in backend (tests and the start only; not the real server): module count — the user's asset report and
// detail, from the user row (balance, frost, await, recover_yes_interest; total = balance + frost + await as in
// dyp2p/get_users), the repayment plans (recovers), the recharge and withdrawal records (recharge_log, cash_log,
// status "1" = done) and the usable red packets.
package com.android.ifm.facaishu.server;

import static com.android.ifm.facaishu.server.Dispatcher.err;
import static com.android.ifm.facaishu.server.Dispatcher.row;
import static com.android.ifm.facaishu.server.Store.dbl;
import static com.android.ifm.facaishu.server.Store.eq;
import static com.android.ifm.facaishu.server.Store.money;

import java.util.Map;

class Count {
    static void register(Dispatcher d) {
        d.on("count", "get_assets_report", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return err(Users.NO_USER);
            double await = dbl(u.get("await"));
            return Borrow.one(row("total", money(total(u)), "balance", money(dbl(u.get("balance"))), "frost", money(dbl(u.get("frost"))),
                    "await", money(await), "tender_award", Borrow.round(await), "recover_yes_interest", money(dbl(u.get("recover_yes_interest"))),
                    "gift_count", Account.usablePackets(r.store, r.uid()).size(), "recharge_count", (int) sum(r.store, "recharge_log", r.uid(), null),
                    "cash_count", (int) sum(r.store, "cash_log", r.uid(), null), "exp_gold", 0));
        });
        d.on("count", "get_assets_detail", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return err(Users.NO_USER);
            double[] v = new double[3];
            for (Map<String, Object> x : r.store.rows("recovers", "user_id", r.uid())) {
                if (eq(x.get("status"), 1)) v[0] += dbl(x.get("recover_capital"));
                else { v[1] += dbl(x.get("recover_capital")); v[2] += dbl(x.get("recover_interest")); }
            }
            return Borrow.one(row("total", money(total(u)), "balance", money(dbl(u.get("balance"))),
                    "recharge", money(sum(r.store, "recharge_log", r.uid(), "money")), "cash", money(sum(r.store, "cash_log", r.uid(), "total")),
                    "recover_yes_capital", money(v[0]), "recover_yes_interest", money(dbl(u.get("recover_yes_interest"))),
                    "tender_wait_capital", money(v[1]), "tender_wait_interest", money(v[2])));
        });
    }

    /** The user, after due repayments are paid. */
    private static Map<String, Object> user(Dispatcher.Req r) {
        Borrow.ready(r.store);
        return r.user();
    }

    private static double total(Map<String, Object> u) { return dbl(u.get("balance")) + dbl(u.get("frost")) + dbl(u.get("await")); }

    /** Over a user's done rows of a table: the sum of key, or the count when key is null. */
    private static double sum(Store s, String table, String userId, String key) {
        double n = 0;
        for (Map<String, Object> x : s.rows(table, "user_id", userId)) if (eq(x.get("status"), "1")) n += key == null ? 1 : dbl(x.get(key));
        return n;
    }
}
