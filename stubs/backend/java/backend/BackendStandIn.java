/*
 * STAND-IN for the app maker's backend server, which can't be had.
 *
 * One small HTTP server (JDK HttpServer + Gson) that answers everything the app asks of the
 * network, from one base URL (every host the app names is pointed here by one app setting):
 *   POST /api/<method>                     every method of the app's service interface, answered with
 *                                          the {"rc","rd","rid","model"} envelope the app parses
 *   POST /v2app/gpt/text/aiwrite           writing, streamed as text/event-stream
 *   POST /v2app/gpt/chatinfo/sendmsgv2     chat, streamed as text/event-stream
 *   GET  /files/...                        every file it hands out (speech, music, subtitles, uploads, pictures)
 *   PUT/POST/GET /<bucket>/<key>, /<key>   the object-storage protocol the storage SDK speaks (multipart upload)
 *   GET  /share/<wkid>, /page/<name>       the share page of a work and the help / invite pages
 *   POST /api/parseVideo (or any other     the video-link parser ({code, msg, body}); the video it
 *        path) with appid, appsecret, url  names is made here from the link
 * State lives in memory (Store). The language model and the speech recogniser are plain stand-ins
 * (TextModel, Media) that answer from the request's own data; speech is made by espeak-ng + ffmpeg.
 * Payments are never paid. Start: main(port) or BackendStandIn.start(port) (0 = any free port).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Stand-in for the app maker's backend: one in-memory HTTP server for every network call the app makes. */
public final class BackendStandIn {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final File dir;
    final ExecutorService jobs = Executors.newFixedThreadPool(2, BackendStandIn::daemon);
    private final ExecutorService pool = Executors.newCachedThreadPool(BackendStandIn::daemon);
    private final HttpServer server;
    private final Store store = new Store();
    private final Media media;
    private final Api api;
    private final String base;

    private BackendStandIn(int port) throws IOException {
        dir = Files.createTempDirectory("backend-stand-in").toFile();
        media = new Media(dir);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        api = new Api(this, store, media);
        long now = System.currentTimeMillis();
        store.notices.add(Api.m("type", "1", "content", "本地替身服务启动于 " + Store.time(now) + "，数据只保存在内存里。",
                "starttime", now, "endtime", now + 365 * 86400_000L, "isclose", "1", "qd", "", "relaurl", url("/page/notice")));
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    }

    /** Starts a server on the port (0 = any free port). */
    public static BackendStandIn start(int port) throws IOException { return new BackendStandIn(port); }
    public String baseUrl() { return base; }

    /** The in-memory state, for in-process tests (SMS codes, carrier tokens, settling orders). */
    public Store store() { return store; }

    /**
     * Publishes a newer build of the app, as its maker would (a hook for in-process tests): version
     * checks from older builds then offer it (forced: must install), and /files/app/update.apk serves
     * its package, a zip naming the version (not an installable build).
     */
    public void releaseVersion(String version, boolean forced) throws IOException {
        File apk = new File(dir, "app/update.apk");
        apk.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        synchronized (store) {
            store.latestVersion = version;
            store.forcedUpdate = forced;
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        jobs.shutdownNow();
        try (var files = Files.walk(dir.toPath())) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] stand-in backend listening at " + s.baseUrl());
        System.out.println(s.baseUrl());
    }

    String url(String path) { return path.startsWith("http://") || path.startsWith("https://") ? path : base + path; }

    /** The file behind a URL this server handed out (a /files/ path or a stored object), or null. */
    File localFile(String url) {
        if (url == null || !url.startsWith(base + "/")) return null;
        String path = decode(url.substring(base.length()).replaceAll("\\?.*", ""));
        File f = path.startsWith("/files/") ? within(path.substring(7)) : objectFile(path);
        return f != null && f.isFile() ? f : null;
    }

