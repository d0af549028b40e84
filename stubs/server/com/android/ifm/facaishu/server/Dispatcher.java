// Stand-in backend (tests and the start only; not the real server): module/q dispatch, request decoding, reply helpers.
//
// How to add a module: write a class with `static void register(Dispatcher d)` that calls
// d.on("module", "q", r -> ...) once per q (see Users/Content), and add `Xxx::register` to
// StubServer.MODULES (one line). A handler gets a Req (decoded params, files, the Store, the base URL)
// and returns the reply map, built with ok(...), err(...) or page(r, rows); it runs holding the
// Store's lock. Keep data in Store tables (store.table/insert/rows/find) or in user rows (extra keys).
// Plain web pages (e.g. payment pages) are added with d.page("/prefix/", (path, query, store) -> html).
package com.android.ifm.facaishu.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Dispatcher {
    /** Same key and IV as the app's aes/CreateCode. */
    private static final String KEY = "dy2016p2pAesKey!";
    private static final String IV = "dy2016p2pAesIvec";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public interface Handler { Map<String, Object> handle(Req r); }

    public interface Page { String html(String path, Map<String, String> query, Store store); }

    /** One decoded request: the params signed by the app (plus plain multipart fields) and uploaded files. */
    public static class Req {
        public final Map<String, String> p;
        public final Map<String, byte[]> files;
        public final Store store;
        public final String base;

        public Req(Map<String, String> p, Map<String, byte[]> files, Store store) {
            this.p = p; this.files = files; this.store = store; this.base = store.base;
        }

        public String get(String k) { String v = p.get(k); return v == null ? "" : v; }

        public int num(String k, int def) {
            try { return Integer.parseInt(get(k).trim()); } catch (NumberFormatException e) { return def; }
        }

        public String uid() { return get("user_id"); }

        /** The user named by user_id, or null. */
        public Map<String, Object> user() { return store.user(uid()); }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Page> pages = new LinkedHashMap<>();

    public void on(String module, String q, Handler h) { routes.put(module + "/" + q, h); }

    public void page(String prefix, Page page) { pages.put(prefix, page); }

    /** Runs the handler for module/q under the store's lock and answers its JSON. */
    public String dispatch(Req r) {
        Handler h = routes.get(r.get("module") + "/" + r.get("q"));
        synchronized (r.store) {
            Map<String, Object> reply;
            try {
                reply = h == null ? err("接口不存在") : h.handle(r);
            } catch (RuntimeException e) {
                reply = err("请求参数错误");
            }
            return GSON.toJson(reply);
        }
    }

    public static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = row("result", "success", "error_code", "", "error_msg", "", "error_remark", "");
        m.putAll(row(kv));
        return m;
    }

    /** A row or reply part from key, value pairs, in order. */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static Map<String, Object> err(String remark) { return err(remark, "error"); }

    public static Map<String, Object> err(String remark, String msg) {
        return ok("result", "error", "error_msg", msg, "error_remark", remark);
    }

    /** A list reply paged by page (1-based) and epage (page size, default 10); limit=all answers everything. */
    public static Map<String, Object> page(Req r, List<?> rows) {
        int epage = Math.max(1, r.num("epage", 10));
        int page = Math.max(1, r.num("page", 1));
        if ("all".equals(r.get("limit"))) { epage = Math.max(1, rows.size()); page = 1; }
        int from = Math.min(rows.size(), (page - 1) * epage), to = Math.min(rows.size(), page * epage);
        return ok("list", new ArrayList<>(rows.subList(from, to)), "total_page", (rows.size() + epage - 1) / epage);
    }

    /** Reverses CreateCode: Base64 text → AES/CBC/PKCS5Padding → UTF-8 JSON. */
    static String decrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return new String(c.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    /** The sorted params inside `sign`; `diyou` is checked to decode to JSON. Throws if either is unreadable. */
    static Map<String, String> decodeSign(String sign, String diyou) throws Exception {
        if (diyou != null) JsonParser.parseString(decrypt(diyou)).getAsJsonObject();
        Map<String, String> m = GSON.fromJson(decrypt(sign), new TypeToken<Map<String, String>>() { }.getType());
        if (m == null) throw new IllegalArgumentException("empty sign");
        return m;
    }
}
