/*
 * Holds the events and outright markets of an Events payload. It flags each selection as selected
 * when its id is in the pressed-selection list, and counts markets through collapsedCount. setData
 * rebuilds and sorts both lists, resets the count and empties the pressed list.
 * updatePressedSelection later re-marks every selection from a new pressed list.
 */
package com.ralbedex.sportsscore.data.dao

import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.OutrightMarket
import com.ralbedex.sportsscore.model.Selection

class OutrightDetailDao {

    companion object {
        val TAG: String = OutrightDetailDao::class.java.simpleName
        /**
         * Shared instance, created on first access.
         */
        val instance by lazy { OutrightDetailDao() }
    }

    private val eventList = ArrayList<Event>()
    private val marketList = ArrayList<OutrightMarket>() // each outrightMarket for a market of an event
    private val pressedSelectionList = ArrayList<Selection>()
    /**
     * Starts at the market count and falls by one for each market toggled to collapsed, so 5
     * markets with one collapsed gives 4.
     */
    var collapsedCount = 0

    fun getEvents() : List<Event> = eventList
    fun getMarkets(): List<OutrightMarket> = marketList

    fun setPressedSelections(selections: List<Selection>?) {
        // A null or empty list keeps the previous pressed selections.
        if (selections.isNullOrEmpty()) return
        pressedSelectionList.clear()
        pressedSelectionList.addAll(selections)
    }

    fun setData(events: Events) {
        clearData()
        addData(events)
        eventList.sortBy { it.id }
        marketList.sortBy { it.market.eventId }
        marketList.forEach {
            it.market.selections.sortBy { s -> s.trueOdds }
        }
        collapsedCount = marketList.size
        // Runs after addData, so selections were marked against the pressed list held before this
        // call, which is then emptied.
        setPressedSelectionsDefault()
    }

    private fun setPressedSelectionsDefault() {
        pressedSelectionList.clear()
    }

    private fun setPressedSelection(selection: Selection) {
        // With no pressed selections, every selection is unflagged.
        if (pressedSelectionList.isEmpty()) {
            selection.isSelected = false
            return
        }
        val mappedSelection = pressedSelectionList.firstOrNull { selection.id == it.id }
        selection.isSelected = mappedSelection != null
    }

    private fun addData(events: Events) {
        eventList.addAll(events.data.events)
        events.data.markets.forEach {
            setStatusToSelection(it)
            val outrightMarket = OutrightMarket(it)
            marketList.add(outrightMarket)
        }
    }

    private fun setStatusToSelection(market: Market) {
        market.selections.forEach {
            // Copies the market type id onto each selection before its selected flag is set.
            it.marketType = market.marketType.id
            setPressedSelection(it)
        }
    }

    private fun clearData() {
        eventList.clear()
        marketList.clear()
    }

    fun updateCollapsedMarket(position: Int) {
        marketList[position].isCollapsed = !marketList[position].isCollapsed
        collapsedCount += if (marketList[position].isCollapsed) -1 else (+1)
    }

    fun setAllCollapsed(selected: Boolean) {
        marketList.forEach { it.isCollapsed = selected }
        // Collapsing all sets the count to 0; expanding all sets it back to the market count.
        collapsedCount = if (selected) 0 else marketList.size
    }

    fun updatePressedSelection(pressedSelections: List<Selection>) {
        setPressedSelections(pressedSelections)
        marketList.forEach {
            it.market.selections.forEach { selection ->
                setPressedSelection(selection)
            }
        }
    }

    fun clearPressedSelections() {
        // Only unsets the flags; pressedSelectionList keeps its entries.
        marketList.forEach {
            it.market.selections.forEach { selection ->
                selection.isSelected = false
            }
        }
    }
}
