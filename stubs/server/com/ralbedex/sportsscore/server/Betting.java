// Stands in for the operator's servers (stubs/server): bet calculation, placement, waiting bets,
// bet reporting and cash-out, with the wallet of the account service.
package com.ralbedex.sportsscore.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Bets of the demo customer. A placement is checked (legs, type and lines, odds against the accept
 * mode, stake limits, balance) and debited; bets with a live leg wait (LiveDelay), large ones go to
 * a trader (TraderDelay); when the wait is over the bet opens, or gets a new offer when the odds
 * fell beyond the accept mode, or is declined and refunded when a leg closed. Open bets settle when
 * their events finish (or by cash-out) and credit the wallet.
 */
final class Betting {
    /** An answer other than 200, with its JSON body. */
    static final class Failure extends RuntimeException {
        final int status;
        final JsonObject body;

        Failure(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    static final class Leg {
        Catalog.Selection sel;
        String selectionId, eventId, marketId, sportId, sportName, leagueId, leagueName, home, away, eventType;
        String marketName, selectionName;
        Double points;
        double odds;
        Instant eventStart;
        String result, gameScore;
    }

    /** A placed bet, as betsreporting lists it. */
    static final class Bet {
        String betId, displayId, purchaseId, type, style;
        Accounts.Customer customer;
        int lines;
        BigDecimal unitStake, potentialReturns, returns = BigDecimal.ZERO;
        double trueOdds;
        Instant placed, settled;
        String status = "Open";
        final List<Leg> legs = new ArrayList<>();

        BigDecimal totalStake() {
            return unitStake.multiply(BigDecimal.valueOf(lines));
        }
    }

    /** One bet of a purchase while it waits. */
    static final class Wager {
        String type;
        final List<Catalog.Selection> sels = new ArrayList<>();
        final List<Double> legOdds = new ArrayList<>();
        int lines;
        BigDecimal unitStake;
        double odds;
        double offerOdds = Double.NaN;
    }

    static final class Purchase {
        String id, waitingBetId, status, style, mode;
        Accounts.Customer customer;
        Instant created, statusTime, delayUntil, offerUntil;
        int delayPeriod;
        boolean forceOffer;
        BigDecimal cost;
        final List<Wager> wagers = new ArrayList<>();
    }

    static final class CashOut {
        String waitingBetId, status;
        Bet bet;
        BigDecimal requested, offer;
        Instant resolveAt, offerUntil;
        boolean forced;
    }

    private final World w;
    final List<Bet> bets = new ArrayList<>();
    private final Map<String, Purchase> purchases = new LinkedHashMap<>();
    private final List<CashOut> cashOuts = new ArrayList<>();
    private int nextPurchase = 70001, nextTicket = 4100001, nextBet = 900001;

    Betting(World w, Instant now) {
        this.w = w;
        int n = 0;
        for (JsonElement el : w.seed.getAsJsonArray("settledBets")) loadHistory(el.getAsJsonObject(), ++n, now);
        for (JsonElement el : w.seed.getAsJsonArray("openBets")) loadOpen(el.getAsJsonObject(), now);
    }

    // ---------------------------------------------------------------- seed

    private void loadHistory(JsonObject o, int n, Instant now) {
        Bet b = newBet(w.accounts.demo, String.valueOf(nextPurchase++), World.str(o, "type", "Single"), "decimal");
        b.placed = now.minusSeconds((long) (World.num(o, "placedHoursAgo", 0) * 3600));
        b.settled = now.minusSeconds((long) (World.num(o, "settledHoursAgo", 0) * 3600));
        b.unitStake = World.money(World.num(o, "unitStake", 0));
        List<Double> odds = new ArrayList<>(), factors = new ArrayList<>();
        int k = 0;
        for (JsonElement le : o.getAsJsonArray("legs")) {
            JsonObject lo = le.getAsJsonObject();
            Leg l = new Leg();
            k++;
            l.selectionId = "h" + n + "-" + k;
            l.eventId = "h" + n + "-" + k + "-e";
            l.marketId = "h" + n + "-" + k + "-m";
            l.sportId = World.str(lo, "sportId", "");
            Catalog.Sport sport = w.catalog.sports.get(l.sportId);
            l.sportName = sport == null ? "" : sport.name;
            l.leagueName = World.str(lo, "league", "");
            l.leagueId = "";
            for (Catalog.League lg : w.catalog.leagues.values()) if (lg.name.equals(l.leagueName)) l.leagueId = lg.id;
            l.home = World.str(lo, "home", "");
            l.away = World.str(lo, "away", "");
            l.eventType = "Fixture";
            l.marketName = World.str(lo, "market", "");
            l.selectionName = World.str(lo, "selection", "");
            l.points = lo.has("points") ? lo.get("points").getAsDouble() : null;
            l.odds = World.num(lo, "odds", 1);
            l.eventStart = b.placed.plusSeconds(1800);
            l.result = World.str(lo, "result", "Lost");
            l.gameScore = World.str(lo, "score", "");
            b.legs.add(l);
            odds.add(l.odds);
            factors.add(Odds.settledFactor(l.result, l.odds));
        }
        b.lines = Odds.numberOfLines(b.type, b.legs.size());
        b.trueOdds = World.round(Odds.unitReturn(b.type, odds), 4);
        b.potentialReturns = World.floor2(b.unitStake.multiply(BigDecimal.valueOf(b.trueOdds)));
        if (o.has("cashOut")) {
            b.returns = World.money(o.get("cashOut").getAsDouble());
            b.status = "CashOut";
        } else {
            b.returns = World.floor2(b.unitStake.multiply(BigDecimal.valueOf(Odds.unitReturn(b.type, factors))));
            b.status = settledStatus(b);
        }
        bets.add(b);
    }

    private void loadOpen(JsonObject o, Instant now) {
        Bet b = newBet(w.accounts.demo, String.valueOf(nextPurchase++), World.str(o, "type", "Single"), "decimal");
        b.placed = now.minusSeconds((long) (World.num(o, "placedMinutesAgo", 0) * 60));
        b.unitStake = World.money(World.num(o, "unitStake", 0));
        List<Catalog.Selection> sels = new ArrayList<>();
        for (JsonElement le : o.getAsJsonArray("legs")) {
            JsonObject lo = le.getAsJsonObject();
            Catalog.Event e = w.catalog.events.get(World.str(lo, "event", ""));
            for (Catalog.Market m : e.markets) {
                if (!m.type.equals(World.str(lo, "market", ""))) continue;
                for (Catalog.Selection s : m.selections) {
                    if (s.line == 0 && s.outcome.equals(World.str(lo, "outcome", ""))) sels.add(s);
                }
            }
        }
        List<Double> odds = new ArrayList<>();
        for (Catalog.Selection s : sels) {
            b.legs.add(leg(s, s.odds, now));
            odds.add(s.odds);
        }
        b.lines = Odds.numberOfLines(b.type, sels.size());
        b.trueOdds = World.round(Odds.unitReturn(b.type, odds), 4);
        b.potentialReturns = World.floor2(b.unitStake.multiply(BigDecimal.valueOf(b.trueOdds)));
        bets.add(b);
    }

    private Bet newBet(Accounts.Customer c, String purchaseId, String type, String style) {
        Bet b = new Bet();
        b.customer = c;
        b.betId = String.valueOf(nextBet++);
        b.displayId = String.valueOf(nextTicket++);
        b.purchaseId = purchaseId;
        b.type = type;
        b.style = style;
        return b;
    }

    private Leg leg(Catalog.Selection s, double odds, Instant now) {
        Catalog.Event e = s.market.event;
        Leg l = new Leg();
        l.sel = s;
        l.selectionId = s.id;
        l.eventId = e.id;
        l.marketId = s.market.id;
        l.sportId = e.sport.id;
        l.sportName = e.sport.name;
        l.leagueId = e.league.id;
        l.leagueName = e.league.name;
        l.home = e.outright() ? "" : e.home;
        l.away = e.outright() ? "" : e.away;
        l.eventType = e.type;
        l.marketName = w.catalog.marketName(s.market, now);
        l.selectionName = s.name;
        l.points = s.points;
        l.odds = odds;
        l.eventStart = e.start;
        return l;
    }

    // ---------------------------------------------------------------- calculatebets

    private double wagerOdds(String type, List<Double> odds) {
        return World.round(Odds.unitReturn(type, odds), 4);
    }

    private BigDecimal maxStake(double odds, int lines) {
        double profit = Math.max(odds - lines, 0.01);
        double cap = Math.min(w.bettingSetting("maxStake"), w.bettingSetting("maxWin") / profit);
        return World.money(cap / lines);
    }

    private static List<String> ids(JsonObject body, String name) {
        List<String> out = new ArrayList<>();
        JsonElement arr = Query.member(body, name);
        if (arr == null || !arr.isJsonArray()) return out;
        for (JsonElement el : arr.getAsJsonArray()) {
            out.add(el.isJsonObject() ? World.str(el.getAsJsonObject(), "id", "") : el.getAsString());
        }
        return out;
    }

    JsonObject calculate(JsonObject body, Instant now) {
        Catalog c = w.catalog;
        List<String> requested = new ArrayList<>(new LinkedHashSet<>(ids(body, "Selections")));
        String style = World.str(body, "OddsStyle", "decimal");
        if (requested.isEmpty()) throw error(400, "ValidationError", "Selections are required");
        if (requested.size() > 14) throw error(400, "MaxSelectionsExceeded", "At most 14 selections");
        JsonArray selectionsJson = new JsonArray();
        List<Catalog.Selection> open = new ArrayList<>();
        for (String id : requested) {
            Catalog.Selection s = c.selections.get(id);
            boolean ok = c.open(s, now) && !c.suspended(s, now);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("displayOdds", ok ? Odds.format(s.odds, style) : "");
            o.addProperty("trueOdds", ok ? s.odds : 0);
            if (s != null && s.points != null) o.addProperty("points", s.points);
            selectionsJson.add(o);
            if (ok) open.add(s);
        }
        // Two selections of one event cannot be combined: the later ones are named to be dropped.
        List<Catalog.Selection> combinable = new ArrayList<>();
        JsonArray restricted = new JsonArray();
        Set<String> seenEvents = new HashSet<>();
        for (Catalog.Selection s : open) {
            if (seenEvents.add(s.market.event.id)) combinable.add(s);
            else restricted.add(s.id);
        }
        JsonArray betsJson = new JsonArray();
        for (Catalog.Selection s : open) betsJson.add(calcBet("Single", List.of(s), style));
        int n = combinable.size();
        if (n >= 2) {
            betsJson.add(calcBet("Combo", combinable, style));
            for (int k = 2; k < n; k++) betsJson.add(calcBet("System" + k + "from" + n, combinable, style));
            for (String named : Odds.namedTypes(n)) betsJson.add(calcBet(named, combinable, style));
        }
        JsonObject answer = new JsonObject();
        answer.add("bets", betsJson);
        answer.add("selections", selectionsJson);
        answer.add("selectionsForForecast", new JsonArray());
        answer.add("selectionsForTricast", new JsonArray());
        JsonArray restrictions = new JsonArray();
        if (restricted.size() > 0) {
            JsonObject r = new JsonObject();
            r.addProperty("restrictionType", "SameEvent");
            r.add("selections", restricted);
            restrictions.add(r);
        }
        answer.add("combinabilityRestrictions", restrictions);
        return answer;
    }

    private JsonObject calcBet(String type, List<Catalog.Selection> sels, String style) {
        List<Double> odds = new ArrayList<>();
        JsonArray mapped = new JsonArray();
        for (Catalog.Selection s : sels) {
            odds.add(s.odds);
            JsonObject m = new JsonObject();
            m.addProperty("id", s.id);
            mapped.add(m);
        }
        double trueOdds = wagerOdds(type, odds);
        int lines = Odds.numberOfLines(type, sels.size());
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("displayOdds", Odds.format(trueOdds, sels.size() == 1 ? style : "decimal"));
        o.addProperty("trueOdds", trueOdds);
        o.addProperty("numberOfBets", lines);
        o.addProperty("minStake", w.bettingSetting("minStake"));
        o.addProperty("maxStake", maxStake(trueOdds, lines).doubleValue());
        o.addProperty("stake", 0);
        o.addProperty("potentialReturns", 0);
        o.add("selectionsMapped", mapped);
        o.addProperty("trueOddsComboBonusIncluded", 0);
        o.addProperty("comboBonusPercentage", 0);
        return o;
    }

    // ---------------------------------------------------------------- placebets

    JsonObject place(Accounts.Customer c, JsonObject body, Instant now) {
        Catalog cat = w.catalog;
        String style = World.str(body, "OddsStyle", "decimal");
        String mode = World.str(body, "AutoAcceptMode", "");
        JsonElement betsEl = Query.member(body, "Bets");
        if (betsEl == null || !betsEl.isJsonArray() || betsEl.getAsJsonArray().size() == 0) {
            throw error(400, "ValidationError", "Bets are required");
        }
        Map<String, JsonObject> sent = new LinkedHashMap<>();
        JsonElement selsEl = Query.member(body, "Selections");
        if (selsEl != null && selsEl.isJsonArray()) {
            for (JsonElement s : selsEl.getAsJsonArray()) sent.put(World.str(s.getAsJsonObject(), "id", ""), s.getAsJsonObject());
        }
        Purchase p = new Purchase();
        p.customer = c;
        p.style = style;
        p.mode = mode;
        p.cost = BigDecimal.ZERO;
        for (JsonElement be : betsEl.getAsJsonArray()) {
            JsonObject bet = be.getAsJsonObject();
            Wager wg = new Wager();
            wg.type = World.str(bet, "type", "");
            List<String> legIds = ids(bet, "selectionsMapped");
            if (wg.type.equals("Combo") && legIds.size() == 1) wg.type = "Single";
            if (legIds.isEmpty()) throw error(400, "BetSelectionMappingIsNotValid", "The bet has no selections");
            if (new HashSet<>(legIds).size() != legIds.size()) throw error(400, "RepeatedSelections", "A selection is repeated");
            int needed = Odds.legsOf(wg.type);
            if (needed == -2 || Odds.lineSizes(wg.type, legIds.size()) == null
                    || needed == -1 && legIds.size() < 2 || needed > 0 && needed != legIds.size()) {
                throw error(400, "InvalidBetType", "Bet type " + wg.type + " does not fit " + legIds.size() + " selections");
            }
            wg.lines = Odds.numberOfLines(wg.type, legIds.size());
            if ((int) World.num(bet, "numberOfBets", wg.lines) != wg.lines) {
                throw error(400, "IncorrectLinesforBetType", wg.type + " has " + wg.lines + " lines");
            }
            Set<String> events = new HashSet<>();
            for (String id : legIds) {
                Catalog.Selection s = cat.selections.get(id);
                if (s == null) throw error(400, "SelectionNotFound", "Selection " + id + " not found");
                if (!sent.isEmpty() && !sent.containsKey(id)) throw error(400, "BetSelectionMappingIsNotValid", "Selection " + id + " is not in Selections");
                if (!events.add(s.market.event.id) && legIds.size() > 1) {
                    throw error(400, "NonCombinableSelectionsForCombinator", "Two selections of one event");
                }
                if (!cat.open(s, now)) throw declined("SelectionClosed", "", null);
                if (cat.suspended(s, now)) throw declined("SelectionSuspended", "", null);
                wg.sels.add(s);
                wg.legOdds.add(s.odds);
            }
            double current = wagerOdds(wg.type, wg.legOdds);
            double asked = World.num(bet, "trueOdds", current);
            wg.odds = current;
            if (Math.abs(current - asked) > 1e-6 && !accepts(mode, current > asked)) {
                JsonObject d = new JsonObject();
                d.addProperty("receivedTrueOdds", asked);
                d.addProperty("newTrueOdds", current);
                d.addProperty("receivedDisplayOdds", World.str(bet, "displayOdds", Odds.format(asked, style)));
                d.addProperty("newDisplayOdds", Odds.format(current, wg.sels.size() == 1 ? style : "decimal"));
                JsonArray changed = new JsonArray();
                for (Catalog.Selection s : wg.sels) {
                    JsonObject was = sent.get(s.id);
                    double before = was == null ? s.odds : World.num(was, "trueOdds", s.odds);
                    if (Math.abs(before - s.odds) < 1e-9) continue;
                    JsonObject cs = new JsonObject();
                    cs.addProperty("id", s.id);
                    cs.addProperty("receivedTrueOdds", before);
                    cs.addProperty("newTrueOdds", s.odds);
                    cs.addProperty("receivedDisplayOdds", was == null ? Odds.format(before, style) : World.str(was, "displayOdds", Odds.format(before, style)));
                    cs.addProperty("newDisplayOdds", Odds.format(s.odds, style));
                    changed.add(cs);
                }
                d.add("selections", changed);
                throw declined("OddsNotMatch", "", d);
            }
            wg.unitStake = World.money(World.num(bet, "stake", 0));
            if (wg.unitStake.doubleValue() < w.bettingSetting("minStake")) {
                throw declined("CustomerLimitsError", "Deposit amount is too low", null);
            }
            if (wg.unitStake.compareTo(maxStake(current, wg.lines)) > 0) {
                throw declined("CustomerLimitsError", "DespositeBig", null);
            }
            p.cost = p.cost.add(wg.unitStake.multiply(BigDecimal.valueOf(wg.lines)));
            p.wagers.add(wg);
        }
        if (!w.accounts.debit(c, p.cost)) throw declined("NotEnoughMoney", "", null);

        p.id = String.valueOf(nextPurchase++);
        p.waitingBetId = w.uuid();
        p.created = now;
        p.statusTime = now;
        p.forceOffer = w.forceNewOfferOnNextPlacement;
        w.forceNewOfferOnNextPlacement = false;
        boolean live = false;
        for (Wager wg : p.wagers) for (Catalog.Selection s : wg.sels) live |= cat.isLive(s.market.event, now);
        if (live) {
            p.status = "LiveDelay";
            p.delayPeriod = delay("liveDelaySeconds");
        } else if (p.forceOffer || p.cost.doubleValue() > w.bettingSetting("traderDelayAbove")) {
            p.status = "TraderDelay";
            p.delayPeriod = delay("traderDelaySeconds");
        } else {
            open(p, now);
        }
        p.delayUntil = now.plusSeconds(p.delayPeriod);
        purchases.put(p.waitingBetId, p);
        return purchaseJson(p, true);
    }

    private int delay(String setting) {
        return w.liveDelaySecondsOverride != null ? w.liveDelaySecondsOverride : (int) w.bettingSetting(setting);
    }

    private static boolean accepts(String mode, boolean higher) {
        return "AcceptAny".equalsIgnoreCase(mode) || higher && "AcceptHigher".equalsIgnoreCase(mode);
    }

    private void open(Purchase p, Instant now) {
        p.status = "Open";
        p.statusTime = now;
        for (Wager wg : p.wagers) {
            Bet b = newBet(p.customer, p.id, wg.type, p.style);
            b.placed = now;
            b.unitStake = wg.unitStake;
            b.lines = wg.lines;
            b.trueOdds = wg.odds;
            b.potentialReturns = World.floor2(wg.unitStake.multiply(BigDecimal.valueOf(wg.odds)));
            List<Double> legOdds = new ArrayList<>();
            for (Catalog.Selection s : wg.sels) legOdds.add(s.odds);
            for (int i = 0; i < wg.sels.size(); i++) {
                // A single's leg takes the bet's price; a multiple's legs keep their own.
                double odds = wg.sels.size() == 1 ? wg.odds : wg.legOdds.get(i);
                b.legs.add(leg(wg.sels.get(i), odds, now));
            }
            bets.add(b);
        }
    }

    private void decline(Purchase p, Instant now) {
        p.status = "Declined";
        p.statusTime = now;
        w.accounts.credit(p.customer, p.cost);
    }

    /** Moves a waiting purchase on: its delay or its offer may be over. */
    private void advance(Purchase p, Instant now) {
        Catalog cat = w.catalog;
        if ((p.status.equals("LiveDelay") || p.status.equals("TraderDelay")) && !now.isBefore(p.delayUntil)) {
            for (Wager wg : p.wagers) {
                for (Catalog.Selection s : wg.sels) {
                    if (!cat.open(s, now) || cat.suspended(s, now)) {
                        decline(p, now);
                        return;
                    }
                }
            }
            boolean offer = false;
            for (Wager wg : p.wagers) {
                List<Double> odds = new ArrayList<>();
                for (Catalog.Selection s : wg.sels) odds.add(s.odds);
                double current = wagerOdds(wg.type, odds);
                if (p.forceOffer) {
                    wg.offerOdds = Math.max(1.01, World.round(Math.min(current, wg.odds) * 0.95, 2));
                    offer = true;
                } else if (current < wg.odds - 1e-6 && !accepts(p.mode, false)) {
                    wg.offerOdds = current;
                    offer = true;
                } else if (Math.abs(current - wg.odds) > 1e-6 && accepts(p.mode, current > wg.odds)) {
                    wg.odds = current;
                    wg.legOdds.clear();
                    wg.legOdds.addAll(odds);
                }
            }
            p.forceOffer = false;
            if (offer) {
                p.status = "NewOffer";
                p.statusTime = now;
                p.offerUntil = now.plusSeconds((long) w.bettingSetting("newOfferSeconds"));
            } else {
                open(p, now);
            }
        }
        if (p.status.equals("NewOffer") && !now.isBefore(p.offerUntil)) decline(p, now);
    }

    JsonObject purchases(Accounts.Customer c, String ids, Instant now) {
        JsonArray out = new JsonArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            Purchase p = purchases.get(id.trim());
            if (p == null || p.customer != c) continue;
            advance(p, now);
            out.add(purchaseJson(p, false));
        }
        JsonObject o = new JsonObject();
        o.add("purchases", out);
        return o;
    }

