package com.ralbedex.sportsscore.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralbedex.sportsscore.AppRun
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.fragments.EventViewFragment
import com.ralbedex.sportsscore.fragments.ViewMyBetFragment
import com.ralbedex.sportsscore.server.StubServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.InputStreamReader
import java.net.URLEncoder
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * My Bets: unsettled bets (filters, selections, count), settled bets by date range, the lists'
 * paging, and My Bets opened from the event view and from the user page. The server replacement
 * holds the seed's three open bets (Aston Villa vs Fulham, a West Ham/Miami Heat double, Lakers
 * vs Nuggets) and its settled history. A tall screen lets the lists lay out all their rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class MyBetsJobsTest {
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        AppRun.server()
        StubServer.reset()
        StubServer.setTickMillis(0) // no odds moves or suspensions while a test looks at its bets
    }

    @After
    fun tearDown() {
        AppRun.finish(controller)
        StubServer.setClock(Instant.now(), false)
        StubServer.setTickMillis(seed.getAsJsonObject("simulation")["tickMillis"].asLong)
        StubServer.reset()
    }

    /** Job: unsettled bets with their selections, the All / Live / Cash out filters and the count. */
    @Test
    fun myBetsListsUnsettledBetsWithFiltersAndCount() {
        // The double's basketball leg ends and loses: the double is neither live nor cashable now.
        StubServer.finishEvent("10037")
        val a = openMyBets()
        assertEquals("3", tabCount(a.window.decorView))
        val all = AppRun.visibleTexts(a)
        assertTrue(all.toString(), all.containsAll(listOf("Aston Villa vs Fulham", "Aston Villa", "Los Angeles Lakers vs Denver Nuggets", "Doubles")))

        AppRun.clickText(a.window.decorView, "Show selections")
        assertTrue(AppRun.visibleTexts(a).containsAll(listOf("West Ham vs Chelsea", "Miami Heat vs Golden State Warriors")))

        for (filter in listOf("Live", "Cash out")) {
            AppRun.clickText(a.window.decorView, filter)
            AppRun.idleUntil { "Doubles" !in AppRun.visibleTexts(a) }
            val shown = AppRun.visibleTexts(a)
            assertFalse("$filter: $shown", "Doubles" in shown)
            assertTrue("$filter: $shown", shown.containsAll(listOf("Aston Villa vs Fulham", "Los Angeles Lakers vs Denver Nuggets")))
            assertEquals("$filter: $shown", 2, shown.count { it.startsWith("Cash Out ") })
        }
        AppRun.clickText(a.window.decorView, "All")
        assertTrue(AppRun.idleUntil { "Doubles" in AppRun.visibleTexts(a) })
    }

    /** Branch: no unsettled bets shows the empty state, whose button leads to the Sports tab. */
    @Test
    fun noUnsettledBetsShowsEmptyStateLeadingToSports() {
        for (event in listOf("10001", "10004", "10037", "10038")) StubServer.finishEvent(event)
        controller = AppRun.startToSports()
        val a = controller!!.get()
        AppRun.tapNav(a, "My Bets")
        // The count comes in its own reply, which may land after the list's.
        assertTrue(AppRun.dump(a), AppRun.idleUntil { "You have no unsettled bets." in AppRun.visibleTexts(a) && tabCount(a.window.decorView) != null })
        assertEquals("0", tabCount(a.window.decorView))
        assertFalse(AppRun.visibleTexts(a).any { it.startsWith("Ticket") })

        AppRun.clickText(a.window.decorView, "Place a bet")
        assertTrue(AppRun.idleUntil { AppRun.sportsShown(a) })
    }

    /** Branch: a page of exactly 100 bets makes both lists ask for the next page from nextToDate. */
    @Test
    fun listsFetchTheNextPageAfterAFullPageOf100() {
        // 100 bets placed just now: with the seed's three, the unsettled list needs two pages.
        placeSingles("10007", 60)
        placeSingles("10008", 40)
        val a = openMyBets()
        assertEquals("103", tabCount(a.window.decorView))
        assertTrue(AppRun.idleUntil { listCount(a, R.id.rv_my_bet_unsettled) == 103 })

        // They settle a second apart, so the first settled page ends on a whole second.
        StubServer.setClock(Instant.now().minusSeconds(2), false)
        StubServer.finishEvent("10007")
        StubServer.setClock(Instant.now(), false)
        StubServer.finishEvent("10008")
        AppRun.clickText(a.window.decorView, "Settled")
        assertTrue(AppRun.idleUntil { "Last 24 Hours" in AppRun.visibleTexts(a) })
        AppRun.clickText(a.window.decorView, "Last 24 Hours")
        val expected = 100 + seedSettledSince(ZonedDateTime.now(ZoneOffset.UTC).minusDays(1))
        assertTrue(AppRun.idleUntil { listCount(a, R.id.rv_settled) == expected })
    }

    /** Branch: after exactly 100 bets the next page comes back empty, and both lists keep showing the 100. */
    @Test
    fun exactly100BetsStayShownAfterTheEmptyNextPage() {
        // With the seed's three, 97 more open bets make one full page.
        placeSingles("10007", 95)
        placeSingles("10008", 2)
        val a = openMyBets()
        assertEquals("100", tabCount(a.window.decorView))
        assertTrue(AppRun.dump(a), AppRun.idleUntil { listCount(a, R.id.rv_my_bet_unsettled) == 100 })

        // The 95 settle, and with the seed's settled bets of the last 24 hours that range holds 100.
        StubServer.finishEvent("10007")
        assertEquals(100, 95 + seedSettledSince(ZonedDateTime.now(ZoneOffset.UTC).minusDays(1)))
        AppRun.clickText(a.window.decorView, "Settled")
        assertTrue(AppRun.idleUntil { "Last 24 Hours" in AppRun.visibleTexts(a) })
        AppRun.clickText(a.window.decorView, "Last 24 Hours")
        assertTrue(AppRun.dump(a), AppRun.idleUntil { listCount(a, R.id.rv_settled) == 100 })
    }

    /** Job: settled bets for each date range, with status, result and profit. */
    @Test
    fun settledBetsForEachDateRange() {
        // Lakers 86:92 Nuggets: the open single on Nuggets +2.5 (stake 15 at 1.98) is won.
        StubServer.finishEvent("10038")
        val a = openMyBets()
        AppRun.clickText(a.window.decorView, "Settled")
        assertTrue(AppRun.idleUntil { "Recent Bets" in AppRun.visibleTexts(a) && listCount(a, R.id.rv_settled) > 0 })
        val newest = row(a, R.id.rv_settled, 0)
        assertTrue(newest.toString(), newest.containsAll(listOf("Los Angeles Lakers vs Denver Nuggets", "Won", "86:92", "15.00", "14.70")))

        val now = ZonedDateTime.now(ZoneOffset.UTC)
        val ranges = linkedMapOf(
            "Recent Bets" to minOf(20, seed.getAsJsonArray("settledBets").size() + 1),
            "Last 24 Hours" to seedSettledSince(now.minusDays(1)) + 1,
            "Last 48 Hours" to seedSettledSince(now.minusDays(2)) + 1,
            "Last Week" to seedSettledSince(now.minusWeeks(1)) + 1,
            "Last Month" to seedSettledSince(now.minusMonths(1)) + 1,
            "Last 2 Months" to seedSettledSince(now.minusMonths(2)) + 1,
            "Last 3 Months" to seedSettledSince(now.minusMonths(3)) + 1,
        )
        for ((chip, count) in ranges.entries.reversed()) {
            AppRun.clickText(a.window.decorView, chip)
            assertTrue("$chip: ${listCount(a, R.id.rv_settled)} of $count",
                AppRun.idleUntil { listCount(a, R.id.rv_settled) == count })
        }
    }

    /** Branch: the screen is recreated (a system setting changed) on the settled page. */
    @Test
    fun aScreenRecreatedOnMyBetsRestoresAndShowsTheUserPage() {
        val a = openMyBets()
        AppRun.clickText(a.window.decorView, "Settled")
        assertTrue(AppRun.idleUntil { "Recent Bets" in AppRun.visibleTexts(a) })

        controller!!.recreate()
        val b = controller!!.get()
        assertTrue(AppRun.dump(b), AppRun.idleUntil { b.findViewById<View?>(R.id.rv_user)?.isShown == true })
    }

    /** Job: My Bets as a dialog from an event's view, with both tabs. */
    @Test
    fun myBetsDialogFromEventView() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        AppRun.findAll(a.window.decorView, View::class.java).first { it.isShown && it.id == R.id.cl_score_container }.performClick()
        assertTrue(AppRun.idleUntil { AppRun.topFragment(a) is EventViewFragment })
        AppRun.findAll(a.window.decorView, View::class.java).first { it.id == R.id.im_event_view_my_bet }.performClick()

        assertTrue(AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppRun.idleUntil { "Aston Villa vs Fulham" in AppRun.shownTexts(sheet) && tabCount(sheet) == "3" })
        AppRun.clickText(sheet, "Settled")
        assertTrue(AppRun.shownTexts(sheet).toString(), AppRun.idleUntil { AppRun.shownTexts(sheet).containsAll(listOf("Recent Bets", "Liverpool vs Everton")) })
    }

    /** Job: the user page's betting history opens My Bets on its settled page. */
    @Test
    fun historyButtonOpensSettledBets() {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        AppRun.tapNav(a, "User")
        assertTrue(AppRun.idleUntil { "Betting history" in AppRun.visibleTexts(a) })
        AppRun.clickText(a.window.decorView, "Betting history")

        assertTrue(AppRun.dump(a), AppRun.idleUntil { AppRun.topFragment(a) is ViewMyBetFragment && "Liverpool vs Everton" in AppRun.visibleTexts(a) })
        val pager = AppRun.findAll(a.window.decorView, ViewPager2::class.java).first { it.id == R.id.vp_my_bet }
        assertEquals(1, pager.currentItem)
        assertTrue("Recent Bets" in AppRun.visibleTexts(a))
    }

    // ------------------------------------------------------------------------------- helpers

    private val seed: JsonObject by lazy {
        JsonParser.parseReader(InputStreamReader(StubServer::class.java.getResourceAsStream("seed.json")!!)).asJsonObject
    }

    /** The seed's settled bets settled at or after [from]. */
    private fun seedSettledSince(from: ZonedDateTime): Int {
        val span = Duration.between(from, ZonedDateTime.now(ZoneOffset.UTC)).seconds
        return seed.getAsJsonArray("settledBets").count { it.asJsonObject["settledHoursAgo"].asDouble * 3600 <= span }
    }

    private fun openMyBets(): MainActivity {
        controller = AppRun.startToSports()
        val a = controller!!.get()
        AppRun.tapNav(a, "My Bets")
        check(AppRun.idleUntil { AppRun.visibleTexts(a).any { it.startsWith("Ticket") } && tabCount(a.window.decorView) != "0" }) { AppRun.dump(a) }
        return a
    }

    private fun tabCount(root: View): String? =
        AppRun.findAll(root, TextView::class.java).firstOrNull { it.isShown && it.id == R.id.tv_my_bet_tab_count }?.text?.toString()

    private fun list(a: MainActivity, id: Int) =
        AppRun.findAll(a.window.decorView, RecyclerView::class.java).first { it.isShown && it.id == id }

    private fun listCount(a: MainActivity, id: Int) = runCatching { list(a, id).adapter!!.itemCount }.getOrDefault(-1)

    private fun row(a: MainActivity, id: Int, position: Int): List<String> =
        AppRun.shownTexts(list(a, id).findViewHolderForAdapterPosition(position)!!.itemView)

    /** Places [n] singles of 1 on the home win of a pre-match event, as the demo account. */
    private fun placeSingles(eventId: String, n: Int) {
        val http = OkHttpClient()
        val api = StubServer.baseUrl() + "api/sportsdata/"
        val filter = URLEncoder.encode("id eq '$eventId'", "UTF-8")
        val events = http.newCall(Request.Builder().url(api + "sportsdata/v2/events?\$filter=$filter").build()).execute()
            .use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
        val selection = events.getAsJsonObject("data").getAsJsonArray("markets")[0].asJsonObject
            .getAsJsonArray("selections")[0].asJsonObject["id"].asString
        val body = """{"Selections":[{"id":"$selection"}],"OddsStyle":"decimal","AutoAcceptMode":"AcceptAny",
            "Bets":[{"type":"Single","selectionsMapped":[{"id":"$selection"}],"stake":1,"numberOfBets":1}]}"""
        val token = "Bearer " + StubServer.demoToken()
        repeat(n) {
            val request = Request.Builder().url(api + "betting/v2/placebets").header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
            val purchase = http.newCall(request).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
            check(purchase["status"]?.asString == "Open") { purchase.toString() }
        }
    }
}
