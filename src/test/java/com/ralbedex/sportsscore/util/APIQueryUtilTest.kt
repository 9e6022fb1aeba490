/*
 * Unit tests for the query strings APIQueryUtil builds. The strings come from the tab, the sport
 * id and the global filter state in Config (FEATURES and LEAGUES keyed by tab ordinal and sport
 * id, and EARLY_TIME_ZONE). Tests write that state directly and resetFilters clears it after each
 * test, since Config is shared. Strings are built by nesting calls: a filter function, then
 * addTop, then addSkip. Time windows are checked against the clock with a few seconds' tolerance.
 */
package com.ralbedex.sportsscore.util

import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.enum_.EventItemType
import com.ralbedex.sportsscore.enum_.Features
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.FavoriteQuery
import com.ralbedex.sportsscore.model.LeaguesQuery
import com.ralbedex.sportsscore.model.MoreLeaguesQuery
import com.ralbedex.sportsscore.model.OutrightEventsQuery
import com.ralbedex.sportsscore.model.SportsQuery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone
import kotlin.math.abs

class APIQueryUtilTest {
    /**
     * Tab ordinals are the keys Config.FEATURES and Config.LEAGUES use.
     */
    private val live = TabType.LIVE.ordinal
    private val upcoming = TabType.UPCOMING.ordinal
    private val early = TabType.EARLY.ordinal
    private val outright = TabType.OUTRIGHT.ordinal

    // The W88 operator's supported sports, which the live tab and the sports list are limited to.
    private val w88Sports = "('1','2','6','7','59','64','3','8','10','19','26','11','20','31','35','13','34','43')"

    /**
     * Config holds global state, so each test's filters are cleared to stop them leaking into the
     * next test.
     */
    @After
    fun resetFilters() {
        Config.FEATURES = mutableMapOf()
        Config.LEAGUES = mutableMapOf()
        Config.EARLY_TIME_ZONE = 0
    }

    // What SharedHelper.getFilterFeatures/getFilterLeagues hand the app when nothing is filtered.
    private fun unfiltered(tab: Int, sportId: String) {
        // A copy of the default features, so later changes do not touch Config.defaultFeatures.
        Config.FEATURES.getOrPut(tab) { mutableMapOf() }[sportId] = Config.defaultFeatures.toMutableSet()
        // An empty league set adds no leagueId clause.
        Config.LEAGUES.getOrPut(tab) { mutableMapOf() }[sportId] = mutableSetOf()
    }

    @Test
    fun eventQueriesPerTabAndPage() {
        unfiltered(live, "1")
        unfiltered(live, "0")
        unfiltered(upcoming, "1")

        // A live sport adds a sportid clause and the supported-sports list and orders by league;
        // sport "0" means all sports, so it drops sportid and orders by sport.
        assertEquals(
            "filter=isLive eq true and sportid eq '1' and type eq 'Fixture' and sportId in $w88Sports&\$orderby=leagueOrder",
            APIQueryUtil.getEventsFilter(live, "1")
        )
        assertEquals(
            "filter=isLive eq true and type eq 'Fixture' and sportId in $w88Sports&\$orderby=sportOrder",
            APIQueryUtil.getEventsFilter(live, "0")
        )
        // addTop with false appends $top=20; with true, as for the filter screen, it appends
        // $top=100.
        val upcomingFirstPage = APIQueryUtil.addTop(APIQueryUtil.getEventsFilter(upcoming, "1"), false)
        assertEquals(
            "filter=isLive eq false and sportid eq '1' and type eq 'Fixture'&\$orderby=leagueOrder&\$top=20",
            upcomingFirstPage
        )
        // addSkip appends $skip to whatever string it is given.
        assertEquals("$upcomingFirstPage&\$skip=40", APIQueryUtil.addSkip(upcomingFirstPage, 40))

        // The live-matches filter has neither a sport list nor an order.
        assertEquals(
            "filter=isLive eq true and type eq 'Fixture'&\$top=20",
            APIQueryUtil.addTop(APIQueryUtil.getLiveMatchesEventsFilter(live, "0"), false)
        )
        assertEquals(
            "filter=leagueId eq '77' and type eq 'Outright'",
            APIQueryUtil.getOutrightEventsFilter(OutrightEventsQuery(outright, "1", "77"))
        )
        assertEquals(
            "\$filter=marketType/id eq '2_39' Or marketType/id eq '3_39' Or marketType/id eq '1_39' Or marketType/id eq '2_714' Or marketType/id eq '3_714'",
            APIQueryUtil.getIncludeMarkets(true, "0")
        )
        // The live flag and the sport id pick the market-type ids; here the result is a single id.
        assertEquals("\$filter=marketType/id eq '1_0'", APIQueryUtil.getIncludeMarkets(false, "20"))
    }