    JsonObject updatePurchases(Accounts.Customer c, JsonObject body, Instant now) {
        List<Purchase> touched = new ArrayList<>();
        for (String id : ids(body, "PurchasesAccepted")) {
            Purchase p = purchases.get(id);
            if (p != null && p.customer == c) advance(p, now);
            if (p == null || p.customer != c || !p.status.equals("NewOffer")) {
                throw error(400, "NewOfferExpired", "The offer has expired");
            }
            for (Wager wg : p.wagers) {
                if (!Double.isNaN(wg.offerOdds)) wg.odds = wg.offerOdds;
                wg.offerOdds = Double.NaN;
            }
            boolean live = false;
            for (Wager wg : p.wagers) for (Catalog.Selection s : wg.sels) live |= w.catalog.isLive(s.market.event, now);
            if (live) {
                p.status = "LiveDelay";
                p.statusTime = now;
                p.delayPeriod = 3;
                p.delayUntil = now.plusSeconds(3);
            } else {
                open(p, now);
            }
            touched.add(p);
        }
        for (String id : ids(body, "PurchasesDeclined")) {
            Purchase p = purchases.get(id);
            if (p == null || p.customer != c) continue;
            if (!p.status.equals("Open") && !p.status.equals("Declined")) decline(p, now);
            touched.add(p);
        }
        JsonArray out = new JsonArray();
        for (Purchase p : touched) out.add(purchaseJson(p, false));
        JsonObject o = new JsonObject();
        o.add("purchases", out);
        return o;
    }