    private File within(String rel) {
        File f = new File(dir, rel);
        try {
            return f.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator) ? f : null;
        } catch (IOException e) { return null; }
    }

    private File objectFile(String path) {
        String key = path.replaceFirst("^/+", "");
        if (key.startsWith(Api.BUCKET + "/")) key = key.substring(Api.BUCKET.length() + 1);
        return key.isEmpty() ? null : within("oss/" + key);
    }

    static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    // ==== routing ====

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/api/")) {
                apiCall(ex, path.substring(5).replaceAll("/+$", ""));
            } else if (path.endsWith("/gpt/text/aiwrite")) {
                store.calls.add("aiwrite");
                streamWrite(ex, new Req(ex));
            } else if (path.endsWith("/gpt/chatinfo/sendmsgv2")) {
                streamChat(ex, new Req(ex));
            } else if (path.startsWith("/files/") && ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod()))) {
                serveFile(ex, decode(path.substring(7)));
            } else if (path.startsWith("/share/") || path.startsWith("/page/")) {
                page(ex, decode(path));
            } else {
                Req r = "POST".equals(ex.getRequestMethod()) && ex.getRequestURI().getRawQuery() == null ? new Req(ex) : null;
                if (r != null && r.has("appid") && r.has("url")) send(ex, 200, (Api.Raw) api.call("parseVideo", r));
                else storage(ex, r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, new Api.Raw(("{\"rc\":\"999\",\"rd\":\"" + String.valueOf(e.getMessage()).replace("\"", "'") + "\"}")
                    .getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8"));
        } finally {
            ex.close();
        }
    }

    private void apiCall(HttpExchange ex, String method) throws IOException {
        Req r = new Req(ex);
        store.calls.add(method);
        Map<String, Object> env;
        try {
            Object model = api.call(method, r);
            if (model instanceof Api.Raw) {
                System.out.println("[backend] " + method + " -> " + ((Api.Raw) model).type());
                send(ex, 200, (Api.Raw) model);
                return;
            }
            env = Api.m("rc", "0", "rd", "ok", "rid", Store.id("r"), "model", model);
        } catch (Api.Fail f) { env = Api.m("rc", f.rc, "rd", f.getMessage(), "rid", Store.id("r"), "model", f.model); }
        System.out.println("[backend] " + method + " " + r.keys() + " -> rc " + env.get("rc") + ("0".equals(env.get("rc")) ? "" : " " + env.get("rd")));
        sendJson(ex, env);
    }

    private void sendJson(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, new Api.Raw(GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8"));
    }

    private static void send(HttpExchange ex, int status, Api.Raw raw) throws IOException {
        if (raw.type() != null) ex.getResponseHeaders().set("Content-Type", raw.type());
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || raw.body().length == 0 ? -1 : raw.body().length);
        if (!head && raw.body().length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(raw.body()); }
    }

    // ==== streaming (LANGUAGE MODEL STAND-IN: replies come from TextModel) ====

    private void streamWrite(HttpExchange ex, Req r) throws IOException {
        if (!api.mayGenerate(r)) {
            sendJson(ex, Api.m("rc", "1301", "rd", "免费次数已用完，开通会员继续使用", "model", null));
            return;
        }
        String text = r.s("text"), msgid = Store.id("msg");
        if (!blocked(text).isEmpty()) {
            stream(ex, List.of(), msgid, "1901", "内容包含敏感词：" + blocked(text));
            return;
        }
        String reply = TextModel.write(r.s("domainid"), text, r.s("strength"));
        System.out.println("[backend] aiwrite (text model stand-in) domain " + r.s("domainid") + ", " + reply.length() + " chars");
        stream(ex, chunks(reply), msgid, "0", "ok");
    }

    private void streamChat(HttpExchange ex, Req r) throws IOException {
        String question = "", persona;
        JsonElement msgs = r.el("comMessages");
        if (msgs != null && msgs.isJsonPrimitive()) msgs = JsonParser.parseString(msgs.getAsString());
        if (msgs != null && msgs.isJsonArray())
            for (JsonElement e : (JsonArray) msgs) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("content") && (!o.has("role") || "user".equals(o.get("role").getAsString()))) question = o.get("content").getAsString();
            }
        Store.Chat chat;
        String msgid = Store.id("msg"), now = Store.time(System.currentTimeMillis());
        synchronized (store) {
            try {
                chat = api.chat(r, r.s("chatid"));
            } catch (Api.Fail f) {
                sendJson(ex, Api.m("rc", f.rc, "rd", f.getMessage(), "model", null));
                return;
            }
        }
        if (!api.mayChat(r)) {
            sendJson(ex, Api.m("rc", "1301", "rd", "免费次数已用完，开通会员继续使用", "model", null));
            return;
        }
        if (!blocked(question).isEmpty()) {
            stream(ex, List.of(), msgid, "1901", "内容包含敏感词：" + blocked(question));
            return;
        }
        int turn;
        synchronized (store) {
            Store.Smart smart = store.smarts.get(chat.oppositeid);
            persona = smart == null ? chat.ainickname : smart.nickname + "，" + smart.setdesc;
            String reload = r.s("reloadmsgid");
            if (!reload.isEmpty()) chat.msgs.removeIf(m -> m.msgid.equals(reload));
            else chat.msgs.add(message(chat, Store.id("msg"), "2", question, now));
            turn = (int) chat.msgs.stream().filter(m -> "1".equals(m.sendmsgtype)).count() + 1;
        }
        String reply = TextModel.chat(persona, question, turn);
        synchronized (store) {
            chat.msgs.add(message(chat, msgid, "1", reply, Store.time(System.currentTimeMillis())));
            chat.msg = reply;
            chat.utime = Store.time(System.currentTimeMillis());
            chat.chatnum = String.valueOf(chat.msgs.size());
        }
        System.out.println("[backend] chat (text model stand-in) " + chat.chatid + ", " + reply.length() + " chars");
        stream(ex, chunks(reply), msgid, "0", "ok");
    }

    private static Store.Msg message(Store.Chat c, String id, String side, String text, String time) {
        Store.Msg m = new Store.Msg();
        m.chatid = c.chatid; m.oppositeid = c.oppositeid; m.msgid = id; m.sendmsgtype = side; m.msgtext = text; m.ctime = time;
        m.at = System.currentTimeMillis();
        return m;
    }

    private static String blocked(String text) {
        List<String> hit = new ArrayList<>();
        for (String w : Store.SENSITIVE) if (text.contains(w)) hit.add(w);
        return String.join("、", hit);
    }

    private static List<String> chunks(String text) {
        List<String> out = new ArrayList<>();
        int size = Math.max(8, (text.length() + 4) / 5);
        for (int i = 0; i < text.length(); i += size) out.add(text.substring(i, Math.min(text.length(), i + size)));
        return out;
    }

    /** Sends the chunks as server-sent events, then one last event with is_end true, then closes. */
    private static void stream(HttpExchange ex, List<String> chunks, String msgid, String rc, String rd) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            List<String> all = new ArrayList<>(chunks);
            all.add("");
            for (int i = 0; i < all.size(); i++) {
                Map<String, Object> model = Api.m("text", all.get(i), "is_end", i == all.size() - 1, "msgid", msgid, "answercompanytype", "1");
                out.write(("data: " + GSON.toJson(Api.m("rc", rc, "rd", rd, "model", model)) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                try { Thread.sleep(30); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
            }
        }
    }

    // ==== files and pages ====

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        File f = within(rel);
        Matcher img = Pattern.compile("img/([\\w.+-]+)\\.png").matcher(rel);
        Matcher bgm = Pattern.compile("bgm/(\\w+)\\.mp3").matcher(rel);
        Matcher sample = Pattern.compile("tts/sample-([\\w.+-]+)\\.mp3").matcher(rel);
        if (img.matches()) {
            send(ex, 200, new Api.Raw(Media.identicon(img.group(1)), "image/png"));
            return;
        } else if (bgm.matches()) {
            for (String[] b : Store.MUSIC)
                if (b[0].equals(bgm.group(1))) f = media.music(b[0], Double.parseDouble(b[3]), Integer.parseInt(b[4]), Integer.parseInt(b[5]));
        } else if (sample.matches()) {
            for (String[] s : media.speakers)
                if (s[0].equals(sample.group(1))) f = media.speech("你好，我是" + s[1] + "。", s[0], 0, 0, 50, 16000, "mp3");
        }
        sendFile(ex, f);
    }

    private void sendFile(HttpExchange ex, File f) throws IOException {
        if (f == null || !f.isFile()) {
            send(ex, 404, new Api.Raw("not found".getBytes(StandardCharsets.UTF_8), "text/plain"));
            return;
        }
        String n = f.getName();
        String type = n.endsWith(".mp3") ? "audio/mpeg" : n.endsWith(".wav") ? "audio/wav" : n.endsWith(".mp4") ? "video/mp4"
                : n.endsWith(".png") ? "image/png" : n.endsWith(".srt") ? "text/plain; charset=utf-8"
                : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        byte[] body = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("ETag", "\"" + Media.hex(Media.md5(body)) + "\"");
        send(ex, 200, new Api.Raw(body, type));
    }

    private void page(HttpExchange ex, String path) throws IOException {
        StringBuilder html = new StringBuilder("<!doctype html><meta charset=utf-8><body>");
        if (path.startsWith("/share/")) {
            Store.Work w;
            synchronized (store) {
                w = store.works.get(path.substring(7));
            }
            if (w == null) {
                send(ex, 404, new Api.Raw("not found".getBytes(StandardCharsets.UTF_8), "text/plain"));
                return;
            }
            html.append("<h1>").append(esc(w.wkname)).append("</h1><p>").append(esc(w.voiceauthor)).append("</p><audio controls src=\"")
                    .append(esc(w.musicpath)).append("\"></audio><p>").append(esc(w.voicetext)).append("</p>");
        } else {
            html.append("<h1>").append(esc(path.substring(6))).append("</h1><p>本地替身服务页面。</p>");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) html.append("<p>").append(esc(decode(q))).append("</p>");
        }
        send(ex, 200, new Api.Raw(html.append("</body>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ==== object storage (the protocol the storage SDK speaks; path style /<bucket>/<key> or /<key>) ====

    private void storage(HttpExchange ex, Req pre) throws IOException {
        String method = ex.getRequestMethod(), path = decode(ex.getRequestURI().getRawPath());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String key = path.replaceFirst("^/+", "");
        if (key.startsWith(Api.BUCKET + "/")) key = key.substring(Api.BUCKET.length() + 1);
        File f = objectFile(path);
        ex.getResponseHeaders().set("x-oss-request-id", Store.id("oss"));
        if ("GET".equals(method) || "HEAD".equals(method)) {
            // A missing object gets a 404 with a plain-text "not found" body here, whereas a real
            // object-storage service answers with an XML Error document carrying the code
            // NoSuchKey.
            sendFile(ex, f);
            return;
        }
        boolean signed;
        synchronized (store) {
            // Here a write counts as signed only when its Authorization header equals a string
            // this server issued earlier, whereas a real object-storage service recomputes the
            // signature from the request itself and checks it.
            signed = store.ossSignatures.contains(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
        }
        if (f == null) { ossError(ex, 400, "InvalidObjectName", "bad key"); return; }
        if (!signed) { ossError(ex, 403, "AccessDenied", "signature not issued by this server"); return; }
        byte[] body = pre != null ? pre.body : ex.getRequestBody().readAllBytes();
        if ("PUT".equals(method) && q.containsKey("uploadId")) {
            synchronized (store) {
                Store.Upload up = store.uploads.get(q.get("uploadId"));
                if (up == null) { ossError(ex, 404, "NoSuchUpload", "upload not found"); return; }
                up.parts.put(Integer.parseInt(q.getOrDefault("partNumber", "1")), body);
            }
            ex.getResponseHeaders().set("ETag", "\"" + Media.hex(Media.md5(body)).toUpperCase() + "\"");
            send(ex, 200, new Api.Raw(new byte[0], null));
        } else if ("PUT".equals(method)) {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), body);
            System.out.println("[backend] stored object " + key + " (" + body.length + " bytes)");
            ex.getResponseHeaders().set("ETag", "\"" + Media.hex(Media.md5(body)).toUpperCase() + "\"");
            send(ex, 200, new Api.Raw(new byte[0], null));
        } else if ("POST".equals(method) && q.containsKey("uploads")) {
            Store.Upload up = new Store.Upload();
            String id = Store.id("up");
            synchronized (store) {
                store.uploads.put(id, up);
            }
            xml(ex, "<InitiateMultipartUploadResult><Bucket>" + Api.BUCKET + "</Bucket><Key>" + esc(key) + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
        } else if ("POST".equals(method) && q.containsKey("uploadId")) {
            Store.Upload up;
            synchronized (store) {
                up = store.uploads.remove(q.get("uploadId"));
            }
            if (up == null) { ossError(ex, 404, "NoSuchUpload", "upload not found"); return; }
            List<Integer> order = new ArrayList<>();
            Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(body, StandardCharsets.UTF_8));
            while (m.find()) order.add(Integer.parseInt(m.group(1)));
            if (order.isEmpty()) order.addAll(new TreeMap<>(up.parts).keySet());
            f.getParentFile().mkdirs();
            try (OutputStream out = Files.newOutputStream(f.toPath())) {
                for (int n : order) {
                    if (!up.parts.containsKey(n)) { ossError(ex, 400, "InvalidPart", "part " + n + " missing"); return; }
                    out.write(up.parts.get(n));
                }
            }
            System.out.println("[backend] stored object " + key + " (" + f.length() + " bytes, " + order.size() + " parts)");
            String etag = Media.hex(Media.md5(Files.readAllBytes(f.toPath()))).toUpperCase() + "-" + order.size();
            xml(ex, "<CompleteMultipartUploadResult><Location>" + url("/" + key) + "</Location><Bucket>" + Api.BUCKET + "</Bucket><Key>"
                    + esc(key) + "</Key><ETag>\"" + etag + "\"</ETag></CompleteMultipartUploadResult>");
        } else if ("DELETE".equals(method)) {
            synchronized (store) {
                if (q.containsKey("uploadId")) store.uploads.remove(q.get("uploadId"));
                else f.delete();
            }
            send(ex, 204, new Api.Raw(new byte[0], null));
        } else {
            ossError(ex, 405, "MethodNotAllowed", method);
        }
    }

    private static void xml(HttpExchange ex, String body) throws IOException {
        exactHeader(ex, "Content-Type", "application/xml");
        send(ex, 200, new Api.Raw(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8), null));
    }

    /**
     * Puts a response header under exactly this name. JDK HttpServer writes every name it is given
     * as "Content-type", but the storage SDK looks "Content-Type" up in a case-sensitive map when it
     * completes a multipart upload, so this one goes straight into the exchange's header map.
     */
    @SuppressWarnings("unchecked")
    private static void exactHeader(HttpExchange ex, String name, String value) {
        try {
            java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            sun.misc.Unsafe u = (sun.misc.Unsafe) f.get(null);
            long map = u.objectFieldOffset(com.sun.net.httpserver.Headers.class.getDeclaredField("map"));
            ((Map<String, List<String>>) u.getObject(ex.getResponseHeaders(), map)).put(name, new ArrayList<>(List.of(value)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void ossError(HttpExchange ex, int status, String code, String msg) throws IOException {
        send(ex, status, new Api.Raw(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + esc(msg)
                + "</Message></Error>").getBytes(StandardCharsets.UTF_8), "application/xml"));
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            q.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
