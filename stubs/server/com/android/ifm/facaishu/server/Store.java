// Stand-in backend (tests and the start only; not the real server): the in-memory data, seeded from seed.json beside it.
//
// Everything is a table of rows (Map<String,Object>, keys = the JSON field names the app reads), so
// other modules add tables or extra keys without new classes. Users are rows of table "users"
// (key user_id; "password"/"paypassword" hold lower-case hex MD5, "" = not set). "{base}" in the
// seed becomes the server's base URL. Methods are synchronized; handlers already run under this lock.
package com.android.ifm.facaishu.server;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

public class Store {
    public final String base;
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Object> settings;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, TreeSet<LocalDate>> signs = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1000;

    /** Loads seed.json from the classpath, with "{base}" replaced by base (e.g. http://127.0.0.1:8080/dyserver). */
    public Store(String base) {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            Map<String, Object> seed = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                    .create().fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
            settings = map(seed.get("settings"));
            for (Map.Entry<String, Object> e : map(seed.get("tables")).entrySet()) {
                for (Object row : (List<?>) e.getValue()) table(e.getKey()).add(map(row));
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server: cannot read seed.json", e);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    public synchronized Object setting(String key) { return settings.get(key); }

    /** The live rows of a table (created empty when unknown). */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Appends a row, giving it an "id" and "addtime" (epoch seconds) when it has none. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        row.putIfAbsent("id", String.valueOf(nextId++));
        row.putIfAbsent("addtime", now());
        table(table).add(row);
        return row;
    }

    /** Rows whose key equals value (compared as text). */
    public synchronized List<Map<String, Object>> rows(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) if (eq(r.get(key), value)) out.add(r);
        return out;
    }

    public synchronized Map<String, Object> find(String table, String key, Object value) {
        List<Map<String, Object>> l = rows(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    static boolean eq(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    /** A value as the app sees it: whole numbers without ".0". */
    static String text(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : String.valueOf(o);
    }

    static double dbl(Object o) {
        try { return Double.parseDouble(text(o)); } catch (NumberFormatException e) { return 0; }
    }

    public synchronized Map<String, Object> user(String userId) { return find("users", "user_id", userId); }

    public synchronized Map<String, Object> userByPhone(String phone) { return find("users", "phone", phone); }

    /** Creates a user with the given MD5 password and the defaults a new account has. */
    public synchronized Map<String, Object> addUser(String phone, String passwordMd5) {
        int n = 1;
        for (Map<String, Object> u : table("users")) n = Math.max(n, (int) dbl(u.get("user_id")) + 1);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", String.valueOf(n));
        u.put("id", "");
        u.put("username", phone);
        u.put("phone", phone);
        u.put("password", passwordMd5);
        u.put("paypassword", "");
        u.put("email", "");
        u.put("niname", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        u.put("avatar_url", base + "/img/avatar_default.png");
        u.put("realname", "");
        u.put("card_id", "");
        u.put("sex", "");
        u.put("huifu", "未开户");
        u.put("credit_grade", "普通会员");
        u.put("credit_use", 0L);
        u.put("balance", 0.0);
        u.put("frost", 0.0);
        u.put("await", 0.0);
        u.put("recover_yes_interest", 0.0);
        u.put("inviter_id", "");
        u.put("addtime", now());
        table("users").add(u);
        return u;
    }

    /** A user row as answered to the app: without the password hash. */
    static Map<String, Object> pub(Map<String, Object> user) {
        Map<String, Object> m = new LinkedHashMap<>(user);
        m.remove("password");
        return m;
    }

    /** Issues a new 6-digit code for a phone number or e-mail address (replacing the last one). */
    public synchronized String newCode(String key) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, code);
        return code;
    }

    /** The last code sent to a phone number or e-mail address, or null. For tests. */
    public synchronized String lastCode(String key) { return codes.get(key); }

    public synchronized boolean checkCode(String key, String code) {
        return code != null && !code.isEmpty() && code.trim().equals(codes.get(key));
    }

    public synchronized void putFile(String name, byte[] data) { files.put(name, data); }

    /** An uploaded file (e.g. "avatar_1_1000.png"), or null. */
    public synchronized byte[] file(String name) { return files.get(name); }

    /** The days a user has checked in. */
    public synchronized TreeSet<LocalDate> signDays(String userId) {
        return signs.computeIfAbsent(userId, k -> new TreeSet<>());
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() { return String.valueOf(System.currentTimeMillis() / 1000); }

    static String money(double d) { return String.format("%.2f", d); }
}