    private JsonObject purchaseJson(Purchase p, boolean pointsAsText) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("waitingBetId", p.waitingBetId);
        o.addProperty("creationDate", World.date(p.created));
        o.addProperty("status", p.status);
        JsonArray sels = new JsonArray();
        JsonArray betsJson = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (Wager wg : p.wagers) {
            double odds = Double.isNaN(wg.offerOdds) ? wg.odds : wg.offerOdds;
            for (int i = 0; i < wg.sels.size(); i++) {
                Catalog.Selection s = wg.sels.get(i);
                if (!seen.add(s.id)) continue;
                double legOdds = wg.sels.size() == 1 ? odds : wg.legOdds.get(i);
                JsonObject so = new JsonObject();
                so.addProperty("id", s.id);
                so.addProperty("displayOdds", Odds.format(legOdds, p.style));
                if (pointsAsText) so.addProperty("points", s.points == null ? "" : Odds.points(s.points, false));
                else so.addProperty("points", s.points == null ? 0 : s.points);
                so.addProperty("status", p.status.equals("Declined") ? "Declined" : "Open");
                so.addProperty("trueOdds", legOdds);
                sels.add(so);
            }
            JsonObject b = new JsonObject();
            b.addProperty("type", wg.type);
            b.addProperty("name", "");
            b.addProperty("stake", wg.unitStake.doubleValue());
            b.addProperty("numberOfBets", wg.lines);
            b.addProperty("trueOdds", odds);
            b.addProperty("displayOdds", Odds.format(odds, wg.sels.size() == 1 ? p.style : "decimal"));
            b.addProperty("potentialReturns", World.floor2(wg.unitStake.multiply(BigDecimal.valueOf(odds))).doubleValue());
            JsonArray mapped = new JsonArray();
            for (Catalog.Selection s : wg.sels) {
                JsonObject m = new JsonObject();
                m.addProperty("id", s.id);
                mapped.add(m);
            }
            b.add("selectionsMapped", mapped);
            b.addProperty("status", p.status);
            b.addProperty("stakeChanged", false);
            b.addProperty("statusUpdateTime", World.date(p.statusTime));
            b.addProperty("delayPeriod", p.delayPeriod);
            b.addProperty("comboBonusPercentage", 0);
            b.addProperty("trueOddsComboBonusIncluded", 0);
            betsJson.add(b);
        }
        o.add("selections", sels);
        o.add("bets", betsJson);
        return o;
    }

