// Stands in for the operator's servers (stubs/server): the server-sent event streams
// sportsdata/v2/stream/events and sportsdata/v2/stream/markets.
package com.ralbedex.sportsscore.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Subscribers and what they are told. Each stream follows the events (or markets) its query
 * matches now, as the REST calls would return them; every change is one "update" message with one
 * item, as the app applies only the first item of the first non-empty list. An events stream gets
 * change.events for a followed event, add.events when an event starts to match (say it went live),
 * remove.events when it stops matching or finishes, and change.markets for the followed events'
 * markets that its includeMarkets admits (all when absent, none for "none"). A markets stream gets
 * change/add/remove of markets.
 */
final class Sse {
    static final String CLOSE = "";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static final class Subscriber {
        final boolean markets;
        final Query query;
        final Set<String> following = new HashSet<>();
        final BlockingQueue<String> out = new LinkedBlockingQueue<>();

        Subscriber(boolean markets, Query query) {
            this.markets = markets;
            this.query = query;
        }
    }

    private final World w;
    private final List<Subscriber> subscribers = new ArrayList<>();

    Sse(World w) {
        this.w = w;
    }

    Subscriber subscribe(boolean marketsStream, Query q, Instant now) {
        Subscriber s = new Subscriber(marketsStream, q);
        Catalog c = w.catalog;
        for (Catalog.Event e : c.events.values()) {
            if (c.isFinished(e, now)) continue;
            if (marketsStream) {
                for (Catalog.Market m : e.markets) if (q.matches(c.marketJson(m, now))) s.following.add(m.id);
            } else if (q.inWindow(e.start) && q.matches(c.eventJson(e, now))) {
                s.following.add(e.id);
            }
        }
        subscribers.add(s);
        return s;
    }

    void unsubscribe(Subscriber s) {
        subscribers.remove(s);
    }

    /** Ends every stream (the world was reloaded or the server stops). */
    void reset() {
        for (Subscriber s : subscribers) s.out.add(CLOSE);
        subscribers.clear();
    }

    void eventChanged(Catalog.Event e, Instant now) {
        JsonObject json = w.catalog.eventJson(e, now);
        for (Subscriber s : subscribers) {
            if (s.markets) continue;
            boolean match = !w.catalog.isFinished(e, now) && s.query.inWindow(e.start) && s.query.matches(json);
            boolean followed = s.following.contains(e.id);
            if (match && followed) send(s, events("change", json));
            else if (match) {
                s.following.add(e.id);
                send(s, events("add", json));
            } else if (followed) {
                s.following.remove(e.id);
                send(s, eventsRemove(e.id));
            }
        }
    }

    void marketChanged(Catalog.Market m, Instant now) {
        JsonObject json = w.catalog.marketJson(m, now);
        for (Subscriber s : subscribers) {
            if (!s.markets) {
                if (s.following.contains(m.event.id) && s.query.includesMarket(json)) {
                    send(s, eventsMarkets(json));
                }
                continue;
            }
            boolean match = s.query.matches(json);
            boolean followed = s.following.contains(m.id);
            if (match) {
                s.following.add(m.id);
                send(s, markets(followed ? "change" : "add", json));
            } else if (followed) {
                s.following.remove(m.id);
                send(s, marketsRemove(m.id));
            }
        }
    }

    void eventRemoved(Catalog.Event e, Instant now) {
        for (Subscriber s : subscribers) {
            if (!s.markets) {
                if (s.following.remove(e.id)) send(s, eventsRemove(e.id));
            } else {
                for (Catalog.Market m : e.markets) if (s.following.remove(m.id)) send(s, marketsRemove(m.id));
            }
        }
    }

    private static void send(Subscriber s, JsonObject data) {
        s.out.add(GSON.toJson(data));
    }

    private static JsonObject eventsEnvelope() {
        JsonObject data = new JsonObject();
        for (String k : new String[]{"add", "change", "remove"}) {
            JsonObject part = new JsonObject();
            part.add("events", new JsonArray());
            part.add("markets", new JsonArray());
            data.add(k, part);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static JsonObject events(String kind, JsonObject event) {
        JsonObject o = eventsEnvelope();
        o.getAsJsonObject("data").getAsJsonObject(kind).getAsJsonArray("events").add(event);
        return o;
    }

    private static JsonObject eventsMarkets(JsonObject market) {
        JsonObject o = eventsEnvelope();
        o.getAsJsonObject("data").getAsJsonObject("change").getAsJsonArray("markets").add(market);
        return o;
    }

    private static JsonObject eventsRemove(String id) {
        JsonObject o = eventsEnvelope();
        o.getAsJsonObject("data").getAsJsonObject("remove").getAsJsonArray("events").add(id);
        return o;
    }

    private static JsonObject marketsEnvelope() {
        JsonObject data = new JsonObject();
        data.add("add", new JsonArray());
        data.add("change", new JsonArray());
        data.add("remove", new JsonArray());
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static JsonObject markets(String kind, JsonObject market) {
        JsonObject o = marketsEnvelope();
        o.getAsJsonObject("data").getAsJsonArray(kind).add(market);
        return o;
    }

    private static JsonObject marketsRemove(String id) {
        JsonObject o = marketsEnvelope();
        o.getAsJsonObject("data").getAsJsonArray("remove").add(id);
        return o;
    }
}
