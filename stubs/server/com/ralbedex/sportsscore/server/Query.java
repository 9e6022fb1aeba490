// Stands in for the operator's servers (stubs/server): the query language of the sportsdata
// service, evaluated against the replacement's own data.
package com.ralbedex.sportsscore.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One request's query: the top-level parameters and the OData options, merged from both forms the
 * app sends. REST calls carry one parameter {@code query=$filter=…&$orderby=…&$top=…&$skip=…}
 * (percent-encoded as a whole); the SSE URLs are concatenated by hand, so there {@code $orderby}
 * and friends arrive as parameters of their own. Options inside {@code query} win.
 */
final class Query {
    final Map<String, String> params = new LinkedHashMap<>();
    Node filter;
    final List<String[]> orderBy = new ArrayList<>();
    Integer top;
    Integer skip;
    Instant from;
    Instant until;
    boolean count;
    /** null: parameter absent; "none"; "": all markets; or a $filter over markets. */
    String includeMarkets;
    Node includeFilter;

    static final class BadRequest extends RuntimeException {
        BadRequest(String message) { super(message); }
    }

    static Query parse(String rawQuery) {
        Query q = new Query();
        q.params.putAll(splitParams(rawQuery, true));
        Map<String, String> options = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : q.params.entrySet()) {
            if (e.getKey().startsWith("$")) options.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
        }
        String query = q.param("query");
        if (query != null && !query.isEmpty()) {
            for (Map.Entry<String, String> e : splitParams(query, false).entrySet()) {
                String name = e.getKey().toLowerCase(Locale.ROOT);
                options.put(name.startsWith("$") ? name : "$" + name, e.getValue());
            }
        }
        if (options.containsKey("$filter")) q.filter = parseFilter(options.get("$filter"));
        String orderBy = options.containsKey("$orderby") ? options.get("$orderby") : q.param("orderby");
        if (orderBy != null) {
            for (String part : orderBy.split(",")) {
                String[] words = part.trim().split("\\s+");
                if (words[0].isEmpty()) continue;
                q.orderBy.add(new String[]{words[0], words.length > 1 ? words[1].toLowerCase(Locale.ROOT) : "asc"});
            }
        }
        q.top = intOption(options.get("$top"), "$top");
        q.skip = intOption(options.get("$skip"), "$skip");
        q.from = instant(q.param("from"), "from");
        q.until = instant(q.param("until"), "until");
        q.count = "true".equalsIgnoreCase(q.param("count")) || "true".equalsIgnoreCase(options.get("$count"));
        q.includeMarkets = q.param("includeMarkets");
        if (q.includeMarkets != null) {
            String inc = q.includeMarkets.trim();
            if (inc.startsWith("$filter=")) inc = inc.substring("$filter=".length());
            else if (inc.startsWith("filter=")) inc = inc.substring("filter=".length());
            // A slip selection without a market type asks for marketType/id eq 'null': all markets.
            if (!inc.isEmpty() && !inc.equalsIgnoreCase("none") && !inc.contains("'null'")) {
                q.includeFilter = parseFilter(inc);
            }
            q.includeMarkets = inc;
        }
        return q;
    }

    /** Parameter by name, exact first, then ignoring case. */
    String param(String name) {
        String v = params.get(name);
        if (v != null) return v;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    boolean marketsNone() {
        return includeMarkets != null && includeMarkets.equalsIgnoreCase("none");
    }

    boolean includesMarket(JsonObject market) {
        if (marketsNone()) return false;
        return includeFilter == null || includeFilter.test(market);
    }

    boolean matches(JsonObject entity) {
        return filter == null || filter.test(entity);
    }

    boolean inWindow(Instant start) {
        if (from != null && start.isBefore(from)) return false;
        return until == null || !start.isAfter(until);
    }

    /** Sorts by $orderby, then by the given tie-breakers, all ascending unless "desc". */
    void sort(List<JsonObject> rows, String... tieBreakers) {
        List<String[]> keys = new ArrayList<>(orderBy);
        for (String t : tieBreakers) keys.add(new String[]{t, "asc"});
        if (keys.isEmpty()) return;
        Comparator<JsonObject> cmp = (a, b) -> 0;
        for (String[] key : keys) {
            Comparator<JsonObject> one = (a, b) -> compareValues(value(a, key[0]), value(b, key[0]));
            cmp = cmp.thenComparing(key[1].equals("desc") ? one.reversed() : one);
        }
        rows.sort(cmp);
    }

    <T> List<T> page(List<T> rows) {
        int from = skip == null ? 0 : Math.max(0, skip);
        int to = top == null ? rows.size() : Math.min(rows.size(), from + Math.max(0, top));
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, to));
    }

    // ---------------------------------------------------------------- parameters

    /**
     * Splits "a=1&b=2" at '&' outside single quotes and each pair at its first '='. With decode,
     * each part is percent-decoded ('+' counts as a space, as curl users write it; the app never
     * sends a literal '+').
     */
    static Map<String, String> splitParams(String raw, boolean decode) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        List<String> parts = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '\'' && !decode) quoted = !quoted;
            if (c == '&' && !quoted) {
                parts.add(cur.toString());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        parts.add(cur.toString());
        for (String part : parts) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String name = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            if (decode) {
                try {
                    name = URLDecoder.decode(name, StandardCharsets.UTF_8);
                    value = URLDecoder.decode(value, StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    throw new BadRequest("Malformed query parameter: " + part);
                }
            }
            out.put(name.trim(), value);
        }
        return out;
    }

    private static Integer intOption(String value, String name) {
        if (value == null || value.isBlank()) return null;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new BadRequest("Invalid " + name + ": " + value);
        }
    }

    static Instant instant(String value, String name) {
        if (value == null || value.isBlank()) return null;
        try {
            return Instant.parse(value.trim());
        } catch (RuntimeException e) {
            try {
                return OffsetDateTime.parse(value.trim()).toInstant();
            } catch (RuntimeException e2) {
                throw new BadRequest("Invalid " + name + ": " + value);
            }
        }
    }

    // ---------------------------------------------------------------- filter language

    /**
     * A node of a parsed $filter: or/and/not, comparisons (eq ne gt ge lt le), "in (…)", paths
     * such as marketType/id, lambdas such as tags/any(s: s in ('a','b')), literals.
     */
    interface Node {
        Object eval(JsonElement ctx, Map<String, JsonElement> vars);

        default boolean test(JsonElement ctx) {
            return truthy(eval(ctx, Map.of()));
        }
    }

    static Node parseFilter(String text) {
        Parser p = new Parser(tokenize(text));
        Node n = p.or();
        if (!p.atEnd()) throw new BadRequest("Unexpected '" + p.peek() + "' in $filter: " + text);
        return n;
    }

    private static final String[] COMPARE = {"eq", "ne", "gt", "ge", "lt", "le"};

    private static List<String> tokenize(String s) {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'') {
                StringBuilder sb = new StringBuilder("'");
                i++;
                while (true) {
                    if (i >= s.length()) throw new BadRequest("Unterminated string in $filter: " + s);
                    char d = s.charAt(i++);
                    if (d == '\'') {
                        if (i < s.length() && s.charAt(i) == '\'') { sb.append('\''); i++; continue; }
                        break;
                    }
                    sb.append(d);
                }
                out.add(sb.toString());
            } else if (c == '(' || c == ')' || c == ',' || c == ':') {
                out.add(String.valueOf(c));
                i++;
            } else {
                int j = i;
                while (j < s.length() && !Character.isWhitespace(s.charAt(j)) && "(),:'".indexOf(s.charAt(j)) < 0) j++;
                out.add(s.substring(i, j));
                i = j;
            }
        }
        return out;
    }

    private static final class Parser {
        private final List<String> tokens;
        private int pos;

        Parser(List<String> tokens) { this.tokens = tokens; }

        boolean atEnd() { return pos >= tokens.size(); }

        String peek() { return atEnd() ? null : tokens.get(pos); }

        boolean peekWord(String w) { return !atEnd() && tokens.get(pos).equalsIgnoreCase(w); }

        String next() {
            if (atEnd()) throw new BadRequest("Unexpected end of $filter");
            return tokens.get(pos++);
        }

        void expect(String t) {
            String n = next();
            if (!n.equals(t)) throw new BadRequest("Expected '" + t + "' but found '" + n + "' in $filter");
        }

        Node or() {
            Node left = and();
            while (peekWord("or")) {
                next();
                Node a = left, b = and();
                left = (ctx, vars) -> truthy(a.eval(ctx, vars)) || truthy(b.eval(ctx, vars));
            }
            return left;
        }

        Node and() {
            Node left = unary();
            while (peekWord("and")) {
                next();
                Node a = left, b = unary();
                left = (ctx, vars) -> truthy(a.eval(ctx, vars)) && truthy(b.eval(ctx, vars));
            }
            return left;
        }

        Node unary() {
            if (peekWord("not")) {
                next();
                Node inner = unary();
                return (ctx, vars) -> {
                    Object v = inner.eval(ctx, vars);
                    return v == NEUTRAL ? NEUTRAL : !truthy(v);
                };
            }
            return comparison();
        }

        Node comparison() {
            Node left = operand();
            for (String op : COMPARE) {
                if (peekWord(op)) {
                    next();
                    Node right = operand();
                    return (ctx, vars) -> compare(op, left.eval(ctx, vars), right.eval(ctx, vars));
                }
            }
            if (peekWord("in")) {
                next();
                expect("(");
                List<Node> items = new ArrayList<>();
                if (!")".equals(peek())) {
                    items.add(operand());
                    while (",".equals(peek())) { next(); items.add(operand()); }
                }
                expect(")");
                if (items.isEmpty()) return new EmptyIn();
                return (ctx, vars) -> {
                    Object v = left.eval(ctx, vars);
                    for (Node item : items) if (compare("eq", v, item.eval(ctx, vars))) return true;
                    return false;
                };
            }
            return left;
        }

        Node operand() {
            String t = next();
            if (t.equals("(")) {
                Node inner = or();
                expect(")");
                return inner;
            }
            if (t.startsWith("'")) {
                String s = t.substring(1);
                return (ctx, vars) -> s;
            }
            String lower = t.toLowerCase(Locale.ROOT);
            if (lower.equals("true") || lower.equals("false")) {
                boolean b = lower.equals("true");
                return (ctx, vars) -> b;
            }
            if (lower.equals("null")) return (ctx, vars) -> null;
            if (t.matches("[-+]?\\d+(\\.\\d+)?")) {
                double d = Double.parseDouble(t);
                return (ctx, vars) -> d;
            }
            if (lower.endsWith("/any") || lower.endsWith("/all")) {
                String path = t.substring(0, t.length() - 4);
                boolean any = lower.endsWith("/any");
                expect("(");
                String var = next();
                expect(":");
                Node body = or();
                expect(")");
                if (body instanceof EmptyIn) return (ctx, vars) -> NEUTRAL;
                return (ctx, vars) -> {
                    JsonElement coll = resolve(ctx, vars, path);
                    if (coll == null || !coll.isJsonArray()) return !any;
                    JsonArray arr = coll.getAsJsonArray();
                    for (JsonElement el : arr) {
                        Map<String, JsonElement> inner = new LinkedHashMap<>(vars);
                        inner.put(var, el);
                        boolean r = truthy(body.eval(ctx, inner));
                        if (any && r) return true;
                        if (!any && !r) return false;
                    }
                    return !any;
                };
            }
            if (!Character.isLetter(t.charAt(0)) && t.charAt(0) != '_' && t.charAt(0) != '$') {
                throw new BadRequest("Unexpected '" + t + "' in $filter");
            }
            return (ctx, vars) -> resolve(ctx, vars, t);
        }
    }

    /**
     * The app writes tags/any(s: s in ()) (or its not(…) form) when its feature settings for a tab
     * are missing. Such an empty list restricts nothing here, in either form, so a half-set-up app
     * still sees events: the lambda yields NEUTRAL, which counts as true and stays so under not.
     */
    private static final Object NEUTRAL = new Object();

    private static final class EmptyIn implements Node {
        @Override
        public Object eval(JsonElement ctx, Map<String, JsonElement> vars) {
            return false;
        }
    }

    private static JsonElement resolve(JsonElement ctx, Map<String, JsonElement> vars, String path) {
        String[] parts = path.split("/");
        JsonElement cur;
        int i = 0;
        if (vars.containsKey(parts[0])) {
            cur = vars.get(parts[0]);
            i = 1;
        } else {
            cur = ctx;
        }
        for (; i < parts.length; i++) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = member(cur.getAsJsonObject(), parts[i]);
        }
        return cur;
    }

    /** Member of an object by name, exact first, then ignoring case (the app writes sportid and sportId). */
    static JsonElement member(JsonObject o, String name) {
        JsonElement v = o.get(name);
        if (v != null) return v;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    private static JsonElement value(JsonObject row, String path) {
        return resolve(row, Map.of(), path);
    }

    private static Object plain(Object v) {
        if (v instanceof JsonElement) {
            JsonElement e = (JsonElement) v;
            if (e.isJsonNull()) return null;
            if (e.isJsonPrimitive()) {
                JsonPrimitive p = e.getAsJsonPrimitive();
                if (p.isBoolean()) return p.getAsBoolean();
                if (p.isNumber()) return p.getAsDouble();
                return p.getAsString();
            }
        }
        return v;
    }

    static boolean truthy(Object v) {
        if (v == NEUTRAL) return true;
        Object p = plain(v);
        return p instanceof Boolean ? (Boolean) p : p instanceof String && "true".equalsIgnoreCase((String) p);
    }

    private static Double number(Object p) {
        if (p instanceof Double) return (Double) p;
        if (p instanceof String) {
            try {
                return Double.parseDouble((String) p);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static boolean compare(String op, Object left, Object right) {
        Object a = plain(left), b = plain(right);
        if (op.equals("eq") || op.equals("ne")) {
            boolean eq;
            if (a == null || b == null) eq = a == b;
            else if (a instanceof Double || b instanceof Double) {
                Double x = number(a), y = number(b);
                eq = x != null && y != null ? x.doubleValue() == y.doubleValue() : a.toString().equals(b.toString());
            } else eq = a.toString().equals(b.toString());
            return op.equals("eq") == eq;
        }
        if (a == null || b == null) return false;
        int c = compareValues(a, b);
        switch (op) {
            case "gt": return c > 0;
            case "ge": return c >= 0;
            case "lt": return c < 0;
            default: return c <= 0;
        }
    }

    private static int compareValues(Object left, Object right) {
        Object a = plain(left), b = plain(right);
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        Double x = number(a), y = number(b);
        if (x != null && y != null) return Double.compare(x, y);
        return a.toString().compareTo(b.toString());
    }
}
