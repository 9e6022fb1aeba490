// Stands in for the operator's servers (stubs/server): the account service (balance, token
// renewal, the JWT and password logins) and the sign-in page. Sign-in is a plain stand-in: it
// issues a token for the demo account.
package com.ralbedex.sportsscore.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

/** The demo customer, its wallet and the tokens issued for it. */
final class Accounts {
    static final class Customer {
        String id, username, merchantCode, currency;
        BigDecimal balance;
        JsonObject limitData;
    }

    private static final Gson GSON = new Gson();
    private final World w;
    Customer demo;
    /** Tokens outlive a reload of the world, so an app that signed in keeps working. */
    private final Map<String, String> tokens = new HashMap<>();

    Accounts(World w) {
        this.w = w;
    }

    void load(Instant now) {
        JsonObject a = w.seed.getAsJsonObject("account");
        demo = new Customer();
        demo.id = World.str(a, "customerId", "");
        demo.username = World.str(a, "username", "");
        demo.merchantCode = World.str(a, "merchantCustomerCode", "");
        demo.currency = World.str(a, "currency", "");
        demo.balance = World.money(World.num(a, "balance", 0));
        demo.limitData = a.getAsJsonObject("limitData");
    }

    String issueToken(Customer c) {
        String token = "stub." + Long.toHexString(w.idRng.nextLong()) + Long.toHexString(w.idRng.nextLong());
        tokens.put(token, c.id);
        return token;
    }

    /** The customer of a raw token, or of "Bearer <token>". */
    Customer byToken(String token) {
        if (token == null) return null;
        String t = token.startsWith("Bearer ") ? token.substring(7).trim() : token.trim();
        if (t.isEmpty()) return null;
        if (tokens.containsKey(t) || w.acceptAnyToken) return demo;
        return null;
    }

    /** The account JSON the sign-in page hands to the app (model.Account). */
    JsonObject accountJson(Customer c, String token, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("jwt", token);
        o.addProperty("merchantCustomerCode", c.merchantCode);
        o.addProperty("username", c.username);
        o.addProperty("currency", c.currency);
        o.addProperty("balance", c.balance.toPlainString());
        o.addProperty("cashierURL", base + "cashier?customerId=" + c.id);
        o.addProperty("customerId", c.id);
        o.add("limitData", c.limitData.deepCopy());
        o.addProperty("code", 0);
        o.addProperty("message", "");
        return o;
    }

    // ---------------------------------------------------------------- account service

    /** POST balance {merchantCustomerCode, jwt}. */
    JsonObject balance(JsonObject body) {
        String code = World.str(body, "merchantCustomerCode", "");
        Customer c = byToken(World.str(body, "jwt", null));
        JsonObject o = new JsonObject();
        if (c == null || !c.merchantCode.equals(code)) {
            o.addProperty("balance", 0);
            o.addProperty("code", "401");
            o.addProperty("merchantCustomerCode", code);
            o.addProperty("message", c == null ? "Token is not valid" : "Unknown merchant customer code");
            return o;
        }
        o.addProperty("balance", c.balance.doubleValue());
        o.addProperty("code", "0");
        o.addProperty("merchantCustomerCode", c.merchantCode);
        o.addProperty("message", "");
        return o;
    }

    /** POST login (and renewjwt_platform.aspx) {jwt, merchantCustomerCode}: a fresh token. */
    JsonObject renew(JsonObject body, String base) {
        Customer c = byToken(World.str(body, "jwt", null));
        String code = World.str(body, "merchantCustomerCode", "");
        JsonObject o = new JsonObject();
        if (w.failNextRenewal || c == null || !c.merchantCode.equals(code)) {
            o.addProperty("code", w.failNextRenewal ? 1 : 401);
            o.addProperty("message", w.failNextRenewal ? "Token expired" : "Token is not valid");
            w.failNextRenewal = false;
            return o;
        }
        o.addProperty("code", 0);
        o.addProperty("jwt", issueToken(c));
        o.addProperty("message", "");
        o.addProperty("cashierURL", base + "cashier?customerId=" + c.id);
        return o;
    }

    /**
     * POST balance_platform_jwt.aspx {jwt}: the account for a token handed in by another app. The
     * stand-in takes any non-empty token as the demo account's and keeps it as valid.
     */
    JsonObject loginByJwt(JsonObject body, String base) {
        String jwt = World.str(body, "jwt", "");
        if (jwt.isEmpty()) return null;
        Customer c = byToken(jwt);
        if (c == null) {
            c = demo;
            tokens.put(jwt, c.id);
        }
        return accountJson(c, jwt, base);
    }

    /** POST login_platform.aspx {username, password, operator, siteId}: any user signs in as the demo account. */
    JsonObject login(JsonObject body, String base) {
        return accountJson(demo, issueToken(demo), base);
    }

    // ---------------------------------------------------------------- sign-in page

    /**
     * GET pwa-sso/web/: the operator's sign-in page stand-in. It signs the demo account in at once:
     * the page calls the app's JavaScript bridge, Android.showToast(<account JSON>), with the text
     * of its element &lt;script type="application/json" id="account"&gt;…&lt;/script&gt;. That text
     * is the compact account JSON on one line, with no "&lt;" in it (escaped as \u003c), so a
     * client that runs no JavaScript (Robolectric's WebView) hands the bridge the same string by
     * taking everything between that opening tag and the next "&lt;/script&gt;".
     */
    String signInPage(String base) {
        String json = GSON.toJson(accountJson(demo, issueToken(demo), base));
        return "<!DOCTYPE html>\n"
                + "<!-- Stand-in for the operator's sign-in page (stubs/server). The string handed to\n"
                + "     Android.showToast is the text of the element with id=\"account\" below. -->\n"
                + "<html>\n<head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Sign in</title></head>\n<body>\n"
                + "<h1>Sign in</h1>\n<p>Signing in as <b>" + demo.username + "</b>…</p>\n"
                + "<script type=\"application/json\" id=\"account\">" + json + "</script>\n"
                + "<script>\n"
                + "  window.Android.showToast(document.getElementById('account').textContent);\n"
                + "</script>\n"
                + "</body>\n</html>\n";
    }

    void credit(Customer c, BigDecimal amount) {
        c.balance = c.balance.add(amount);
    }

    boolean debit(Customer c, BigDecimal amount) {
        if (c.balance.compareTo(amount) < 0) return false;
        c.balance = c.balance.subtract(amount);
        return true;
    }
}