    // ---------------------------------------------------------------- settlement

    /** Settles the legs on a finished event, and the bets whose legs are all settled. */
    void eventSettled(Catalog.Event e, Instant now) {
        for (Bet b : bets) {
            if (!b.status.equals("Open")) continue;
            boolean touched = false;
            for (Leg l : b.legs) {
                if (l.sel != null && l.sel.market.event == e && l.result == null && l.sel.result != null) {
                    l.result = l.sel.result;
                    l.gameScore = e.score();
                    touched = true;
                }
            }
            if (!touched) continue;
            boolean all = true;
            for (Leg l : b.legs) all &= l.result != null;
            if (!all) continue;
            List<Double> factors = new ArrayList<>();
            for (Leg l : b.legs) factors.add(Odds.settledFactor(l.result, l.odds));
            b.returns = World.floor2(b.unitStake.multiply(BigDecimal.valueOf(Odds.unitReturn(b.type, factors))));
            b.status = settledStatus(b);
            b.settled = now;
            w.accounts.credit(b.customer, b.returns);
        }
    }

    private static String settledStatus(Bet b) {
        boolean allVoid = true, allCancelled = true;
        for (Leg l : b.legs) {
            allVoid &= l.result.equals("Void") || l.result.equals("Draw") || l.result.equals("Cancelled");
            allCancelled &= l.result.equals("Cancelled");
        }
        if (allVoid) return allCancelled ? "Cancelled" : "Draw";
        if (b.returns.signum() == 0) return "Lost";
        if (b.legs.size() == 1 && (b.legs.get(0).result.equals("HalfWon") || b.legs.get(0).result.equals("HalfLost"))) {
            return b.legs.get(0).result;
        }
        int cmp = b.returns.compareTo(b.totalStake());
        return cmp > 0 ? "Won" : cmp < 0 ? "HalfLost" : "Draw";
    }

