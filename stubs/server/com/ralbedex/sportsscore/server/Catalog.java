// Stands in for the operator's servers (stubs/server): sports, leagues, events, markets and
// selections, their live state on the clock, the sportsdata answers and the live simulation.
package com.ralbedex.sportsscore.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The sportsdata catalogue. An event's live state follows from its start time and its sport's
 * play model (parts, part and break minutes, clock direction): it goes live when the clock passes
 * its start, moves through parts and breaks, and finishes after the last part, when its markets are
 * settled from the final score and open bets on it are settled. Scores and odds move on the
 * simulation timer with the world's seeded random source.
 */
final class Catalog {
    static final class Sport {
        String id, name;
        int order;
        List<String> parts;
        int partMinutes, breakMinutes;
        String clock;
        int[] scoring;
        boolean tie;
        double scoreChance;
        List<String> scoreFields;

        long durationSeconds() {
            return (long) parts.size() * partMinutes * 60 + (long) (parts.size() - 1) * breakMinutes * 60;
        }
    }

    static final class League {
        String id, name, region;
        Sport sport;
        boolean top;
        int order;
    }

    static final class Event {
        String id, type, home, away, name;
        Sport sport;
        League league;
        Instant start;
        List<String> tags;
        int homeScore, awayScore;
        int[][] partScores;
        boolean suspended;
        int suspendTicks;
        boolean finished;
        String phaseKey;
        final List<Market> markets = new ArrayList<>();

        boolean outright() {
            return "Outright".equals(type);
        }

        String title() {
            return outright() ? name : home + " vs " + away;
        }

        String score() {
            return homeScore + ":" + awayScore;
        }
    }

    static final class Market {
        String id, type, fixedName;
        Event event;
        int index;
        boolean suspended;
        final List<Selection> selections = new ArrayList<>();
    }

    static final class Selection {
        String id, name, outcome;
        Market market;
        Double points;
        double odds;
        int line;
        boolean main, disabled;
        /** Won, Lost, HalfWon, HalfLost or Void once the event is settled. */
        String result;
    }

    /** Where an event stands at a moment. */
    static final class Phase {
        boolean prematch, finished, inBreak;
        int part;
        int gameTime = -1;

        boolean live() {
            return !prematch && !finished;
        }

        String key() {
            return prematch ? "prematch" : finished ? "finished" : (inBreak ? "break" : "part") + part;
        }
    }

    private final World w;
    final Map<String, Sport> sports = new LinkedHashMap<>();
    final Map<String, League> leagues = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final Map<String, Market> markets = new HashMap<>();
    final Map<String, Selection> selections = new HashMap<>();
    private final Map<String, String> kindNames = new HashMap<>();
    private final Map<String, JsonObject> parts = new HashMap<>();
    private final Map<String, String> groupNames = new LinkedHashMap<>();
    private final JsonObject liveTypes;

