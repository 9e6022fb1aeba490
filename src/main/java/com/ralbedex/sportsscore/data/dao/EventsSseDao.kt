/*
 * Applies pushed updates to two lists of Event rows. `events` is the full flattened list of sport
 * headers, league headers and event rows. `items` holds the rows currently shown. checkType must
 * run first: it stores one of six type codes in sse.data, and updateEvents or updateMarkets branch
 * on that code and handle only the first entry of the matching list. Each change edits both lists
 * in place and returns an UpdatedData whose indexNumber maps a start position in items to a count
 * of rows. Sorting, id collection and a reflective field copy support these updates.
 */
package com.ralbedex.sportsscore.data.dao

import android.util.Log
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.enum_.EventItemType
import com.ralbedex.sportsscore.enum_.TabType
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.EventsSse
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.model.UpdatedData
import com.ralbedex.sportsscore.util.OddsUtils
import java.lang.reflect.ParameterizedType

/**
 * Keeps no per-call state apart from two comparators, so the caller owns both lists and every
 * method mutates the lists it is handed.
 */
class EventsSseDao {

    companion object {
        val TAG: String = EventsSseDao::class.java.simpleName
        val INSTANCE: EventsSseDao by lazy { EventsSseDao() }

        /**
         * The codes are written into sse.data.type by checkType and read back by the dispatchers.
         * Codes 0, 2 and 4 are handled by updateEvents, and codes 1, 3 and 5 by updateMarkets.
         */
        private const val TYPE_ADD_EVENT = 0
        private const val TYPE_ADD_MARKET = 1
        private const val TYPE_CHANGE_EVENT = 2
        private const val TYPE_CHANGE_MARKET = 3
        private const val TYPE_REMOVE_EVENT = 4
        private const val TYPE_REMOVE_MARKET = 5
    }

    /**
     * The branches are checked in a fixed priority: change events, change markets, add events, add
     * markets, remove events, remove markets. For example, a payload with both change.events and
     * add.markets gets TYPE_CHANGE_EVENT, so its added markets are never applied. The type is set
     * on the passed object, the same object is returned, and null means all six lists were empty.
     */
    fun checkType(sse: EventsSse): EventsSse? {
        sse.data.apply {
            when {
                change.events.isNotEmpty() -> type =
                    TYPE_CHANGE_EVENT
                change.markets.isNotEmpty() -> type =
                    TYPE_CHANGE_MARKET
                add.events.isNotEmpty() -> type =
                    TYPE_ADD_EVENT
                add.markets.isNotEmpty() -> type =
                    TYPE_ADD_MARKET
                remove.events.isNotEmpty() -> type =
                    TYPE_REMOVE_EVENT
                remove.markets.isNotEmpty() -> type =
                    TYPE_REMOVE_MARKET
                else -> return null
            }
        }
        return sse
    }

    /**
     * Because checkType only picks a list that is non-empty, index 0 exists whenever checkType ran
     * first. Market codes and unknown codes return a default UpdatedData without touching either
     * list.
     */
    fun updateEvents(sse: EventsSse, events: MutableList<Event>, items: MutableList<Event>, sportId: String): UpdatedData? {
        val data = sse.data.copy()
        return when (sse.data.type) {
            TYPE_ADD_EVENT -> addEvent( sportId, data.add.events[0], events, items)
            TYPE_CHANGE_EVENT -> changeEvent(data.change.events[0], events, items)
            TYPE_REMOVE_EVENT -> removeEvent(sportId, data.remove.events[0], events, items)
            else -> UpdatedData()
        }
    }

    /**
     * A sport header is looked up or created only when sportId is "0", and a league header is
     * created whenever events has none with this leagueId. Headers are appended before the event,
     * so the new rows reach items as sport, league, event, and addNewItemToLast folds them into
     * one range.
     */
    private fun addEvent(sportId: String, newEvent: Event, events: MutableList<Event>, items: MutableList<Event>): UpdatedData? {
        val updatedData = UpdatedData()
        updatedData.type = "add"

        // This stays -1 when the sport header was just created, so the new event then keeps its
        // own isSelected value.
        var sportIndex = -1
        if (sportId == "0") {
            sportIndex = findMappedSportIndex(newEvent, events)
            if (sportIndex == -1) addNewSportItem(items, addNewSportEvent(newEvent, events), updatedData)
        }
        val leagueIndex = findMappedLeagueIndex(newEvent, events)
        if (leagueIndex == -1) addNewLeagueItem(items, addNewLeagueEvent(newEvent, events), updatedData)

        // The event inherits the selection state of its existing sport header, which decides in
        // addNewEventItem whether it is shown.
        if (sportIndex != -1) newEvent.isSelected = events[sportIndex].isSelected
        events.add(newEvent)
        addNewEventItem(items, newEvent, updatedData)
        return updatedData
    }