    // ---------------------------------------------------------------- betsreporting

    int unsettledCount(Accounts.Customer c) {
        int n = 0;
        for (Bet b : bets) if (b.customer == c && b.status.equals("Open")) n++;
        return n;
    }

    /** Bets by date, newest first: unsettled by placement date, settled by settlement date. */
    JsonObject report(Accounts.Customer c, boolean settled, Query q, Instant now) {
        Instant from = Query.instant(q.param("fromdate"), "fromdate");
        Instant to = Query.instant(q.param("todate"), "todate");
        String topText = q.param("top");
        int top;
        try {
            top = topText == null || topText.isBlank() ? 100 : Integer.parseInt(topText.trim());
        } catch (NumberFormatException e) {
            throw new Query.BadRequest("Invalid top: " + topText);
        }
        List<Bet> rows = new ArrayList<>();
        for (Bet b : bets) {
            if (b.customer != c || b.status.equals("Open") == settled) continue;
            Instant t = settled ? b.settled : b.placed;
            if (from != null && t.isBefore(from) || to != null && t.isAfter(to)) continue;
            rows.add(b);
        }
        Comparator<Bet> byDate = Comparator.comparing(b -> settled ? b.settled : b.placed);
        rows.sort(byDate.reversed().thenComparing(b -> b.betId, Comparator.reverseOrder()));
        if (rows.size() > top) rows = new ArrayList<>(rows.subList(0, top));
        JsonArray out = new JsonArray();
        for (Bet b : rows) out.add(betJson(b, now));
        JsonObject o = new JsonObject();
        o.add("bets", out);
        o.addProperty("betsCount", rows.size());
        if (!rows.isEmpty()) {
            Bet oldest = rows.get(rows.size() - 1);
            o.addProperty("nextToDate", World.date((settled ? oldest.settled : oldest.placed).minusSeconds(1)));
        } else {
            o.addProperty("nextToDate", "");
        }
        return o;
    }

