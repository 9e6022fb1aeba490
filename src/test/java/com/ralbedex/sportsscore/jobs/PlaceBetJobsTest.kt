/*
 * Drives the app's bet slip under Robolectric against the stub server and checks how each
 * placement ends: accepted at once, accepted after a wait, new offers taken, declined or expired,
 * a refusal, and the three odds-acceptance choices. Each test opens the app, fills a slip by
 * tapping a price cell and its keyboard keys, then taps place bet. It then moves the server's
 * clock with advanceClock and lets the waiting tab's next request run through poll() before
 * reading texts. Balance, odds and rival bets are read or made straight on StubServer.
 * forceNewOfferOnNextPlacement only takes effect if it is called before the bet is placed.
 */
package com.ralbedex.sportsscore.jobs

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ralbedex.sportsscore.AppRun
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.server.StubServer
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

/**
 * Placing bets: accepted at once, waiting (live delay, trader) until the server decides,
 * new offers accepted, declined or expired, refusals with their message, and the odds-acceptance
 * setting. The server's clock is stopped and its timer off; tests move it on when they need to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class PlaceBetJobsTest : BetSlipScreen() {

    @Test
    fun aPreMatchBetIsAcceptedAndShownAndTheBalanceIsDebited() {
        // Arsenal's row only shows on the second tab, so this test cannot start from the default
        // tab.
        startOnUpcoming()
        single("Arsenal", "10")
        click("btn_place_bet")
        waitFor("accepted") { texts("tv_wait_response_msg").any { it.startsWith("Bet accepted. Ticket ID: ") } }
        assertEquals(listOf("Arsenal -0.5"), texts("tv_wait_sel_betslipline"))
        assertEquals(listOf("10.00"), texts("tv_wait_stake"))
        // A stake of 10 returning 19.00 means odds of 1.90 on Arsenal -0.5.
        assertEquals(listOf("19.00"), texts("tv_wait_pot_return"))
        // The balance starts at 1000, so 990 shows the stake was taken as soon as the bet was
        // accepted.
        assertEquals(990.0, StubServer.balance(), 0.0)
        // The server is debited at once, but the sheet's balance label only changes after the app
        // fetches it again, so this waits for it.
        waitFor("balance refreshed") { texts("tv_balance", views("betting_sheet").first()) == listOf("$ 990.00") }
    }

    @Test
    fun aLiveBetWaitsAndIsPolledUntilItOpens() {
        controller = AppRun.startToSports()
        single("Aston Villa", "10")
        click("btn_place_bet")
        waitFor("waiting") { texts("tv_wait_response_msg") == listOf("1 bet(s) waiting for confirmation") }
        assertTrue(views("pb_wait_waiting").isNotEmpty())
        // The server's clock has not moved yet, so the live delay cannot have ended and this poll
        // must still report waiting.
        poll() // the delay is not over yet: still waiting
        assertEquals(listOf("1 bet(s) waiting for confirmation"), texts("tv_wait_response_msg"))

        // Five seconds on the server's clock end the live delay, so the next poll finds the bet
        // open.
        StubServer.advanceClock(Duration.ofSeconds(5))
        poll()
        waitFor("opened") { texts("tv_wait_response_msg").any { it.startsWith("Bet accepted. Ticket ID: ") } }
        assertEquals(990.0, StubServer.balance(), 0.0)
    }

    @Test
    fun aNewOfferForACombinationCanBeAccepted() {
        startOnUpcoming()
        cell("Arsenal", 0).performClick()
        cell("Liverpool", 0).performClick()
        // Picking two cells from different events gives one Doubles combination, and the stake
        // typed here (keys 2 and 0, so 20) goes on it.
        waitFor("doubles") { texts("tv_combo_type") == listOf("Doubles") }
        click("tv_combo_stake")
        keys("btnKey2", "btnKey0")
        // This has to come before placement because the server decides on a new offer when the bet
        // arrives.
        StubServer.forceNewOfferOnNextPlacement()
        click("btn_place_bet")
        waitFor("trader delay") { texts("tv_wait_combo_response_msg") == listOf("1 bet(s) waiting for confirmation") }

        // Eight seconds are enough for the server to finish the trader delay and issue the offer.
        StubServer.advanceClock(Duration.ofSeconds(8))
        poll()
        waitFor("new offer") { texts("tv_wait_combo_response_msg") == listOf("1 new offer(s)") }
        val offered = texts("tv_wait_combo_odds").single()
        click("btn_wait_combo_new_offer_accept")
        waitFor("accepted") { texts("tv_wait_combo_response_msg").any { it.startsWith("Bet accepted. Ticket ID: ") } }
        // The odds shown after acceptance are the offered ones, not the slip's.
        assertEquals(listOf(offered), texts("tv_wait_combo_odds"))
        // 1000 less the double's stake of 20.
        assertEquals(980.0, StubServer.balance(), 0.0)
    }

    @Test
    fun aDeclinedNewOfferIsRejectedAndRefunded() {
        startOnUpcoming()
        single("Arsenal", "10")
        StubServer.forceNewOfferOnNextPlacement()
        click("btn_place_bet")
        waitFor("trader delay") { texts("tv_wait_response_msg") == listOf("1 bet(s) waiting for confirmation") }
        StubServer.advanceClock(Duration.ofSeconds(8))
        poll()
        waitFor("new offer") { texts("tv_wait_response_msg") == listOf("1 new offer(s)") }
        click("btn_wait_new_offer_cancel")
        // Declining the offer gives the 10 back, so the balance is 1000 again.
        waitFor("rejected") { texts("tv_wait_response_msg") == listOf("Bet rejected") && StubServer.balance() == 1000.0 }
    }

    @Test
    fun anExpiredNewOfferIsRejectedWithTheServersReason() {
        startOnUpcoming()
        single("Arsenal", "10")
        StubServer.forceNewOfferOnNextPlacement()
        click("btn_place_bet")
        waitFor("trader delay") { texts("tv_wait_response_msg") == listOf("1 bet(s) waiting for confirmation") }
        StubServer.advanceClock(Duration.ofSeconds(8))
        poll()
        waitFor("new offer") { texts("tv_wait_response_msg") == listOf("1 new offer(s)") }
        // Thirty-one more seconds let the offer expire on the server before it is accepted, so the
        // server's reason text is expected.
        StubServer.advanceClock(Duration.ofSeconds(31))
        click("btn_wait_new_offer_accept")
        waitFor("expired") { texts("tv_wait_response_msg") == listOf("Bet rejected: The offer has expired") }
        assertEquals(1000.0, StubServer.balance(), 0.0)
    }

    @Test
    fun aRefusedPlacementShowsItsMappedMessage() {
        controller = AppRun.startToSports()
        single("Aston Villa", "100")
        // The other device takes 950 of the 1000, leaving 50, which is less than the slip's stake
        // of 100.
        betElsewhere("10005", "Arsenal -0.5", 950.0) // the same customer bets on another device
        click("btn_place_bet")
        waitFor("refused") { texts("tv_bs_error_msg") == listOf("Not enough money.") }
        // A refused placement stays on the slip with an error and never opens the waiting tab.
        assertTrue(texts("tv_wait_response_msg").isEmpty())
        // Only the other device's 950 was taken; nothing was taken for the refused bet.
        assertEquals(50.0, StubServer.balance(), 0.0)
    }

    @Test
    fun theOddsAcceptanceChosenInTheDialogDecidesAnOddsChangeDuringTheDelay() {
        controller = AppRun.startToSports()
        // The default (accept higher odds): lower odds at the end of the delay bring a new offer.
        single("Aston Villa", "10")
        click("btn_place_bet")
        waitFor("waiting") { texts("tv_wait_response_msg") == listOf("1 bet(s) waiting for confirmation") }
        // The odds go down during the delay, so with the default setting the server answers with a
        // new offer instead of opening the bet.
        moveOdds("10001", "Aston Villa +0.25", down = true)
        StubServer.advanceClock(Duration.ofSeconds(5))
        poll()
        waitFor("new offer") { texts("tv_wait_response_msg") == listOf("1 new offer(s)") }
        click("btn_wait_new_offer_cancel")
        waitFor("declined") { texts("tv_wait_response_msg") == listOf("Bet rejected") }
        click("btn_wait_dismiss")

        // Accept any odds: the same drop opens the bet at the new odds.
        single("Aston Villa", "10")
        click("im_setting")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(R.id.rb_accept_all).performClick()
        dialog.findViewById<View>(R.id.btn_dialog_ok).performClick()
        // The dialog's choice is written to the app's preferences under this key before the next
        // placement reads it.
        assertEquals("AcceptAny", prefs().getString("odds_accept_key", null))
        click("btn_place_bet")
        waitFor("waiting") { texts("tv_wait_response_msg") == listOf("1 bet(s) waiting for confirmation") }
        val dropped = moveOdds("10001", "Aston Villa +0.25", down = true)
        StubServer.advanceClock(Duration.ofSeconds(5))
        poll()
        waitFor("opened") { texts("tv_wait_response_msg").any { it.startsWith("Bet accepted. Ticket ID: ") } }
        // The bet opens at the lowered odds, formatted as in the app: 1.8 shows as "@ 1.80".
        assertEquals(listOf(String.format(Locale.US, "@ %.2f", dropped)), texts("tv_wait_odds"))

        // Accept no change: higher odds at the end of the delay leave the bet at its own odds.
        click("btn_wait_dismiss")
        single("Aston Villa", "10")
        // The odds on the slip are kept here to compare with the opened bet, because the odds rise
        // later.
        val placedAt = texts("tv_single_odds").single()
        click("im_setting")
        val none = ShadowDialog.getLatestDialog()
        none.findViewById<RadioButton>(R.id.rb_not_accept).performClick()
        none.findViewById<View>(R.id.btn_dialog_ok).performClick()
        click("btn_place_bet")
        waitFor("waiting") { texts("tv_wait_response_msg") == listOf("1 bet(s) waiting for confirmation") }
        // Higher odds under accept-no-change still open the bet, but at the odds it was placed at.
        moveOdds("10001", "Aston Villa +0.25", down = false)
        StubServer.advanceClock(Duration.ofSeconds(5))
        poll()
        waitFor("opened at its odds") { texts("tv_wait_response_msg").any { it.startsWith("Bet accepted. Ticket ID: ") } }
        assertEquals(listOf(placedAt), texts("tv_wait_odds"))
    }

    // ---------------------------------------------------------------- helpers

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    private fun startOnUpcoming() {
        controller = AppRun.startToSports()
        // Tab index 1 holds the pre-match events that the tests starting here need.
        AppRun.findAll(a.window.decorView, TabLayout::class.java).first().getTabAt(1)!!.select()
        waitFor("upcoming") { views("tv_home_name").any { (it as TextView).text.toString() == "Arsenal" } }
    }

    /** A one-selection slip on the home handicap of [home] with [stake] typed on its keyboard. */
    private fun single(home: String, stake: String) {
        // The event's row may arrive after the screen opens, so the test waits for it before
        // tapping.
        waitFor("row $home") { views("tv_home_name").any { (it as TextView).text.toString() == home } }
        // Cell 0 of a row is its home handicap price.
        cell(home, 0).performClick()
        // The slip is ready for a stake only once its limits and odds are shown.
        waitFor("single") { texts("tv_bs_limits").isNotEmpty() && texts("tv_single_odds").isNotEmpty() }
        // Each character of the stake maps to a key id: "10" taps btnKey1 then btnKey0.
        keys(*stake.map { "btnKey$it" }.toTypedArray())
        assertEquals(listOf(stake), texts("tv_stake"))
    }

    /** Lets the waiting tab's next poll (every 2 s) go out and come back. */
    private fun poll() {
        // Idling two seconds on the main looper fires the waiting tab's timer so its request goes
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The condition never holds, so this idles the full 1000 and lets the reply be handled;
        // the false result is ignored.
        AppRun.idleUntil(1000) { false }
    }

    /** Steps the server's live world until the selection's odds went [down] (or up) and its event is open. */
    private fun moveOdds(eventId: String, line: String, down: Boolean): Double {
        // The first value of serverSelection's pair is the selection's JSON and the second tells
        // whether it is suspended.
        val before = serverSelection(eventId, line).first["trueOdds"].asDouble
        // Each tick steps the simulation once, and 20000 steps bound the search so that a
        // selection that never moves fails the test.
        repeat(20000) {
            StubServer.tick()
            val (selection, suspended) = serverSelection(eventId, line)
            val odds = selection["trueOdds"].asDouble
            // Only a strict move the right way on an open event counts, because a bet on a
            // suspended selection would not test the odds rule.
            if ((if (down) odds < before else odds > before) && !suspended) return odds
        }
        error("the odds of $line did not move")
    }

    /** Places a single for the demo customer straight with the server, as another device of theirs would. */
    private fun betElsewhere(eventId: String, line: String, stake: Double) {
        val selection = serverSelection(eventId, line).first
        // The same leg id goes in both the bet's selectionsMapped and the body's Selections, with
        // a deep copy for the second list.
        val leg = JsonObject().apply { addProperty("id", selection["id"].asString) }
        val bet = JsonObject().apply {
            addProperty("type", "Single")
            addProperty("stake", stake)
            addProperty("numberOfBets", 1)
            // The bet carries the server's current odds, so a price check on the server does not
            // refuse it.
            addProperty("trueOdds", selection["trueOdds"].asDouble)
            add("selectionsMapped", JsonArray().apply { add(leg) })
        }
        val body = JsonObject().apply {
            add("Bets", JsonArray().apply { add(bet) })
            add("Selections", JsonArray().apply { add(leg.deepCopy()) })
            addProperty("OddsStyle", "decimal")
            addProperty("AutoAcceptMode", "AcceptHigher")
        }
        val request = Request.Builder().url(StubServer.baseUrl() + "api/sportsdata/betting/v2/placebets")
            .header("Authorization", "Bearer " + StubServer.demoToken())
            .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build()
        // Only the HTTP code is checked here; the debit itself is shown by the balance later in
        // the test.
        http.newCall(request).execute().use { assertEquals(200, it.code()) }
    }
}
