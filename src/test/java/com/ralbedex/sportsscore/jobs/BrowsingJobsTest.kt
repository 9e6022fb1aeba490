/*
 * Runs the app in Robolectric against StubServer and checks what a user would see while browsing
 * sports, events, filters, event detail, live pushes, favourites and streams. Each test starts the
 * app with AppRun.startToSports() and then drives it through tap, touch and waitFor. Every one of
 * these advances the main looper, so the UI only moves between assertions. Expected numbers mostly
 * come from StubServer over HTTP through serverSports, serverGet and liveEventId, so the app's
 * screens are compared with what the server actually holds. setUp must run before a test creates
 * the controller. Tests that seed preferences or move the server clock do so before startToSports,
 * so the first load already sees that state.
 */
package com.ralbedex.sportsscore.jobs

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralbedex.sportsscore.AppRun
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.dao.FavoriteDAO
import com.ralbedex.sportsscore.fragments.SportsFragment
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.server.StubServer
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowToast
import java.io.InputStreamReader
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The browsing jobs, run from the app's start the way a user taps: sports per time tab,
 * events of a sport, the filter sheet, event detail, live updates, the live-matches sheet,
 * favourites and streaming.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(qualifiers = "w393dp-h851dp-xhdpi")
class BrowsingJobsTest {
    /**
     * Stays null until a test starts the app. tearDown passes it to AppRun.finish whether or not
     * the test got that far.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Throws a NullPointerException when read before a test has set controller, so every helper
     * that touches the screen must run after startToSports.
     */
    private val activity get() = controller!!.get()

    @Before
    fun setUp() {
        // AppRun.server() comes before any StubServer call, and reset then gives each test the
        // same starting data.
        AppRun.server()
        StubServer.reset()
        // Live updates come only from tick() here, so what a test sees changes when it says so.
        StubServer.setTickMillis(0)
        // The DAO keeps the first context it is given, and each test runs a new application.
        FavoriteDAO.destroyInstance()
    }

    /**
     * Puts the server's clock back to the real time and its tick period back to the seed's value.
     * A test that froze or advanced the clock, or turned ticks off, then leaves nothing behind for
     * the next test.
     */
    @After
    fun tearDown() {
        AppRun.finish(controller)
        StubServer.setClock(Instant.now(), false)
        // Uses the value read from seed.json rather than a fixed number, so the restored period
        // always matches the resource.
        StubServer.setTickMillis(seedTickMillis)
    }

    // ------------------------------------------------------------------------------ sports

    @Test
    fun sportsBarShowsTheServersCountsOnEachTimeTab() {
        // Tab 4 exists in the TabLayout, but this check requires that it is not shown.
        controller = AppRun.startToSports()
        assertFalse("the outright tab stays hidden", tabs().getTabAt(4)!!.view.isShown)

        // Passing null for both instants sends no from/until parameters, which gives the live
        // counts.
        val live = serverSports("liveFixturesTotalCount", null, null)
        // The chip bar must begin with an "All" chip whose badge is the sum of the live counts.
        // For example, sport counts of 4 and 2 give the expected list (All, 6), (first sport, 4),
        // (second sport, 2).
        expectBadges(listOf(getString(R.string.sport_all) to live.sumOf { it.second }) + live)

        // Tab 1's window is taken as the next 24 hours from the moment the test reads the clock.
        tap(tabs().getTabAt(1)!!.view)
        val now = Instant.now()
        expectBadges(serverSports("fixturesCount", now, now.plus(Duration.ofHours(24))))

        tap(tabs().getTabAt(2)!!.view)
        // The app counts days from the UTC date and starts each at the early zone's midnight.
        val zone = ZoneOffset.ofTotalSeconds(((Config.EARLY_TIME_ZONE as Number).toDouble() * 3600).toInt())
        // Days are counted from today's UTC date D, but each boundary is placed in the early zone.
        // The window runs from midnight of D+1 to 23:59:59 of D+181, both in that zone.
        val today = LocalDate.now(ZoneOffset.UTC)
        expectBadges(serverSports("fixturesCount", today.plusDays(1).atStartOfDay(zone).toInstant(),
            today.plusDays(181).atTime(23, 59, 59).atZone(zone).toInstant()))
    }

    @Test
    fun favouritesTabWithoutFavouritesOffersTheLiveTab() {
        controller = AppRun.startToSports()
        // Tab 3 is the favourites tab. setUp destroyed the DAO, and no preferences were seeded, so
        // it starts with no favourites.
        tap(tabs().getTabAt(3)!!.view)
        waitFor("no-favourites view") { shownText(getString(R.string.msg_favorite_no_available)) }
        // While the no-favourites message shows, the sports chip bar must be hidden.
        assertFalse(view<View>(R.id.rv_sports).isShown)

        tap(view(R.id.btn_redirect_to_live))
        // The redirect button must select tab 0 and bring the sports list back.
        waitFor("live events") { tabs().selectedTabPosition == 0 && AppRun.sportsShown(activity) }
    }