    private JsonObject betJson(Bet b, Instant now) {
        boolean multi = b.legs.size() > 1;
        String style = multi ? "decimal" : b.style;
        JsonObject o = new JsonObject();
        o.addProperty("betId", b.betId);
        o.addProperty("displayId", b.displayId);
        o.addProperty("purchaseId", b.purchaseId);
        o.addProperty("type", b.type);
        o.addProperty("name", "");
        o.addProperty("numberOfBets", b.lines);
        o.addProperty("numberOfSelections", b.legs.size());
        o.addProperty("displayOdds", Odds.format(b.trueOdds, style));
        o.addProperty("displayOddsStyle", Odds.reportStyle(style));
        o.addProperty("trueOdds", b.trueOdds);
        o.addProperty("potentialReturns", b.potentialReturns.doubleValue());
        o.addProperty("comboBonusPercentage", 0);
        o.addProperty("trueOddsComboBonusIncluded", 0);
        o.addProperty("stake", b.unitStake.doubleValue());
        o.addProperty("unitStake", b.unitStake.doubleValue());
        o.addProperty("totalStake", b.totalStake().doubleValue());
        o.addProperty("amountToWin", b.potentialReturns.subtract(b.totalStake()).doubleValue());
        o.addProperty("currentReturns", b.status.equals("Open") ? 0 : b.returns.doubleValue());
        o.addProperty("returns", b.returns.doubleValue());
        o.addProperty("placementDate", World.date(b.placed));
        Instant lastStart = b.placed;
        for (Leg l : b.legs) if (l.eventStart.isAfter(lastStart)) lastStart = l.eventStart;
        o.addProperty("estimatedSettlementDate", World.date(lastStart.plusSeconds(2 * 3600)));
        o.addProperty("settlementDate", b.settled == null ? "" : World.date(b.settled));
        o.addProperty("settlementStatus", b.status);
        o.addProperty("status", b.status);
        o.addProperty("currency", b.customer.currency);
        o.addProperty("canBeCancelled", false);
        o.addProperty("isEachWay", false);
        o.addProperty("isRiskFreeBet", false);
        o.addProperty("sourceDeviceType", "Mobile");
        o.add("taxes", new JsonArray());
        JsonArray mapped = new JsonArray(), legs = new JsonArray();
        int i = 0;
        for (Leg l : b.legs) {
            JsonObject m = new JsonObject();
            m.addProperty("id", l.selectionId);
            mapped.add(m);
            legs.add(legJson(l, i++, style, now));
        }
        o.add("selectionsMapped", mapped);
        o.add("selections", legs);
        return o;
    }