    @Test
    fun chosenFeaturesAndLeaguesNarrowTheEvents() {
        // Streaming and PulseBetting map to the tags LiveStreaming and Pulse.
        Config.FEATURES[upcoming] = mutableMapOf("1" to mutableSetOf(Features.Streaming.name, Features.PulseBetting.name))
        // The empty league id is dropped, leaving ('10','12').
        Config.LEAGUES[upcoming] = mutableMapOf("1" to mutableSetOf("10", "", "12"))
        assertEquals(
            "filter=isLive eq false and sportid eq '1' and type eq 'Fixture' and tags/any(s: s in ('LiveStreaming','Pulse')) and leagueId in ('10','12')&\$orderby=leagueOrder",
            APIQueryUtil.getEventsFilter(upcoming, "1")
        )

        // "Without" turns the clause round: events carrying none of the features left unticked.
        Config.FEATURES[upcoming] = mutableMapOf("1" to mutableSetOf(Features.EventWithout.name, Features.Streaming.name))
        // The empty league set again adds no league clause.
        Config.LEAGUES[upcoming] = mutableMapOf("1" to mutableSetOf())
        assertEquals(
            "filter=isLive eq false and sportid eq '1' and type eq 'Fixture' and not(tags/any(s: s in ('MatchTracker','Pulse','FastMarket')))&\$orderby=leagueOrder",
            APIQueryUtil.getEventsFilter(upcoming, "1")
        )

        // The outright tab takes no feature clause.
        Config.FEATURES[outright] = mutableMapOf("1" to mutableSetOf(Features.Streaming.name))
        // Even with a feature chosen, the outright ordinal gets the plain non-live fixture filter.
        assertEquals(
            "filter=isLive eq false and sportid eq '1' and type eq 'Fixture'&\$orderby=leagueOrder",
            APIQueryUtil.getEventsFilter(outright, "1")
        )
    }

    @Test
    fun leagueAndSportQueries() {
        Config.LEAGUES[upcoming] = mutableMapOf("1" to mutableSetOf("7"))
        val leagues = LeaguesQuery(upcoming).apply { sportId = "1" }
        // One chosen league narrows the list with id in ('7'), and the default page size is 20.
        assertEquals(
            "filter=fixturesCount gt 0 and sportId eq '1' and id in ('7')&\$top=20",
            APIQueryUtil.addTop(APIQueryUtil.getLeagueFilter(leagues), leagues.isFromFilter)
        )
        // The filter screen lists every league, a hundred at a time.
        val fromFilter = MoreLeaguesQuery(upcoming, 100).apply { sportId = "1"; isFromFilter = true }
        // With skip 100 this asks for the second page of a hundred.
        assertEquals(
            "filter=fixturesCount gt 0 and sportId eq '1'&\$top=100&\$skip=100",
            APIQueryUtil.addSkip(APIQueryUtil.addTop(APIQueryUtil.getLeagueFilter(fromFilter), true), fromFilter.skip)
        )
        // Live leagues are counted by live fixtures, and sport "0" is limited to the supported
        // list.
        assertEquals(
            "filter=liveFixturesTotalCount gt 0 and sportId in $w88Sports",
            APIQueryUtil.getLeagueFilter(LeaguesQuery(live).apply { sportId = "0" })
        )

        assertEquals("filter=liveFixturesTotalCount gt 0 and id in $w88Sports", APIQueryUtil.getSportFilter(live, true))
        assertEquals("filter=fixturesCount gt 0 and id in $w88Sports", APIQueryUtil.getSportFilter(early, true))
        // Outright sports are counted by outrights and are not limited to the list.
        assertEquals("filter=outrightsTotalCount gt 0", APIQueryUtil.getSportFilter(outright, true))
    }

    @Test
    fun favouritesAskForTheirEventsAndLeagues() {
        // A plain event contributes its id; a row typed LEAGUE contributes its leagueId instead.
        val event = Event(id = "e1")
        val league = Event(leagueId = "L1").apply { rvType = EventItemType.LEAGUE.type }
        val query = FavoriteQuery(events = listOf(event, league))
        // Without a sport id the filter keeps a space before "type".
        assertEquals("filter= type eq 'Fixture' and (id eq 'e1' or leagueId eq 'L1')", APIQueryUtil.getFavoriteFilter(query))
        assertEquals(
            "filter=sportId eq '1' and type eq 'Fixture' and (id eq 'e1' or leagueId eq 'L1')",
            APIQueryUtil.getFavoriteFilter(query, "1")
        )
    }

    @Test
    fun timeWindowPerTab() {
        Config.EARLY_TIME_ZONE = 8
        // The API's date strings are UTC, so the parser uses UTC to match them.
        val api = SimpleDateFormat(DateTimeUtils.apiFormat).apply { timeZone = TimeZone.getTimeZone("UTC") }
        fun millis(s: String?) = api.parse(s!!)!!.time
        val now = System.currentTimeMillis()

        val liveQuery = SportsQuery(live)
        // The live tab has no time window.
        assertNull(APIQueryUtil.getFrom(liveQuery))
        assertNull(APIQueryUtil.getUntil(liveQuery))

        // Upcoming: from now for the chosen number of hours.
        val upcomingQuery = SportsQuery(upcoming).apply { hours = 3 }
        // A 5-second tolerance covers the time between reading now and building the query.
        assertTrue(abs(millis(APIQueryUtil.getFrom(upcomingQuery)) - now) < 5_000)
        assertTrue(abs(millis(APIQueryUtil.getUntil(upcomingQuery)) - now - 3 * 3_600_000) < 5_000)

        // Early: the whole day fromDay days ahead, in the operator's early time zone (GMT+8).
        val today = LocalDate.now(ZoneOffset.UTC)
        val earlyQuery = SportsQuery(early).apply { fromDay = 2 }
        // Example: fromDay 2 at GMT+8 starts at local midnight two days ahead, which is 16:00Z the
        // day before, and ends at 23:59:59 local, or 15:59:59Z that day.
        assertEquals("${today.plusDays(1)}T16:00:00Z", APIQueryUtil.getFrom(earlyQuery))
        assertEquals("${today.plusDays(2)}T15:59:59Z", APIQueryUtil.getUntil(earlyQuery))
        // "More" reaches 180 days further; position 8 stops at the seventh day.
        assertEquals("${today.plusDays(182)}T15:59:59Z", APIQueryUtil.getUntil(earlyQuery.apply { timePos = 7 }))
        assertEquals("${today.plusDays(7)}T15:59:59Z", APIQueryUtil.getUntil(earlyQuery.apply { timePos = 8 }))
    }
}
