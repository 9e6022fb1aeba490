/*
 * Keeps the sport options and a live event list. The options are sorted by order, and at most one
 * is flagged selected. The events are sorted by leagueOrder and may end with a footer entry.
 * setSportOptions replaces the options and reselects one by id. setEvents appends and then adds
 * the footer, while addEvents only appends.
 */
package com.ralbedex.sportsscore.data.dao

import android.util.Log
import com.ralbedex.sportsscore.enum_.EventItemType
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Sport
import com.ralbedex.sportsscore.model.SportList

class LiveMatchesDao {

    companion object {
        val TAG: String = LiveMatchesDao::class.java.simpleName
    }

    /**
     * Expected total of events, set by setDataCount; while it stays 0, any event count counts as
     * all loaded.
     */
    private var dataListCount = 0
    var isAllLoaded = false
        private set

    private val sportOptionList = ArrayList<Sport>()
    val sportOptions: List<Sport>
        get() = sportOptionList
    private val eventList: MutableList<Event> = ArrayList()

    /**
     * Index of the option currently flagged selected, or -1 when none, so setItemSelected can
     * unflag it.
     */
    private var lastSelectedOption = -1

    fun setSportOptions(sportData: SportList, selectedSportId: String?) {
        sportOptionList.clear()
        // the previous index refers to the old list
        lastSelectedOption = -1
        sportOptionList.addAll(sportData.data)
        sportOptionList.sortBy { it.order }
        val position = getPositionFromSportId(selectedSportId)
        setItemSelected(position)
    }

    // index in the sorted option list, so it can be used with setItemSelected
    private fun getPositionFromSportId(selectedSportId: String?): Int {
        // Falls back to the first option when no id matches; with duplicate ids, the last match
        // wins.
        var position = 0
        sportOptionList.forEachIndexed { i, item ->
            if (item.id == selectedSportId) position = i
        }
        return position
    }

    fun setItemSelected(position: Int) {
        if (sportOptionList.isEmpty()) return
        if (lastSelectedOption != -1) sportOptionList[lastSelectedOption].isSelected = false
        lastSelectedOption = position
        sportOptionList[lastSelectedOption].isSelected = true
    }

    fun clearEvents() {
        eventList.clear()
    }

    fun setEvents(events: List<Event>) {
        // Appends without clearing, so replacing the list needs clearEvents first.
        eventList.addAll(events)
        eventList.sortBy { it.leagueOrder }
        addFooterMessage()
    }

    fun addEvents(events: List<Event>) {
        eventList.addAll(events)
        eventList.sortBy { it.leagueOrder }
    }

    private fun addFooterMessage() {
        // Only the last entry is checked, so repeated calls add no second footer at the end.
        if (eventList.last().leagueOrder == EventItemType.FOOTER.type) return
        val event = Event(leagueOrder = EventItemType.FOOTER.type).also { it.rvType = EventItemType.FOOTER.type }
        eventList.add(event)
    }

    fun getEventsWithFooter(): List<Event> {
        return eventList
    }

    val events: List<Event>
        get() = eventList.filter {
            it.rvType != EventItemType.FOOTER.type
        }

    fun setDataCount(eventCount: Int) {
        dataListCount = eventCount
    }

    fun checkDataIsAllLoaded(): Boolean {
        val allEvents = events
        // For example, 20 loaded events against a count of 25 gives false; footer entries are left
        // out of the size.
        isAllLoaded = allEvents.size >= dataListCount
        Log.d(TAG, "allEvents size ${allEvents.size}, dataListCount $dataListCount, isAllLoaded $isAllLoaded")
        return isAllLoaded
    }
}
