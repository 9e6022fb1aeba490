package com.ralbedex.sportsscore.jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ralbedex.sportsscore.AppRun
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.server.StubServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowDialog
import java.io.InputStreamReader
import java.time.Duration
import java.util.Locale

/**
 * Cash out from My Bets. The bet cashed out is the seed's open single on Lakers vs Nuggets; its
 * event is live, so the server answers each cash-out Pending and the dialog follows it through
 * getUpdates (2 s apart on the app's clock, driven here with idleFor).
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(qualifiers = "w480dp-h2400dp")
class CashOutJobsTest {
    private var controller: ActivityController<MainActivity>? = null
    private val event = "Los Angeles Lakers vs Denver Nuggets"

    @Before
    fun setUp() {
        AppRun.server()
        StubServer.reset()
        StubServer.setTickMillis(0) // the offer stays as long as the odds stay
        StubServer.setDelaySeconds(0) // a pending cash-out resolves at its first getUpdates
    }

    @After
    fun tearDown() {
        AppRun.finish(controller)
        StubServer.setDelaySeconds(null)
        val seed = JsonParser.parseReader(InputStreamReader(StubServer::class.java.getResourceAsStream("seed.json")!!)).asJsonObject
        StubServer.setTickMillis(seed.getAsJsonObject("simulation")["tickMillis"].asLong)
        StubServer.reset()
    }

    /** Job: the offer shows on the bet; placing it goes pending, is accepted, settles and credits. */
    @Test
    fun cashOutSettlesTheBetAndCreditsTheBalance() {
        val a = openMyBets()
        val before = StubServer.balance()
        val offer = cashOutButton(a).text.toString().removePrefix("Cash Out ").toDouble()
        val dialog = confirmCashOut(a)

        assertTrue(AppRun.shownTexts(dialog).toString(), idleDialogUntil { "Success" in AppRun.shownTexts(dialog) })
        assertEquals(before + offer, StubServer.balance(), 0.001)
        AppRun.clickText(dialog, "OK")
        assertTrue(AppRun.idleUntil { event !in AppRun.visibleTexts(a) && AppRun.visibleTexts(a).any { it.startsWith("Ticket") } })

        // The user page shows the credited balance.
        AppRun.tapNav(a, "User")
        val credited = String.format(Locale.US, "%,.2f", before + offer)
        assertTrue(AppRun.dump(a), AppRun.idleUntil { AppRun.visibleTexts(a).any { it.endsWith(credited) } })
    }

    /** Branch: the bet's event ends while the cash-out is pending, and the cash-out is declined. */
    @Test
    fun declinedCashOutShowsRejected() {
        val a = openMyBets()
        val available = availableOffers()
        val dialog = confirmCashOut(a)
        // Once the server holds the pending cash-out (the offer is gone), the event ends.
        assertTrue(AppRun.idleUntil { availableOffers() == available - 1 })
        StubServer.finishEvent("10038")

        assertTrue(AppRun.shownTexts(dialog).toString(), idleDialogUntil { "Rejected" in AppRun.shownTexts(dialog) })
        assertTrue("Your cash out request was rejected." in AppRun.shownTexts(dialog))
        AppRun.clickText(dialog, "OK")
        assertTrue(AppRun.idleUntil { event !in AppRun.visibleTexts(a) })
    }

    /** Branch: a new, lower offer comes through the updates and is taken. */
    @Test
    fun newOfferCanBeTaken() {
        val a = openMyBets()
        val before = StubServer.balance()
        StubServer.forceNewOfferOnNextCashOut()
        val dialog = confirmCashOut(a)

        assertTrue(AppRun.shownTexts(dialog).toString(), idleDialogUntil { "New Offer" in AppRun.shownTexts(dialog) })
        val take = AppRun.shownTexts(dialog).first { it.startsWith("Cash Out ") }
        val newOffer = take.substringAfterLast(' ').toDouble()
        AppRun.clickText(dialog, take)
        assertTrue(AppRun.shownTexts(dialog).toString(), idleDialogUntil { "Success" in AppRun.shownTexts(dialog) })
        assertEquals(before + newOffer, StubServer.balance(), 0.001)
    }

    /** Branch: the server can't be reached when the cash-out is sent; the dialog says it failed. */
    @Test
    fun aCashOutThatCantReachTheServerShowsItFailed() {
        val a = openMyBets()
        cashOutButton(a).performClick()
        check(AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val port = StubServer.port()
        StubServer.stop()
        try {
            AppRun.clickText(dialog, AppRun.shownTexts(dialog).first { it.startsWith("Cash Out ${Config.CURRENCY} ") })
            val failed = a.getString(R.string.error_msg_cash_out_unknown)
            assertTrue(AppRun.shownTexts(dialog).toString(), idleDialogUntil { failed in AppRun.shownTexts(dialog) })
        } finally {
            StubServer.start(port)
        }
    }

    // ------------------------------------------------------------------------------- helpers

    private fun openMyBets(): MainActivity {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        AppRun.tapNav(a, "My Bets")
        check(AppRun.idleUntil { runCatching { cashOutButton(a) }.isSuccess }) { AppRun.dump(a) }
        return a
    }

    /** The cash-out button on the Lakers vs Nuggets bet. */
    private fun cashOutButton(a: MainActivity): TextView {
        val list = AppRun.findAll(a.window.decorView, RecyclerView::class.java).first { it.isShown && it.id == R.id.rv_my_bet_unsettled }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { event in AppRun.shownTexts(it) }
        return AppRun.findAll(row, TextView::class.java).first { it.isShown && it.text.startsWith("Cash Out ") }
    }

    /** Taps the bet's cash-out button and the dialog's cash-out button; returns the dialog's views. */
    private fun confirmCashOut(a: MainActivity): View {
        cashOutButton(a).performClick()
        check(AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        AppRun.clickText(dialog, AppRun.shownTexts(dialog).first { it.startsWith("Cash Out ${Config.CURRENCY} ") })
        return dialog
    }

    /** Runs the app's clock on in steps while the server's answers come in, until [done] holds. */
    private fun idleDialogUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** How many of the demo account's bets the server offers a cash-out for (GET getInfo). */
    private fun availableOffers(): Int {
        val request = Request.Builder().url(StubServer.baseUrl() + "api/cashout/getInfo").header("Authorization", Config.TOKEN).build()
        val info = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
        return info.entrySet().count { it.value.asJsonObject["Status"].asString == "Available" }
    }
}