    // ------------------------------------------------------------------------------ events

    @Test
    fun liveEventsShowLeaguesWithOddsAndPageToTheEnd() {
        controller = AppRun.startToSports()
        // This is the number of live events across all sports, and so the number of event rows the
        // list must reach once every page has loaded.
        val total = serverSports("liveFixturesTotalCount", null, null).sumOf { it.second }
        val first = rows(events())
        // The league header is a formatted string of league name and event count, here 3.
        assertTrue(first.toString(), first.any { it.first() == getString(R.string.event_league_name, "English Premier League", 3) })
        val villa = first.first { "Aston Villa" in it }
        // An odds value shows two decimals, such as "1.85".
        assertTrue(villa.toString(), villa.containsAll(listOf("Fulham", "FT  1X2")) && villa.any { it.matches(Regex("\\d+\\.\\d\\d")) })
        // After the first load there must be at least one event row but fewer than the total,
        // which proves the list pages.
        assertTrue("first page only", eventRows() in 1 until total)

        // Each poll scrolls 2000 px to trigger the next page and stops once the event rows equal
        // the total.
        waitFor("all $total live events") { events().scrollBy(0, 2000); eventRows() == total }
        // The last adapter item is read as the footer. A holder that is not laid out (null) also
        // counts as gone.
        val footer = events().findViewHolderForAdapterPosition(events().adapter!!.itemCount - 1)
        assertTrue("footer gone after the last page", footer == null || !footer.itemView.findViewById<View>(R.id.cl_footer_container).isShown)
    }

    @Test
    fun aTimeTagWithoutEventsShowsTheEmptyViewAndAWiderOneShowsThem() {
        controller = AppRun.startToSports()
        // Waiting for Arsenal confirms that the list shown really belongs to tab 1 and not to the
        // tab it left.
        openTab(1, "Arsenal")
        tap(chip("Volleyball"))
        // Volleyball on tab 1 starts with a single CEV Champions League event.
        waitFor("volleyball events") { "CEV Champions League (1)" in rows(events()).flatten() }

        // The 3H tag must give no events and show the empty message, while the wider 12H tag must
        // bring back an event with a seed team.
        tap(tagTime("3H"))
        waitFor("empty view") { shownText(getString(R.string.error_msg_events_are_empty)) && !events().isShown }
        tap(tagTime("12H"))
        waitFor("the volleyball event") { events().isShown && rows(events()).flatten().any { it in AppRun.seedTeams } }
    }

    @Test
    fun sortingByTimePutsEventsUnderHourHeaders() {
        controller = AppRun.startToSports()
        openTab(1, "Arsenal")
        tap(view(R.id.im_filter))
        val sheet = sheet("FilterSheetDialogFragment")
        // The sheet's pages are laid out after it opens, so the test waits for the sort option to
        // be visible before tapping it.
        waitFor("filter page") { sheet.findViewById<View>(R.id.tv_filter_sort_time)?.isShown == true }
        tap(sheet.findViewById(R.id.tv_filter_sort_time))
        tap(sheet.findViewById(R.id.btn_filter_apply))

        // View type TIME_ROW at position 0 means the list now starts with an hour header instead
        // of a league header.
        waitFor("hour headers") { events().adapter!!.itemCount > 1 && events().adapter!!.getItemViewType(0) == TIME_ROW }
        val rows = rows(events())
        // The header text is two two-digit pairs separated by a slash, then an hour with minutes
        // always ":00".
        assertTrue(rows.toString(), rows.first().single().matches(Regex("\\d\\d/\\d\\d \\d\\d:00")))
        // Under hour headers each card names its league.
        assertTrue(rows.toString(), rows.any { "English Premier League" in it && "Arsenal" in it })
        // The chosen sort must be stored in the preferences under sorting_by_key.
        assertEquals(Config.EVENTS_SORT_TIME, prefs().getString("sorting_by_key", null))
    }

