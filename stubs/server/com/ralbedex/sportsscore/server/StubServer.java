// Stands in for the operator's servers (stubs/server): the program that serves, on 127.0.0.1, every
// path the app calls under its active operator configuration (W88OperatorConfig).
package com.ralbedex.sportsscore.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The replacement of the operator's servers, for tests and the start command.
 *
 * <p>Each service is served under the path of its base URL in the app, so the app can keep each
 * URL's path and take this server's scheme, host and port:
 * <pre>
 *   sportsdata, betting, betsreporting  /api/sportsdata/  (apiHostUrl; Retrofit adds sportsdata/v2/…,
 *                                        betting/v2/…, betsreporting/v1/…; SSE under sportsdata/v2/stream/)
 *   cash-out                            /api/cashout/     (CashOutClientManager: getInfo, getUpdates, place, placeNewOffer)
 *   account                             /json/            (accountHostUrl: balance, login, balance_platform_jwt.aspx,
 *                                                          login_platform.aspx, renewjwt_platform.aspx)
 *   version check                       /                 (versionHostUrl has no path: api/versioncheck/{opId}/android)
 *   streaming                           /api/             (streamingHostUrl: eventids.aspx, streamurl.aspx)
 *   announcements                       /                 (AnnouncementRepository: json_announcements.aspx)
 *   sign-in page                        /pwa-sso/web/     (LoginFragment's LOGIN_ORIGIN + /pwa-sso/web/)
 *   results page                        /                 (resultsUrl, with ?locale=…)
 *   rules pages                         /betting-rules/   (rulesUrl + language)
 *   pages it links itself               /cashier, /download/, /stream/
 * </pre>
 * Links it hands out (cashierURL, downloadURL, streamURL) use the Host the request came to.
 *
 * <p>Start it with {@link #start(int)} (0 picks a free port), or from the command line:
 * {@code java -cp <test class path> com.ralbedex.sportsscore.server.StubServer [port] [--newer-version]
 * [--force-update] [--tick-ms=N] [--seed=N] [--delay=N]}. State lives in memory and is seeded from
 * seed.json (class path resource com/ralbedex/sportsscore/server/seed.json, or the file beside the
 * sources, or -Dstubserver.seed=FILE). -Dstubserver.log=true logs each request to stderr.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Bet reports name a leg's missing points as null, as the operator does (the app's default is 0.0). */
    private static final Gson GSON_NULLS = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String API = "/api/sportsdata/";

    private static World world;
    private static HttpServer http;
    private static ExecutorService pool;
    private static ScheduledExecutorService timer;
    private static ScheduledFuture<?> ticking;
    private static volatile boolean running;

    private StubServer() {
    }

    // ---------------------------------------------------------------- life cycle

    /**
     * Starts serving on 127.0.0.1 at the port (0: a free one) and returns the bound port. A server
     * already running is returned as it is when the port is 0 or its own.
     */
    public static synchronized int start(int port) {
        if (http != null) {
            if (port == 0 || port == http.getAddress().getPort()) return http.getAddress().getPort();
            throw new IllegalStateException("The server replacement already runs on port " + http.getAddress().getPort());
        }
        World w = world();
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on 127.0.0.1:" + port, e);
        }
        pool = Executors.newCachedThreadPool(daemon("stub-server-http"));
        http.setExecutor(pool);
        http.createContext("/", StubServer::handle);
        timer = Executors.newSingleThreadScheduledExecutor(daemon("stub-server-clock"));
        running = true;
        http.start();
        schedule(w.tickMillis);
        return http.getAddress().getPort();
    }

    /** Stops serving and forgets the state; the next start seeds afresh. */
    public static synchronized void stop() {
        running = false;
        if (world != null) synchronized (world) { world.sse.reset(); }
        if (http != null) http.stop(0);
        if (timer != null) timer.shutdownNow();
        if (pool != null) pool.shutdownNow();
        http = null;
        pool = null;
        timer = null;
        ticking = null;
        world = null;
    }

    public static synchronized int port() {
        if (http == null) throw new IllegalStateException("The server replacement is not running");
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws InterruptedException {
        int port = 8080;
        for (String a : args) {
            if (a.matches("\\d+")) port = Integer.parseInt(a);
            else if (a.equals("--newer-version")) reportNewerVersion(true, false);
            else if (a.equals("--force-update")) reportNewerVersion(true, true);
            else if (a.startsWith("--tick-ms=")) setTickMillis(Long.parseLong(a.substring(10)));
            else if (a.startsWith("--seed=")) setSeed(Long.parseLong(a.substring(7)));
            else if (a.startsWith("--delay=")) setDelaySeconds(Integer.parseInt(a.substring(8)));
            else throw new IllegalArgumentException("Unknown argument " + a
                    + " (use: [port] [--newer-version] [--force-update] [--tick-ms=N] [--seed=N] [--delay=N])");
        }
        int bound = start(port);
        System.out.println("Server replacement listening on http://127.0.0.1:" + bound + "/");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- knobs for tests

    /** The version check reports the seed's newer version (update dialog); forced makes it a forced update. */
    public static void reportNewerVersion(boolean newer, boolean forced) {
        World w = world();
        synchronized (w) {
            w.reportNewerVersion = newer;
            w.forceUpdate = forced;
        }
    }

    /** The next token renewal (POST json/login) answers code 1 with no jwt: the app's session expires. */
    public static void failNextTokenRenewal() {
        World w = world();
        synchronized (w) { w.failNextRenewal = true; }
    }

    /** The next placement waits (TraderDelay when no leg is live) and then gets a new offer at lower odds. */
    public static void forceNewOfferOnNextPlacement() {
        World w = world();
        synchronized (w) { w.forceNewOfferOnNextPlacement = true; }
    }

    /** The next cash-out goes Pending and then gets a new, lower offer. */
    public static void forceNewOfferOnNextCashOut() {
        World w = world();
        synchronized (w) { w.forceNewOfferOnNextCashOut = true; }
    }

    /** Seconds a waiting bet (LiveDelay, TraderDelay) or a pending cash-out waits; null restores the seed's. */
    public static void setDelaySeconds(Integer seconds) {
        World w = world();
        synchronized (w) { w.liveDelaySecondsOverride = seconds; }
    }

    /** Any non-empty token counts as the demo account's (default: only tokens this server issued). */
    public static void acceptAnyToken(boolean any) {
        World w = world();
        synchronized (w) { w.acceptAnyToken = any; }
    }

    /** Sets the server's clock; frozen stops it there, else it runs on from that moment. */
    public static void setClock(Instant now, boolean frozen) {
        World w = world();
        synchronized (w) { w.setClock(now, frozen); }
    }

    public static void advanceClock(Duration by) {
        World w = world();
        synchronized (w) { w.advanceClock(by); }
    }

    public static Instant now() {
        World w = world();
        synchronized (w) { return w.now(); }
    }

    /** Reseeds the random source and reloads the data (start times relative to the clock now). */
    public static void setSeed(long seed) {
        World w = world();
        synchronized (w) {
            w.randomSeed = seed;
            w.reload();
        }
    }

    /** Reloads the seed data: catalogue, wallet and bets as at the start, times relative to now. */
    public static void reset() {
        World w = world();
        synchronized (w) { w.reload(); }
    }

    /** Milliseconds between simulation steps; 0 stops the timer (step with {@link #tick()}). */
    public static synchronized void setTickMillis(long millis) {
        World w = world();
        synchronized (w) { w.tickMillis = millis; }
        if (timer != null) schedule(millis);
    }

    /** One simulation step now: phases, maybe a score, an odds move, pushed to the streams. */
    public static void tick() {
        World w = world();
        synchronized (w) { w.catalog.tick(w.now()); }
    }

    /** Ends a fixture now: its markets settle from the score, its bets settle and are paid. */
    public static void finishEvent(String eventId) {
        World w = world();
        synchronized (w) {
            Catalog.Event e = w.catalog.events.get(eventId);
            if (e == null || e.outright()) throw new IllegalArgumentException("No fixture " + eventId);
            w.catalog.finish(e, w.now());
        }
    }

    /** A fresh token of the demo account (raw, without "Bearer "). */
    public static String demoToken() {
        World w = world();
        synchronized (w) { return w.accounts.issueToken(w.accounts.demo); }
    }

    /** The account JSON the sign-in page hands to the app's bridge, with a fresh token. */
    public static String signInAccountJson() {
        World w = world();
        synchronized (w) {
            String base = http == null ? "http://127.0.0.1/" : baseUrl();
            return GSON.toJson(w.accounts.accountJson(w.accounts.demo, w.accounts.issueToken(w.accounts.demo), base));
        }
    }

    /** The demo account's balance. */
    public static double balance() {
        World w = world();
        synchronized (w) { return w.accounts.demo.balance.doubleValue(); }
    }

    // ---------------------------------------------------------------- internals

    private static synchronized World world() {
        if (world == null) world = new World();
        return world;
    }

    private static ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    private static void schedule(long millis) {
        if (ticking != null) ticking.cancel(false);
        ticking = null;
        if (millis <= 0 || timer == null) return;
        World w = world;
        ticking = timer.scheduleAtFixedRate(() -> {
            try {
                synchronized (w) { w.catalog.tick(w.now()); }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }, millis, millis, TimeUnit.MILLISECONDS);
    }

    private static final class Reply {
        final int status;
        final String type;
        final String body;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body));
        }

        static Reply json(JsonElement body) {
            return json(200, body);
        }

        static Reply jsonWithNulls(JsonElement body) {
            return new Reply(200, "application/json; charset=utf-8", GSON_NULLS.toJson(body));
        }

        static Reply html(String body) {
            return new Reply(200, "text/html; charset=utf-8", body);
        }
    }

    private static void handle(HttpExchange ex) {
        World w = world;
        String path = ex.getRequestURI().getPath();
        String raw = ex.getRequestURI().getRawQuery();
        Reply reply;
        try {
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.equals(API + "sportsdata/v2/stream/events") || lower.equals(API + "sportsdata/v2/stream/markets")) {
                stream(ex, w, lower.endsWith("markets"), raw);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (w) {
                reply = route(w, ex, lower, raw, body);
            }
        } catch (Query.BadRequest e) {
            reply = Reply.json(400, error(400, "BadRequest", e.getMessage()));
        } catch (Betting.Failure f) {
            reply = Reply.json(f.status, f.body);
        } catch (Throwable t) {
            t.printStackTrace();
            reply = Reply.json(500, error(500, "GeneralError", String.valueOf(t)));
        }
        send(ex, reply, raw);
    }

    private static void send(HttpExchange ex, Reply reply, String raw) {
        if (Boolean.getBoolean("stubserver.log")) {
            System.err.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()
                    + (raw == null ? "" : "?" + raw) + " -> " + reply.status);
        }
        try {
            byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    /** An error body that fills each error model the app reads (APIError, SportError, ApiResponseError, Unauthorized). */
    private static JsonObject error(int code, String statusCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("exp", message);
        o.addProperty("statusCode", statusCode);
        o.addProperty("description", message);
        o.addProperty("error", statusCode);
        return o;
    }

    private static JsonObject jsonBody(String body) {
        try {
            JsonElement e = JsonParser.parseString(body.isBlank() ? "{}" : body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException e) {
            // answered below
        }
        throw new Query.BadRequest("The body is not a JSON object");
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isBlank()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return "http://" + host + "/";
    }

    private static Reply route(World w, HttpExchange ex, String path, String raw, String body) {
        Instant now = w.now();
        Query q = Query.parse(raw);
        String token = ex.getRequestHeaders().getFirst("Authorization");
        Catalog cat = w.catalog;
        Betting bet = w.betting;

        if (path.startsWith(API)) {
            switch (path.substring(API.length())) {
                case "sportsdata/v2/sports": return Reply.json(cat.sportsAnswer(q, now));
                case "sportsdata/v2/leagues": return Reply.json(cat.leaguesAnswer(q, now));
                case "sportsdata/v2/events": return Reply.json(cat.eventsAnswer(q, now));
                case "sportsdata/v2/markets": return Reply.json(cat.marketsAnswer(q, now));
                case "betting/v2/calculatebets": {
                    bettor(w, token);
                    return Reply.json(bet.calculate(jsonBody(body), now));
                }
                case "betting/v2/placebets": return Reply.json(bet.place(bettor(w, token), jsonBody(body), now));
                case "betting/v2/getpurchases": return Reply.json(bet.purchases(bettor(w, token), q.param("ids"), now));
                case "betting/v2/updatepurchases": return Reply.json(bet.updatePurchases(bettor(w, token), jsonBody(body), now));
                case "betsreporting/v1/bets/unsettled/count": {
                    JsonObject o = new JsonObject();
                    o.addProperty("unsettledBetsCount", bet.unsettledCount(reader(w, token)));
                    return Reply.json(o);
                }
                case "betsreporting/v1/bets/unsettled": return Reply.jsonWithNulls(bet.report(reader(w, token), false, q, now));
                case "betsreporting/v1/bets/settled": return Reply.jsonWithNulls(bet.report(reader(w, token), true, q, now));
                default: return notFound(path);
            }
        }
        if (path.startsWith("/api/cashout/")) {
            Accounts.Customer c = w.accounts.byToken(token);
            if (c == null) {
                JsonObject o = new JsonObject();
                o.addProperty("statusCode", "InvalidUserId");
                o.addProperty("description", "The token is not valid");
                o.addProperty("message", "The token is not valid");
                return Reply.json(401, o);
            }
            switch (path.substring("/api/cashout/".length())) {
                case "getinfo": return Reply.json(bet.cashOutInfo(c, now));
                case "getupdates": return Reply.json(bet.cashOutUpdates(c, now));
                case "place": return Reply.json(bet.placeCashOut(c, jsonBody(body), now));
                case "placenewoffer": return Reply.json(bet.placeNewOffer(c, jsonBody(body), now));
                default: return notFound(path);
            }
        }
        if (path.startsWith("/api/versioncheck/")) {
            String[] parts = path.split("/");
            if (parts.length != 5 || !parts[4].equals("android")) return notFound(path);
            return Reply.json(Site.version(w, parts[3], base(ex)));
        }
        if (path.equals("/api/eventids.aspx")) return Reply.json(Site.streamingList(w, now));
        if (path.equals("/api/streamurl.aspx")) {
            JsonObject o = Site.streamUrl(w, q, base(ex), now);
            if (o != null) return Reply.json(o);
            JsonObject err = new JsonObject();
            err.addProperty("code", 404);
            err.addProperty("message", "No stream for event " + q.param("eid"));
            return Reply.json(404, err);
        }
        if (path.startsWith("/json/")) {
            switch (path.substring("/json/".length())) {
                case "balance": return Reply.json(w.accounts.balance(jsonBody(body)));
                case "login":
                case "renewjwt_platform.aspx": return Reply.json(w.accounts.renew(jsonBody(body), base(ex)));
                case "balance_platform_jwt.aspx": {
                    JsonObject account = w.accounts.loginByJwt(jsonBody(body), base(ex));
                    if (account != null) return Reply.json(account);
                    JsonObject err = new JsonObject();
                    err.addProperty("code", 400);
                    err.addProperty("message", "jwt is required");
                    return Reply.json(400, err);
                }
                case "login_platform.aspx": return Reply.json(w.accounts.login(jsonBody(body), base(ex)));
                default: return notFound(path);
            }
        }
        if (path.equals("/json_announcements.aspx")) return Reply.json(Site.announcements(w, q, now));
        if (path.equals("/pwa-sso/web") || path.startsWith("/pwa-sso/web/")) return Reply.html(w.accounts.signInPage(base(ex)));
        if (path.equals("/")) return Reply.html(Site.page("Results", "Results of settled events (locale " + q.param("locale") + ")."));
        if (path.startsWith("/betting-rules/")) return Reply.html(Site.page("Betting rules", "Betting rules (" + path.substring(15) + ")."));
        if (path.equals("/cashier")) return Reply.html(Site.page("Cashier", "Deposit for customer " + q.param("customerId") + "."));
        if (path.startsWith("/download/")) return Reply.html(Site.page("Download", "The newest version of the app."));
        if (path.startsWith("/stream/")) return Reply.html(Site.page("Live stream", "Live stream of event " + path.substring(8).replace(".html", "") + "."));
        return notFound(path);
    }

    private static Reply notFound(String path) {
        return Reply.json(404, error(404, "NotFound", "No such path: " + path));
    }

    /** The customer of a betting call, or 401 TokenNotValid. */
    private static Accounts.Customer bettor(World w, String token) {
        Accounts.Customer c = w.accounts.byToken(token);
        if (c != null) return c;
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", "TokenNotValid");
        o.addProperty("description", "The token is not valid");
        o.addProperty("message", "The token is not valid");
        throw new Betting.Failure(401, o);
    }

    /** The customer of a betsreporting call, or 401 Unauthorized. */
    private static Accounts.Customer reader(World w, String token) {
        Accounts.Customer c = w.accounts.byToken(token);
        if (c != null) return c;
        JsonObject o = new JsonObject();
        o.addProperty("error", "Unauthorized");
        o.addProperty("description", "Please log in");
        throw new Betting.Failure(401, o);
    }

    /** A server-sent event stream: "update" messages as the world changes, a comment every 15 s. */
    private static void stream(HttpExchange ex, World w, boolean markets, String raw) throws IOException {
        Sse.Subscriber sub;
        synchronized (w) {
            sub = w.sse.subscribe(markets, Query.parse(raw), w.now());
        }
        if (Boolean.getBoolean("stubserver.log")) {
            System.err.println("[stub-server] GET " + ex.getRequestURI().getPath() + "?" + raw + " -> stream");
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        try {
            write(out, ": connected\n\n");
            while (running) {
                String msg = sub.out.poll(15, TimeUnit.SECONDS);
                if (msg == null) write(out, ": keep-alive\n\n");
                else if (msg.equals(Sse.CLOSE)) break;
                else write(out, "event: update\ndata: " + msg + "\n\n");
            }
        } catch (IOException | InterruptedException e) {
            // the client went away, or the server stops
        } finally {
            synchronized (w) { w.sse.unsubscribe(sub); }
            try {
                out.close();
            } catch (IOException e) {
                // already gone
            }
            ex.close();
        }
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
