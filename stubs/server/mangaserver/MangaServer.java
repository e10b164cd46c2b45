// Stand-in for the app's own backend (its manga API at https://<host>/manga/<op>, which can't be
// had here): a small server on the JDK's HTTP server, bound to 127.0.0.1, that answers every call
// the app makes from its data file (stubs/server/data.json) and what it keeps in memory. The app
// reaches it by pointing ApiConfig.baseUrl at baseUrl(). Log-ins check the stored password hash;
// sessions are signed tokens; pages past a preview are served only to an entitled user; a purchase
// is verified only when it is an order that the data's Play Store knows (PlayOrders). The identity service's custom tokens are signed with an RSA key made at each
// start: set the system property firebase.auth.customTokenPublicKey to publicKey() for the app's
// firebase-auth stand-in to accept them.
//
// Start from code with MangaServer.start(port) (0 picks a free port) and end with stop(); or run
//   java -cp <classes> mangaserver.MangaServer [port]     (prints the base URL and the public key)
//   java -cp <classes> mangaserver.MangaServer --hash <password>   (a salt and hash for data.json)
package mangaserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MangaServer {
    /** The system property that names the data file; else stubs/server/data.json is looked for. */
    public static final String DATA_PROPERTY = "manga.server.data";
    /** The system property the app's firebase-auth stand-in reads the token key from. */
    public static final String PUBLIC_KEY_PROPERTY = "firebase.auth.customTokenPublicKey";

    private static MangaServer running;

    private final HttpServer http;
    private final ExecutorService workers;
    private final Store store;
    private final Tokens tokens = new Tokens();
    private final Consent consent;
    private final PlayOrders playOrders;
    private final boolean log = Boolean.getBoolean("manga.server.log");

    /** A request that carries a session the server does not know. */
    private static final class Unauthorized extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Unauthorized() {
            super("bad session", null, false, false);
        }
    }

    private MangaServer(int port, Map<String, Object> data) throws IOException {
        long now = System.currentTimeMillis() / 1000L;
        this.store = new Store(data, now);
        this.consent = new Consent(data);
        this.playOrders = new PlayOrders(data);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.workers = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "manga-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(workers);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---- starting and stopping

    /** Starts the server on 127.0.0.1 (port 0: a free one) with the default data file; answers the port. */
    public static synchronized int start(int port) throws IOException {
        return start(port, findDataFile());
    }

    /** Starts the server with the given data file; a running one is stopped first. */
    public static synchronized int start(int port, Path dataFile) throws IOException {
        stop();
        Map<String, Object> data = Json.parseObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        if (data == null) {
            throw new IOException(dataFile + " does not hold a JSON object");
        }
        running = new MangaServer(port, data);
        return port();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.workers.shutdownNow();
            running = null;
        }
    }

    public static synchronized boolean isRunning() {
        return running != null;
    }

    public static synchronized int port() {
        return require().http.getAddress().getPort();
    }

    /** The base URL to give ApiConfig.baseUrl, e.g. http://127.0.0.1:43211. */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The RSA public key of the custom tokens (X.509, base64): the value for PUBLIC_KEY_PROPERTY. */
    public static synchronized String publicKey() {
        return require().tokens.publicKeyBase64();
    }

    /** The same key as PEM text. */
    public static synchronized String publicKeyPem() {
        String body = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(
                Base64.getDecoder().decode(publicKey()));
        return "-----BEGIN PUBLIC KEY-----\n" + body + "\n-----END PUBLIC KEY-----\n";
    }

    /** The feedback received since the start, oldest first (copies). */
    public static synchronized List<Map<String, Object>> feedback() {
        Store s = require().store;
        synchronized (s) {
            return new ArrayList<>(s.feedback);
        }
    }

    /** The bookmarks the server keeps for the user with this login (copies). */
    public static synchronized List<Map<String, Object>> bookmarks(String login) {
        Store s = require().store;
        synchronized (s) {
            return new ArrayList<>(s.findUser(login).bookmarks.values());
        }
    }

    /** Whether an account with this login name or email exists now. */
    public static synchronized boolean hasUser(String loginOrEmail) {
        return require().store.findUser(loginOrEmail) != null;
    }

    private static MangaServer require() {
        if (running == null) {
            throw new IllegalStateException("The manga server is not running");
        }
        return running;
    }

    public static Path findDataFile() throws IOException {
        String named = System.getProperty(DATA_PROPERTY);
        if (named != null && !named.isEmpty()) {
            return Paths.get(named);
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/server/data.json");
            if (candidate.isFile()) {
                return candidate.toPath();
            }
        }
        throw new IOException("No data file: set -D" + DATA_PROPERTY + " or run below a folder with stubs/server/data.json");
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && "--hash".equals(args[0])) {
            String salt = Tokens.newSalt();
            System.out.println("\"pass_salt\": \"" + salt + "\", \"pass_hash\": \"" + Tokens.hashPassword(args[1], salt) + "\"");
            return;
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("manga.server.port", 0);
        start(port);
        System.out.println("Manga server at " + baseUrl());
        System.out.println(PUBLIC_KEY_PROPERTY + "=" + publicKey());
        System.out.flush();
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            stop();
            stopped.countDown();
        }));
        stopped.await();
    }

    // ---- requests

    private static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Answer json(int status, Map<String, Object> json) {
            return new Answer(status, "application/json; charset=utf-8", Json.write(json).getBytes(StandardCharsets.UTF_8));
        }

        static Answer json(Map<String, Object> json) {
            return json(200, json);
        }

        static Answer html(int status, String html) {
            return new Answer(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        try {
            Map<String, String> params = readParams(exchange);
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + exchange.getLocalAddress().getPort() : host);
            answer = route(method, path, params, base, System.currentTimeMillis() / 1000L);
        } catch (Unauthorized e) {
            answer = Answer.json(401, fields("ok", 0, "error", "login_required", "login_required", 1));
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Answer.json(500, fields("ok", 0, "error", "server_error"));
        }
        if (log) {
            System.err.println("manga-server: " + method + " " + path + " -> " + answer.status);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = "HEAD".equals(method);
        exchange.sendResponseHeaders(answer.status, head ? -1 : answer.body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body);
            }
        }
        exchange.close();
    }

    /** The query's parameters, then a form body's (a later value of a name replaces an earlier one). */
    private static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        addForm(params, exchange.getRequestURI().getRawQuery());
        if (!"GET".equals(exchange.getRequestMethod()) && !"HEAD".equals(exchange.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) > 0) {
                    body.write(chunk, 0, n);
                }
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                addForm(params, body.toString(StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void addForm(Map<String, String> params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // a badly escaped pair is left out
            }
        }
    }

    private Answer route(String method, String path, Map<String, String> p, String base, long now) {
        if (path.startsWith("/cfw/cmp/v1/")) {
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                return wrongMethod();
            }
            String json = consent.answer(path.substring("/cfw/cmp/v1/".length()), base);
            return json == null ? notFound() : new Answer(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
        if (!path.startsWith("/manga/")) {
            return notFound();
        }
        String op = path.substring("/manga/".length());
        boolean get = "GET".equals(method) || "HEAD".equals(method);
        boolean post = "POST".equals(method);
        switch (op) {
            case "try_manga_login":
                return post ? login(p, now) : wrongMethod();
            case "try_create_account":
                return post ? createAccount(p, now) : wrongMethod();
            case "forgot_password":
                return post ? forgotPassword(p, now) : wrongMethod();
            case "resend_verification_email":
                return post ? Answer.json(AccountMail.resendVerification(store, p, now)) : wrongMethod();
            case "test_auth":
                return post ? testAuth(p, now) : wrongMethod();
            case "try_delete_account":
                return post ? deleteAccount(p, now) : wrongMethod();
            case "store_cached":
                return get ? storeCached(p, base, now) : wrongMethod();
            case "entitled":
                return get ? entitled(p, base, now) : wrongMethod();
            case "volumes":
                return post ? volumes(p, base, now) : wrongMethod();
            case "sync_bookmarks":
                return post ? syncBookmarks(p, now) : wrongMethod();
            case "auth":
                return post ? auth(p, now) : wrongMethod();
            case "get_manga_url":
                return post ? mangaUrl(p, base, now) : wrongMethod();
            case "manga_feedback_send":
                return post ? feedback(p, now) : wrongMethod();
            case "verify_google_play_purchase":
                return post ? verifyPurchase(p, now) : wrongMethod();
            case "manga_copyright":
                return get ? copyright(p, now) : wrongMethod();
            default:
                break;
        }
        if (!get) {
            return op.startsWith("store/series/") ? wrongMethod() : notFound();
        }
        if (op.startsWith("store/series/")) {
            return seriesAnswer(op.substring("store/series/".length()), p, base, now);
        }
        if (op.startsWith("content/")) {
            return content(op.substring("content/".length()), p, base, now);
        }
        if (op.startsWith("img/")) {
            return image(op.substring("img/".length()));
        }
        if (op.startsWith("promo/")) {
            return promoPage(op.substring("promo/".length()));
        }
        return notFound();
    }

    // ---- sessions

    /** The user of the request's session; null when it carries none; Unauthorized when it is bad. */
    private Store.User session(Map<String, String> p, long now) {
        String userId = p.get("user_id");
        String token = p.get("trust_user_jwt");
        if (empty(userId) && empty(token)) {
            return null;
        }
        Map<String, Object> claims = tokens.readSessionToken(token, now);
        if (claims == null || empty(userId) || !userId.equals(Json.str(claims, "sub"))) {
            throw new Unauthorized();
        }
        Store.User user = store.sessionUser(Json.str(claims, "sid"), userId);
        if (user == null) {
            throw new Unauthorized();
        }
        return user;
    }

    /** The four log-in fields for a new or refreshed session. */
    private Map<String, Object> loginFields(Store.User user, String sid, long now, boolean withCustomToken) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ok", 1);
        out.put("user_id", user.id);
        out.put("login", user.login);
        out.put("email", user.email);
        out.put("trust_user_jwt", tokens.sessionToken(user.id, user.login, sid, now, store.cfg("session_ttl_seconds", 30L * 86400)));
        if (withCustomToken) {
            // The identity service's uid is "<environment>/<user id>", as the app reads it.
            out.put("firebase_auth_jwt", tokens.customToken("local/" + user.id, user.email, now));
        }
        return out;
    }

    private Answer login(Map<String, String> p, long now) {
        Store.User user = store.findUser(p.get("login"));
        if (user == null || !Tokens.passwordMatches(p.get("pass"), user.salt, user.hash)) {
            return Answer.json(fields("ok", 0, "error", "The username or password is incorrect."));
        }
        return Answer.json(loginFields(user, store.openSession(user), now, true));
    }

    private Answer createAccount(Map<String, String> p, long now) {
        Store.User[] made = new Store.User[1];
        List<String> errors = store.createUser(p, now, made);
        if (!errors.isEmpty()) {
            return Answer.json(fields("ok", 0, "created", 0, "errors", String.join(" ", errors)));
        }
        Map<String, Object> out;
        // A session starts unless start_session is sent as a no.
        String start = p.get("start_session");
        if (start != null && (start.equalsIgnoreCase("n") || start.equalsIgnoreCase("no") || start.equals("0"))) {
            out = fields("ok", 1, "user_id", made[0].id, "login", made[0].login);
        } else {
            out = loginFields(made[0], store.openSession(made[0]), now, true);
        }
        out.put("created", 1);
        return Answer.json(out);
    }

    private Answer forgotPassword(Map<String, String> p, long now) {
        Store.User user = store.findUser(p.get("email"));
        if (user == null || user.email == null || !user.email.equalsIgnoreCase(p.get("email").trim())) {
            return Answer.json(500, fields("ok", 0, "error", "No account uses that email address."));
        }
        synchronized (store) {
            store.passwordResets.add(fields("user_id", user.id, "email", user.email, "time", now));
        }
        return Answer.json(fields("ok", 1, "sent", 1));
    }

    private Answer testAuth(Map<String, String> p, long now) {
        Store.User user;
        try {
            user = session(p, now);
        } catch (Unauthorized e) {
            // A session the server does not know (expired, or its user deleted) needs a new log-in.
            user = null;
        }
        if (user == null) {
            return Answer.json(fields("ok", 0, "login_required", 1));
        }
        Map<String, Object> claims = tokens.readSessionToken(p.get("trust_user_jwt"), now);
        return Answer.json(loginFields(user, Json.str(claims, "sid"), now, "1".equals(p.get("get_jwt"))));
    }

    private Answer deleteAccount(Map<String, String> p, long now) {
        Store.User user = session(p, now);
        if (user == null) {
            return Answer.json(fields("ok", 0, "error", "not_logged_in"));
        }
        synchronized (store) {
            if (!user.entitlements.isEmpty() || store.hasActiveMembership(user, "sj", now) || store.hasActiveMembership(user, "vm", now)) {
                return Answer.json(fields("ok", 0, "error", "has_entitlements"));
            }
            store.deleteUser(user);
        }
        return Answer.json(fields("ok", 1));
    }

    // ---- catalogue

    /** What an answer carries about the account: memberships and download limits. */
    private void putAccount(Map<String, Object> out, Store.User user) {
        out.put("download_limit", store.cfg("download_limit", 25));
        out.put("download_expire_seconds", store.cfg("download_expire_seconds", 7L * 86400));
        if (user != null) {
            out.put("subscription", store.subscriptionJson(user, "sj"));
            out.put("subscription_vm", store.subscriptionJson(user, "vm"));
        }
    }

    private static Map<String, Object> entry(String key, Object value) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put(key, value);
        return e;
    }

    private Answer storeCached(Map<String, String> p, String base, long now) {
        Store.User user = session(p, now);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ok", 1);
        out.put("announcement", announcement(base, now));
        out.put("store_row_info", storeRows());
        out.put("promo_banners", promoBanners(base));
        putAccount(out, user);
        List<Object> data = new ArrayList<>();
        Map<String, Object> featured = Json.obj(store.data, "featured");
        if (featured != null) {
            if (featured.get("series_id") != null) {
                data.add(entry("featured_section_series_id", Json.str(featured, "series_id")));
            }
            if (featured.get("title") != null) {
                data.add(entry("featured_section_title", Json.str(featured, "title")));
            }
            if (featured.get("chapter_offset_start") instanceof Number) {
                data.add(entry("featured_chapter_offset_start", featured.get("chapter_offset_start")));
            }
            if (featured.get("chapter_offset_end") instanceof Number) {
                data.add(entry("featured_chapter_offset_end", featured.get("chapter_offset_end")));
            }
        }
        for (Map<String, Object> s : store.series.values()) {
            data.add(entry("series", store.seriesJson(s, now, base)));
        }
        for (Map<String, Object> m : store.manga.values()) {
            data.add(entry("manga", store.mangaJson(m, user, now, base)));
        }
        out.put("data", data);
        return Answer.json(out);
    }

    private Map<String, Object> announcement(String base, long now) {
        Map<String, Object> a = Json.obj(store.data, "announcement");
        if (a == null) {
            return null;
        }
        Long from = store.date(a, "valid_from");
        // Sent with its window as stored: the app shows it only inside that window.
        Long to = store.date(a, "valid_to");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("display_text", Json.str(a, "display_text"));
        out.put("url", absolute(Json.str(a, "url"), base));
        out.put("bg_color", Json.str(a, "bg_color"));
        out.put("text_color", Json.str(a, "text_color"));
        out.put("valid_from", from == null ? -1L : from);
        out.put("valid_to", to == null ? -1L : to);
        return out;
    }

    private List<Object> storeRows() {
        List<Object> rows = new ArrayList<>();
        for (Object o : Json.list(store.data, "store_rows")) {
            @SuppressWarnings("unchecked") Map<String, Object> row = (Map<String, Object>) o;
            List<Object> ids = new ArrayList<>();
            for (Object id : Json.list(row, "series_ids")) {
                if (store.series.containsKey(String.valueOf(id))) {
                    ids.add(String.valueOf(id));
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("type", Json.str(row, "type"));
            out.put("tag_id", Json.str(row, "tag_id"));
            out.put("row_title", Json.str(row, "row_title"));
            out.put("series_ids", ids);
            rows.add(out);
        }
        return rows;
    }

    private List<Object> promoBanners(String base) {
        List<Object> groups = new ArrayList<>();
        for (Object o : Json.list(store.data, "promo_banners")) {
            @SuppressWarnings("unchecked") Map<String, Object> group = (Map<String, Object>) o;
            List<Object> promos = new ArrayList<>();
            for (Object q : Json.list(group, "promos")) {
                @SuppressWarnings("unchecked") Map<String, Object> promo = (Map<String, Object>) q;
                promos.add(fields("image_url", base + "/manga/img/promo/" + Json.str(promo, "id") + ".png",
                        "target_url", absolute(Json.str(promo, "target"), base)));
            }
            groups.add(fields("type", Json.str(group, "type"), "promos", promos));
        }
        return groups;
    }

    private Answer entitled(Map<String, String> p, String base, long now) {
        Store.User user = session(p, now);
        if (user == null) {
            return Answer.json(fields("ok", 0, "error", "not_logged_in"));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ok", 1);
        putAccount(out, user);
        List<Object> data = new ArrayList<>();
        Set<String> seriesIds = new LinkedHashSet<>();
        List<Object> owned = new ArrayList<>();
        for (Map<String, Object> m : store.manga.values()) {
            if (store.isEntitled(user, m, now)) {
                seriesIds.add(Json.str(m, "series"));
                owned.add(entry("manga", store.mangaJson(m, user, now, base)));
            }
        }
        for (String id : seriesIds) {
            data.add(entry("series", store.seriesJson(store.series.get(id), now, base)));
        }
        data.addAll(owned);
        out.put("data", data);
        return Answer.json(out);
    }

    private Answer seriesAnswer(String id, Map<String, String> p, String base, long now) {
        Store.User user = session(p, now);
        Map<String, Object> s = store.series.get(id);
        if (s == null) {
            return Answer.json(fields("ok", 0, "error", "unknown_series"));
        }
        List<Object> data = new ArrayList<>();
        data.add(entry("series", store.seriesJson(s, now, base)));
        for (Map<String, Object> m : store.mangaOfSeries(id)) {
            data.add(entry("manga", store.mangaJson(m, user, now, base)));
        }
        Map<String, Object> out = fields("ok", 1, "data", data);
        putAccount(out, user);
        return Answer.json(out);
    }

    private Answer volumes(Map<String, String> p, String base, long now) {
        Store.User user = session(p, now);
        List<Object> data = new ArrayList<>();
        String ids = p.get("manga_common_ids");
        if (ids != null) {
            for (String id : ids.split(",")) {
                Map<String, Object> m = store.manga.get(id.trim());
                if (m != null) {
                    data.add(entry("manga", store.mangaJson(m, user, now, base)));
                }
            }
        }
        return Answer.json(fields("ok", 1, "data", data));
    }

    private Answer syncBookmarks(Map<String, String> p, long now) {
        Store.User user = session(p, now);
        if (user == null) {
            return Answer.json(fields("ok", 0, "error", "not_logged_in"));
        }
        String sent = p.get("bookmarks");
        List<Object> marks = sent == null || sent.trim().isEmpty() ? new ArrayList<>() : Json.parseArray(sent);
        if (marks == null) {
            return Answer.json(fields("ok", 0, "error", "bad_bookmarks"));
        }
        return Answer.json(fields("ok", 1, "bookmarks", store.mergeBookmarks(user, marks)));
    }

    // ---- reading

    private Answer auth(Map<String, String> p, long now) {
        Store.User user = session(p, now);
        Map<String, Object> m = store.manga.get(p.get("manga_id"));
        if (m == null) {
            return Answer.json(fields("ok", 0, "is_chapter_authorized", false,
                    "chapter_auth_msg", "Sorry, this chapter could not be found."));
        }
        if (store.allowedPages(user, m, now) > 0) {
            return Answer.json(fields("ok", 1, "is_chapter_authorized", true));
        }
        String message;
        if (store.isChapter(m) && !store.isPublished(m, now)) {
            message = "This chapter is not out yet.";
        } else if (store.isMemberChapter(m, now) || Store.MEMBERSHIP_SERIES.equals(Json.str(m, "series"))) {
            message = user == null ? "Log in and join the membership to read this." : "Join the membership to read this.";
        } else {
            message = "Buy this volume to read it.";
        }
        return Answer.json(fields("ok", 0, "is_chapter_authorized", false, "chapter_auth_msg", message));
    }

    private static boolean yes(String value) {
        return value != null && (value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes"));
    }

    private Answer mangaUrl(Map<String, String> p, String base, long now) {
        Store.User user = session(p, now);
        String id = p.get("manga_id");
        Map<String, Object> m = id == null ? null : store.manga.get(id);
        if (m == null) {
            return Answer.json(fields("ok", 0, "error", "unknown_manga"));
        }
        int allowed = store.allowedPages(user, m, now);
        if (allowed <= 0) {
            return Answer.json(fields("ok", 0, "error", "not_entitled"));
        }
        long expires = now + store.cfg("url_ttl_seconds", 3600);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ok", 1);
        if (yes(p.get("metadata"))) {
            out.put("metadata", base + "/manga/content/" + id + "/metadata.json?n=" + allowed + "&exp=" + expires
                    + "&sig=" + tokens.sign(id, "metadata", Integer.toString(allowed), Long.toString(expires)));
        }
        Integer start = number(p.get("start_page"));
        Integer page = number(p.get("page"));
        if (start != null) {
            if (start < 0 || start >= allowed) {
                out.put("ok", 0);
                out.put("error", "page_not_available");
            } else {
                List<Object> urls = new ArrayList<>();
                for (int i = start; i < allowed; i++) {
                    urls.add(pageUrl(base, id, i, expires));
                }
                out.put("data3", urls);
            }
        } else if (page != null) {
            if (page < 0 || page >= allowed) {
                out.put("ok", 0);
                out.put("error", "page_not_available");
            } else {
                out.put("data", pageUrl(base, id, page, expires));
            }
        } else if (!out.containsKey("metadata")) {
            out.put("ok", 0);
            out.put("error", "no_page_asked");
        }
        return Answer.json(out);
    }

    private String pageUrl(String base, String id, int page, long expires) {
        return base + "/manga/content/" + id + "/page/" + page + ".png?exp=" + expires
                + "&sig=" + tokens.sign(id, "page", Integer.toString(page), Long.toString(expires));
    }

    private static Integer number(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A signed page image (content/{id}/page/{n}.png) or metadata (content/{id}/metadata.json). */
    private Answer content(String rest, Map<String, String> p, String base, long now) {
        int slash = rest.indexOf('/');
        if (slash < 0) {
            return notFound();
        }
        String id = rest.substring(0, slash);
        String what = rest.substring(slash + 1);
        Map<String, Object> m = store.manga.get(id);
        if (m == null) {
            return notFound();
        }
        long exp;
        try {
            exp = Long.parseLong(p.getOrDefault("exp", ""));
        } catch (NumberFormatException e) {
            return forbidden();
        }
        if (exp < now) {
            return forbidden();
        }
        if (what.equals("metadata.json")) {
            Integer n = number(p.get("n"));
            if (n == null || !tokens.verify(p.get("sig"), id, "metadata", Integer.toString(n), Long.toString(exp))) {
                return forbidden();
            }
            return new Answer(200, "application/json; charset=utf-8", Json.write(metadata(m, n, base)).getBytes(StandardCharsets.UTF_8));
        }
        if (what.startsWith("page/") && what.endsWith(".png")) {
            Integer page = number(what.substring("page/".length(), what.length() - ".png".length()));
            if (page == null || !tokens.verify(p.get("sig"), id, "page", Integer.toString(page), Long.toString(exp))) {
                return forbidden();
            }
            if (page < 0 || page >= Json.num(m, "numpages", 0)) {
                return notFound();
            }
            return new Answer(200, "image/png", store.pageImage(m, page));
        }
        return notFound();
    }

    /** The page-link metadata of the first n pages (a link to a path of this server made absolute). */
    private Map<String, Object> metadata(Map<String, Object> m, int n, String base) {
        List<Object> pages = new ArrayList<>();
        for (int i = 0; i < Math.min(n, Json.num(m, "numpages", 0)); i++) {
            List<Object> links = new ArrayList<>();
            for (Object o : Json.list(m, "links")) {
                @SuppressWarnings("unchecked") Map<String, Object> link = (Map<String, Object>) o;
                if (Json.num(link, "page", -1) == i) {
                    links.add(fields("x", Json.num(link, "x", 0), "y", Json.num(link, "y", 0),
                            "width", Json.num(link, "width", 0), "height", Json.num(link, "height", 0),
                            "action", Json.str(link, "action"), "args", absolute(Json.str(link, "args"), base)));
                }
            }
            pages.add(fields("pageNumber", i, "links", links));
        }
        return fields("width", store.cfg("page_width", 784), "height", store.cfg("page_height", 1145), "pages", pages);
    }

    /** Covers and banners: img/manga/{id}.png, img/series/{id}-link.png and -keyart.png, img/promo/{id}.png. */
    private Answer image(String rest) {
        if (!rest.endsWith(".png")) {
            return notFound();
        }
        String name = rest.substring(0, rest.length() - 4);
        if (name.startsWith("manga/")) {
            Map<String, Object> m = store.manga.get(name.substring("manga/".length()));
            if (m == null) {
                return notFound();
            }
            long number = store.isChapter(m) ? (long) Json.dbl(m, "chapter", -1) : Json.num(m, "volume", -1);
            return new Answer(200, "image/png", PlaceholderPng.make(300, 450, PlaceholderPng.parseColour(Json.str(m, "color")), number));
        }
        if (name.startsWith("series/")) {
            String rest2 = name.substring("series/".length());
            boolean link = rest2.endsWith("-link");
            boolean keyart = rest2.endsWith("-keyart");
            Map<String, Object> s = store.series.get(rest2.substring(0, rest2.lastIndexOf('-') < 0 ? 0 : rest2.lastIndexOf('-')));
            if (s == null || !(link || keyart)) {
                return notFound();
            }
            int colour = PlaceholderPng.parseColour(Json.str(s, "color"));
            return new Answer(200, "image/png", link ? PlaceholderPng.make(640, 360, colour, -1) : PlaceholderPng.make(720, 1080, colour, -1));
        }
        if (name.startsWith("promo/")) {
            Map<String, Object> promo = findPromo(name.substring("promo/".length()));
            if (promo == null) {
                return notFound();
            }
            return new Answer(200, "image/png", PlaceholderPng.make(1080, 540, PlaceholderPng.parseColour(Json.str(promo, "color")), -1));
        }
        return notFound();
    }

    /** A promo banner, or one of the data file's other pages, by id. */
    private Map<String, Object> findPromo(String id) {
        for (Object o : Json.list(store.data, "pages")) {
            @SuppressWarnings("unchecked") Map<String, Object> page = (Map<String, Object>) o;
            if (id.equals(Json.str(page, "id"))) {
                return page;
            }
        }
        for (Object o : Json.list(store.data, "promo_banners")) {
            @SuppressWarnings("unchecked") Map<String, Object> group = (Map<String, Object>) o;
            for (Object q : Json.list(group, "promos")) {
                @SuppressWarnings("unchecked") Map<String, Object> promo = (Map<String, Object>) q;
                if (id.equals(Json.str(promo, "id"))) {
                    return promo;
                }
            }
        }
        return null;
    }

    private Answer promoPage(String id) {
        Map<String, Object> promo = findPromo(id);
        if (promo == null) {
            return notFound();
        }
        return Answer.html(200, "<html><head><meta charset=\"utf-8\"><title>" + escape(Json.str(promo, "title")) + "</title></head><body><h1>"
                + escape(Json.str(promo, "title")) + "</h1><p>" + escape(Json.str(promo, "text")) + "</p></body></html>");
    }

    // ---- account extras

    private Answer feedback(Map<String, String> p, long now) {
        String comments = p.get("comments");
        if (comments == null || comments.trim().isEmpty()) {
            return Answer.json(fields("ok", 0, "sent", 0, "error", "Please enter your comments."));
        }
        Store.User user = session(p, now);
        Map<String, Object> kept = new LinkedHashMap<>();
        for (String key : new String[]{"email", "comments", "device_name", "os_version", "build", "app_version", "device_id"}) {
            kept.put(key, p.get(key));
        }
        kept.put("user_id", user == null ? null : user.id);
        kept.put("time", now);
        synchronized (store) {
            store.feedback.add(kept);
        }
        return Answer.json(fields("ok", 1, "sent", 1));
    }

    private Answer verifyPurchase(Map<String, String> p, long now) {
        return Answer.json(playOrders.verify(store, p.get("signed_data"), now));
    }

    private Answer copyright(Map<String, String> p, long now) {
        if (empty(p.get("device_id"))) {
            return Answer.html(400, "<html><body><p>device_id is missing.</p></body></html>");
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>Copyrights</title></head><body><h1>Copyrights</h1>");
        for (Map<String, Object> s : store.series.values()) {
            html.append("<p><b>").append(escape(Json.str(s, "title"))).append("</b><br>")
                    .append(escape(Json.str(s, "copyright") == null ? "\u00a9 " + Json.str(s, "latest_author") : Json.str(s, "copyright")))
                    .append("</p>");
        }
        return Answer.html(200, html.append("</body></html>").toString());
    }

    // ---- helpers

    private static Answer notFound() {
        return Answer.json(404, fields("ok", 0, "error", "not_found"));
    }

    private static Answer forbidden() {
        return Answer.json(403, fields("ok", 0, "error", "forbidden"));
    }

    private static Answer wrongMethod() {
        return Answer.json(405, fields("ok", 0, "error", "method_not_allowed"));
    }

    /** A JSON object from name, value pairs. */
    private static Map<String, Object> fields(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String absolute(String url, String base) {
        if (url == null) {
            return null;
        }
        return url.startsWith("/") ? base + url : url;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
