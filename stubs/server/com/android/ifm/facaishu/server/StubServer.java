// Stand-in backend (tests and the start only; not the real server): HTTP on 127.0.0.1, the app's transport, images and plain pages.
//
// Run on its own: java -cp <test classes>:<gson jar> com.android.ifm.facaishu.server.StubServer 8080
// In a test: StubServer s = StubServer.start(0); s.baseUrl(); s.store().lastCode(phone); s.stop();
package com.android.ifm.facaishu.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    public static final String PATH = "/dyserver";
    /** The modules: one line each. */
    static final List<Consumer<Dispatcher>> MODULES = List.of(
            Users::register,
            Content::register,
            Account::register,
            Trust::register,
            Mall::register,
            Borrow::register,
            Change::register,
            Credit::register,
            Count::register);

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Dispatcher dispatcher = new Dispatcher();
    private final String base;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
        store = new Store(base);
        dispatcher.page("/page/", (path, query, s) -> "<html><head><meta charset=\"utf-8\"></head><body><h3>"
                + path.substring(path.lastIndexOf('/') + 1) + "</h3><p>演示页面</p></body></html>");
        MODULES.forEach(m -> m.accept(dispatcher));
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext(PATH, this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = any free port); baseUrl() is e.g. http://127.0.0.1:PORT/dyserver. */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public String baseUrl() { return base; }

    public Store store() { return store; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PATH.length());
            if (path.isEmpty() || path.equals("/")) {
                send(ex, 200, "application/json; charset=utf-8", api(ex).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") || path.startsWith("/files/")) {
                byte[] f = store.file(path.substring(path.lastIndexOf('/') + 1));
                send(ex, 200, "image/png", f != null ? f : png(path));
            } else {
                for (Map.Entry<String, Dispatcher.Page> p : dispatcher.pages.entrySet()) {
                    if (!path.startsWith(p.getKey())) continue;
                    Map<String, String> q = new HashMap<>();
                    form(ex.getRequestURI().getRawQuery(), q);
                    form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), q);
                    String html;
                    synchronized (store) { html = p.getValue().html(path, q, store); }
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Decodes diyou/sign from the query (GET), the urlencoded form (POST) or multipart parts (upload). */
    private String api(HttpExchange ex) throws IOException {
        Map<String, String> raw = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        form(ex.getRequestURI().getRawQuery(), raw);
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), raw, files);
        } else {
            form(new String(body, StandardCharsets.UTF_8), raw);
        }
        Map<String, String> params = new HashMap<>();
        try {
            for (Map.Entry<String, String> e : raw.entrySet()) {
                String v = e.getValue();
                params.put(e.getKey(), v.contains("%") ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v);
            }
            if (params.get("sign") == null) throw new IllegalArgumentException("no sign");
            Map<String, String> signed = Dispatcher.decodeSign(params.remove("sign"), params.remove("diyou"));
            params.putAll(signed);
        } catch (Exception e) {
            return Dispatcher.GSON.toJson(Dispatcher.err("请求数据无法解析", "sign_error"));
        }
        return dispatcher.dispatch(new Dispatcher.Req(params, files, store));
    }

    private static void form(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            out.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** Plain parts go to fields (UTF-8 text), parts with a filename to files; bytes are kept as sent. */
    private static void multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher m = NAME.matcher(headers.replaceAll("filename=\"[^\"]*\"", ""));
            if (!m.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) files.put(m.group(1), bytes);
            else fields.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** A small solid PNG, its colour taken from the path so different images look different. */
    static byte[] png(String path) throws IOException {
        boolean banner = path.contains("banner") || path.contains("adver") || path.contains("activity");
        BufferedImage img = new BufferedImage(banner ? 320 : 96, banner ? 120 : 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(data); }
    }
}
