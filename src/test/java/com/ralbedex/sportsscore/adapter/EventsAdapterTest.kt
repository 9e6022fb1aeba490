/*
 * Drives EventsAdapter directly, calling its loading, SSE, folding and favourite methods, and
 * reads back the flattened rows from getItems as short codes built by rows(). Most tests hand the
 * adapter to a RecyclerView that is never measured or laid out. The last test lays out a real list
 * in an activity to check the bound view holders. Config fields and FavoriteDAO are shared across
 * tests, so setUp and tearDown reset them around each one.
 */
package com.ralbedex.sportsscore.adapter

import android.app.Application
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.viewholder.EventLeagueViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.EventViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.GamePartPositionListener
import com.ralbedex.sportsscore.adapter.viewholder.MarketViewHolder
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.dao.FavoriteDAO
import com.ralbedex.sportsscore.data.repo.ISportsRepository
import com.ralbedex.sportsscore.enum_.EventItemType
import com.ralbedex.sportsscore.enum_.OddsType
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.Change
import com.ralbedex.sportsscore.model.DisplayOdds
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.EventsSse
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Score
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.model.SportList
import com.ralbedex.sportsscore.model.SportsQuery
import com.ralbedex.sportsscore.viewmodel.BettingObserver
import com.ralbedex.sportsscore.viewmodel.EventListObserver
import com.ralbedex.sportsscore.viewmodel.EventWrapper
import com.ralbedex.sportsscore.viewmodel.SportsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/** The Sports tab's event list as SportsFragment drives it: events pages, SSE messages, taps. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class EventsAdapterTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh observer, view
     * model and adapter. theStarKeepsAndDropsAFavourite reads this observer's follow-favourite
     * event.
     */
    private val eventListObserver = EventListObserver()
    /**
     * getSports returns a MutableLiveData with no value set, so the view model gets no sports data
     * in these tests.
     */
    private val sportsViewModel = SportsViewModel(object : ISportsRepository {
        override fun getSports(query: SportsQuery) = MutableLiveData<EventWrapper<SportList>>()
    })
    private val adapter = EventsAdapter(eventListObserver, object : GamePartPositionListener {
        override fun onGamePartPosition(position: Int) {}
    }, BettingObserver(), sportsViewModel)

    @Before
    fun setUp() {
        // EVENTS_SORT and ODDS_STYLE are shared settings. The first test switches to time sort, so
        // both are set back here before every test. The last test expects the decimal string
        // "1.50".
        Config.EVENTS_SORT = Config.EVENTS_SORT_LEAGUE
        Config.ODDS_STYLE = OddsType.DECIMAL.type
        RecyclerView(RuntimeEnvironment.getApplication()).adapter = adapter
    }

    /**
     * Drops the FavoriteDAO instance that the favourite test obtains, so no test starts with
     * another test's stored favourites.
     */
    @After
    fun tearDown() = FavoriteDAO.destroyInstance()

    /**
     * leagueOrder is the char code of the league id's last character, so leagues "A", "B" and "C"
     * order as 65, 66 and 67. sportOrder is the sport id as a number. Every event is live, starts
     * at 10:00 UTC by default and has home and away participants named after its id.
     */
    private fun event(id: String, league: String, sport: String = "1", start: String = "2030-01-01T10:00:00Z") =
        Event(id = id, leagueId = league, leagueName = "League $league", sportId = sport, sportName = "Sport $sport",
            sportOrder = sport.toInt(), leagueOrder = league.last().code, startEventDate = start, isLive = true,
            participants = listOf(Event.Participant(name = "Home $id", venueRole = "Home"), Event.Participant(name = "Away $id", venueRole = "Away")))

    /**
     * One market of type "1_39" with a single Home selection at the given decimal odds. Its ids
     * are derived from the event id, so a market built again for the same event carries the same
     * ids, which sseChangesReachTheShownEventAndItsMarket relies on.
     */
    private fun market(eventId: String, odds: String) = Market(eventId = eventId, id = "m-$eventId",
        marketType = Market.MarketType(id = "1_39"),
        selections = mutableListOf(Selection(id = "s-$eventId", eventId = eventId, outcomeType = "Home", displayOdds = DisplayOdds(decimal = odds))))

    /**
     * The page keeps the events in the order given and adds one 1.50 market for each. Any
     * reordering seen in rows() comes from the adapter.
     */
    private fun page(vararg events: Event) =
        Events(Events.Data(events.toMutableList(), events.map { market(it.id, "1.50") }.toMutableList()))

    /**
     * Codes each row by type. S is a sport header, L a league header, T the hour of a time header
     * and F the footer; any other row shows its event id. Characters 11 and 12 of
     * "2030-01-01T10:15:00Z" give "10".
     */
    private fun rows() = adapter.getItems().map { row ->
        when (row.rvType) {
            EventItemType.SPORT.type -> "S:${row.sportId}"
            EventItemType.LEAGUE.type -> "L:${row.leagueId}"
            EventItemType.TIME.type -> "T:${row.startEventDate.substring(11, 13)}"
            EventItemType.FOOTER.type -> "F"
            else -> row.id
        }
    }

    @Test
    fun eventsAreLaidOutUnderTheirSportAndLeagueWithTheirOwnMarketsAndAFooterLast() {
        adapter.setData(page(event("e2", "B"), event("e3", "C", sport = "2"), event("e1", "A"), event("e4", "B")), TabType.LIVE.ordinal, "0")

        // Sport 1 comes before sport 2, and league A (order 65) comes before B (66). Inside league
        // B, e2 and e4 keep their page order.
        assertEquals(listOf("S:1", "L:A", "e1", "L:B", "e2", "e4", "S:2", "L:C", "e3", "F"), rows())
        // hasLoadedData holds only the event rows, in shown order, without headers or footer.
        assertEquals(listOf("e1", "e2", "e4", "e3"), adapter.hasLoadedData.map { it.id })
        // Each event row carries only the markets whose eventId matches it.
        assertEquals(listOf("m-e2"), adapter.getItems().first { it.id == "e2" && it.rvType == EventItemType.EVENT.type }.markets.map { it.id })

        Config.EVENTS_SORT = Config.EVENTS_SORT_TIME
        adapter.setData(page(event("e1", "A", start = "2030-01-01T11:30:00Z"), event("e2", "B", start = "2030-01-01T10:15:00Z"),
            event("e3", "A", start = "2030-01-01T10:45:00Z")), TabType.UPCOMING.ordinal, "1")

        // With time sort the rows are grouped by start hour, with no sport or league headers.
        // 10:15 and 10:45 fall under T:10, and 11:30 falls under T:11.
        assertEquals(listOf("T:10", "e2", "e3", "T:11", "e1", "F"), rows())
    }

    @Test
    fun aNextPageJoinsItsLeaguesAndTheFooterTracksTheTotal() {
        adapter.setData(page(event("e1", "A"), event("e2", "B")), TabType.LIVE.ordinal, "1")
        // setDataCount(4) reports four events in all; only two are loaded, so isAllLoaded stays
        // false.
        adapter.setDataCount(4)
        assertFalse(adapter.isAllLoaded)

        adapter.addData(page(event("e3", "A"), event("e4", "C")))

        // With "1" as the last setData argument there are no sport headers, unlike the first
        // test's "0". The next page's e3 joins league A under e1, and the new league C follows B.
        assertEquals(listOf("L:A", "e1", "e3", "L:B", "e2", "L:C", "e4", "F"), rows())
        assertTrue(adapter.checkDataIsAllLoaded())
    }

    @Test
    fun aLeagueHeaderFoldsItsEventsAndCollapseAllLeavesOnlyHeaders() {
        adapter.setData(page(event("e1", "A"), event("e2", "A"), event("e3", "B")), TabType.LIVE.ordinal, "1")

        // onExtend on row 0, league A's header, hides A's two events while B's event stays shown.
        // Because B is open, isAllCollapsed stays false.
        adapter.onExtend(0, adapter.getItems()[0])
        assertEquals(listOf("L:A", "L:B", "e3", "F"), rows())
        assertFalse(adapter.isAllCollapsed)

        // The second onExtend reopens A. allCollapse(true) then folds every league, leaving only
        // headers and the footer.
        adapter.onExtend(0, adapter.getItems()[0])
        adapter.allCollapse(true, "1")
        assertEquals(listOf("L:A", "L:B", "F"), rows())
        assertTrue(adapter.isAllCollapsed)

        adapter.allCollapse(false, "1")
        assertEquals(listOf("L:A", "e1", "e2", "L:B", "e3", "F"), rows())
    }

    @Test
    fun sseChangesReachTheShownEventAndItsMarket() {
        adapter.setData(page(event("e1", "A"), event("e2", "A")), TabType.LIVE.ordinal, "1")

        // The SSE market has the same id m-e2 and odds of 1.90. It replaces the odds shown on e2,
        // which is row 2 after L:A and e1, and sets updateOddsStatus to a nonzero value.
        adapter.updateData(EventsSse(EventsSse.Data(change = Change(markets = listOf(market("e2", "1.90"))))), "1")
        val shown = adapter.getItems()[2].markets[0].selections[0]
        assertEquals("1.90", shown.displayOdds.decimal)
        assertTrue(shown.updateOddsStatus != 0)

        // The change for e1 copies its score and suspension onto row 1 without adding, removing or
        // reordering any rows.
        adapter.updateData(EventsSse(EventsSse.Data(change = Change(events = listOf(
            event("e1", "A").copy(score = Score(homeScore = "2", awayScore = "1"), isSuspended = true))))), "1")
        assertEquals("2", adapter.getItems()[1].score?.homeScore)
        assertTrue(adapter.getItems()[1].isSuspended)
        assertEquals(listOf("L:A", "e1", "e2", "F"), rows())
    }

    @Test
    fun theStarKeepsAndDropsAFavourite() {
        adapter.setData(page(event("e1", "A")), TabType.LIVE.ordinal, "1")
        val favorites = FavoriteDAO.getInstance(RuntimeEnvironment.getApplication())
        val row = adapter.getItems()[1]

        row.isFavorite = true
        // onFavorite stores the row in FavoriteDAO because its isFavorite is set, and it posts the
        // EVENT item type on the observer's follow-favourite event.
        adapter.onFavorite(1, row)
        assertTrue(favorites.hasFavorite(row))
        assertEquals(EventItemType.EVENT.type, eventListObserver.getFollowFavorite().value?.getContentIfNotHandled())

        // Loading the same page again yields new row objects, and the new e1 row comes back with
        // isFavorite set.
        adapter.setData(page(event("e1", "A")), TabType.LIVE.ordinal, "1")
        assertTrue(adapter.getItems()[1].isFavorite)

        row.isFavorite = false
        // With isFavorite cleared, the same call removes the event from the DAO.
        adapter.onFavorite(1, row)
        assertFalse(favorites.hasFavorite(row))
    }

    @Test
    fun aRecyclerViewShowsLeagueHeadersAndEventCardsWithOdds() {
        // A real activity and LinearLayoutManager, measured and laid out by hand at 1080 by 4000
        // px, so that view holders are created and bound. Idling the main looper runs posted work
        // before the checks.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter
        adapter.setData(page(event("e1", "A")), TabType.LIVE.ordinal, "1")
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()

        val league = list.findViewHolderForAdapterPosition(0) as EventLeagueViewHolder
        assertTrue(league.binding.tvLeagueName.text.contains("League A"))
        val card = list.findViewHolderForAdapterPosition(1) as EventViewHolder
        assertEquals("Home e1", card.binding.tvHomeName.text.toString())
        // The card's nested market list binds the 1.50 odds from page() into the home 1x2 odds
        // view.
        val odds = card.binding.rvPagerMarket.findViewHolderForAdapterPosition(0) as MarketViewHolder
        assertEquals("1.50", odds.binding.ocvHome1x2.findViewById<TextView>(R.id.tv_odds).text.toString())
    }
}
