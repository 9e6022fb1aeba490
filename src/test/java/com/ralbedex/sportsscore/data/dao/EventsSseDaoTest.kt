/*
 * Exercises EventsSseDao.updateEvents and updateMarkets. Each applies one SSE message to two
 * lists: events, which holds every row, and items, which holds the shown rows and lacks the event
 * rows of collapsed leagues. checkType turns the message into the form those methods take. Each
 * call changes the lists in place and returns UpdatedData with a type and a map from a row index
 * in items to a number of rows.
 */
package com.ralbedex.sportsscore.data.dao

import com.ralbedex.sportsscore.enum_.EventItemType
import com.ralbedex.sportsscore.model.Add
import com.ralbedex.sportsscore.model.Change
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.EventsSse
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Remove
import com.ralbedex.sportsscore.model.UpdatedData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A list of one sport as the events list shows it: league L1 with e1, league L2 with e2 and e3. */
class EventsSseDaoTest {
    /**
     * INSTANCE is shared, but each test passes its own lists, built again per test instance.
     */
    private val dao = EventsSseDao.INSTANCE

    private fun row(id: String, league: String, type: EventItemType = EventItemType.EVENT) =
        Event(id = id, leagueId = league, sportId = "1").apply { rvType = type.type }

    private val events = mutableListOf(
        row("L1", "L1", EventItemType.LEAGUE), row("e1", "L1"),
        row("L2", "L2", EventItemType.LEAGUE), row("e2", "L2"), row("e3", "L2")
    )
    /**
     * items is a separate list holding the same Event objects as events, so a change to an event
     * is seen through both lists.
     */
    private val items = events.toMutableList()

    private fun apply(data: EventsSse.Data): UpdatedData? =
        dao.updateEvents(dao.checkType(EventsSse(data))!!, events, items, "1")

    @Test
    fun aChangedEventUpdatesItsRowInPlace() {
        val changed = apply(EventsSse.Data(change = Change(events = listOf(Event(id = "e2", isLive = true, isSuspended = true)))))

        assertEquals(UpdatedData.UPDATE_CHANGE, changed?.type)
        // e2 is row 3 in items. The change sets its live and suspended flags, and its leagueId
        // stays L2 although the change carried none.
        assertEquals(mapOf(3 to 1), changed?.indexNumber)
        assertTrue(items[3].isLive && items[3].isSuspended)
        assertEquals("L2", items[3].leagueId)
    }

    @Test
    fun removingTheLastEventOfALeagueRemovesItsHeaderToo() {
        val removed = apply(EventsSse.Data(remove = Remove(events = listOf("e1"))))

        assertEquals(UpdatedData.UPDATE_REMOVE, removed?.type)
        // e1 is L1's only event, so its header goes too: two rows starting at index 0.
        assertEquals(mapOf(0 to 2), removed?.indexNumber)
        assertEquals(listOf("L2", "e2", "e3"), items.map { it.id })

        val again = apply(EventsSse.Data(remove = Remove(events = listOf("e2"))))
        // e2 still has e3 in its league, so only e2's own row, now at index 1, is removed.
        assertEquals(mapOf(1 to 1), again?.indexNumber)
        assertEquals(listOf("L2", "e3"), items.map { it.id })
    }

    @Test
    fun aRemovedEventLeavesItsLeagueHeaderAndTheOtherEvents() {
        // As the app builds it, a league header is a copy of the league's first event (equal to it).
        events[2] = events[3].copy(startEventDate = "01").apply { rvType = EventItemType.LEAGUE.type }
        items[2] = events[2]

        val removed = apply(EventsSse.Data(remove = Remove(events = listOf("e2"))))

        assertEquals(mapOf(3 to 1), removed?.indexNumber)
        assertEquals(listOf(EventItemType.LEAGUE.type, EventItemType.EVENT.type), events.filter { it.leagueId == "L2" }.map { it.rvType })
        assertEquals(listOf("e3"), events.filter { it.rvType == EventItemType.EVENT.type && it.leagueId == "L2" }.map { it.id })
        // The event row at index 3 is gone. The "e2" left in items is the league header, which
        // copies e2's id.
        assertEquals(listOf("L1", "e1", "e2", "e3"), items.map { it.id })
    }

    @Test
    fun removingTheOnlyEventOfACollapsedLeagueRemovesOnlyItsHeader() {
        items.remove(events[1]) // L1 collapsed: its header stays, its event row is hidden

        val removed = apply(EventsSse.Data(remove = Remove(events = listOf("e1"))))

        // e1's row is not in items, so only L1's header at index 0 is removed.
        assertEquals(mapOf(0 to 1), removed?.indexNumber)
        assertEquals(listOf("L2", "e2", "e3"), items.map { it.id })
    }

    @Test
    fun streamedMarketsChangeOnlyTheirOwnEventsRow() {
        items.remove(events[1]) // L1 collapsed, so e2 and e3 sit one row higher than in events
        // e3 already holds m3, which shows whether edits to e2's markets leave other rows alone.
        events[4].markets.add(Market(id = "m3", eventId = "e3"))

        val markets = { data: EventsSse.Data -> dao.updateMarkets(dao.checkType(EventsSse(data))!!, items, events) }

        // Markets are matched to rows by eventId. After the collapse e2 is items row 2, so the
        // range is one row at 2.
        assertEquals(mapOf(2 to 1), markets(EventsSse.Data(add = Add(markets = listOf(Market(id = "m1", eventId = "e2"))))).indexNumber)
        // A second add for e2 appends m2 after m1 on the same row.
        markets(EventsSse.Data(add = Add(markets = listOf(Market(id = "m2", eventId = "e2")))))
        assertEquals(listOf("m1", "m2"), items[2].markets.map { it.id })

        // Removal by market id touches only e2's row; e3 keeps m3.
        assertEquals(mapOf(2 to 1), markets(EventsSse.Data(remove = Remove(markets = listOf("m1")))).indexNumber)
        assertEquals(listOf("m2"), items[2].markets.map { it.id })
        assertEquals(listOf("m3"), items[3].markets.map { it.id })
    }

    @Test
    fun anAddedEventJoinsItsLeagueAtTheEnd() {
        val added = apply(EventsSse.Data(add = Add(events = listOf(Event(id = "e4", leagueId = "L2", sportId = "1")))))

        assertEquals(UpdatedData.UPDATE_ADD, added?.type)
        // e4 belongs to L2, whose rows end the list, so it lands at index 5 in items, and events
        // grows to six rows.
        assertEquals(mapOf(5 to 1), added?.indexNumber)
        assertEquals("e4", items.last().id)
        assertEquals(6, events.size)
    }
}