    /**
     * The header is a copy of the event, so it shares the event's id and sportId. That is why
     * event lookups also filter on rvType. liveGameState is made non-null when the event has none.
     */
    private fun addNewLeagueEvent(newEvent: Event, events: MutableList<Event>): Event {
        var league: Event = if (newEvent.liveGameState == null) {
            newEvent.copy(startEventDate = "01", liveGameState = Event.LiveGameState())
        }
        else {
            newEvent.copy(startEventDate = "01")
        }
        // The rvType tag is what separates this header from the event it was copied from.
        league.rvType = EventItemType.LEAGUE.type
        events.add(league)
        return league
    }

    private fun addNewSportEvent(newEvent: Event, events: MutableList<Event>): Event {
        // A header with startEventDate "00" sorts before a league header's "01" when both orders
        // match in sortByLeagueComparator.
        val sport = newEvent.copy(startEventDate = "00", leagueId = "00")
        sport.rvType = EventItemType.SPORT.type
        events.add(sport)
        return sport
    }

    /**
     * Returns the first LEAGUE row with the same leagueId, or -1 if there is none.
     */
    private fun findMappedLeagueIndex(newEvent: Event, events: MutableList<Event>): Int {
        var mappedLeagueIndex = -1
        for ((index, event) in events.withIndex()) {
            if (newEvent.leagueId == event.leagueId && event.rvType == EventItemType.LEAGUE.type) {
                mappedLeagueIndex = index
                break
            }
        }
        return mappedLeagueIndex
    }

    /**
     * Returns the first SPORT row with the same sportId, or -1 if there is none.
     */
    private fun findMappedSportIndex(newEvent: Event, events: MutableList<Event>): Int {
        var mappedSportIndex = -1
        for ((index, event) in events.withIndex()) {
            if (newEvent.sportId == event.sportId && event.rvType == EventItemType.SPORT.type) {
                mappedSportIndex = index
                break
            }
        }
        return mappedSportIndex
    }

    /**
     * Only rows with isSelected true are appended to items and counted in updatedData.
     */
    private fun addNewEventItem(items: MutableList<Event>, newEvent: Event, updatedData: UpdatedData) {
        if (newEvent.isSelected) {
            items.add(newEvent)
            addNewItemToLast(items, updatedData)
        }
    }

    /**
     * With zero or one row in items, no league header is shown. Otherwise the header goes through
     * addNewEventItem, so it still needs isSelected.
     */
    private fun addNewLeagueItem(items: MutableList<Event>, league: Event, updatedData: UpdatedData) {
        val allItemsCollapsed = items.size <= 1
        if (allItemsCollapsed) {
            return
        } else {
            addNewEventItem(items, league, updatedData)
        }
    }

    /**
     * A new sport header is appended whenever items has more than one row, whatever its isSelected
     * value.
     */
    private fun addNewSportItem(items: MutableList<Event>, sport: Event, updatedData: UpdatedData) {
        val allItemsExpand = items.size > 1
        if (allItemsExpand) {
            items.add(sport)
            addNewItemToLast(items, updatedData)
        }
    }

    /**
     * Worked example: items has 9 rows. The sport header is appended, so key 9 maps to 1. The
     * league header bumps it to 2, and the event bumps it to 3. The result reports 3 rows inserted
     * at index 9. Only one key is ever created per add, so last() is always that key.
     */
    private fun addNewItemToLast(items: MutableList<Event>, updatedData: UpdatedData) {
        if (updatedData.indexNumber.keys.isNotEmpty()) {
            val lastKey = updatedData.indexNumber.keys.last()
            updatedData.indexNumber[lastKey] = updatedData.indexNumber[lastKey]!! + 1
        }
        else {
            updatedData.indexNumber[items.size - 1] = 1
        }
    }

