// Stand-in backend (tests and the start only; not the real server): module credit — points log (table credit_log,
// written by users/sign and Borrow.tender), the levels (table credit_grades: name, point1 = points needed, fileurl) and
// the ways to earn points. The user's points are the user-row key credit_use, the level credit_grade.
package com.android.ifm.facaishu.server;

import static com.android.ifm.facaishu.server.Dispatcher.err;
import static com.android.ifm.facaishu.server.Dispatcher.ok;
import static com.android.ifm.facaishu.server.Dispatcher.page;
import static com.android.ifm.facaishu.server.Dispatcher.row;
import static com.android.ifm.facaishu.server.Store.text;

import java.util.List;
import java.util.Map;

class Credit {
    static void register(Dispatcher d) {
        d.on("credit", "get_log_list", r -> r.user() == null ? err(Users.NO_USER)
                : page(r, Borrow.newest(r.store.rows("credit_log", "user_id", r.uid()))));
        d.on("credit", "get_grade_list", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(Users.NO_USER);
            return ok("niname", u.get("niname"), "fileurl_user", u.get("avatar_url"), "credit_grade", u.get("credit_grade"),
                    "credit_use", text(u.get("credit_use")), "list", r.store.table("credit_grades"));
        });
        d.on("credit", "get_system_credit_class", r -> page(r, List.of(
                row("nid", "sign", "name", "每日签到", "value", text(r.store.setting("sign_points"))),
                row("nid", "tender", "name", "每投资100元", "value", "1"))));
    }
}