    Catalog(World w, Instant now) {
        this.w = w;
        JsonObject seed = w.seed;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("marketKinds").entrySet()) kindNames.put(e.getKey(), e.getValue().getAsString());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("marketParts").entrySet()) parts.put(e.getKey(), e.getValue().getAsJsonObject());
        for (JsonElement g : seed.getAsJsonArray("marketGroups")) groupNames.put(World.str(g.getAsJsonObject(), "id", ""), World.str(g.getAsJsonObject(), "name", ""));
        liveTypes = seed.getAsJsonObject("liveMarketTypes");

        for (JsonElement el : seed.getAsJsonArray("sports")) {
            JsonObject o = el.getAsJsonObject();
            Sport s = new Sport();
            s.id = World.str(o, "id", "");
            s.name = World.str(o, "name", "");
            s.order = (int) World.num(o, "order", 0);
            s.parts = World.strings(o, "parts");
            s.partMinutes = (int) World.num(o, "partMinutes", 45);
            s.breakMinutes = (int) World.num(o, "breakMinutes", 0);
            s.clock = World.str(o, "clock", "");
            JsonArray sc = o.getAsJsonArray("scoring");
            s.scoring = new int[sc.size()];
            for (int i = 0; i < sc.size(); i++) s.scoring[i] = sc.get(i).getAsInt();
            s.tie = o.has("tie") && o.get("tie").getAsBoolean();
            s.scoreChance = World.num(o, "scoreChance", 0);
            s.scoreFields = World.strings(o, "scoreFields");
            sports.put(s.id, s);
        }
        for (JsonElement el : seed.getAsJsonArray("leagues")) {
            JsonObject o = el.getAsJsonObject();
            League l = new League();
            l.id = World.str(o, "id", "");
            l.name = World.str(o, "name", "");
            l.region = World.str(o, "region", "");
            l.sport = sports.get(World.str(o, "sportId", ""));
            l.top = o.get("isTopLeague").getAsBoolean();
            l.order = (int) World.num(o, "order", 0);
            leagues.put(l.id, l);
        }
        for (JsonElement el : seed.getAsJsonArray("events")) addEvent(el.getAsJsonObject(), "Fixture", now);
        for (JsonElement el : seed.getAsJsonArray("outrights")) addEvent(el.getAsJsonObject(), "Outright", now);
        for (Event e : events.values()) e.phaseKey = phase(e, now).key();
    }

    private void addEvent(JsonObject o, String type, Instant now) {
        Event e = new Event();
        e.id = World.str(o, "id", "");
        e.type = type;
        e.league = leagues.get(World.str(o, "league", ""));
        e.sport = e.league.sport;
        e.home = World.str(o, "home", "");
        e.away = World.str(o, "away", "");
        e.name = World.str(o, "name", "");
        e.start = now.truncatedTo(ChronoUnit.MINUTES).plusSeconds((long) (World.num(o, "start", 0) * 60));
        e.tags = World.strings(o, "tags");
        e.partScores = new int[e.sport.parts.size()][2];
        if (o.has("score")) {
            e.homeScore = o.getAsJsonArray("score").get(0).getAsInt();
            e.awayScore = o.getAsJsonArray("score").get(1).getAsInt();
            e.partScores[0][0] = e.homeScore;
            e.partScores[0][1] = e.awayScore;
        }
        int index = 0;
        for (JsonElement me : o.getAsJsonArray("markets")) {
            JsonObject mo = me.getAsJsonObject();
            Market m = new Market();
            m.event = e;
            m.index = index;
            m.id = e.id + "-" + (++index);
            m.type = World.str(mo, "type", "");
            m.fixedName = World.str(mo, "name", null);
            int k = 0;
            if (mo.has("odds")) {
                JsonArray odds = mo.getAsJsonArray("odds");
                String[] outcomes = odds.size() == 3 ? new String[]{"Home", "Tie", "Away"} : new String[]{"Home", "Away"};
                for (int i = 0; i < odds.size(); i++) {
                    String oc = outcomes[i];
                    String name = oc.equals("Home") ? e.home : oc.equals("Away") ? e.away : "Draw";
                    addSelection(m, ++k, oc, name, null, odds.get(i).getAsDouble(), 0, true);
                }
            } else if (mo.has("lines")) {
                boolean total = m.type.startsWith("3_");
                JsonArray lines = mo.getAsJsonArray("lines");
                for (int i = 0; i < lines.size(); i++) {
                    JsonArray line = lines.get(i).getAsJsonArray();
                    double p = line.get(0).getAsDouble();
                    if (total) {
                        addSelection(m, ++k, "Over", "Over", p, line.get(1).getAsDouble(), i, i == 0);
                        addSelection(m, ++k, "Under", "Under", p, line.get(2).getAsDouble(), i, i == 0);
                    } else {
                        addSelection(m, ++k, "Home", e.home, p, line.get(1).getAsDouble(), i, i == 0);
                        addSelection(m, ++k, "Away", e.away, p == 0 ? 0.0 : -p, line.get(2).getAsDouble(), i, i == 0);
                    }
                }
            } else {
                for (JsonElement re : mo.getAsJsonArray("runners")) {
                    JsonArray r = re.getAsJsonArray();
                    addSelection(m, ++k, "", r.get(0).getAsString(), null, r.get(1).getAsDouble(), 0, false);
                }
            }
            e.markets.add(m);
            markets.put(m.id, m);
        }
        // A seeded live score moves the match odds towards the side ahead.
        for (int goal = 0; goal < Math.abs(e.homeScore - e.awayScore) && goal < 3; goal++) {
            for (Market m : e.markets) {
                if (!m.type.equals("1_0")) continue;
                for (Selection s : mainLine(m)) {
                    if (s.outcome.equals(e.homeScore > e.awayScore ? "Home" : "Away")) shift(mainLine(m), s, 1.15);
                }
            }
        }
        events.put(e.id, e);
    }

    private void addSelection(Market m, int k, String outcome, String name, Double points, double odds, int line, boolean main) {
        Selection s = new Selection();
        s.market = m;
        s.id = m.id + "-" + k;
        s.outcome = outcome;
        s.name = name;
        s.points = points;
        s.odds = odds;
        s.line = line;
        s.main = main;
        m.selections.add(s);
        selections.put(s.id, s);
    }

    // ---------------------------------------------------------------- live state

    Phase phase(Event e, Instant now) {
        Phase p = new Phase();
        if (e.outright()) {
            p.prematch = true;
            return p;
        }
        long elapsed = now.getEpochSecond() - e.start.getEpochSecond();
        if (e.finished || elapsed >= e.sport.durationSeconds()) {
            p.finished = true;
            return p;
        }
        if (elapsed < 0) {
            p.prematch = true;
            return p;
        }
        long part = e.sport.partMinutes * 60L, cycle = part + e.sport.breakMinutes * 60L;
        p.part = (int) (elapsed / cycle);
        long in = elapsed % cycle;
        p.inBreak = in >= part;
        long inPart = Math.min(in, part);
        if (e.sport.clock.equals("Stopwatch")) p.gameTime = (int) (p.part * part + inPart);
        else if (e.sport.clock.equals("Timer")) p.gameTime = (int) (part - inPart);
        return p;
    }

    boolean isLive(Event e, Instant now) {
        return phase(e, now).live();
    }

    boolean isFinished(Event e, Instant now) {
        return phase(e, now).finished;
    }

    /** The market type as it is now: a live event's markets take the live ids the seed maps them to. */
    String currentType(Market m, Instant now) {
        if (!isLive(m.event, now)) return m.type;
        JsonObject map = liveTypes.has(m.event.sport.id) ? liveTypes.getAsJsonObject(m.event.sport.id) : liveTypes.getAsJsonObject("default");
        return map.has(m.type) ? map.get(m.type).getAsString() : m.type;
    }

    private static String partKey(String type) {
        int u = type.indexOf('_');
        return u < 0 ? "" : type.substring(u + 1);
    }

    private static char kind(String type) {
        return type.length() > 1 && type.charAt(1) == '_' ? type.charAt(0) : 'o';
    }

    String marketName(Market m, Instant now) {
        if (m.fixedName != null) return m.fixedName;
        String type = currentType(m, now);
        String kindName = kindNames.getOrDefault(String.valueOf(kind(type)), type);
        JsonObject part = parts.get(partKey(type));
        String partName = part == null ? "" : World.str(part, "name", "");
        return partName.isEmpty() ? kindName : partName + " " + kindName;
    }

    private String groupOf(Market m) {
        JsonObject part = parts.get(partKey(m.type));
        return part == null ? "1" : World.str(part, "group", "1");
    }

    boolean suspended(Selection s, Instant now) {
        return s.disabled || s.market.suspended || s.market.event.suspended;
    }

    /** Open for betting: exists, not settled, event not finished. */
    boolean open(Selection s, Instant now) {
        return s != null && s.result == null && !isFinished(s.market.event, now);
    }

    // ---------------------------------------------------------------- JSON the app reads

    JsonObject eventJson(Event e, Instant now) {
        Phase p = phase(e, now);
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("type", e.type);
        o.addProperty("entityType", 1);
        o.addProperty("eventName", e.title());
        o.addProperty("betslipLine", e.title());
        o.addProperty("sportId", e.sport.id);
        o.addProperty("sportName", e.sport.name);
        o.addProperty("sportOrder", e.sport.order);
        o.addProperty("leagueId", e.league.id);
        o.addProperty("leagueName", e.league.name);
        o.addProperty("leagueOrder", e.league.order);
        o.addProperty("isTopLeague", e.league.top);
        o.addProperty("regionId", e.league.region.toLowerCase());
        o.addProperty("regionName", e.league.region);
        o.addProperty("regionCode", e.league.region.length() >= 2 ? e.league.region.substring(0, 2).toUpperCase() : "");
        o.addProperty("isLive", p.live());
        o.addProperty("isGoingLive", p.prematch && !e.outright() && e.start.getEpochSecond() - now.getEpochSecond() <= 3600);
        o.addProperty("isSuspended", e.suspended);
        o.addProperty("isTeamSwap", false);
        o.addProperty("startEventDate", World.date(e.start));
        o.addProperty("status", p.prematch ? "NotStarted" : p.finished ? "Finished" : p.inBreak ? "Interrupted" : "InProgress");
        JsonArray participants = new JsonArray();
        if (!e.outright()) {
            participants.add(participant(e.id + "-h", e.home, "Home"));
            participants.add(participant(e.id + "-a", e.away, "Away"));
        }
        o.add("participants", participants);
        JsonObject score = new JsonObject();
        boolean started = !p.prematch;
        score.addProperty("homeScore", started ? String.valueOf(e.homeScore) : "");
        score.addProperty("awayScore", started ? String.valueOf(e.awayScore) : "");
        JsonArray tiers = new JsonArray();
        JsonObject additional = new JsonObject();
        if (started) {
            int upTo = p.finished ? e.partScores.length - 1 : p.part;
            for (int i = 0; i <= upTo && i < e.partScores.length; i++) {
                tiers.add(e.partScores[i][0] + ":" + e.partScores[i][1]);
                if (i < e.sport.scoreFields.size()) {
                    additional.addProperty(e.sport.scoreFields.get(i) + "1", String.valueOf(e.partScores[i][0]));
                    additional.addProperty(e.sport.scoreFields.get(i) + "2", String.valueOf(e.partScores[i][1]));
                }
            }
        }
        score.add("combinedSecondTierScores", tiers);
        score.add("additionalScores", additional);
        o.add("score", score);
        if (p.live()) {
            JsonObject state = new JsonObject();
            String part = e.sport.parts.get(Math.min(p.part, e.sport.parts.size() - 1));
            state.addProperty("gamePart", p.inBreak ? "BreakAfter" + part : part);
            state.addProperty("gameTime", p.gameTime);
            state.addProperty("clockDirection", e.sport.clock);
            state.addProperty("clockRunning", !p.inBreak && !e.sport.clock.isEmpty());
            o.add("liveGameState", state);
        }
        o.add("tags", World.array(e.tags));
        Set<String> groups = new LinkedHashSet<>();
        int active = 0, lines = 0;
        for (Market m : e.markets) {
            groups.add(groupOf(m));
            if (!m.suspended && !e.suspended) active++;
            lines += m.selections.isEmpty() ? 0 : m.selections.get(m.selections.size() - 1).line + 1;
        }
        JsonArray marketGroups = new JsonArray();
        int order = 0;
        for (Map.Entry<String, String> g : groupNames.entrySet()) {
            order++;
            if (!groups.contains(g.getKey())) continue;
            JsonObject mg = new JsonObject();
            mg.addProperty("id", g.getKey());
            mg.addProperty("name", g.getValue());
            mg.addProperty("order", order);
            marketGroups.add(mg);
        }
        o.add("marketGroups", marketGroups);
        o.addProperty("totalMarketsCount", e.markets.size());
        o.addProperty("totalActiveMarketsCount", active);
        o.addProperty("marketLinesCount", lines);
        JsonObject meta = new JsonObject();
        meta.addProperty("masterLeagueId", e.league.id);
        meta.addProperty("numberOfParts", String.valueOf(e.sport.parts.size()));
        meta.addProperty("secondsInOnePart", String.valueOf(e.sport.partMinutes * 60));
        o.add("metadata", meta);
        o.add("media", new JsonArray());
        o.add("coupons", new JsonArray());
        return o;
    }

    private static JsonObject participant(String id, String name, String role) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("venueRole", role);
        o.addProperty("country", "");
        return o;
    }

    JsonObject marketJson(Market m, Instant now) {
        Event e = m.event;
        String name = marketName(m, now);
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("eventId", e.id);
        o.addProperty("name", name);
        o.addProperty("betslipLine", name);
        JsonObject type = new JsonObject();
        type.addProperty("id", currentType(m, now));
        type.addProperty("name", name);
        type.addProperty("isCastMarket", false);
        o.add("marketType", type);
        o.addProperty("isSuspended", m.suspended || e.suspended);
        o.addProperty("sportId", e.sport.id);
        o.addProperty("leagueId", e.league.id);
        o.addProperty("isLive", isLive(e, now));
        String group = groupOf(m);
        JsonArray groups = new JsonArray();
        groups.add(group);
        o.add("groups", groups);
        JsonArray in = new JsonArray();
        JsonObject g = new JsonObject();
        g.addProperty("id", group);
        g.addProperty("sortingKey", m.index);
        in.add(g);
        o.add("inMarketGroups", in);
        o.addProperty("startDate", World.date(e.start));
        o.add("tags", new JsonArray());
        o.addProperty("entityType", 2);
        JsonArray sels = new JsonArray();
        for (Selection s : m.selections) sels.add(selectionJson(s));
        o.add("selections", sels);
        return o;
    }

    JsonObject selectionJson(Selection s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("eventId", s.market.event.id);
        o.addProperty("marketId", s.market.id);
        o.addProperty("name", s.name);
        o.addProperty("title", "");
        o.addProperty("betslipLine", betslipLine(s));
        o.addProperty("outcomeType", s.outcome);
        if (s.points != null) o.addProperty("points", s.points);
        o.add("displayOdds", Odds.displayOdds(s.odds));
        o.addProperty("trueOdds", s.odds);
        o.addProperty("isDisabled", s.disabled);
        o.addProperty("status", s.result == null ? "Open" : "Settled");
        JsonArray tags = new JsonArray();
        if (s.main && !s.market.type.startsWith("1_") && s.points != null) tags.add("MainPointLine");
        o.add("tags", tags);
        o.addProperty("category", "");
        o.addProperty("entityType", 3);
        o.addProperty("group", s.line);
        o.add("metadata", new JsonObject());
        return o;
    }

    static String betslipLine(Selection s) {
        if (s.points == null) return s.name;
        return s.name + " " + Odds.points(s.points, s.outcome.equals("Home") || s.outcome.equals("Away"));
    }

    // ---------------------------------------------------------------- sportsdata answers

    private static final class Counts {
        int live, fixtures, total, outrights;
    }

    private Counts count(Iterable<Event> evs, Query q, Instant now) {
        Counts c = new Counts();
        for (Event e : evs) {
            Phase p = phase(e, now);
            if (p.finished) continue;
            if (e.outright()) {
                c.outrights++;
                continue;
            }
            c.total++;
            // fixturesCount holds the live fixtures too (the app subtracts them to find upcoming
            // ones), and the pre-match ones in the from/until window when one is given.
            if (p.live()) c.live++;
            if (p.live() || q.inWindow(e.start)) c.fixtures++;
        }
        return c;
    }

    private static void addCounts(JsonObject o, Counts c) {
        o.addProperty("fixturesCount", c.fixtures);
        o.addProperty("fixturesTotalCount", c.total);
        o.addProperty("liveFixturesTotalCount", c.live);
        o.addProperty("outrightsTotalCount", c.outrights);
        o.addProperty("liveOutrightsTotalCount", 0);
    }

    JsonObject sportsAnswer(Query q, Instant now) {
        List<JsonObject> rows = new ArrayList<>();
        for (Sport s : sports.values()) {
            List<Event> evs = new ArrayList<>();
            for (Event e : events.values()) if (e.sport == s) evs.add(e);
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("name", s.name);
            o.addProperty("order", s.order);
            o.addProperty("entityType", 0);
            addCounts(o, count(evs, q, now));
            o.add("tags", new JsonArray());
            if (q.matches(o)) rows.add(o);
        }
        return listAnswer(q, rows, "order", "id");
    }

    JsonObject leaguesAnswer(Query q, Instant now) {
        List<JsonObject> rows = new ArrayList<>();
        for (League l : leagues.values()) {
            List<Event> evs = new ArrayList<>();
            for (Event e : events.values()) if (e.league == l) evs.add(e);
            JsonObject o = new JsonObject();
            o.addProperty("id", l.id);
            o.addProperty("name", l.name);
            o.addProperty("sportId", l.sport.id);
            o.addProperty("sportName", l.sport.name);
            o.addProperty("isTopLeague", l.top);
            o.addProperty("defaultOrder", l.order);
            o.addProperty("entityType", 2);
            o.addProperty("regionId", l.region.toLowerCase());
            o.addProperty("regionCode", l.region.length() >= 2 ? l.region.substring(0, 2).toUpperCase() : "");
            o.addProperty("masterLeagueId", l.id);
            addCounts(o, count(evs, q, now));
            o.add("tags", new JsonArray());
            o.add("metadata", new JsonObject());
            if (q.matches(o)) rows.add(o);
        }
        return listAnswer(q, rows, "defaultOrder", "name", "id");
    }

    private static JsonObject listAnswer(Query q, List<JsonObject> rows, String... ties) {
        JsonObject answer = new JsonObject();
        if (q.count) {
            answer.addProperty("data", rows.size());
            return answer;
        }
        q.sort(rows, ties);
        JsonArray data = new JsonArray();
        for (JsonObject o : q.page(rows)) data.add(o);
        answer.add("data", data);
        return answer;
    }

    /** Events that pass the filter and the from/until window, in answer order. */
    List<Event> findEvents(Query q, Instant now) {
        List<JsonObject> rows = new ArrayList<>();
        Map<JsonObject, Event> byRow = new HashMap<>();
        for (Event e : events.values()) {
            if (isFinished(e, now) || !q.inWindow(e.start)) continue;
            JsonObject o = eventJson(e, now);
            if (!q.matches(o)) continue;
            rows.add(o);
            byRow.put(o, e);
        }
        q.sort(rows, "sportOrder", "leagueOrder", "startEventDate", "id");
        List<Event> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(byRow.get(o));
        return out;
    }

    JsonObject eventsAnswer(Query q, Instant now) {
        List<Event> found = findEvents(q, now);
        JsonObject data = new JsonObject();
        if (q.count) {
            int marketCount = 0;
            for (Event e : found) for (Market m : e.markets) if (q.includeMarkets == null || q.includesMarket(marketJson(m, now))) marketCount++;
            data.addProperty("events", found.size());
            data.addProperty("markets", marketCount);
        } else {
            JsonArray evs = new JsonArray(), mks = new JsonArray();
            for (Event e : q.page(found)) {
                evs.add(eventJson(e, now));
                for (Market m : e.markets) {
                    JsonObject mj = marketJson(m, now);
                    if (q.includesMarket(mj)) mks.add(mj);
                }
            }
            data.add("events", evs);
            data.add("markets", mks);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    JsonObject marketsAnswer(Query q, Instant now) {
        List<JsonObject> rows = new ArrayList<>();
        for (Event e : events.values()) {
            if (isFinished(e, now)) continue;
            for (Market m : e.markets) {
                JsonObject o = marketJson(m, now);
                if (q.matches(o)) rows.add(o);
            }
        }
        return listAnswer(q, rows);
    }

    /** Live events that have a stream (tag LiveStreaming). */
    List<String> streamedEventIds(Instant now) {
        List<String> ids = new ArrayList<>();
        for (Event e : events.values()) if (isLive(e, now) && e.tags.contains("LiveStreaming")) ids.add(e.id);
        return ids;
    }

    // ---------------------------------------------------------------- simulation

    /** One step of the live world: phases, a possible score, an odds move, pushed over SSE. */
    void tick(Instant now) {
        Random r = w.rng;
        for (Event e : events.values()) {
            if (e.suspendTicks > 0 && --e.suspendTicks == 0) {
                e.suspended = false;
                w.sse.eventChanged(e, now);
            }
        }
        for (Event e : new ArrayList<>(events.values())) {
            if (e.outright() || e.finished) continue;
            Phase p = phase(e, now);
            String key = p.key();
            if (key.equals(e.phaseKey)) continue;
            String before = e.phaseKey;
            e.phaseKey = key;
            if (p.finished) {
                finish(e, now);
            } else {
                w.sse.eventChanged(e, now);
                if ("prematch".equals(before)) for (Market m : e.markets) w.sse.marketChanged(m, now);
            }
        }
        List<Event> running = new ArrayList<>();
        List<Market> liveMarkets = new ArrayList<>(), otherMarkets = new ArrayList<>();
        for (Event e : events.values()) {
            Phase p = phase(e, now);
            if (p.finished) continue;
            if (p.live() && !p.inBreak && e.sport.scoring.length > 0) running.add(e);
            for (Market m : e.markets) {
                if (m.suspended || e.suspended) continue;
                (p.live() ? liveMarkets : otherMarkets).add(m);
            }
        }
        if (!running.isEmpty()) {
            Event e = running.get(r.nextInt(running.size()));
            if (r.nextDouble() < e.sport.scoreChance) score(e, r.nextBoolean(), e.sport.scoring[r.nextInt(e.sport.scoring.length)], now);
        }
        List<Market> pool = !liveMarkets.isEmpty() && (otherMarkets.isEmpty() || r.nextDouble() < 0.8) ? liveMarkets : otherMarkets;
        if (!pool.isEmpty()) {
            Market m = pool.get(r.nextInt(pool.size()));
            List<Selection> line = mainLine(m);
            if (line.size() >= 2) {
                shift(line, line.get(r.nextInt(line.size())), 0.94 + r.nextDouble() * 0.12);
                w.sse.marketChanged(m, now);
            }
        }
    }

    void score(Event e, boolean home, int points, Instant now) {
        Phase p = phase(e, now);
        int part = Math.min(p.part, e.partScores.length - 1);
        if (home) {
            e.homeScore += points;
            e.partScores[part][0] += points;
        } else {
            e.awayScore += points;
            e.partScores[part][1] += points;
        }
        // Low-scoring sports close their markets for a moment after a score.
        if (e.sport.scoreChance < 0.5) {
            e.suspended = true;
            e.suspendTicks = 1;
        }
        w.sse.eventChanged(e, now);
        for (Market m : e.markets) {
            if (!m.type.startsWith("1_") || !"0".equals(partKey(m.type))) continue;
            for (Selection s : m.selections) {
                if (s.outcome.equals(home ? "Home" : "Away")) shift(mainLine(m), s, 1.15);
            }
            w.sse.marketChanged(m, now);
        }
    }

    private static List<Selection> mainLine(Market m) {
        List<Selection> out = new ArrayList<>();
        for (Selection s : m.selections) if (s.line == 0) out.add(s);
        return out;
    }

    /**
     * Moves one selection's implied probability by the factor and spreads the difference over the
     * rest of its line, keeping the line's margin.
     */
    static void shift(List<Selection> line, Selection favoured, double factor) {
        double margin = 0;
        for (Selection s : line) margin += 1 / s.odds;
        double pOld = 1 / favoured.odds;
        double pNew = Math.min(Math.max(pOld * factor, 0.01), margin - 0.02 * (line.size() - 1));
        double restOld = margin - pOld, restNew = margin - pNew;
        if (restOld <= 0 || restNew <= 0) return;
        favoured.odds = Odds.clamp(1 / pNew);
        for (Selection s : line) {
            if (s != favoured) s.odds = Odds.clamp(1 / ((1 / s.odds) * restNew / restOld));
        }
    }

    /** Ends an event: settles its markets from the final score and its bets, and tells the streams. */
    void finish(Event e, Instant now) {
        if (e.finished) return;
        e.finished = true;
        e.phaseKey = "finished";
        Random r = w.rng;
        int diff = e.homeScore - e.awayScore, total = e.homeScore + e.awayScore;
        for (Market m : e.markets) {
            String part = partKey(m.type);
            boolean fullMatch = part.equals("0") || part.equals("39") || part.equals("738") || part.equals("714");
            char kind = kind(m.type);
            if (kind == 'o') continue;
            if (fullMatch && kind == '1') {
                String winner = diff > 0 ? "Home" : diff < 0 ? "Away" : "Tie";
                boolean hasWinner = false;
                for (Selection s : m.selections) hasWinner |= s.outcome.equals(winner);
                for (Selection s : m.selections) s.result = !hasWinner ? "Void" : s.outcome.equals(winner) ? "Won" : "Lost";
            } else if (fullMatch) {
                for (Selection s : m.selections) {
                    double margin;
                    if (kind == '2') margin = (s.outcome.equals("Home") ? diff : -diff) + s.points;
                    else margin = s.outcome.equals("Over") ? total - s.points : s.points - total;
                    s.result = Odds.asianResult(margin, s.points);
                }
            } else {
                // Parts and corners are not tracked: one winner per line, drawn from the seeded source.
                Map<Integer, List<Selection>> byLine = new LinkedHashMap<>();
                for (Selection s : m.selections) byLine.computeIfAbsent(s.line, k -> new ArrayList<>()).add(s);
                for (List<Selection> line : byLine.values()) {
                    Selection win = line.get(r.nextInt(line.size()));
                    for (Selection s : line) s.result = s == win ? "Won" : "Lost";
                }
            }
        }
        w.sse.eventRemoved(e, now);
        w.betting.eventSettled(e, now);
    }
}