    /**
     * Header rows share the event's id, so the rvType check makes sure the real event row is
     * updated. When no row matches, the update is logged and a default result is returned.
     */
    private fun changeEvent(newEvent: Event, events: MutableList<Event>, items: MutableList<Event>): UpdatedData? {
        val mappedEvent = events.firstOrNull { it.id == newEvent.id && it.rvType == EventItemType.EVENT.type }
        return mappedEvent?.let {
            updateEvent(it, newEvent)
            updateItem(items, it)
        } ?: mappedEventEmpty(newEvent.id)
    }

    /**
     * The items row is replaced by the very object held in events, so both lists share that
     * instance afterwards. The result is empty when the event is not shown.
     */
    private fun updateItem(items: MutableList<Event>, mappedEvent: Event): UpdatedData {
        val index = findItemIndexByMappedEvent(items, mappedEvent)
        // Update items
        return if (index != -1) {
            items[index] = mappedEvent
            UpdatedData().apply {
                type = "change"
                indexNumber[index] = 1
            }
        } else UpdatedData()
    }

    private fun findItemIndexByMappedEvent(items: MutableList<Event>, mappedEvent: Event): Int {
        for ((i, item) in items.withIndex()) {
            if (mappedEvent.id == item.id && item.rvType == EventItemType.EVENT.type) {
                return i
            }
        }
        return -1
    }

    /**
     * Checks the widest removal first. If sportId is "0" and the sport has only this one event,
     * the sport, league and event rows are all removed. Otherwise, if the league has only this
     * event, the league header and event are removed. Otherwise only the event row goes. The
     * conditions also do the removal from events, and the && means the sport check runs only for
     * sportId "0".
     */
    private fun removeEvent(sportId: String, removedId: String, events:
    MutableList<Event>, items: MutableList<Event>): UpdatedData? {
        val mappedEvent = events.firstOrNull { it.id == removedId && it.rvType == EventItemType.EVENT.type }
        mappedEvent?.let {
            return when {
                sportId == "0" && removeMappedSportEvents(it, events) -> removeMappedSportItems(it, items)
                removeMappedLeagueEvents(it, events) -> removeMappedLeagueItems(it, items)
                else -> {
                    events.removeAll { event -> event === it } // Remove the event row itself, not its equal league header
                    removeMappedEventItem(it, items)
                }
            }
        } ?: run {
            Log.e(TAG, "找不到removed event/market對應的event id, removed id $removedId}")
            return UpdatedData()
        }
    }

    /**
     * The scan keeps the last matching event row, removes it, and reports one row removed at that
     * index.
     */
    private fun removeMappedEventItem(mappedEvent: Event, items: MutableList<Event>): UpdatedData {
        val updatedData = UpdatedData().apply { type = "remove" }
        // 刪除items中對應event
        var removedEventIndex = -1
        for ((index, event) in items.withIndex()) { // 找出被刪除event index
            if (mappedEvent.id == event.id && event.rvType == EventItemType.EVENT.type) {
                removedEventIndex = index
            }
        }
        if (removedEventIndex != -1) {
            items.removeAt(removedEventIndex)
            updatedData.indexNumber[removedEventIndex] = 1
        }
        return updatedData
    }

    /**
     * Example: the league header is at 4 and this event is at 5. Index 5 is removed, then 4, and
     * indexNumber[4] becomes 2. If row 5 belongs to another event, only the header goes and the
     * count is 1.
     */
    private fun removeMappedLeagueItems(mappedEvent: Event, items: MutableList<Event>): UpdatedData {
        val updatedData = UpdatedData().apply { type = "remove" }
        // 刪除items中對應league及其event
        var removedLeagueIndex = -1
        for ((index, event) in items.withIndex()) { // 找出被刪除league index
            if (event.leagueId == mappedEvent.leagueId && event.rvType == EventItemType.LEAGUE.type) {
                removedLeagueIndex = index
            }
        }
        if (removedLeagueIndex != -1) {
            // Removes the header and, when it is this event's row, the row right after it, highest
            // index first so the lower index does not shift. The count recorded is the rows removed.
            var removedItems = 0
            for (i in removedLeagueIndex + 1 downTo removedLeagueIndex) {
                if (i == removedLeagueIndex || (i < items.size && items[i].id == mappedEvent.id && items[i].rvType == EventItemType.EVENT.type)) {
                    items.removeAt(i)
                    removedItems++
                }
            }
            updatedData.indexNumber[removedLeagueIndex] = removedItems
        }
        return updatedData
    }