    private JsonObject legJson(Leg l, int order, String style, Instant now) {
        Catalog cat = w.catalog;
        boolean live = l.result == null && l.sel != null && cat.isLive(l.sel.market.event, now);
        String status = l.result == null ? "Open" : l.result.equals("Void") ? "Draw" : l.result;
        JsonObject o = new JsonObject();
        o.addProperty("selectionId", l.selectionId);
        o.addProperty("selectionDisplayName", l.points == null ? l.selectionName
                : l.selectionName + " " + Odds.points(l.points, !l.selectionName.equals("Over") && !l.selectionName.equals("Under")));
        o.addProperty("points", l.points);
        o.addProperty("marketId", l.marketId);
        o.addProperty("marketDisplayName", l.marketName);
        o.addProperty("eventId", l.eventId);
        o.addProperty("eventDisplayName", l.eventType.equals("Outright") ? l.sel.market.event.name : l.home + " vs " + l.away);
        o.addProperty("eventType", l.eventType);
        o.addProperty("homeTeamName", l.home);
        o.addProperty("awayTeamName", l.away);
        o.addProperty("leagueId", l.leagueId);
        o.addProperty("leagueName", l.leagueName);
        o.addProperty("sportId", l.sportId);
        o.addProperty("sportName", l.sportName);
        o.addProperty("startEventDate", World.date(l.eventStart));
        o.addProperty("isLive", live);
        o.addProperty("isTeamSwap", false);
        o.addProperty("displayOdds", Odds.format(l.odds, style));
        o.addProperty("trueOdds", l.odds);
        o.addProperty("settlementStatus", status);
        o.addProperty("status", status);
        if (l.result != null) o.addProperty("gameScore", l.gameScore);
        else if (live) o.addProperty("gameScore", l.sel.market.event.score());
        o.addProperty("rule4Deduction", "");
        o.addProperty("order", order);
        o.add("notCombinableWith", new JsonArray());
        JsonObject bog = new JsonObject();
        bog.addProperty("appliedInSettlement", false);
        bog.addProperty("placementCondition", false);
        o.add("bestOddsGuaranteed", bog);
        return o;
    }

    // ---------------------------------------------------------------- cash-out

    /** Available, Suspended (a leg is suspended or closed) or Unavailable, ignoring cash-outs in progress. */
    private String legsStatus(Bet b, Instant now) {
        if (!b.status.equals("Open")) return "Unavailable";
        if (!b.type.equals("Single") && !b.type.equals("Combo")) return "Unavailable";
        String status = "Available";
        for (Leg l : b.legs) {
            if (l.result != null) {
                if (Odds.settledFactor(l.result, l.odds) == 0) return "Unavailable";
            } else if (l.sel == null || !w.catalog.open(l.sel, now) || w.catalog.suspended(l.sel, now)) {
                status = "Suspended";
            }
        }
        return status;
    }

    /** As legsStatus, and Unavailable while a cash-out of the bet is in progress. */
    private String cashOutStatus(Bet b, Instant now) {
        for (CashOut op : cashOuts) {
            if (op.bet == b && (op.status.equals("Pending") || op.status.equals("NewOffer"))) return "Unavailable";
        }
        return legsStatus(b, now);
    }

    /** What the bet is worth now: its stake carried over the legs at today's prices, less the margin. */
    private BigDecimal offer(Bet b) {
        double value = b.unitStake.doubleValue();
        for (Leg l : b.legs) {
            if (l.result != null) value *= Odds.settledFactor(l.result, l.odds);
            else value *= l.odds / l.sel.odds;
        }
        BigDecimal amount = World.money(value * w.bettingSetting("cashOutMargin"));
        return amount.min(b.potentialReturns);
    }

    private Bet openBet(Accounts.Customer c, String purchaseId) {
        for (Bet b : bets) if (b.customer == c && b.purchaseId.equals(purchaseId) && b.status.equals("Open")) return b;
        return null;
    }

    /** GET getInfo: {purchaseId: {Amount, Status}} for the customer's open bets. */
    JsonObject cashOutInfo(Accounts.Customer c, Instant now) {
        JsonObject o = new JsonObject();
        for (Bet b : bets) {
            if (b.customer != c || !b.status.equals("Open") || o.has(b.purchaseId)) continue;
            String status = cashOutStatus(b, now);
            JsonObject item = new JsonObject();
            item.addProperty("Amount", status.equals("Unavailable") ? "0.00" : offer(b).toPlainString());
            item.addProperty("Status", status);
            o.add(b.purchaseId, item);
        }
        return o;
    }

