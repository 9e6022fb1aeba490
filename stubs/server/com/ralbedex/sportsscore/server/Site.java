// Stands in for the operator's servers (stubs/server): the version check, the announcement feed,
// the streaming lookups and the plain pages (results, rules, cashier, download, stream). These are
// plain stand-ins: they report, list and link, and do no more.
package com.ralbedex.sportsscore.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Site {
    private Site() {
    }

    /** The app's own version: BuildConfig.VERSION when the app is on the class path, else the seed's. */
    static String appVersion(World w) {
        try {
            Object v = Class.forName("com.ralbedex.sportsscore.BuildConfig").getField("VERSION").get(null);
            if (v instanceof String) return (String) v;
        } catch (ReflectiveOperationException | LinkageError e) {
            // not on the class path: the seed names the version
        }
        return World.str(w.seed.getAsJsonObject("app"), "version", "0");
    }

    private static long versionNumber(String version) {
        return Long.parseLong(version.replace(".", ""));
    }

    /**
     * GET api/versioncheck/{opId}/android. Reports the app's own version (no update), or, with the
     * newer-version setting, the seed's newer version; forced when restrictVersionNumber (operator
     * id digits removed) is above the app's.
     */
    static JsonObject version(World w, String opId, String base) {
        JsonObject app = w.seed.getAsJsonObject("app");
        String reported = w.reportNewerVersion ? World.str(app, "newerVersion", "0") : appVersion(w);
        JsonObject o = new JsonObject();
        int operatorId;
        try {
            operatorId = Integer.parseInt(opId);
        } catch (NumberFormatException e) {
            throw new Query.BadRequest("Unknown operator " + opId);
        }
        o.addProperty("operatorID", operatorId);
        o.addProperty("operatorName", World.str(app, "operatorName", ""));
        o.addProperty("versionNumber", versionNumber(reported));
        o.addProperty("versionSerial", 1);
        o.addProperty("os", "Android");
        o.addProperty("restrictVersionNumber", w.reportNewerVersion && w.forceUpdate ? Long.parseLong(opId + versionNumber(reported)) : -1);
        o.addProperty("downloadURL", base + "download/sportsscore.apk");
        return o;
    }

    /** GET json_announcements.aspx?lang&limit&tzoffset: newest first, in the language asked (else English). */
    static JsonArray announcements(World w, Query q, Instant now) {
        String lang = q.param("lang") == null ? "en" : q.param("lang");
        int limit = parseInt(q.param("limit"), 100);
        int tz = parseInt(q.param("tzoffset"), 0);
        DateTimeFormatter local = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.ofHours(Math.max(-18, Math.min(18, tz))));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement el : w.seed.getAsJsonArray("announcements")) items.add(el.getAsJsonObject());
        items.sort(Comparator.comparingDouble(o -> World.num(o, "minutesAgo", 0)));
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonObject a : items) {
            if (index >= limit) break;
            Instant at = now.minusSeconds((long) (World.num(a, "minutesAgo", 0) * 60));
            JsonObject content = a.getAsJsonObject("content");
            JsonObject o = new JsonObject();
            o.addProperty("aid", World.str(a, "aid", ""));
            o.addProperty("content", World.str(content, lang, World.str(content, "en", "")));
            o.addProperty("dateTime", local.format(at));
            o.addProperty("epochTime", String.valueOf(at.getEpochSecond()));
            o.addProperty("index", String.valueOf(++index));
            out.add(o);
        }
        return out;
    }

    private static int parseInt(String v, int fallback) {
        try {
            return v == null ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** GET eventids.aspx?op: live events that have a stream. */
    static JsonObject streamingList(World w, Instant now) {
        JsonObject o = new JsonObject();
        o.add("eventId", World.array(w.catalog.streamedEventIds(now)));
        o.addProperty("lastUpdated", World.date(now));
        return o;
    }

    /** GET streamurl.aspx?op&sid&uid&eid: the page that plays an event's stream; null when it has none. */
    static JsonObject streamUrl(World w, Query q, String base, Instant now) {
        String eid = q.param("eid");
        if (eid == null || !w.catalog.streamedEventIds(now).contains(eid)) return null;
        JsonObject o = new JsonObject();
        o.addProperty("lastUpdated", World.date(now));
        o.addProperty("streamURL", base + "stream/" + eid + ".html");
        return o;
    }

    static String page(String title, String text) {
        return "<!DOCTYPE html>\n<!-- Stand-in page of the operator's servers (stubs/server). -->\n"
                + "<html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>\n"
                + "<body><h1>" + escape(title) + "</h1><p>" + escape(text) + "</p></body></html>\n";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
