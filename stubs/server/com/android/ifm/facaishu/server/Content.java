// Stand-in backend (tests and the start only; not the real server): modules articles, system, links, scrollpic, message, red_envelope.
package com.android.ifm.facaishu.server;

import static com.android.ifm.facaishu.server.Dispatcher.err;
import static com.android.ifm.facaishu.server.Dispatcher.ok;
import static com.android.ifm.facaishu.server.Dispatcher.page;
import static com.android.ifm.facaishu.server.Store.eq;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

class Content {
    static void register(Dispatcher d) {
        d.on("articles", "get_list", r -> page(r, r.store.rows("articles", "type_nid", r.get("type_nid"))));
        d.on("articles", "get_one", r -> {
            Map<String, Object> a = article(r.store, r.get("id"));
            return a == null ? err("文章不存在") : ok("list", List.of(a), "total_page", 1);
        });
        d.on("articles", "get_one_page", r -> {
            Map<String, Object> a = r.store.find("pages", "id", r.get("id"));
            return a == null ? err("页面不存在") : ok("id", a.get("id"), "name", a.get("name"), "contents", a.get("contents"));
        });
        d.on("articles", "get_page_one", r -> page(r, r.store.table("login_notice")));

        d.on("system", "get_list", r -> ok("list", r.store.table("system")));
        d.on("system", "autoupdate", r -> {
            Map<String, Object> m = ok();
            m.putAll(Store.map(r.store.setting("update")));
            return m;
        });
        d.on("links", "get_links_list", r -> page(r, r.store.table("links")));

        d.on("scrollpic", "mobile_get_activity", r -> page(r, r.store.table("activities")));
        d.on("scrollpic", "mobile_get_feng", r -> page(r, r.store.table("feng_activities")));
        d.on("scrollpic", "mobile_get_advertisement", r -> {
            Map<String, Object> ad = r.store.find("adverts", "status", 1);
            return ad == null ? ok("status", 0) : ok("status", 1, "fileurl", ad.get("fileurl"), "url", ad.get("url"));
        });

        d.on("message", "get_message_receive_list", r -> {
            if (r.user() == null) return err(Users.NO_USER);
            return page(r, r.store.rows("messages", "user_id", r.uid()));
        });
        d.on("message", "update_view_status", r -> {
            int n = 0;
            List<String> ids = Arrays.asList(r.get("ids").split(","));
            for (Map<String, Object> m : r.store.rows("messages", "user_id", r.uid())) {
                if (ids.contains(Store.text(m.get("id")))) { m.put("status", (long) r.num("status", 1)); n++; }
            }
            return n == 0 ? err("消息不存在") : ok();
        });

        d.on("red_envelope", "get_count_by_id", r -> {
            if (r.user() == null) return err(Users.NO_USER);
            int n = 0;
            for (Map<String, Object> p : r.store.rows("red_packets", "user_id", r.uid())) if (eq(p.get("status"), "未使用")) n++;
            return ok("count", n, "url", r.store.setting("red_packet_url"));
        });
    }

    /** An article by id, or a single page (e.g. the agreements) with that id. */
    static Map<String, Object> article(Store store, String id) {
        Map<String, Object> a = store.find("articles", "id", id);
        return a != null ? a : store.find("pages", "id", id);
    }
}