    @Test
    fun aGamePartSwitchesTheMarketsOnTheCards() {
        controller = AppRun.startToSports()
        openTab(1, "Arsenal")
        val parts = view<RecyclerView>(R.id.rv_game_part_container)
        // The game parts row must hold exactly these four entries, in this order.
        assertEquals(listOf(R.string.market_full_time, R.string.market_1st_half, R.string.market_full_time_corner,
            R.string.market_1st_half_corner).map { getString(it) }, rows(parts).map { it.single() })
        val before = rows(events()).first { "Arsenal" in it }

        // Position 1 is the second game part. Its text view is tapped, not the whole cell.
        tap(parts.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.tv_game_part))
        val after = rows(events()).first { "Arsenal" in it }
        val half = getString(R.string.market_start_1st_half)
        // The full-time card shows no first-half market. After the switch it must show one, and
        // its texts must differ from before.
        assertTrue(before.toString(), before.none { it.startsWith(half) })
        assertTrue(after.toString(), after.any { it.startsWith(half) } && after != before)
    }

    @Test
    fun collapseAllLeavesTheSportHeadersAndExpandingBringsTheEventsBack() {
        controller = AppRun.startToSports()
        // The item count is kept so the test can check that expanding restores exactly as many
        // rows.
        val expanded = events().adapter!!.itemCount
        tap(view(R.id.imb_all_collapse))
        val collapsed = rows(events())
        // When collapsed, the last row is the footer, which shows only the tap-to-view text.
        assertEquals(getString(R.string.footer_tap_to_view), collapsed.last().single())
        // Every other row shows one text, a sport header, and Soccer must be among them.
        assertTrue(collapsed.toString(), collapsed.dropLast(1).all { it.size == 1 } && "Soccer" in collapsed.flatten())
        // No row of view type EVENT_ROW may remain.
        assertEquals(0, eventRows())

        tap(view(R.id.imb_all_collapse))
        assertEquals(expanded, events().adapter!!.itemCount)
    }

    // ------------------------------------------------------------------------------ filter

    @Test
    fun aLeagueLeftOutOfTheFilterLeavesTheListAndRestoringBringsItBack() {
        controller = AppRun.startToSports()
        openTab(1, "Arsenal")
        // On tab 1 the Premier League header counts 6 events.
        val epl = getString(R.string.event_league_name, "English Premier League", 6)
        assertTrue(epl in rows(events()).flatten())

        tap(view(R.id.im_filter))
        var sheet = sheet("FilterSheetDialogFragment")
        waitFor("leagues row") { sheet.findViewById<View>(R.id.ll_leagues_container)?.isShown == true }
        // The select-all box belongs to a deeper page of the sheet and must be hidden on its first
        // page.
        assertFalse("no select-all on the first page", sheet.findViewById<View>(R.id.cb_filter_lang_all).isShown)
        tap(sheet.findViewById(R.id.ll_leagues_container))
        val leagues = sheet.findViewById<RecyclerView>(R.id.rv_filter_leagues)
        waitFor("filter leagues") { leagues.adapter!!.itemCount > 0 && "English Premier League" in rows(leagues).flatten() }
        // The league's checkbox is found by scrolling the leagues list to the row that shows its
        // name.
        tap(holderWith(leagues, "English Premier League").itemView.findViewById(R.id.cb_cell_filter_league))
        tap(sheet.findViewById(R.id.btn_filter_apply))

        // The list must still show LaLiga while no Premier League header is left, so a league-free
        // list or an empty screen would not pass.
        waitFor("events without the league") { rows(events()).flatten().let { it.any { t -> t.startsWith("Spain LaLiga") } && it.none { t -> t.startsWith("English Premier League") } } }
        // The stored value under leagues_key must contain 102.
        assertTrue(prefs().getString("leagues_key", "")!!.contains("102"))

        tap(view(R.id.im_filter))
        sheet = sheet("FilterSheetDialogFragment")
        waitFor("restore") { sheet.findViewById<View>(R.id.tv_filter_restore)?.isShown == true }
        tap(sheet.findViewById(R.id.tv_filter_restore))
        waitFor("the league back") { epl in rows(events()).flatten() }
        // Restoring removes the leagues key entirely, rather than storing an empty value.
        assertFalse(prefs().contains("leagues_key"))
    }

    @Test
    fun aFeatureFilterThatMatchesNothingShowsTheEmptyView() {
        controller = AppRun.startToSports()
        tap(chip("Basketball"))
        // "NBA (2)" as the first row confirms that the basketball list is the one loaded.
        waitFor("basketball events") { firstRow() == "NBA (2)" }

        tap(view(R.id.im_filter))
        val sheet = sheet("FilterSheetDialogFragment")
        // Each step waits for the next page's view to be shown, because the sheet swaps its pages
        // after a tap.
        waitFor("features row") { sheet.findViewById<View>(R.id.ll_features_container)?.isShown == true }
        tap(sheet.findViewById(R.id.ll_features_container))
        waitFor("features page") { sheet.findViewById<View>(R.id.cb_filter_fast_market)?.isShown == true }
        tap(sheet.findViewById(R.id.cb_filter_lang_all))
        tap(sheet.findViewById(R.id.cb_filter_fast_market))
        tap(sheet.findViewById(R.id.btn_filter_apply))

        // No live basketball event carries the FastMarket tag.
        waitFor("empty view") { shownText(getString(R.string.error_msg_events_are_empty)) && !events().isShown }
    }

    @Test
    fun aScreenRecreatedWithTheFilterSheetOpenRestoresAndShowsTheUserPage() {
        controller = AppRun.startToSports()
        tap(view(R.id.im_filter))
        // The call's only purpose is to wait until the filter dialog's window exists before
        // recreating.
        sheet("FilterSheetDialogFragment")

        // The controller is recreated with the sheet still open, so the restored activity rebuilds
        // the dialog as well.
        controller!!.recreate()
        // The nullable lookup keeps polling while the recreated screen lacks the view, instead of
        // throwing.
        waitFor("the recreated screen's User page") { activity.findViewById<View?>(R.id.rv_user)?.isShown == true }
    }

    // ------------------------------------------------------------------------------ detail

    @Test
    fun aScreenRecreatedOnAnEventsDetailShowsTheSameEvent() {
        controller = AppRun.startToSports()
        // Tapping the score area of the Aston Villa card opens that event's detail.
        tap(holderWith(events(), "Aston Villa").itemView.findViewById(R.id.cl_score_container))
        // The "Corners(2)" group label appears only once the markets have loaded, so it marks the
        // detail as ready.
        waitFor("market groups") { shownText("Corners(2)") }

        controller!!.recreate()
        // After recreation the same groups and the same home team must show on the scoreboard.
        waitFor("the same event's detail") { shownText("Corners(2)") && "Aston Villa" in AppRun.shownTexts(view(R.id.fl_scoreboard)) }
    }

    @Test
    fun anEventsDetailShowsItsScoreboardAndMarketsByGroup() {
        controller = AppRun.startToSports()
        tap(holderWith(events(), "Aston Villa").itemView.findViewById(R.id.cl_score_container))
        waitFor("market groups") { shownText("Corners(2)") }
        val board = AppRun.shownTexts(view(R.id.fl_scoreboard))
        assertTrue(board.toString(), board.containsAll(listOf("Aston Villa", "Fulham", "C", "HT")))
        assertEquals("0 - 0", view<TextView>(R.id.tv_event_view_total_score).text.toString())
        val groups = view<RecyclerView>(R.id.rv_event_view_market_group)
        // The group counts add up: Main 3 + Halves 3 + Corners 2 = 8, matching All(8). The next
        // line checks that the market list holds those 8 while All is selected.
        assertEquals(listOf("All(8)", "Main(3)", "Halves(3)", "Corners(2)"), rows(groups).map { it.single() })
        assertEquals(8, view<RecyclerView>(R.id.rv_event_view_markets).adapter!!.itemCount)

        tap(holderWith(groups, "Corners(2)").itemView.findViewById(R.id.tv_market_group))
        val corners = rows(view(R.id.rv_event_view_markets))
        assertEquals(corners.toString(), 2, corners.size)
        assertTrue(corners.toString(), corners.all { it.first().startsWith("Corners") })
        // Because the event is live, each corner market must show at least one two-decimal odds
        // value.
        assertTrue("live corners show odds: $corners", corners.all { r -> r.any { it.matches(Regex("\\d+\\.\\d\\d")) } })

        // Back goes through the dispatcher, the way a system back press would.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("back on the list") { AppRun.topFragment(activity) is SportsFragment && AppRun.sportsShown(activity) }
    }

    @Test
    fun marketsRemovedLiveLeaveTheSelectedGroup() {
        controller = AppRun.startToSports()
        tap(holderWith(events(), "Aston Villa").itemView.findViewById(R.id.cl_score_container))
        waitFor("market groups") { shownText("Corners(2)") }
        tap(holderWith(view(R.id.rv_event_view_market_group), "Corners(2)").itemView.findViewById(R.id.tv_market_group))
        // The Corners group must show its two markets before the match is ended.
        assertEquals(2, rows(view(R.id.rv_event_view_markets)).size)

        // The match ends: the stream removes its markets one by one.
        StubServer.finishEvent("10001")
        // The selected group is not switched away. Its list must simply empty as the removals
        // arrive.
        waitFor("corner markets removed") { view<RecyclerView>(R.id.rv_event_view_markets).adapter!!.itemCount == 0 }
    }

    @Test
    fun aVolleyballMatchInItsFourthSetShowsEachSetsScore() {
        // The clock is moved before the app starts, so its very first load already sees the match
        // 80 minutes on.
        StubServer.advanceClock(Duration.ofMinutes(80))
        controller = AppRun.startToSports()
        tap(chip("Volleyball"))
        waitFor("volleyball events") { "Halkbank Ankara" in rows(events()).flatten() }
        tap(holderWith(events(), "Halkbank Ankara").itemView.findViewById(R.id.cl_score_container))
        waitFor("fourth set's score") {
            // Both fourth-set score views must hold some text. Their values are not checked.
            listOf(R.id.tv_event_view_home_4th_set, R.id.tv_event_view_away_4th_set).all { view<TextView>(it).text.isNotEmpty() }
        }
    }

    @Test
    fun anEventWithMoreMarketsThanAPageLoadsThemAll() {
        controller = AppRun.startToSports()
        // Tab 2 holds events from tomorrow onward in the early zone.
        tap(tabs().getTabAt(2)!!.view)
        // Boxing has nothing in the next seven days, so the list opens on the last tag.
        tap(chip("Boxing"))
        waitFor("the fight") { "T. Fury" in rows(events()).flatten() }
        // The only selected time tag must be "More".
        assertEquals(listOf("More"), selectedTags())

        tap(holderWith(events(), "T. Fury").itemView.findViewById(R.id.cl_score_container))
        // The All group's count of 109 shows the detail knows the full number of markets.
        waitFor("all markets") { shownText("All(109)") }
        val markets = view<RecyclerView>(R.id.rv_event_view_markets)
        val names = rows(markets).map { it.first() }
        // Reading every row must give all 109 names. 108 of them are rounds, and the last one must
        // be the final round's market, so later pages were appended in order.
        assertEquals(109, names.size)
        assertEquals(names.toString(), 108, names.count { it.startsWith("Round ") })
        assertEquals("Round 12 Punches Landed", names.last())
    }

    // ------------------------------------------------------------------------------ SSE

    @Test
    fun liveChangesReachTheListAndTheDetail() {
        controller = AppRun.startToSports()
        // This snapshot of every live card is compared against after each batch of ticks.
        val before = cards()
        var changed = before
        // Up to 100 ticks are run, but the cards are read only every fifth tick. Reading scrolls
        // the whole list, so this keeps the loop cheap.
        for (i in 1..100) {
            StubServer.tick()
            settle()
            if (i % 5 == 0) { changed = cards(); if (changed != before) break }
        }
        assertNotEquals("a pushed change shows in the list", before, changed)
        // The first home team whose card differs from the snapshot.
        val home = changed.keys.first { changed[it] != before[it] }
        // A fresh load shows what the pushes showed.
        openTab(1, "Arsenal")
        openTab(0, "Aston Villa")
        assertEquals(changed[home], cards()[home])

        tap(holderWith(events(), "Aston Villa").itemView.findViewById(R.id.cl_score_container))
        waitFor("markets") { shownText("Corners(2)") }
        // The detail snapshot includes the total score, so a score push counts as a change just
        // like an odds push.
        val odds = detailOdds()
        var moved = odds
        // The detail gets up to 600 ticks, checked every tenth tick.
        for (i in 1..600) {
            StubServer.tick()
            settle()
            if (i % 10 == 0) { moved = detailOdds(); if (moved != odds) break }
        }
        assertNotEquals("a pushed change shows in the detail", odds, moved)
    }

    // ------------------------------------------------------------------------------ live matches

    @Test
    fun theLiveMatchesSheetListsLiveEventsAndSwitchesTheDetail() {
        controller = AppRun.startToSports()
        tap(holderWith(events(), "Aston Villa").itemView.findViewById(R.id.cl_score_container))
        waitFor("detail") { shownText("Corners(2)") }
        // Tapping the league name on the detail opens the live matches sheet.
        tap(view(R.id.tv_event_view_league_name))

        val sheet = sheet("LiveMatchesSheetDialogFragment")
        val soccer = serverSports("liveFixturesTotalCount", null, null).first { it.first == "Soccer" }.second
        val matches = sheet.findViewById<RecyclerView>(R.id.rv_live_matches_events)
        // One row per live soccer match plus one more row, the "Soccer (n)" header checked on the
        // next line.
        waitFor("live soccer matches") { matches.adapter!!.itemCount == soccer + 1 }
        assertTrue(AppRun.shownTexts(sheet).contains("Soccer ($soccer)"))
        val madrid = holderWith(matches, "Real Madrid").itemView
        // The Real Madrid row's centre is turned into RecyclerView coordinates, because
        // dispatchTouchEvent takes them relative to the list. For example, a row at window y 900
        // with height 120, in a list at y 300, gives y = 600 + 60 = 660.
        val loc = IntArray(2).also { madrid.getLocationInWindow(it) }
        val rvLoc = IntArray(2).also { matches.getLocationInWindow(it) }
        touch(matches, (loc[0] - rvLoc[0] + madrid.width / 2).toFloat(), (loc[1] - rvLoc[1] + madrid.height / 2).toFloat())

        // Villarreal appearing while Fulham is gone shows that the detail switched events instead
        // of stacking both.
        waitFor("Real Madrid's detail") { shownText("Villarreal") && !shownText("Fulham") }
        assertEquals("Spain LaLiga", view<TextView>(R.id.tv_event_view_league_name).text.toString())

        activity.onBackPressedDispatcher.onBackPressed()
        // Going back must return to the soccer list with the Premier League header first.
        waitFor("soccer events") { AppRun.topFragment(activity) is SportsFragment && selectedSport() == "Soccer" && firstRow() == "English Premier League (3)" }
    }

    // ------------------------------------------------------------------------------ favourites

    @Test
    fun aStarredEventIsListedOnTheFavouritesTabUntilUnstarred() {
        controller = AppRun.startToSports()
        tap(holderWith(events(), "Aston Villa").itemView.findViewById(R.id.im_favorite))
        // Starring shows a toast with two messages joined by a newline.
        assertEquals(getString(R.string.msg_follow_event) + "\n" + getString(R.string.msg_view_your_favorite), lastToast())

        tap(tabs().getTabAt(3)!!.view)
        // The favourites tab must offer only Soccer, with a badge of 1, and list the starred event
        // under its league.
        waitFor("the favourite") { badges() == listOf("Soccer" to 1) && events().isShown && firstRow() == "English Premier League (1)" }
        // Only seed team names are kept, which drops headers and odds and leaves the starred
        // match's teams in order.
        assertEquals(listOf("Aston Villa", "Fulham"), rows(events()).flatten().filter { it in AppRun.seedTeams })

        tap(holderWith(events(), "Aston Villa").itemView.findViewById(R.id.im_favorite))
        assertEquals(getString(R.string.msg_unfollow_event), lastToast())
        waitFor("no favourites left") { shownText(getString(R.string.msg_favorite_no_available)) }
        // Unstarring the last favourite leaves an empty JSON object stored, not a missing key.
        assertEquals("{}", prefs().getString("favorite_key", null))
    }

    @Test
    fun aFullFavouritesListRefusesAnotherStar() {
        // A start time one day ahead, in the same UTC format the server sends.
        val start = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC).format(Instant.now().plus(Duration.ofDays(1)))
        // Seventy made-up events are keyed "x1" to "x70" by their ids, the same shape as the
        // stored favourites map.
        val full = (1..70).associate { "x$it" to Event(id = "x$it", startEventDate = start) }
        // commit() writes synchronously, so the app reads the full list when it starts on the next
        // line.
        prefs().edit().putString("favorite_key", Gson().toJson(full)).commit()
        controller = AppRun.startToSports()

        val star = holderWith(events(), "Aston Villa").itemView.findViewById<View>(R.id.im_favorite)
        tap(star)
        assertEquals(getString(R.string.msg_favorite_is_full), lastToast())
        // The star stays unselected, and the event's name is absent from the stored favourites.
        assertFalse(star.isSelected)
        assertFalse(prefs().getString("favorite_key", "")!!.contains("Aston Villa"))
    }

    // ------------------------------------------------------------------------------ streaming

    @Test
    fun streamedEventsAreMarkedAndTheirDetailPlaysTheStream() {
        controller = AppRun.startToSports()
        // These are the streamed event ids, requested from the same server the app uses.
        val streamed = serverGet("api/eventids.aspx?op=41")["eventId"].asJsonArray.map { it.asString }
        val villa = liveEventId("Aston Villa")
        // One streamed event and one not streamed let the next two lines check both states of the
        // stream icon.
        assertTrue(villa in streamed && liveEventId("Brighton") !in streamed)
        assertTrue(holderWith(events(), "Aston Villa").itemView.findViewById<View>(R.id.img_feature_stream).isShown)
        assertFalse(holderWith(events(), "Brighton").itemView.findViewById<View>(R.id.img_feature_stream).isShown)

        tap(holderWith(events(), "Aston Villa").itemView.findViewById(R.id.cl_score_container))
        waitFor("stream button") { view<View>(R.id.im_event_view_streaming).isShown }
        tap(view(R.id.im_event_view_streaming))
        val web = view<WebView>(R.id.web_streaming)
        assertTrue(web.isShown)
        // The expected address comes from the stream URL endpoint for the Aston Villa id.
        val url = serverGet("api/streamurl.aspx?op=w88&sid=41&uid=1001&eid=$villa")["streamURL"].asString
        // The shadow records the last URL loaded into the WebView, and the test waits until it is
        // the stream's.
        waitFor("the stream page") { shadowOf(web).lastLoadedUrl == url }
    }

    // ------------------------------------------------------------------------------ helpers

    private val seedTickMillis: Long by lazy {
        // The resource path is relative to StubServer's package. The !! makes a missing resource
        // fail at once.
        val seed = JsonParser.parseReader(InputStreamReader(StubServer::class.java.getResourceAsStream("seed.json")!!)).asJsonObject
        seed.getAsJsonObject("simulation")["tickMillis"].asLong
    }

    private fun getString(id: Int, vararg args: Any): String = activity.getString(id, *args)

    /**
     * This is the preferences file whose sorting, leagues and favourite keys the tests read and
     * seed.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun tabs(): TabLayout = view(R.id.toolbar_tab_layout)

    private fun events(): RecyclerView = view(R.id.rv_events)

    /** Taps a time tab and waits until its list shows the text (a list of another tab doesn't). */
    private fun openTab(position: Int, showing: String) {
        tap(tabs().getTabAt(position)!!.view)
        // All three must hold together: the tab selected, the list visible and the text shown. A
        // list left over from the previous tab fails the text check.
        waitFor("tab $position showing $showing") { tabs().selectedTabPosition == position && events().isShown && shownText(showing) }
    }

    /**
     * The first text of the first row, or null when the list is empty.
     */
    private fun firstRow(): String? = rows(events()).firstOrNull()?.firstOrNull()

    /**
     * According to badges(), only the selected chip shows its name, so the first shown name is the
     * selected sport.
     */
    private fun selectedSport(): String? = AppRun.findAll(view(R.id.rv_sports), TextView::class.java)
        .firstOrNull { it.id == R.id.tv_sport_cell_name && it.isShown }?.text?.toString()

    /**
     * Runs AppRun.idleUntil to its full limit of 50 with a condition that never holds. It then
     * advances the main looper 150 ms so posted and delayed work can run.
     */
    private fun settle() {
        AppRun.idleUntil(50) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
    }

    private fun tap(v: View) {
        // Clicking a hidden view would do something no user could. The assertion makes that a
        // failure that names the view.
        assertTrue("tapped view is shown: $v", v.isShown)
        v.performClick()
        settle()
    }

    /**
     * The down and up events share a position and are 50 ms apart, with no meta state. Each
     * coordinate must already be relative to the list.
     */
    private fun touch(rv: RecyclerView, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Each poll settles before checking. It gives up after AppRun.idleUntil's limit of 20000,
        // and the failure message carries a dump of the screen.
        assertTrue("waited for $what:\n" + AppRun.dump(activity), AppRun.idleUntil(20000) { settle(); done() })
    }

    /**
     * Needs an exact match with one of the visible texts, not a substring.
     */
    private fun shownText(text: String) = text in AppRun.visibleTexts(activity)

    /** The texts each row shows, scrolling the list row by row. */
    private fun rows(rv: RecyclerView): List<List<String>> {
        // A RecyclerView only binds holders near the viewport. Each position is scrolled to the
        // top and the looper advanced 20 ms before it is read.
        val manager = rv.layoutManager as LinearLayoutManager
        val out = ArrayList<List<String>>()
        for (i in 0 until rv.adapter!!.itemCount) {
            manager.scrollToPositionWithOffset(i, 0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // A position left unbound adds an empty list, so the result's indexes stay aligned
            // with adapter positions.
            out.add(rv.findViewHolderForAdapterPosition(i)?.let { AppRun.shownTexts(it.itemView) } ?: emptyList())
        }
        // Scrolling back to the top leaves the list as later reads and taps expect it.
        manager.scrollToPositionWithOffset(0, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return out
    }

    /**
     * Returns the first bound row whose shown texts contain the exact text. It scrolls the same
     * way as rows(), so the returned holder's views are visible and can be tapped.
     */
    private fun holderWith(rv: RecyclerView, text: String): RecyclerView.ViewHolder {
        val manager = rv.layoutManager as LinearLayoutManager
        for (i in 0 until rv.adapter!!.itemCount) {
            manager.scrollToPositionWithOffset(i, 0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val holder = rv.findViewHolderForAdapterPosition(i)
            if (holder != null && text in AppRun.shownTexts(holder.itemView)) return holder
        }
        throw AssertionError("no row shows $text:\n" + AppRun.dump(activity))
    }

    /**
     * Counts rows by view type through the adapter, without binding, so rows that are off screen
     * are counted too.
     */
    private fun eventRows() = (0 until events().adapter!!.itemCount).count { events().adapter!!.getItemViewType(it) == EVENT_ROW }

    /** Sport chips as (name, badge); the name shows on the selected chip only, but each holds it. */
    private fun badges(): List<Pair<String, Int>> {
        val bar = view<RecyclerView>(R.id.rv_sports)
        return (0 until bar.adapter!!.itemCount).map { i ->
            bar.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val cell = bar.findViewHolderForAdapterPosition(i)!!.itemView
            // The badge text is parsed with toInt, which throws when the badge is empty or not a
            // number. expectBadges guards against that while it polls.
            cell.findViewById<TextView>(R.id.tv_sport_cell_name).text.toString() to
                cell.findViewById<TextView>(R.id.tv_badge_count).text.toString().toInt()
        }
    }

    private fun expectBadges(expected: List<Pair<String, Int>>) {
        // Polls quietly and ignores the outcome, then asserts. A mismatch then reports the
        // expected and actual lists instead of a bare timeout.
        AppRun.idleUntil(20000) { settle(); runCatching { badges() == expected }.getOrDefault(false) }
        assertEquals(expected, badges())
    }

    private fun chip(name: String): View {
        val bar = view<RecyclerView>(R.id.rv_sports)
        // Waits until the chip bar holds a chip with this name, then returns its image button, the
        // part that takes the tap.
        waitFor("chip $name") { bar.adapter!!.itemCount > 0 && badges().any { it.first == name } }
        val i = badges().indexOfFirst { it.first == name }
        bar.scrollToPosition(i)
        settle()
        return bar.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.imb_sports)
    }

    private fun tagTime(name: String): View {
        val tags = view<RecyclerView>(R.id.rv_tag_times)
        // The tap target is the text view inside the tag cell whose text equals the name.
        return holderWith(tags, name).itemView.let { cell -> AppRun.findAll(cell, TextView::class.java).first { it.text.toString() == name } }
    }

    private fun selectedTags(): List<String> {
        val tags = view<RecyclerView>(R.id.rv_tag_times)
        return (0 until tags.adapter!!.itemCount).mapNotNull { i ->
            tags.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            (tags.findViewHolderForAdapterPosition(i)!!.itemView as TextView).takeIf { it.isSelected }?.text?.toString()
        }
    }

    private fun sheet(name: String): View {
        lateinit var root: View
        waitFor("sheet $name") {
            // Looks through the activity's fragments and one level of their child fragments for
            // the dialog, by class simple name.
            val dialog = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .firstOrNull { it.javaClass.simpleName == name } as DialogFragment?
            dialog?.dialog?.window?.decorView?.also { root = it } != null
        }
        return root
    }

    private fun lastToast(): String =
        AppRun.findAll(ShadowToast.getLatestToast()!!.view!!, TextView::class.java).single { it.id == R.id.tv_toast_message }.text.toString()

    /** Each live card's scores and odds, by home team. */
    private fun cards(): Map<String, List<String>> {
        val rv = events()
        val manager = rv.layoutManager as LinearLayoutManager
        val out = LinkedHashMap<String, List<String>>()
        for (i in 0 until rv.adapter!!.itemCount) {
            // Only event cards are read. Headers and footers are skipped by view type.
            if (rv.adapter!!.getItemViewType(i) != EVENT_ROW) continue
            manager.scrollToPositionWithOffset(i, 0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val cell = rv.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            fun text(id: Int) = cell.findViewById<TextView>(id).text.toString()
            // Keyed by home team, so a later card with the same home name replaces an earlier one.
            // Each value is the two scores followed by the shown odds in view order.
            out[text(R.id.tv_home_name)] = listOf(text(R.id.tv_score_team1), text(R.id.tv_score_team2)) +
                AppRun.findAll(cell, TextView::class.java).filter { it.id == R.id.tv_odds && it.isShown }.map { it.text.toString() }
        }
        manager.scrollToPositionWithOffset(0, 0)
        return out
    }

    private fun detailOdds(): List<String> {
        val markets = view<RecyclerView>(R.id.rv_event_view_markets)
        // The total score is appended so a score change also counts as the detail moving.
        return rows(markets).flatten() + view<TextView>(R.id.tv_event_view_total_score).text.toString()
    }

    private fun serverGet(pathAndQuery: String): JsonObject {
        val request = Request.Builder().url(StubServer.baseUrl() + pathAndQuery).build()
        // The whole body is read and parsed as one JSON object. use() closes the response
        // afterwards.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /** The server replacement's sports with a count above 0 in that field, in its order. */
    private fun serverSports(field: String, from: Instant?, until: Instant?): List<Pair<String, Int>> {
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC)
        // The filter asks only for sports whose count field is above zero, so the result matches
        // the chips the app shows.
        val url = HttpUrl.parse(StubServer.baseUrl() + "api/sportsdata/sportsdata/v2/sports")!!.newBuilder()
            .addQueryParameter("locale", "en").addQueryParameter("query", "\$filter=$field gt 0")
        // from and until are sent only for a timed tab. With from null the server is asked for the
        // untimed counts.
        if (from != null) url.addQueryParameter("from", format.format(from)).addQueryParameter("until", format.format(until))
        val body = OkHttpClient().newCall(Request.Builder().url(url.build()).build()).execute().use { it.body()!!.string() }
        return JsonParser.parseString(body).asJsonObject["data"].asJsonArray.map { it.asJsonObject }
            .map { it["name"].asString to it[field].asInt }
    }

    private fun liveEventId(home: String): String {
        val url = HttpUrl.parse(StubServer.baseUrl() + "api/sportsdata/sportsdata/v2/events")!!.newBuilder()
            .addQueryParameter("locale", "en").addQueryParameter("query", "\$filter=isLive eq true").build()
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }
        // Throws NoSuchElementException when no live event has a participant with that name.
        return JsonParser.parseString(body).asJsonObject["data"].asJsonObject["events"].asJsonArray.map { it.asJsonObject }
            .first { e -> e["participants"].asJsonArray.any { it.asJsonObject["name"].asString == home } }["id"].asString
    }

    /**
     * View type numbers the tests compare with the events adapter's getItemViewType: EVENT_ROW for
     * event cards, TIME_ROW for hour headers.
     */
    private companion object {
        const val EVENT_ROW = 2
        const val TIME_ROW = 4
    }
}