    /**
     * The last matching SPORT row is used as the start of the range.
     */
    private fun removeMappedSportItems(mappedEvent: Event, items: MutableList<Event>): UpdatedData {
        val updatedData = UpdatedData().apply { type = "remove" }
        // 刪除items中對應sport及其league、event
        var removedSportIndex = -1
        for ((index, event) in items.withIndex()) { // 找出被刪除sport index
            if (event.sportId == mappedEvent.sportId && event.rvType == EventItemType.SPORT.type) {
                removedSportIndex = index
            }
        }
        if (removedSportIndex != -1) { // when sport index in items
            var removedItems = 0
            // Removes up to three rows (sport, league, event) from the header down, only rows of
            // this sport, so the count recorded drops below 3 when fewer of them follow.
            for (i in removedSportIndex + 2 downTo removedSportIndex) { // remove items
                // The bounds check covers a header sitting near the end of items, where fewer than
                // two rows follow it.
                if (i < items.size && items[i].sportId == mappedEvent.sportId) {
                    items.removeAt(i)
                    removedItems++
                }
            }
            updatedData.indexNumber[removedSportIndex] = removedItems
        }
        return updatedData
    }

    /**
     * This runs before the event row is removed, so the event is one of the counted rows. A size
     * of 2 means it is the league's last event. For example, a league with two events has 3 rows,
     * so false is returned and nothing is removed.
     */
    private fun removeMappedLeagueEvents(mappedEvent: Event, events: MutableList<Event>): Boolean {
        // 刪除events中對應league及其event
        val mappedLeagueEvents = events.filter { it.leagueId == mappedEvent.leagueId }
        val leagueOnly = mappedLeagueEvents.size == 2 // if mapped league events only have league header and event item
        if (leagueOnly) {
            events.removeAll { it.leagueId == mappedEvent.leagueId }
            return true
        }
        return false
    }

    /**
     * Example: a sport with two events in one league has 4 matching rows, so false is returned.
     * The league check then also sees 3 rows and fails, and only the event row is removed.
     */
    private fun removeMappedSportEvents(mappedEvent: Event, events: MutableList<Event>): Boolean {
        // 刪除events中對應sport及其league、event
        val mappedSportEvents = events.filter { it.sportId == mappedEvent.sportId }
        val sportOnly = mappedSportEvents.size == 3 // if mapped sport events only have sport header, league header, and event item
        if (sportOnly) {
            events.removeAll { it.sportId == mappedEvent.sportId }
            return true
        }
        return false
    }

    /**
     * The fields are updated on the existing object, so every list holding that instance sees the
     * change. A totalMarketsCount of -1 or an empty status keeps the old value. score, isLive,
     * liveGameState and isSuspended are always overwritten, even with null, and offset is reset to
     * 0.
     */
    private fun updateEvent(mappedEvent: Event, newEvent: Event) {
        mappedEvent.apply {
            totalMarketsCount = checkDataNull(totalMarketsCount, newEvent.totalMarketsCount) as Int
            status = checkDataNull(status, newEvent.status) as String
            score = newEvent.score
            isLive = newEvent.isLive
            liveGameState = newEvent.liveGameState
            isSuspended = newEvent.isSuspended
            offset = 0
        }
    }

    /**
     * Note the parameter order here is items, then events, the reverse of updateEvents. Only the
     * first market of the chosen list is applied.
     */
    fun updateMarkets(sse: EventsSse, items: MutableList<Event>, events: MutableList<Event>): UpdatedData {
        return when (sse.data.type) {
            TYPE_ADD_MARKET -> addMarket(sse.data.add.markets[0], items, events)
            TYPE_CHANGE_MARKET -> changeMarket(sse.data.change.markets[0], items, events)
            TYPE_REMOVE_MARKET -> removeMarket(sse.data.remove.markets[0], items, events)
            else -> UpdatedData()
        }
    }

    /**
     * A market whose id already exists on the event is only logged. It is still appended, so the
     * event can end up holding both copies.
     */
    private fun addMarket(newMarket: Market, items: MutableList<Event>, events: MutableList<Event>): UpdatedData {
        val mappedEvent = events.firstOrNull { it.id == newMarket.eventId && it.rvType == EventItemType.EVENT.type }
        mappedEvent?.let { event ->
            val market = event.markets.firstOrNull { it.id == newMarket.id }
            market?.let {
                Log.e(TAG, "新增new market，找到相同id ${newMarket.id}, event id ${newMarket.eventId}")
            }
            return addItemMarket(event, newMarket, items)
        } ?: run { return mappedEventEmpty(newMarket.eventId) }
    }