    JsonObject placeCashOut(Accounts.Customer c, JsonObject body, Instant now) {
        String purchaseId = World.str(body, "PurchaseId", "");
        Bet b = openBet(c, purchaseId);
        if (b == null) throw cashOutError(404, "BetNotFound", "No open bet for purchase " + purchaseId);
        if (!cashOutStatus(b, now).equals("Available")) throw cashOutError(400, "CashOutNotAllowed", "Cash out is not available for this bet");
        CashOut op = new CashOut();
        op.waitingBetId = w.uuid();
        op.bet = b;
        op.requested = World.money(World.num(body, "CashOutAmount", 0));
        op.forced = w.forceNewOfferOnNextCashOut;
        w.forceNewOfferOnNextCashOut = false;
        boolean live = false;
        for (Leg l : b.legs) live |= l.result == null && w.catalog.isLive(l.sel.market.event, now);
        op.status = "Pending";
        op.resolveAt = live || op.forced ? now.plusSeconds(delay("cashOutPendingSeconds")) : now;
        cashOuts.add(op);
        if (!live && !op.forced && op.requested.subtract(offer(b)).abs().doubleValue() <= 0.01) settleCashOut(op, op.requested, now);
        return cashOutJson(op);
    }

    private void resolve(CashOut op, Instant now) {
        if (op.status.equals("Pending") && !now.isBefore(op.resolveAt)) {
            if (!legsStatus(op.bet, now).equals("Available")) {
                op.status = "Declined";
                return;
            }
            BigDecimal offer = offer(op.bet);
            if (op.forced) {
                op.forced = false;
                newOffer(op, World.floor2(offer.multiply(BigDecimal.valueOf(0.97))).max(new BigDecimal("0.01")), now);
            } else if (op.requested.subtract(offer).abs().doubleValue() <= 0.01) {
                settleCashOut(op, op.requested, now);
            } else {
                newOffer(op, offer, now);
            }
        }
        if (op.status.equals("NewOffer") && !now.isBefore(op.offerUntil)) op.status = "Declined";
    }

    private void newOffer(CashOut op, BigDecimal amount, Instant now) {
        op.status = "NewOffer";
        op.offer = amount;
        op.offerUntil = now.plusSeconds((long) w.bettingSetting("cashOutOfferSeconds"));
    }

    private void settleCashOut(CashOut op, BigDecimal amount, Instant now) {
        op.status = "Accepted";
        Bet b = op.bet;
        b.status = "CashOut";
        b.returns = amount;
        b.settled = now;
        w.accounts.credit(b.customer, amount);
    }

    /** GET getUpdates: the customer's latest cash-out, moved on. */
    JsonArray cashOutUpdates(Accounts.Customer c, Instant now) {
        JsonArray out = new JsonArray();
        for (int i = cashOuts.size() - 1; i >= 0; i--) {
            CashOut op = cashOuts.get(i);
            if (op.bet.customer != c) continue;
            resolve(op, now);
            out.add(cashOutJson(op));
            return out;
        }
        JsonObject none = new JsonObject();
        none.addProperty("CashOutStatus", "Declined");
        out.add(none);
        return out;
    }

    JsonObject placeNewOffer(Accounts.Customer c, JsonObject body, Instant now) {
        String id = World.str(body, "WaitingBetId", "");
        boolean accepted = Query.member(body, "Accepted") != null && Query.member(body, "Accepted").getAsBoolean();
        JsonObject o = new JsonObject();
        for (CashOut op : cashOuts) {
            if (op.bet.customer != c || !op.waitingBetId.equals(id)) continue;
            resolve(op, now);
            if (op.status.equals("NewOffer") && accepted && op.bet.status.equals("Open")) {
                settleCashOut(op, op.offer, now);
                o.addProperty("IsSuccess", true);
                return o;
            }
            if (op.status.equals("NewOffer") && !accepted) {
                op.status = "Declined";
                o.addProperty("IsSuccess", true);
                return o;
            }
            op.status = op.status.equals("Accepted") ? op.status : "Declined";
            break;
        }
        o.addProperty("IsSuccess", false);
        o.addProperty("ErrorMessage", "Offer expired");
        return o;
    }

    private static JsonObject cashOutJson(CashOut op) {
        JsonObject o = new JsonObject();
        o.addProperty("WaitingBetId", op.waitingBetId);
        o.addProperty("CashOutStatus", op.status);
        if (op.status.equals("NewOffer")) {
            JsonObject offer = new JsonObject();
            offer.addProperty("Amount", op.offer.toPlainString());
            o.add("NewOffer", offer);
        }
        return o;
    }

    // ---------------------------------------------------------------- errors

    static Failure error(int status, String statusCode, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("description", description);
        o.addProperty("message", description);
        JsonObject response = new JsonObject();
        response.add("bets", new JsonArray());
        o.add("response", response);
        return new Failure(status, o);
    }

    /** A PurchaseNotAccepted refusal with its decline reason (the app reads bets[0].declineReasons[0]). */
    private static Failure declined(String name, String reason, JsonObject details) {
        JsonObject bet = details == null ? new JsonObject() : details;
        JsonArray reasons = new JsonArray();
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("reason", reason);
        reasons.add(r);
        bet.add("declineReasons", reasons);
        JsonArray betsJson = new JsonArray();
        betsJson.add(bet);
        JsonObject response = new JsonObject();
        response.add("bets", betsJson);
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", "PurchaseNotAccepted");
        o.addProperty("description", reason.isEmpty() ? name : reason);
        o.addProperty("message", name);
        o.add("response", response);
        return new Failure(400, o);
    }

    private static Failure cashOutError(int status, String statusCode, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("description", description);
        o.addProperty("message", description);
        return new Failure(status, o);
    }
}
