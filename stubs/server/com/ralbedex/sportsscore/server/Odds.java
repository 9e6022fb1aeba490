// Stands in for the operator's servers (stubs/server): odds styles, combinations and results.
package com.ralbedex.sportsscore.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Odds arithmetic shared by the catalogue, the bet calculation, reporting and cash-out. */
final class Odds {
    private Odds() {
    }

    static double clamp(double decimal) {
        return World.round(Math.min(Math.max(decimal, 1.01), 101.0), 2);
    }

    /** The app's odds-style names (and short forms) to one key. */
    static String style(String s) {
        String k = s == null ? "" : s.toLowerCase(Locale.ROOT);
        switch (k) {
            case "hongkong": case "hk": return "hongkong";
            case "malaysian": case "malay": return "malaysian";
            case "indonesian": case "indo": return "indonesian";
            case "american": return "american";
            default: return "decimal";
        }
    }

    /** The style as betsreporting names it in displayOddsStyle. */
    static String reportStyle(String s) {
        switch (style(s)) {
            case "hongkong": return "HongKong";
            case "malaysian": return "Malaysian";
            case "indonesian": return "Indonesian";
            case "american": return "American";
            default: return "Decimal";
        }
    }

    /** A decimal price in the given style, as a plain two-decimal number. */
    static String format(double d, String style) {
        double v;
        double p = d - 1;
        switch (style(style)) {
            case "hongkong": v = p; break;
            case "malaysian": v = d <= 2 ? p : -1 / p; break;
            case "indonesian": v = d >= 2 ? p : -1 / p; break;
            case "american": v = d >= 2 ? 100 * p : -100 / p; break;
            default: v = d;
        }
        if (p <= 0) v = style(style).equals("decimal") ? d : 0;
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonObject displayOdds(double d) {
        JsonObject o = new JsonObject();
        o.addProperty("american", format(d, "american"));
        o.addProperty("decimal", format(d, "decimal"));
        o.addProperty("fractional", fractional(d));
        o.addProperty("hk", format(d, "hongkong"));
        o.addProperty("indo", format(d, "indonesian"));
        o.addProperty("malay", format(d, "malaysian"));
        return o;
    }

    private static String fractional(double d) {
        BigInteger num = BigDecimal.valueOf(d - 1).setScale(2, RoundingMode.HALF_UP).movePointRight(2).toBigInteger();
        BigInteger den = BigInteger.valueOf(100);
        BigInteger g = num.gcd(den);
        if (g.signum() == 0) return "0/1";
        return num.divide(g) + "/" + den.divide(g);
    }

    /** Handicap and total lines as the bet slip shows them: "+0.5", "-1.25", "2.5". */
    static String points(double p, boolean signed) {
        String s = BigDecimal.valueOf(p).stripTrailingZeros().toPlainString();
        return signed && p > 0 ? "+" + s : s;
    }

    // ---------------------------------------------------------------- bet types

    /** How many legs a named bet type takes (0: any), and which line sizes it is made of. */
    static int[] lineSizes(String type, int legs) {
        switch (type) {
            case "Single": return new int[]{1};
            case "Combo": return new int[]{legs};
            case "Trixie": return range(2, 3);
            case "Patent": return range(1, 3);
            case "Yankee": return range(2, 4);
            case "Lucky15": return range(1, 4);
            case "SuperYankee": return range(2, 5);
            case "Lucky31": return range(1, 5);
            case "Heinz": return range(2, 6);
            case "Lucky63": return range(1, 6);
            case "SuperHeinz": return range(2, 7);
            case "Goliath": return range(2, 8);
            default:
                if (type.startsWith("System") && type.contains("from")) {
                    try {
                        return new int[]{Integer.parseInt(type.substring(6, type.indexOf("from")))};
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
                return null;
        }
    }

    /** The number of legs a type needs; -1 when it takes any number (Combo). */
    static int legsOf(String type) {
        switch (type) {
            case "Single": return 1;
            case "Combo": return -1;
            case "Trixie": case "Patent": return 3;
            case "Yankee": case "Lucky15": return 4;
            case "SuperYankee": case "Lucky31": return 5;
            case "Heinz": case "Lucky63": return 6;
            case "SuperHeinz": return 7;
            case "Goliath": return 8;
            default:
                if (type.startsWith("System") && type.contains("from")) {
                    try {
                        return Integer.parseInt(type.substring(type.indexOf("from") + 4));
                    } catch (NumberFormatException e) {
                        return -2;
                    }
                }
                return -2;
        }
    }

    /** The named full-cover bets offered for n legs. */
    static List<String> namedTypes(int n) {
        List<String> out = new ArrayList<>();
        switch (n) {
            case 3: out.add("Trixie"); out.add("Patent"); break;
            case 4: out.add("Yankee"); out.add("Lucky15"); break;
            case 5: out.add("SuperYankee"); out.add("Lucky31"); break;
            case 6: out.add("Heinz"); out.add("Lucky63"); break;
            case 7: out.add("SuperHeinz"); break;
            case 8: out.add("Goliath"); break;
            default: break;
        }
        return out;
    }

    private static int[] range(int from, int to) {
        int[] r = new int[to - from + 1];
        for (int i = 0; i < r.length; i++) r[i] = from + i;
        return r;
    }

    /** Elementary symmetric sum: the total over all k-leg lines of the product of their factors. */
    static double linesSum(List<Double> factors, int k) {
        double[] e = new double[k + 1];
        e[0] = 1;
        for (double f : factors) {
            for (int j = Math.min(k, factors.size()); j >= 1; j--) e[j] += e[j - 1] * f;
        }
        return k <= factors.size() ? e[k] : 0;
    }

    /** The return per unit stake of a bet type over the given leg factors (odds, or settled factors). */
    static double unitReturn(String type, List<Double> factors) {
        int[] sizes = lineSizes(type, factors.size());
        double sum = 0;
        for (int k : sizes) sum += linesSum(factors, k);
        return sum;
    }

    static int numberOfLines(String type, int legs) {
        List<Double> ones = new ArrayList<>();
        for (int i = 0; i < legs; i++) ones.add(1.0);
        return (int) Math.round(unitReturn(type, ones));
    }

    // ---------------------------------------------------------------- results

    /**
     * A leg's result from its margin (own score less the other, plus the handicap; or the total
     * against the line). Quarter lines are split into two half stakes.
     */
    static String asianResult(double margin, double points) {
        boolean quarter = Math.abs(Math.round(points * 4)) % 2 == 1;
        if (!quarter) return margin > 0 ? "Won" : margin < 0 ? "Lost" : "Void";
        int a = (int) Math.signum(margin - 0.25), b = (int) Math.signum(margin + 0.25);
        int sum = a + b;
        return sum == 2 ? "Won" : sum == 1 ? "HalfWon" : sum == 0 ? "Void" : sum == -1 ? "HalfLost" : "Lost";
    }

    /** What one unit on a leg returns once it is settled. */
    static double settledFactor(String result, double odds) {
        switch (result) {
            case "Won": return odds;
            case "HalfWon": return (odds + 1) / 2;
            case "HalfLost": return 0.5;
            case "Lost": return 0;
            default: return 1; // Void, Draw, Cancelled
        }
    }
}