    /**
     * The scan keeps the last items row whose id equals the event's id.
     */
    private fun addItemMarket(mappedEvent: Event, newMarket: Market, items: MutableList<Event>): UpdatedData {
        mappedEvent.markets.add(newMarket)
        // find item index
        var index = -1
        for ((i, item) in items.withIndex()) {
            if (item.id == mappedEvent.id) {
                index = i
            }
        }
        // items add market
        return if (index != -1) {
            if (items[index].markets !== mappedEvent.markets) items[index].markets.add(newMarket)
            UpdatedData().apply {
                type = "change"
                indexNumber[index] = 1
            }
        } else UpdatedData()
    }

    /**
     * The existing market is matched by marketType.id, not by market id, and is updated in place
     * before the shown row is refreshed.
     */
    private fun changeMarket(newMarket: Market, items: MutableList<Event>, events: MutableList<Event>): UpdatedData {
        val mappedEvent = events.firstOrNull { it.id == newMarket.eventId && it.rvType == EventItemType.EVENT.type }
        mappedEvent?.let { event ->
            val mappedMarket = event.markets.firstOrNull { it.marketType.id == newMarket.marketType.id }
            mappedMarket?.run {
                updateMarket(this, newMarket)
                return  updateItemMarket(items, this)
            } ?: run { return mappedMarketEmpty(newMarket, event) }
        } ?: run { return mappedEventEmpty(newMarket.eventId) }
    }

    /**
     * The shared fallback for an unknown event id. It logs the id and returns a default
     * UpdatedData.
     */
    private fun mappedEventEmpty(eventId: String): UpdatedData {
        Log.e(TAG, "找不到new event/market對應的event id, new event id $eventId}")
        return UpdatedData()
    }

    /**
     * Dumps the event's market ids and type ids to the log to help trace why no market matched.
     */
    private fun mappedMarketEmpty(newMarket: Market, mappedEvent: Event): UpdatedData {
        Log.e(TAG, "changeMarket 找不到new market對應的id, new market id ${newMarket.id}, ${newMarket.marketType.id}")
        Log.e(TAG, "changeMarket mappedEvent ${mappedEvent.isSuspended}, markets ${mappedEvent.markets.size}")
        for (market in mappedEvent.markets) {
            Log.e(TAG, "all markets - market id ${market.id}, ${market.marketType.id}")
        }
        return UpdatedData()
    }

    /**
     * The row is reported as changed once the event row is found, even when no market of the same
     * marketType.id exists in it.
     */
    private fun updateItemMarket(items: MutableList<Event>, mappedMarket: Market): UpdatedData {
        val mappedEventIndex = findItemIndexByMappedMarket(items, mappedMarket)
        return if (mappedEventIndex != -1) {
            val mappedMarketIndex = findMarketIndexByMappedMarket(items[mappedEventIndex], mappedMarket)
            if (mappedMarketIndex != -1) {
                items[mappedEventIndex].markets[mappedMarketIndex] = mappedMarket
            }
            UpdatedData().apply {
                type = "change"
                indexNumber[mappedEventIndex] = 1
            }
        } else UpdatedData()
    }

    private fun findMarketIndexByMappedMarket(item: Event, mappedMarket: Market): Int {
        return item.markets.indexOfFirst { it.marketType.id == mappedMarket.marketType.id }
    }

    private fun findItemIndexByMappedMarket(items: MutableList<Event>, mappedMarket: Market): Int {
        return items.indexOfFirst {
            it.id == mappedMarket.eventId && it.rvType == EventItemType.EVENT.type
        }
    }

    /**
     * When both markets have selections, the non-list fields are copied and each selection is then
     * merged one by one, so every selection gets its odds status. Otherwise a full copy replaces
     * the selections list, but only when the new one is non-null, since copy skips null fields.
     */
    private fun updateMarket(mappedMarket: Market, newMarket: Market) {
        if(!mappedMarket.selections.isNullOrEmpty() && !newMarket.selections.isNullOrEmpty()) {
            copy(newMarket, mappedMarket, false)
            updateSelections(newMarket, mappedMarket)
        }
        else copy(newMarket, mappedMarket, true)
    }

