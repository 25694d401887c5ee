/*
 * Stand-in for the app's backend (the sports server behind SystemApi): a small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that does the work of each endpoint the app calls,
 * keeping all state in memory. Replies use the envelope {"res":1,"msg":"ok","data":...}; res -1
 * means the Session-Id header names no session. Catalogue data comes from catalog.json, its images
 * (oss/catalog/NAME) from the catalog folder beside it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class StubServer {

    /** Salt of the account-deletion check: md5Hex(uid + session_id + SALT + timestamp). */
    static final String SALT = "YOUR_SALT_HERE";
    /** How long a sent verification code stays valid (a test may shorten it). */
    public long codeValidMs = 5 * 60 * 1000L;
    static final String[] RUN_COLUMNS = {"run_uuid", "begin_timestamp", "end_timestamp", "total_time", "distance",
            "calories", "avg_pace", "min_pace", "max_pace", "avg_heart_rate", "min_heart_rate", "max_heart_rate",
            "avg_cadence", "avg_stride", "weather", "type", "steps", "total_climb", "track_image", "belong_time", "status"};
    static final String[] SERIES = {"runnings_altitude", "runnings_cadence", "runnings_heart_rate", "runnings_km_node",
            "runnings_stride", "runnings_pace_node", "runnings_point"};
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final ZoneId ZONE = ZoneId.systemDefault();

    private final Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;
    private JsonObject catalog;

    // ---- state, all in memory ----
    static class User {
        int id;
        String mobile, area, nickname, head = "", password, wx, token;
    }

    static class Code {
        String code;
        long expires;
    }

    static class Run {
        int uid;
        JsonObject data;
        String created;
        long updated;
    }

    static class Team {
        int id, owner;
        String title, img, remark, rangeType, rangeLimit;
        double fee;
        boolean paid;
    }

    static class Part {
        int id, uid, cid;
        long begin, end;
        boolean quit, noticed;
    }

    static class Signup {
        int id, uid, eventId;
        JsonObject p;
        long time;
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String> wxinfos = new HashMap<>();
    private final Map<String, Run> runs = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    private final Map<Integer, Team> teams = new LinkedHashMap<>();
    private final Map<Integer, Integer> memberOf = new LinkedHashMap<>();
    private final List<Signup> signups = new ArrayList<>();
    private final List<Part> parts = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final Map<String, byte[]> oss = new HashMap<>();
    private final LocalDate startDay = LocalDate.now();
    private int nextId = 10001;
    private long lastStamp;

    // ---- routing ----
    static class Req {
        JsonObject p;
        User u;
        String sid, version;
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Set<String> open = new LinkedHashSet<>();

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.catalog = s.loadCatalog();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.routes();
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code sent to this phone (any type), or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Moves every challenge participation back by whole days, as if joined that many days ago. */
    public synchronized void backdateChallenges(int days) {
        for (Part p : parts) {
            p.begin = startOf(day(p.begin).minusDays(days));
            p.end = startOf(day(p.end).plusDays(1).minusDays(days)) - 1;
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer running at " + s.url());
        Thread.currentThread().join();
    }

    private JsonObject loadCatalog() throws IOException {
        List<File> candidates = new ArrayList<>();
        String prop = System.getProperty("server.catalog");
        if (prop != null) candidates.add(new File(prop));
        candidates.add(new File("stubs/server/catalog.json"));
        try {
            File dir = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            candidates.add(new File(dir, "server/catalog.json"));
            for (File d = dir; d != null; d = d.getParentFile()) candidates.add(new File(d, "stubs/server/catalog.json"));
        } catch (Exception ignored) {
        }
        for (File f : candidates) {
            if (f.isFile()) {
                File[] images = new File(f.getParentFile(), "catalog").listFiles();
                if (images != null) for (File image : images) oss.put("catalog/" + image.getName(), Files.readAllBytes(image.toPath()));
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                return JsonParser.parseString(text.replace("{server}", "@SERVER@")).getAsJsonObject();
            }
        }
        throw new IOException("catalog.json not found (set -Dserver.catalog)");
    }

    /** Catalogue value with the server address filled in. */
    private JsonElement cat(String key) {
        return JsonParser.parseString(catalog.get(key).toString().replace("@SERVER@", url()));
    }

    private void on(String path, boolean needUser, Function<Req, Object> h) {
        routes.put(path, h);
        if (!needUser) open.add(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/index.php/")) path = path.substring("/index.php".length());
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/oss/")) {
                objectStore(ex, path.substring(5), body);
                return;
            }
            String key = path.replaceAll("^/+|/+$", "");
            Function<Req, Object> h = routes.get(key);
            if (h == null) {
                send(ex, 404, gson.toJson(envelope(0, "接口不存在", null)));
                return;
            }
            Map<String, Object> env;
            synchronized (this) {
                Req r = new Req();
                r.p = parseBody(body);
                r.sid = ex.getRequestHeaders().getFirst("Session-Id");
                r.version = ex.getRequestHeaders().getFirst("App-Version");
                r.u = r.sid == null ? null : users.get(sessions.get(r.sid));
                if (r.u == null && !open.contains(key)) {
                    env = envelope(-1, "登录已失效，请重新登录", null);
                } else {
                    try {
                        env = envelope(1, "ok", h.apply(r));
                    } catch (Fail f) {
                        env = envelope(0, f.getMessage(), null);
                    }
                }
            }
            send(ex, 200, gson.toJson(env));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, gson.toJson(envelope(0, "服务器错误", null)));
        } finally {
            ex.close();
        }
    }

    private void objectStore(HttpExchange ex, String key, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        byte[] stored;
        synchronized (this) {
            if ("PUT".equals(method) || "POST".equals(method)) oss.put(key, body);
            stored = oss.get(key);
        }
        if ("GET".equals(method) && stored == null) {
            send(ex, 404, "");
            return;
        }
        if ("GET".equals(method)) {
            String name = key.toLowerCase();
            ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                    : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
            ex.sendResponseHeaders(200, stored.length);
            ex.getResponseBody().write(stored);
        } else {
            send(ex, 200, gson.toJson(envelope(1, "ok", new ArrayList<>())));
        }
    }

    private static Map<String, Object> envelope(int res, String msg, Object data) {
        return m("res", res, "msg", msg, "data", data);
    }

    private JsonObject parseBody(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        if (e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- small helpers ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String s(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String first(JsonObject p, String... keys) {
        for (String k : keys) if (!empty(s(p, k))) return s(p, k);
        return null;
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    static String need(JsonObject p, String key, String msg) {
        String v = s(p, key);
        if (empty(v)) throw new Fail(msg);
        return v.trim();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
    }

    static int toInt(String v, String msg) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw new Fail(msg);
        }
    }

    static String md5Hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static LocalDate day(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZONE).toLocalDate();
    }

    private static long startOf(LocalDate d) {
        return d.atStartOfDay(ZONE).toEpochSecond();
    }

    private static String nowText() {
        return LocalDateTime.now().format(SECOND);
    }

    private static List<JsonObject> list(JsonElement arr) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr.getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject byId(String catalogKey, String id) {
        for (JsonObject o : list(cat(catalogKey))) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    // ---- users ----
    private User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    private User byWx(String identity) {
        for (User u : users.values()) if (identity.equals(u.wx)) return u;
        return null;
    }

    private User userOrNew(String mobile, String area) {
        User u = byMobile(mobile);
        if (u != null) return u;
        u = new User();
        u.id = nextId++;
        u.mobile = mobile;
        u.area = empty(area) ? "86" : area;
        u.nickname = "跑友" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.token = hex(8);
        users.put(u.id, u);
        return u;
    }

    private void checkCode(JsonObject p, String type) {
        String mobile = need(p, "mobile", "请输入手机号");
        String code = need(p, "code", "请输入验证码");
        Code c = codes.get(mobile + "|" + type);
        if (c == null || !c.code.equals(code)) throw new Fail("验证码错误");
        if (System.currentTimeMillis() > c.expires) throw new Fail("验证码已过期，请重新获取");
    }

    private void checkPassword(User u, String password) {
        if (u == null) throw new Fail("账号不存在");
        if (u.password == null) throw new Fail("该账号未设置密码，请使用验证码登录");
        if (!u.password.equals(password)) throw new Fail("密码错误");
    }

    private void bindWx(User u, String identity) {
        if (empty(identity)) throw new Fail("微信授权失败");
        User other = byWx(identity);
        if (other != null && other != u) throw new Fail("该微信已绑定其他账号");
        if (u.wx != null && !u.wx.equals(identity)) throw new Fail("该账号已绑定其他微信");
        u.wx = identity;
    }

    private Map<String, Object> loginModel(User u, String sid) {
        Map<String, Object> info = m("id", String.valueOf(u.id), "nickname", u.nickname, "headimgurl", u.head,
                "mobile", u.mobile, "mobile_area", u.area, "vip_end_date", "", "status", "1", "session_id", sid,
                "share_token", u.token, "has_wx", u.wx != null ? 1 : 0, "has_mobile", u.mobile != null ? 1 : 0,
                "is_vip", 0, "has_expired", 1);
        return m("has_wx", u.wx != null ? 1 : 0, "has_mobile", u.mobile != null ? 1 : 0, "userinfo", info);
    }

    private Map<String, Object> login(User u) {
        String sid = hex(16);
        sessions.put(sid, u.id);
        return loginModel(u, sid);
    }

    private boolean isFollowing(int from, int to) {
        return follows.getOrDefault(from, new LinkedHashSet<>()).contains(to);
    }

    private int fans(int uid) {
        int n = 0;
        for (Set<Integer> s : follows.values()) if (s.contains(uid)) n++;
        return n;
    }

    private Map<String, Object> followRow(int from, int to, User me, User other) {
        return m("from_u_id", from, "to_u_id", to, "u_id", other.id, "nickname", other.nickname,
                "headimgurl", other.head, "distance", totalDistance(other.id),
                "is_attention", isFollowing(me.id, other.id) ? 1 : 0,
                "is_be_attention", isFollowing(other.id, me.id) ? 1 : 0);
    }

    // ---- runs and figures ----
    private List<JsonObject> validRuns(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (Run r : runs.values()) if (r.uid == uid && num(r.data, "status") == 0) out.add(r.data);
        out.sort(Comparator.comparingInt(o -> num(o, "begin_timestamp")));
        return out;
    }

    private int totalDistance(int uid) {
        int d = 0;
        for (JsonObject r : validRuns(uid)) d += num(r, "distance");
        return d;
    }

    private int distanceBetween(int uid, long from, long to) {
        int d = 0;
        for (JsonObject r : validRuns(uid)) {
            long b = num(r, "begin_timestamp");
            if (b >= from && b <= to) d += num(r, "distance");
        }
        return d;
    }

    private TreeSet<LocalDate> runDays(int uid) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (JsonObject r : validRuns(uid)) days.add(day(num(r, "begin_timestamp")));
        return days;
    }

    private Map<String, Object> statistics(int uid) {
        int times = 0, time = 0, dist = 0, cal = 0, minKm = 0, min5 = 0;
        Set<LocalDate> weeks = new TreeSet<>();
        for (JsonObject r : validRuns(uid)) {
            times++;
            time += num(r, "total_time");
            dist += num(r, "distance");
            cal += num(r, "calories");
            int minPace = num(r, "min_pace");
            if (minPace > 0 && (minKm == 0 || minPace < minKm)) minKm = minPace;
            if (num(r, "distance") >= 5000 && r.has("runnings_km_node") && !r.get("runnings_km_node").isJsonNull()) {
                JsonArray nodes = JsonParser.parseString(r.get("runnings_km_node").getAsString()).getAsJsonArray();
                if (nodes.size() >= 5) {
                    int sum = 0;
                    for (int i = 0; i < 5; i++) sum += num(nodes.get(i).getAsJsonObject(), "duration");
                    if (min5 == 0 || sum < min5) min5 = sum;
                }
            }
            weeks.add(day(num(r, "begin_timestamp")).with(TemporalAdjusters.previousOrSame(WeekFields.of(java.util.Locale.getDefault()).getFirstDayOfWeek())));
        }
        int streak = 0, best = 0;
        LocalDate prev = null;
        for (LocalDate w : weeks) {
            streak = prev != null && prev.plusWeeks(1).equals(w) ? streak + 1 : 1;
            best = Math.max(best, streak);
            prev = w;
        }
        return m("run_times", times, "total_time", time, "distance", dist, "calories", cal,
                "avg_pace", dist == 0 ? 0 : (int) (time * 1000L / dist), "min_time_km", minKm, "min_time_5km", min5,
                "run_day", runDays(uid).size(), "max_run_week", best);
    }

    /** Reached levels: level number → date reached, from the running total over the user's runs. */
    private TreeMap<Integer, String> reachedLevels(int uid) {
        TreeMap<Integer, String> reached = new TreeMap<>();
        int total = 0;
        List<JsonObject> levels = list(cat("levels"));
        for (JsonObject l : levels) if (num(l, "distance") == 0) reached.put(num(l, "run_level"), "");
        for (JsonObject r : validRuns(uid)) {
            total += num(r, "distance");
            for (JsonObject l : levels) {
                if (total >= num(l, "distance") && !reached.containsKey(num(l, "run_level")))
                    reached.put(num(l, "run_level"), day(num(r, "begin_timestamp")).toString());
            }
        }
        return reached;
    }

    private JsonObject level(int runLevel) {
        for (JsonObject l : list(cat("levels"))) if (num(l, "run_level") == runLevel) return l;
        return null;
    }

    // ---- events ----
    private String eventTime(JsonObject ev, String key, boolean end) {
        LocalDate d = startDay.plusDays(num(ev, key));
        return (end ? d.atTime(23, 59) : d.atStartOfDay()).format(MINUTE);
    }

    private static long epoch(String minuteText) {
        return LocalDateTime.parse(minuteText, MINUTE).atZone(ZONE).toEpochSecond();
    }

    private Signup signupOf(int uid, int eventId) {
        for (Signup s : signups) if (s.uid == uid && s.eventId == eventId) return s;
        return null;
    }

    /** [status 1 signed up / 2 finished / 3 failed, finish run end time]. */
    private long[] signupState(Signup s) {
        JsonObject ev = byId("events", String.valueOf(s.eventId));
        long from = epoch(eventTime(ev, "match_begin", false)), to = epoch(eventTime(ev, "match_end", true)) + 59;
        int need = 0;
        JsonObject chosen = JsonParser.parseString(s.p.get("entries").getAsString()).getAsJsonObject();
        for (JsonObject e : list(ev.get("entries"))) {
            if (e.get("title").getAsString().equals(s(chosen, "title"))) need = num(e, "distance");
        }
        for (JsonObject r : validRuns(s.uid)) {
            long b = num(r, "begin_timestamp");
            if (b >= from && b <= to && num(r, "distance") >= need) return new long[]{2, num(r, "end_timestamp")};
        }
        return new long[]{now() > to ? 3 : 1, 0};
    }

    private Object[] activeStatus(JsonObject ev, boolean joined) {
        long t = now();
        if (t < epoch(eventTime(ev, "enroll_begin", false))) return new Object[]{0, "报名未开始"};
        if (t <= epoch(eventTime(ev, "enroll_end", true)) + 59) return joined ? new Object[]{2, "已报名"} : new Object[]{1, "立即报名"};
        if (t < epoch(eventTime(ev, "match_begin", false))) return new Object[]{3, "报名已截止"};
        if (t <= epoch(eventTime(ev, "match_end", true)) + 59) return new Object[]{4, "比赛进行中"};
        return new Object[]{5, "比赛已结束"};
    }

    private Map<String, Object> eventFields(JsonObject ev, User u) {
        Signup s = signupOf(u.id, num(ev, "id"));
        Object[] st = activeStatus(ev, s != null);
        return m("id", num(ev, "id"), "title", s(ev, "title"), "title_h5", s(ev, "title_h5"), "img_url", s(ev, "img_url"),
                "type", num(ev, "type"), "status", st[0], "status_str", st[1], "active_status", st[0],
                "can_enroll", (int) st[0] == 1 ? 1 : 0,
                "enroll_begin_time", eventTime(ev, "enroll_begin", false), "enroll_end_time", eventTime(ev, "enroll_end", true),
                "match_begin_time", eventTime(ev, "match_begin", false), "match_end_time", eventTime(ev, "match_end", true));
    }

    private Map<String, Object> signupRow(Signup s) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : s.p.entrySet()) row.put(e.getKey(), e.getValue());
        long[] st = signupState(s);
        row.put("id", s.id);
        row.put("active_id", s.eventId);
        row.put("status", (int) st[0]);
        row.put("create_time", Instant.ofEpochSecond(s.time).atZone(ZONE).format(SECOND));
        return row;
    }

    private Map<String, Object> certificate(Signup s) {
        JsonObject ev = byId("events", String.valueOf(s.eventId));
        long[] st = signupState(s);
        JsonObject chosen = JsonParser.parseString(s.p.get("entries").getAsString()).getAsJsonObject();
        return m("id", s.id, "active_id", s.eventId, "title", s(ev, "title"), "sub_title", s(ev, "title"),
                "project", s(chosen, "title"), "realname", s(s.p, "realname"), "get_time", String.valueOf(st[1]),
                "medal_url", s(ev, "medal_url"), "medal_big_url", s(ev, "medal_big_url"),
                "real_medal_url", s(ev, "real_medal_url"), "certificate_no", String.format("RX%d%06d", s.eventId, s.id),
                "match_begin_time", eventTime(ev, "match_begin", false), "match_end_time", eventTime(ev, "match_end", true));
    }

    private Map<String, Object> order(User u, String kind, int target, long feeFen) {
        String appid = catalog.get("wx_app_id").getAsString(), mch = catalog.get("mch_id").getAsString();
        // The prepay id is random hex made up on the spot. With WeChat Pay, a prepay id comes only
        // from its unified-order call, so no real WeChat order stands behind the one returned
        // here.
        String prepay = "wx" + hex(14), nonce = hex(16), ts = String.valueOf(now());
        // The MD5 sign joins the same sorted fields as WeChat Pay's app-payment sign. WeChat Pay
        // also appends "&key=" and the merchant API key before hashing, which this sign leaves
        // out, so it would not match a sign WeChat Pay computes.
        String sign = md5Hex("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + mch
                + "&prepayid=" + prepay + "&timestamp=" + ts).toUpperCase();
        Map<String, Object> o = m("appid", appid, "mch_id", mch, "prepay_id", prepay, "nonce_str", nonce,
                "timestamp", ts, "sign", sign, "order_no", "RX" + now() + hex(3), "total_fee", feeFen);
        Map<String, Object> stored = new LinkedHashMap<>(o);
        stored.putAll(m("u_id", u.id, "kind", kind, "target", target, "paid", 0));
        orders.add(stored);
        return o;
    }

    private static Map<String, Object> payBack(Map<String, Object> order) {
        return order == null ? m("is_need_pay", 0) : m("is_need_pay", 1, "order", order);
    }

    // ---- challenges ----
    private Part latestPart(int uid, int cid) {
        Part last = null;
        for (Part p : parts) if (p.uid == uid && p.cid == cid) last = p;
        return last == null || last.quit ? null : last;
    }

    /** Punched days, status (0 running, 1 done, 2 failed) and finish time of a participation. */
    private Object[] partState(Part p) {
        JsonObject c = byId("autonomy", String.valueOf(p.cid));
        int need = num(c, "day_distance"), n = num(c, "duration_day");
        LocalDate from = day(p.begin), to = day(p.end), today = LocalDate.now();
        Map<LocalDate, Integer> dist = new HashMap<>();
        Map<LocalDate, Long> ends = new HashMap<>();
        for (JsonObject r : validRuns(p.uid)) {
            LocalDate d = day(num(r, "begin_timestamp"));
            dist.merge(d, num(r, "distance"), Integer::sum);
            ends.merge(d, (long) num(r, "end_timestamp"), Math::max);
        }
        List<String> days = new ArrayList<>();
        boolean missed = false;
        long finish = 0;
        for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(today); d = d.plusDays(1)) {
            if (dist.getOrDefault(d, 0) >= need) {
                days.add(d.toString());
                finish = ends.get(d);
            } else if (d.isBefore(today)) {
                missed = true;
            }
        }
        int status = days.size() >= n ? 1 : missed || today.isAfter(to) ? 2 : 0;
        return new Object[]{days, status, finish};
    }

    private Map<String, Object> partRow(Part p) {
        JsonObject c = byId("autonomy", String.valueOf(p.cid));
        Object[] st = partState(p);
        return m("id", p.id, "autonomy_id", p.cid, "title", s(c, "title"), "medal_url", s(c, "medal_url"),
                "begin_time", String.valueOf(p.begin), "end_time", String.valueOf(p.end),
                "last_day", ((List<?>) st[0]).size(), "status", st[1], "is_finish", (int) st[1] == 1 ? 1 : 0);
    }

    private Map<String, Object> challengeRow(JsonObject c, User u) {
        Part p = latestPart(u.id, num(c, "id"));
        return m("id", num(c, "id"), "title", s(c, "title"), "img_url", s(c, "img_url"), "img_big_url", s(c, "img_big_url"),
                "duration_day", num(c, "duration_day"), "money", s(c, "money"), "medal_url", s(c, "medal_url"),
                "is_join", p != null ? 1 : 0, "status", p != null && (int) partState(p)[1] == 0 ? 1 : 0);
    }

    /** Earned medals of one kind (1 challenges, 2 race certificates) with the latest one. */
    private Map<String, Object> medals(User u, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> last = null;
        long lastTime = -1;
        if (type == 1) {
            for (JsonObject c : list(cat("autonomy"))) {
                int count = 0;
                long got = 0;
                for (Part p : parts) {
                    if (p.uid != u.id || p.cid != num(c, "id")) continue;
                    Object[] st = partState(p);
                    if ((int) st[1] == 1) {
                        count++;
                        got = Math.max(got, (long) st[2]);
                    }
                }
                list.add(m("id", num(c, "id"), "title", s(c, "title"), "medal_url", s(c, "medal_url"),
                        "duration_day", num(c, "duration_day"), "count", count, "get_time", String.valueOf(got)));
                if (count > 0 && got > lastTime) {
                    lastTime = got;
                    last = m("id", num(c, "id"), "title", s(c, "title"), "medal_url", s(c, "medal_url"), "get_time", String.valueOf(got));
                }
            }
        } else {
            for (Signup s : signups) {
                if (s.uid != u.id || signupState(s)[0] != 2) continue;
                Map<String, Object> cert = certificate(s);
                list.add(cert);
                long got = Long.parseLong((String) cert.get("get_time"));
                if (got > lastTime) {
                    lastTime = got;
                    last = m("id", s.id, "title", cert.get("title"), "medal_url", cert.get("medal_big_url"), "get_time", cert.get("get_time"));
                }
            }
        }
        return m("last", last, "list", list, "last_time", lastTime);
    }

    // ---- teams ----
    private List<Integer> members(int teamId) {
        List<Integer> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : memberOf.entrySet()) if (e.getValue() == teamId) out.add(e.getKey());
        return out;
    }

    private Team team(JsonObject p) {
        Team t = teams.get(toInt(need(p, "team_id", "跑团不存在"), "跑团不存在"));
        if (t == null) throw new Fail("跑团不存在");
        return t;
    }

    private Map<String, Object> teamRow(Team t) {
        return m("id", t.id, "title", t.title, "img_url", t.img, "invite_img_url", t.img, "remark", t.remark,
                "num", members(t.id).size(), "type", t.paid ? 1 : 0, "fee", (int) Math.round(t.fee * 100),
                "money", t.paid ? t.fee : 0, "range_type", t.rangeType, "range_limit", t.rangeLimit, "u_id", t.owner);
    }

    private Map<String, Object> rankingRow(User me, User other, int distance) {
        return m("u_id", other.id, "nickname", other.nickname, "headimgurl", other.head, "distance", String.valueOf(distance),
                "is_attention", isFollowing(me.id, other.id) ? 1 : 0);
    }

    // ---- endpoints ----
    private void routes() {
        // login and account
        on("user/send_code", false, r -> {
            String mobile = need(r.p, "mobile", "请输入手机号");
            String type = empty(s(r.p, "type")) ? "5" : s(r.p, "type");
            Code c = new Code();
            c.code = String.format("%06d", random.nextInt(1000000));
            c.expires = System.currentTimeMillis() + codeValidMs;
            codes.put(mobile + "|" + type, c);
            lastCodes.put(mobile, c.code);
            System.out.println("[StubServer] 验证码 mobile=" + mobile + " type=" + type + " code=" + c.code);
            return new ArrayList<>();
        });
        on("user/login_by_code_new", false, r -> {
            checkCode(r.p, "5");
            return login(userOrNew(s(r.p, "mobile").trim(), s(r.p, "mobile_area")));
        });
        on("user/login_new", false, r -> {
            User u = byMobile(need(r.p, "mobile", "请输入手机号"));
            checkPassword(u, need(r.p, "password", "请输入密码"));
            return login(u);
        });
        on("user/auth_new", false, r -> {
            String identity = need(r.p, "code", "微信授权失败");
            User u = byWx(identity);
            if (u != null) return login(u);
            String wxinfo = "wx" + hex(16);
            wxinfos.put(wxinfo, identity);
            return m("has_wx", 1, "has_mobile", 0, "wxinfo", wxinfo);
        });
        on("user/wx_register", false, r -> {
            String identity = wxinfos.get(need(r.p, "wxinfo", "微信信息已失效，请重新授权"));
            if (identity == null) throw new Fail("微信信息已失效，请重新授权");
            checkCode(r.p, "1");
            User u = userOrNew(s(r.p, "mobile").trim(), s(r.p, "mobile_area"));
            bindWx(u, identity);
            return login(u);
        });
        on("user/login_by_code_and_wx", false, r -> {
            checkCode(r.p, "5");
            User u = userOrNew(s(r.p, "mobile").trim(), s(r.p, "mobile_area"));
            bindWx(u, first(r.p, "wx_code"));
            return login(u);
        });
        on("user/login_by_password_and_wx", false, r -> {
            User u = byMobile(need(r.p, "mobile", "请输入手机号"));
            checkPassword(u, need(r.p, "password", "请输入密码"));
            bindWx(u, first(r.p, "wx_code"));
            return login(u);
        });
        on("user/change_password", false, r -> {
            checkCode(r.p, "3");
            User u = byMobile(s(r.p, "mobile").trim());
            if (u == null) throw new Fail("账号不存在");
            u.password = need(r.p, "new_password", "请输入新密码");
            return new ArrayList<>();
        });
        on("user/userinfo", true, r -> loginModel(r.u, r.sid));
        on("user/logout", true, r -> {
            sessions.remove(r.sid);
            return new ArrayList<>();
        });
        on("user/change_mobile", true, r -> {
            checkCode(r.p, "2");
            String mobile = s(r.p, "mobile").trim();
            User other = byMobile(mobile);
            if (other != null && other != r.u) throw new Fail("该手机号已被其他账号使用");
            r.u.mobile = mobile;
            if (!empty(s(r.p, "mobile_area"))) r.u.area = s(r.p, "mobile_area");
            return new ArrayList<>();
        });
        on("user/change_nickname", true, r -> {
            r.u.nickname = need(r.p, "nickname", "昵称不能为空");
            return new ArrayList<>();
        });
        on("user/change_cover", true, r -> {
            String url = first(r.p, "cover", "headimgurl", "img_url", "url", "head");
            if (url == null) throw new Fail("请上传头像");
            r.u.head = url;
            return new ArrayList<>();
        });
        on("user/bind_wx", true, r -> {
            bindWx(r.u, first(r.p, "wx_code", "code"));
            return new ArrayList<>();
        });
        on("user/destory_user", true, r -> {
            String ts = need(r.p, "timestamp", "参数错误");
            if (!md5Hex(r.u.id + r.sid + SALT + ts).equalsIgnoreCase(s(r.p, "check"))) throw new Fail("校验失败，无法注销");
            int uid = r.u.id;
            users.remove(uid);
            sessions.values().removeIf(v -> v == uid);
            follows.remove(uid);
            for (Set<Integer> f : follows.values()) f.remove(uid);
            memberOf.remove(uid);
            runs.values().removeIf(run -> run.uid == uid);
            signups.removeIf(x -> x.uid == uid);
            parts.removeIf(x -> x.uid == uid);
            return m();
        });

        // follows
        on("rangematch/attention_user", true, r -> {
            User other = users.get(toInt(need(r.p, "to_u_id", "用户不存在"), "用户不存在"));
            if (other == null) throw new Fail("用户不存在");
            if (other == r.u) throw new Fail("不能关注自己");
            Set<Integer> mine = follows.computeIfAbsent(r.u.id, k -> new LinkedHashSet<>());
            if ("0".equals(s(r.p, "type"))) mine.remove(other.id);
            else mine.add(other.id);
            return new ArrayList<>();
        });
        on("user/get_my_attention", true, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int id : follows.getOrDefault(r.u.id, new LinkedHashSet<>()))
                out.add(followRow(r.u.id, id, r.u, users.get(id)));
            return out;
        });
        on("user/get_my_fans", true, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (User o : users.values()) if (isFollowing(o.id, r.u.id)) out.add(followRow(o.id, r.u.id, r.u, o));
            return out;
        });
        on("user/search_user", true, r -> {
            String name = need(r.p, "nickname", "请输入昵称");
            List<Map<String, Object>> out = new ArrayList<>();
            for (User o : users.values())
                if (o != r.u && o.nickname.contains(name)) out.add(followRow(r.u.id, o.id, r.u, o));
            return out;
        });
        on("rangematch/get_detail_by_uid", true, r -> {
            User o = users.get(toInt(need(r.p, "u_id", "用户不存在"), "用户不存在"));
            if (o == null) throw new Fail("用户不存在");
            return m("u_id", o.id, "nickname", o.nickname, "headimgurl", o.head, "fans_num", fans(o.id),
                    "attention_num", follows.getOrDefault(o.id, new LinkedHashSet<>()).size(),
                    "total_distance", totalDistance(o.id), "is_attention", isFollowing(r.u.id, o.id) ? 1 : 0);
        });

        // me tab, medals, levels
        on("user/get_lastest_medal_and_active", true, r -> {
            TreeMap<Integer, String> reached = reachedLevels(r.u.id);
            JsonObject lvl = level(reached.isEmpty() ? 0 : reached.lastKey());
            Map<String, Object> userdata = m("distance", String.valueOf(totalDistance(r.u.id)),
                    "run_day", String.valueOf(runDays(r.u.id).size()), "fans_num", fans(r.u.id),
                    "attention_num", follows.getOrDefault(r.u.id, new LinkedHashSet<>()).size(),
                    "run_level", reached.isEmpty() ? 0 : reached.lastKey(), "run_level_title", lvl == null ? "" : s(lvl, "title"));
            Map<String, Object> active = null;
            List<JsonObject> events = list(cat("events"));
            if (!events.isEmpty()) {
                JsonObject ev = events.get(0);
                active = eventFields(ev, r.u);
                active.putAll(m("is_join", signupOf(r.u.id, num(ev, "id")) != null ? 1 : 0,
                        "detail_image_url", s(ev, "detail_image_url"), "join_btn_image", s(ev, "join_btn_image"),
                        "font_color", s(ev, "font_color")));
            }
            Map<String, Object> m1 = medals(r.u, 1), m2 = medals(r.u, 2);
            int count = 0;
            for (Object o : (List<?>) m1.get("list")) count += (int) ((Map<?, ?>) o).get("count");
            count += ((List<?>) m2.get("list")).size();
            Object latest = (long) m2.get("last_time") > (long) m1.get("last_time") ? m2.get("last") : m1.get("last");
            return m("userdata", userdata, "active", active, "medal", m("count", count, "data", latest));
        });
        on("user/get_my_medals", true, r -> {
            Map<String, Object> md = medals(r.u, "2".equals(s(r.p, "type")) ? 2 : 1);
            md.remove("last_time");
            return md;
        });
        on("user/get_medal_detail", true, r -> {
            int id = toInt(need(r.p, "id", "证书不存在"), "证书不存在");
            for (Signup s : signups)
                if (s.id == id && s.uid == r.u.id && signupState(s)[0] == 2) {
                    Map<String, Object> c = certificate(s);
                    c.put("nickname", r.u.nickname);
                    return c;
                }
            throw new Fail("证书不存在");
        });
        on("user/get_run_level_list", true, r -> {
            TreeMap<Integer, String> reached = reachedLevels(r.u.id);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject l : list(cat("levels"))) {
                if (num(l, "run_level") == 0) continue;
                out.add(m("run_level", num(l, "run_level"), "title", s(l, "title"), "remark", s(l, "remark"),
                        "distance", num(l, "distance"), "day", reached.get(num(l, "run_level"))));
            }
            int top = reached.isEmpty() ? 0 : reached.lastKey();
            JsonObject l = level(top);
            Map<String, Object> last = m("run_level", top, "title", l == null ? "" : s(l, "title"),
                    "remark", l == null ? "" : s(l, "remark"), "day", reached.get(top));
            return m("list", out, "last", last);
        });
        on("common/get_app_version_urls", false, r -> cat("other_apps"));
        on("tools/get_version", false, r -> {
            JsonObject v = cat("version").getAsJsonObject();
            return newer(s(v, "version"), r.version) ? v : m();
        });

        // runs
        on("sport/start_run_for_push", true, r -> new ArrayList<>());
        on("sport/commit", true, r -> {
            String uuid = need(r.p, "run_uuid", "run_uuid不能为空");
            Run run = runs.get(uuid);
            if (run == null) {
                run = new Run();
                run.created = nowText();
                runs.put(uuid, run);
            }
            run.uid = r.u.id;
            run.data = r.p;
            run.updated = stamp();
            return new ArrayList<>();
        });
        on("sport/commit_track_image", true, r -> {
            Run run = runs.get(need(r.p, "run_uuid", "跑步记录不存在"));
            if (run == null || run.uid != r.u.id) throw new Fail("跑步记录不存在");
            run.data.addProperty("track_image", first(r.p, "track_image", "url"));
            run.updated = stamp();
            return new ArrayList<>();
        });
        on("sport/pull_list", true, r -> {
            long since;
            try {
                since = Long.parseLong(s(r.p, "last_time").trim());
            } catch (RuntimeException e) {
                since = 0;
            }
            long cursor = since;
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<String, List<Map<String, Object>>> series = new LinkedHashMap<>();
            for (String k : SERIES) series.put(k, new ArrayList<>());
            List<Run> changed = new ArrayList<>();
            for (Run run : runs.values()) if (run.uid == r.u.id && run.updated > since) changed.add(run);
            changed.sort(Comparator.comparingLong(x -> x.updated));
            for (Run run : changed) {
                String updated = Instant.ofEpochMilli(run.updated).atZone(ZONE).format(SECOND);
                Map<String, Object> row = new LinkedHashMap<>();
                for (String c : RUN_COLUMNS) if (run.data.has(c)) row.put(c, run.data.get(c));
                row.put("create_time", run.created);
                row.put("update_time", updated);
                rows.add(row);
                for (String k : SERIES) {
                    if (run.data.has(k) && !run.data.get(k).isJsonNull())
                        series.get(k).add(m("run_uuid", run.data.get("run_uuid"), "content", run.data.get(k).getAsString(),
                                "create_time", run.created, "update_time", updated));
                }
                cursor = Math.max(cursor, run.updated);
            }
            Map<String, Object> out = m("last_time", String.valueOf(cursor), "runs", rows);
            out.putAll(series);
            out.put("user_statistics", statistics(r.u.id));
            return out;
        });
        on("sport/get_user_statistics", true, r -> statistics(r.u.id));
        on("sport/get_all_year_runday", true, r -> {
            Map<String, Integer> years = new TreeMap<>();
            for (LocalDate d : runDays(r.u.id)) years.merge(String.valueOf(d.getYear()), 1, Integer::sum);
            return years;
        });
        on("sport/get_share_img_by_day", true, r -> {
            LocalDate d;
            try {
                d = LocalDate.parse(need(r.p, "day", "日期格式错误"));
            } catch (RuntimeException e) {
                throw new Fail("日期格式错误");
            }
            int dist = 0, cal = 0, yearCount = 0;
            for (JsonObject run : validRuns(r.u.id)) {
                if (day(num(run, "begin_timestamp")).equals(d)) {
                    dist += num(run, "distance");
                    cal += num(run, "calories");
                }
            }
            for (LocalDate x : runDays(r.u.id)) if (x.getYear() == d.getYear()) yearCount++;
            return m("year_count", yearCount, "day_distance", dist, "day_calories", cal, "img_url", cat("share_bg").getAsString());
        });
        Function<Req, Object> ocr = r -> {
            String url = need(r.p, "url", "请上传图片");
            int i = url.indexOf("/oss/");
            if (i < 0 || !oss.containsKey(url.substring(i + 5))) throw new Fail("图片不存在，请重新上传");
            return new ArrayList<>();
        };
        on("ocr/gudong_ocr", true, ocr);
        on("ocr/yuepao_ocr", true, ocr);

        // events
        on("active/get_active_setting", true, r -> {
            JsonObject ev = byId("events", need(r.p, "id", "赛事不存在"));
            if (ev == null) throw new Fail("赛事不存在");
            Signup s = signupOf(r.u.id, num(ev, "id"));
            int userNum = 0;
            for (Signup x : signups) if (x.eventId == num(ev, "id")) userNum++;
            Map<String, Object> out = eventFields(ev, r.u);
            out.putAll(m("del", 0, "content", s(ev, "content"), "medal_url", s(ev, "medal_url"),
                    "real_medal_url", s(ev, "real_medal_url"), "medal_big_url", s(ev, "medal_big_url"),
                    "join_status", s != null ? 1 : 0, "userdata", s == null ? null : signupRow(s), "user_num", userNum,
                    "entries", ev.get("entries").toString(), "run_package", ev.get("run_package").toString(),
                    "content_images", ev.get("content_images").toString(), "is_change_color", num(ev, "is_change_color")));
            return out;
        });
        on("active/join_active", true, r -> {
            JsonObject ev = byId("events", need(r.p, "id", "赛事不存在"));
            if (ev == null) throw new Fail("赛事不存在");
            if (signupOf(r.u.id, num(ev, "id")) != null) throw new Fail("您已报名该赛事，请勿重复报名");
            if ((int) activeStatus(ev, false)[0] != 1) throw new Fail("当前不在报名时间内");
            JsonObject chosen = JsonParser.parseString(need(r.p, "run_package", "请选择报名套餐")).getAsJsonObject();
            JsonParser.parseString(need(r.p, "entries", "请选择报名项目")).getAsJsonObject();
            String fee = s(chosen, "fee");
            for (JsonObject pk : list(ev.get("run_package")))
                if (pk.get("title").getAsString().equals(s(chosen, "title"))) fee = s(pk, "fee");
            long fen = empty(fee) ? 0 : Long.parseLong(fee.trim());
            if (fen > 0) return payBack(order(r.u, "active", num(ev, "id"), fen));
            Signup s = new Signup();
            s.id = nextId++;
            s.uid = r.u.id;
            s.eventId = num(ev, "id");
            s.p = r.p;
            s.time = now();
            signups.add(s);
            return payBack(null);
        });

        // challenges
        on("autonomy/get_autonomy_list", true, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject c : list(cat("autonomy"))) out.add(challengeRow(c, r.u));
            return out;
        });
        on("autonomy/get_autonomy_detail", true, r -> {
            JsonObject c = byId("autonomy", need(r.p, "id", "挑战不存在"));
            if (c == null) throw new Fail("挑战不存在");
            Part p = latestPart(r.u.id, num(c, "id"));
            return m("detail", challengeRow(c, r.u), "my", p == null ? null : partRow(p),
                    "days", p == null ? new ArrayList<>() : partState(p)[0]);
        });
        on("autonomy/join_autonomy", true, r -> {
            JsonObject c = byId("autonomy", need(r.p, "id", "挑战不存在"));
            if (c == null) throw new Fail("挑战不存在");
            Part last = latestPart(r.u.id, num(c, "id"));
            if (last != null && (int) partState(last)[1] == 0) throw new Fail("您已参与该挑战");
            long fen = Math.round(Double.parseDouble(s(c, "money")) * 100);
            if (fen > 0) return payBack(order(r.u, "autonomy", num(c, "id"), fen));
            Part p = new Part();
            p.id = nextId++;
            p.uid = r.u.id;
            p.cid = num(c, "id");
            p.begin = startOf(LocalDate.now());
            p.end = startOf(LocalDate.now().plusDays(num(c, "duration_day"))) - 1;
            parts.add(p);
            return payBack(null);
        });
        on("autonomy/stop_autonomy", true, r -> {
            int id = toInt(need(r.p, "id", "挑战不存在"), "挑战不存在");
            for (Part p : parts) {
                if (p.id == id && p.uid == r.u.id && !p.quit) {
                    p.quit = true;
                    return new ArrayList<>();
                }
            }
            throw new Fail("挑战不存在");
        });
        on("autonomy/get_unnotice_autonomy", true, r -> {
            for (Part p : parts) {
                if (p.uid == r.u.id && !p.quit && !p.noticed && (int) partState(p)[1] == 1) {
                    p.noticed = true;
                    return partRow(p);
                }
            }
            return m("is_finish", 0);
        });

        // teams
        on("rangematch/get_my_match", true, r -> {
            Integer tid = memberOf.get(r.u.id);
            return m("can_create", tid == null ? 1 : 0, "money", 0, "fee", cat("team_fee").getAsString(),
                    "my", tid == null ? null : teamRow(teams.get(tid)));
        });
        on("rangematch/get_match_list", true, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Team t : teams.values()) out.add(teamRow(t));
            return m("list", out);
        });
        on("rangematch/create_team", true, r -> {
            String title = need(r.p, "title", "名称不能为空");
            if (title.length() > 25) throw new Fail("最大字数为25");
            if (memberOf.containsKey(r.u.id)) throw new Fail("您已加入跑团，不能再创建");
            Team t = new Team();
            t.id = nextId++;
            t.owner = r.u.id;
            t.title = title;
            t.img = need(r.p, "img_url", "请上传跑团封面");
            t.remark = s(r.p, "remark");
            t.rangeType = empty(s(r.p, "range_type")) ? "total_distance" : s(r.p, "range_type");
            t.rangeLimit = s(r.p, "range_limit");
            t.fee = empty(s(r.p, "fee")) ? 0 : Double.parseDouble(s(r.p, "fee")) / 100;
            t.paid = "1".equals(s(r.p, "type")) && t.fee > 0;
            teams.put(t.id, t);
            memberOf.put(r.u.id, t.id);
            return new ArrayList<>();
        });
        on("rangematch/get_team_detail", true, r -> {
            Team t = team(r.p);
            boolean member = Integer.valueOf(t.id).equals(memberOf.get(r.u.id));
            return m("detail", teamRow(t), "total", members(t.id).size(),
                    "my", member ? rankingRow(r.u, r.u, totalDistance(r.u.id)) : null);
        });
        on("rangematch/join_team", true, r -> {
            Team t = team(r.p);
            if (memberOf.containsKey(r.u.id)) throw new Fail("您已加入跑团");
            if (t.paid) return payBack(order(r.u, "team", t.id, Math.round(t.fee * 100)));
            memberOf.put(r.u.id, t.id);
            return payBack(null);
        });
        on("rangematch/quit_team", true, r -> {
            Team t = team(r.p);
            if (!Integer.valueOf(t.id).equals(memberOf.get(r.u.id))) throw new Fail("您不是该跑团成员");
            memberOf.remove(r.u.id);
            return new ArrayList<>();
        });
        on("rangematch/get_range_list", true, r -> {
            Team t = team(r.p);
            long from, to;
            if ("month".equals(s(r.p, "type"))) {
                LocalDate first = LocalDate.now().withDayOfMonth(1);
                from = startOf(first);
                to = startOf(first.plusMonths(1)) - 1;
            } else {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.clear(Calendar.MINUTE);
                c.clear(Calendar.SECOND);
                c.clear(Calendar.MILLISECOND);
                c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
                from = c.getTimeInMillis() / 1000;
                to = from + 7 * 24 * 3600 - 1;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> my = null;
            for (int uid : members(t.id)) {
                Map<String, Object> row = rankingRow(r.u, users.get(uid), distanceBetween(uid, from, to));
                list.add(row);
                if (uid == r.u.id) my = row;
            }
            list.sort((a, b) -> Integer.compare(Integer.parseInt((String) b.get("distance")), Integer.parseInt((String) a.get("distance"))));
            for (int i = 0; i < list.size(); i++) list.get(i).put("sort", i + 1);
            return m("team", teamRow(t), "my", my, "sort_total", list.size(), "list", list);
        });
    }

    private long stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    /** True when version a is newer than b (dot-separated numbers; a missing b counts as older). */
    static boolean newer(String a, String b) {
        if (empty(a)) return false;
        if (empty(b)) return true;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
