// Stands in for the operator's servers (stubs/server): the state of the replacement, its clock,
// its random source and its settings, loaded from the seed file.
package com.ralbedex.sportsscore.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Everything the replacement knows, guarded by this object's monitor: every request handler and
 * the simulation timer run inside synchronized (world).
 */
final class World {
    static final String SEED_RESOURCE = "seed.json";
    static final String SEED_FILE = "stubs/server/resources/com/ralbedex/sportsscore/server/seed.json";
    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    final JsonObject seed;

    // Clock: the real clock shifted by offsetMillis, or stopped at frozenAt.
    private long offsetMillis;
    private Instant frozenAt;

    long randomSeed;
    Random rng;
    /** Separate source for ids and tokens, so issuing them does not change the simulation. */
    Random idRng;

    Catalog catalog;
    Betting betting;
    final Accounts accounts;
    final Sse sse = new Sse(this);

    // Knobs (see StubServer).
    boolean reportNewerVersion;
    boolean forceUpdate;
    boolean failNextRenewal;
    boolean forceNewOfferOnNextPlacement;
    boolean forceNewOfferOnNextCashOut;
    Integer liveDelaySecondsOverride;
    boolean acceptAnyToken;
    long tickMillis;

    World() {
        seed = loadSeed();
        JsonObject sim = seed.getAsJsonObject("simulation");
        randomSeed = sim.get("seed").getAsLong();
        tickMillis = sim.get("tickMillis").getAsLong();
        JsonObject app = seed.getAsJsonObject("app");
        reportNewerVersion = app.get("reportNewer").getAsBoolean();
        forceUpdate = app.get("forceUpdate").getAsBoolean();
        accounts = new Accounts(this);
        reload();
    }

    /** Builds catalog, wallet and bets afresh from the seed, with start times relative to now. */
    void reload() {
        rng = new Random(randomSeed);
        idRng = new Random(randomSeed ^ 0x5DEECE66DL);
        Instant now = now();
        catalog = new Catalog(this, now);
        accounts.load(now);
        betting = new Betting(this, now);
        sse.reset();
    }

    static JsonObject loadSeed() {
        String override = System.getProperty("stubserver.seed");
        try {
            if (override != null) return parse(Files.newInputStream(Paths.get(override)));
            InputStream in = World.class.getResourceAsStream(SEED_RESOURCE);
            if (in != null) return parse(in);
            // Not on the class path: look beside the sources, from the working directory upwards.
            Path dir = Paths.get("").toAbsolutePath();
            while (dir != null) {
                Path p = dir.resolve(SEED_FILE);
                if (Files.exists(p)) return parse(Files.newInputStream(p));
                dir = dir.getParent();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the server replacement's seed data", e);
        }
        throw new IllegalStateException("Seed data not found: put " + SEED_FILE
                + " on the class path (as com/ralbedex/sportsscore/server/seed.json) or set -Dstubserver.seed=<file>");
    }

    private static JsonObject parse(InputStream in) throws IOException {
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- clock

    Instant now() {
        Instant t = frozenAt != null ? frozenAt : Instant.now().plusMillis(offsetMillis);
        return t.truncatedTo(ChronoUnit.SECONDS);
    }

    void setClock(Instant at, boolean frozen) {
        if (frozen) {
            frozenAt = at;
        } else {
            frozenAt = null;
            offsetMillis = at.toEpochMilli() - System.currentTimeMillis();
        }
    }

    void advanceClock(Duration d) {
        if (frozenAt != null) frozenAt = frozenAt.plus(d);
        else offsetMillis += d.toMillis();
    }

    // ---------------------------------------------------------------- ids

    String uuid() {
        return new UUID(idRng.nextLong(), idRng.nextLong()).toString();
    }

    // ---------------------------------------------------------------- small helpers

    JsonObject bettingSettings() {
        return seed.getAsJsonObject("betting");
    }

    double bettingSetting(String name) {
        return bettingSettings().get(name).getAsDouble();
    }

    static String date(Instant t) {
        return UTC.format(t);
    }

    static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.DOWN);
    }

    static BigDecimal floor2(BigDecimal v) {
        return v.setScale(2, RoundingMode.DOWN);
    }

    static double round(double v, int places) {
        return BigDecimal.valueOf(v).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    static String str(JsonObject o, String name, String fallback) {
        JsonElement e = o == null ? null : Query.member(o, name);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    static double num(JsonObject o, String name, double fallback) {
        JsonElement e = o == null ? null : Query.member(o, name);
        if (e == null || e.isJsonNull()) return fallback;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    static List<String> strings(JsonObject o, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : Query.member(o, name);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    static JsonArray array(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }
}