    /**
     * Selections are matched by id first, then by outcomeType as a fallback. A selection that
     * matches neither is only logged and is never appended.
     */
    private fun updateSelections(newMarket: Market, mappedMarket: Market) {
        for (newSelection in newMarket.selections) {
            val mappedSelection = mappedMarket.selections.firstOrNull { it.id == newSelection.id }
            mappedSelection?.run {
                updateSelection(this, newSelection)
            } ?: run {
                val byOutcome = mappedMarket.selections.firstOrNull { it.outcomeType == newSelection.outcomeType }
                byOutcome?.run {
                    updateSelection(this, newSelection)
                } ?: run { mappedSelectionEmpty(newSelection, mappedMarket) }
            }
        }
    }

    /**
     * The odds status must be computed before the copy, because the copy overwrites the old odds
     * that it compares against.
     */
    private fun updateSelection(mappedSelection: Selection, newSelection: Selection) {
        mappedSelection.apply {
            updateOddsStatus = OddsUtils.instance.checkOddsStatus(mappedSelection, newSelection)
        }
        // The isFully false flag skips any Selection list fields during the copy.
        copy(newSelection, mappedSelection, false)
    }

    /**
     * Logs the unmatched selection and every selection of the market it was checked against.
     */
    private fun mappedSelectionEmpty(newSelection: Selection, mappedMarket: Market) {
        Log.e(TAG, "event id ${mappedMarket.eventId}")
        Log.e(TAG, "updateSelections 找不到new selection對應的selection id, new selection id ${newSelection.id}, market id ${newSelection.marketId}, outcomeType ${newSelection.outcomeType}, group ${newSelection.group}")
        for (selection in mappedMarket.selections) {
            Log.e(TAG, "mappedMarket - selection id ${selection.id}, market id ${selection.marketId}, outcomeType ${selection.outcomeType}, group ${selection.group}")
        }
    }

    /**
     * The market is removed from events first, whether or not the event is shown. The items row is
     * then cleaned by id. If that row shares the same list, removeAll simply finds nothing more to
     * remove.
     */
    private fun removeMarket(removedId: String, items: MutableList<Event>, events: MutableList<Event>): UpdatedData {
        val position = getMappedRemovedMarketIndex(removedId, events)
        return if (position.first != -1 && position.second != -1) {
            // The shown row is found before removal, using the id of the event that owns the
            // market.
            val itemIndex = items.indexOfFirst { it.id == events[position.first].id && it.rvType == EventItemType.EVENT.type }
            events[position.first].markets.removeAt(position.second)
            // Returns an empty update when items has no row for that event.
            if (itemIndex == -1) {
                return UpdatedData()
            }
            items[itemIndex].markets.removeAll { it.id == removedId }
            UpdatedData().apply {
                type = "change"
                indexNumber[itemIndex] = 1
            }
        } else {
            Log.e(TAG, "找不到要remove的market id $removedId")
            UpdatedData()
        }
    }

    /**
     * Searches every row, headers included, in list order, and returns the first (row index,
     * market index) pair, or (-1, -1) when no market has that id.
     */
    private fun getMappedRemovedMarketIndex(removedId: String, events: MutableList<Event>): Pair<Int, Int> {
        for ((i, event) in events.withIndex()) {
            for ((j, market) in event.markets.withIndex()) {
                if (market.id == removedId) {
                    return Pair(i, j)
                }
            }
        }
        return Pair(-1, -1)
    }

    /**
     * -1 for an Int and "" for a String mean "no value" and keep the old value. A new value of any
     * other type, null included, yields 0.
     */
    private fun checkDataNull(old: Any?, new: Any?): Any? {
        return when (new) {
            is Int -> { if (new == -1) old else new }
            is String -> { if (new == "") old else new }
            else -> 0
        }
    }

    /**
     * Copies each field declared directly on the runtime class of `new` into `old`, skipping
     * fields that are null in `new`. It returns the mutated `old`, or null without copying when
     * the two runtime classes differ. Inherited fields are not visited, because Java's
     * getDeclaredFields excludes them.
     */
    fun <T : Any> copy(new: T, old: T, isFully: Boolean): T? {
        if (new::class != old::class) return null
        for (field in new::class.java.declaredFields) {
            // Setting isAccessible lets the copy read and write private backing fields.
            field.isAccessible = true
            if (field.get(new) == null) {
                continue
            }
            // when not copying fully, keep the old selection lists
            if (!isFully && field.type.isAssignableFrom(ArrayList::class.java) && field.genericType is ParameterizedType) {
                val fieldClass = (field.genericType as ParameterizedType).actualTypeArguments[0]
                if (fieldClass.toString() == Selection::class.java.toString()) {
                    continue
                }
            }
            field[old] = field[new]
        }
        return old
    }

    /**
     * getIdsFromItems
     * @param items 所有items
     * @param conditionType League or Sport
     */
    fun getIdsFromItems(items: MutableList<Event>, conditionType: Int): MutableSet<String> {
        // Collects leagueId values when conditionType is the LEAGUE type, and sportId values for
        // any other type, from rows whose rvType equals conditionType. The set drops duplicates,
        // and an empty list gives an empty set.
        val idSet = mutableSetOf<String>()
        if (items.isNotEmpty()) {
            items.filter { item -> item.rvType == conditionType }.forEach {
                when (conditionType) {
                    EventItemType.LEAGUE.type -> idSet.add(it.leagueId)
                    else -> idSet.add(it.sportId)
                }
            }
        }
        return idSet
    }

    /**
     * sortData
     * @param events 所有events
     * @param tabPosition
     */
    fun sortData(events: MutableList<Event>, tabPosition: Int) {
        // Favorites take precedence. Live and outright tabs, or the league preference, sort by
        // league, and every other tab sorts by start date.
        when {
            tabPosition == TabType.FAVORITE.ordinal -> sortByFavorite(events) // 我的最愛唯一順序
            checkPreferenceSortOrTabPosition(tabPosition) -> sortByLeague(events) // 實況、冠軍賽事或偏好league排序
            else -> sortByDateTime(events) // 其餘Tab皆為DateTime
        }
    }

    /**
     * startEventDate is compared as text, so the order depends on the string format. Equal dates
     * fall back to comparing ids as strings, which keeps the order stable.
     */
    private val sortByDateTimeComparator = Comparator<Event> { o1, o2 ->
        when {
            o1.startEventDate == o2.startEventDate -> o1.id.compareTo(o2.id) // 開賽時間相同，依id排序
            else -> o1.startEventDate.compareTo(o2.startEventDate) // 開賽時間早 排前面
        }
    }

    /**
     * compareByDescending puts live events (true) before non-live ones. Ties are then ordered by
     * the league or date comparator, depending on Config.EVENTS_SORT.
     */
    private fun sortByFavorite(events: MutableList<Event>) {
        var sortFav = compareByDescending(Event::isLive)
        sortFav = if (Config.EVENTS_SORT == "league") sortFav.then(sortByLeagueComparator)
        else sortFav.then(sortByDateTimeComparator)
        events.sortWith(sortFav)
    }

    private fun sortByDateTime(events: MutableList<Event>) {
        events.sortWith(sortByDateTimeComparator)
    }

    /**
     * checkPreferenceSortOrTabPosition
     * @param tabPosition
     * @return true when sorting by league
     */
    fun checkPreferenceSortOrTabPosition(tabPosition: Int): Boolean {
        // Returns true for the live and outright tabs whatever the preference, and otherwise only
        // when Config.EVENTS_SORT is "league".
        return when (tabPosition) {
            TabType.LIVE.ordinal -> true // 實況恆為league
            TabType.OUTRIGHT.ordinal -> true // 冠軍賽事恆為league
            else -> Config.EVENTS_SORT == "league"
        }
    }

    private fun sortByLeague(events: MutableList<Event>) {
        events.sortWith(sortByLeagueComparator)
    }

    /**
     * Orders by sportOrder, then leagueOrder, then startEventDate as text, then rvType, all
     * ascending. Because headers copy their event's orders, a sport header dated "00" lands before
     * its league header dated "01".
     */
    private val sortByLeagueComparator = Comparator<Event> { o1, o2 ->
        when {
            o2.sportOrder == o1.sportOrder -> {
                when {
                    o2.leagueOrder == o1.leagueOrder -> {
                        when {
                            o1.startEventDate == o2.startEventDate -> o1.rvType - o2.rvType // 開賽時間相同 依rvType排序
                            else -> o1.startEventDate.compareTo(o2.startEventDate) // 開賽時間早 排前面
                        }
                    }
                    else -> o1.leagueOrder - o2.leagueOrder
                }
            }
            else -> o1.sportOrder - o2.sportOrder
        }
    }

}
