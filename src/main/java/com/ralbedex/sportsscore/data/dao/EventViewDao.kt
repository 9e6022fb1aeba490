/*
 * Keeps the market list and market-group tabs for one event screen, and applies server-sent add,
 * change and remove messages to them. The master list `markets` holds every non-hidden market.
 * `marketsByGroup` is what the view shows: it is the same list object when the selected group is
 * ALL, or a separate filtered copy otherwise. groupAndSortMarkets reorders `marketsByGroup` in
 * place, so in ALL mode it also reorders the master list. SSE handlers return row indices in the
 * view list, and setMarketGroups must run before market counts are added to the group names.
 */
package com.ralbedex.sportsscore.data.dao

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.model.DataCount
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.MarketSse
import com.ralbedex.sportsscore.model.Markets
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.util.OddsUtils
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType

@Suppress("unused", "unused")
class EventViewDao {

    companion object {
        /**
         * Id of the synthetic "all markets" group; comparing marketGroupId with it decides whether
         * the view aliases the master list or a filtered copy.
         */
        const val ALL = "0"
        val TAG = EventViewDao::class.java.simpleName
    }

    /**
     * Returns the backing list itself, so later clears, removals and renames show through to any
     * holder.
     */
    fun getMarketGroups(): List<Event.MarketGroup> =
        _marketGroups
    private val _marketGroups = ArrayList<Event.MarketGroup>()
    private val markets = mutableListOf<Market>()
    /**
     * Starts as the very same instance as markets, which matches the initial ALL selection.
     */
    private var marketsByGroup : MutableList<Market> = markets
    private var marketGroupId: String = ALL
    private val mParticipants = ArrayList<Event.Participant>()
    /**
     * Total reported by setDataCount; checkAllLoaded compares it with the stored market count.
     */
    var dataCount = 0
        private set

    val participants : List<Event.Participant>
        get() = mParticipants

    fun getMarkets() : List<Market> {
        return marketsByGroup
    }

    fun getMarketSize(): Int =
        marketsByGroup.size

    /**
     * Only re-filters; the filtered copy keeps master-list order until groupAndSortMarkets runs.
     */
    fun setMarketGroupId(marketGroupId: String) {
        this.marketGroupId = marketGroupId
        setMarketsByGroup()
    }

    /**
     * Replaces the tabs with the event's groups plus a selected ALL entry at index 0 with order 0.
     * sortBy is stable, so ALL stays ahead of other order-0 groups, though any negative order
     * would come before it.
     */
    fun setMarketGroups(event: Event, allName: String) {
        val marketGroups = event.marketGroups
        _marketGroups.clear()
        _marketGroups.addAll(marketGroups)
        addAllOption(allName)
        if (_marketGroups.size > 1) {
            _marketGroups.sortBy { m -> m.order }
        }
    }

    /**
     * Needs an exact match, so a name already carrying a count suffix, such as Main(3), comes back
     * unchanged, as does any unknown name.
     */
    fun getTranslatedName(context: Context, name: String): String {
        when(name) {
            "Halves" -> { return context.getString(R.string.event_view_halves) }
            "Specials" -> { return context.getString(R.string.event_view_specials) }
            "Period" -> { return context.getString(R.string.event_view_periods) }
            "Corners" -> { return context.getString(R.string.event_view_corners) }
            "League Bet Markets" -> { return context.getString(R.string.event_view_league_bet_markets) }
            "Extra Time" -> { return context.getString(R.string.event_view_extra_time) }
            "Match Specials" -> { return context.getString(R.string.event_view_match_specials) }
            "Quarters" -> { return context.getString(R.string.event_view_quarters) }
            "Penalties" -> { return context.getString(R.string.event_view_penalties) }
            "Set" -> { return context.getString(R.string.event_view_set) }
            "Main" -> { return context.getString(R.string.event_view_main) }
            "Sets" -> { return context.getString(R.string.event_view_sets) }
            "Fast Markets" -> { return context.getString(R.string.event_view_fast_markets) }
            "Cards" -> { return context.getString(R.string.event_view_cards) }
            "Goals" -> { return context.getString(R.string.event_view_goals) }
            "Match" -> { return context.getString(R.string.event_view_match) }
            "Overtime" -> { return context.getString(R.string.event_view_overtime) }
            "Players" -> { return context.getString(R.string.event_view_players) }
            "Fulltime" -> { return context.getString(R.string.event_view_full_time) }
            "General" -> {return context.getString(R.string.event_view_general)}
        }
        return name

    }

    /**
     * Returns the index of the last selected group, or 0 if none is selected, and also removes
     * that group from _marketGroups. With no markets, every group is cleared instead and 0 is
     * returned.
     */
    fun getSelectedPositionOfMarketGroups() : Int {
        var result = 0
        if (markets.isEmpty()) {
            _marketGroups.clear()
            return result
        }
        _marketGroups.forEachIndexed { index, item ->
            if (item.isSelected) {
                result = index
            }
        }
        _marketGroups.removeAt(result)
        return result
    }

    private fun addAllOption(allName: String) {
        val allItem = Event.MarketGroup(ALL, allName, 0).apply {
            isSelected = true
        }
        _marketGroups.add(0, allItem)
    }

    fun clearSelected() {
        _marketGroups.forEach { it.isSelected = false }
    }

    fun clearMarkets() {
        markets.clear()
    }

    /**
     * Appends without re-filtering or sorting, so a specific group's view only shows the new
     * markets after setMarketsByGroup.
     */
    fun addMarkets(markets: Markets) {
        checkHideAndAddMarkets(markets)
    }

    /**
     * Counts come from the incoming data before the master list is replaced; then the list is
     * re-filtered for the current group and sorted.
     */
    fun setMarketsData(markets: Markets) {
        setMarketGroupNumber(markets.data)
        clearMarkets()
        checkHideAndAddMarkets(markets)
        setMarketsByGroup()
        groupAndSortMarkets()
    }

    /**
     * Has no effect on group names that already hold a count, because countMarketsByGroup skips
     * any name containing '('.
     */
    fun setAllMarketsGroupNumber() {
        setMarketGroupNumber(markets)
    }

    private fun setMarketGroupNumber(markets: List<Market>) {
        if (_marketGroups.isEmpty()) return
        countMarketsByGroup(markets)
    }

    /**
     * Hidden markets and markets without groups are skipped. ALL sums group memberships, not
     * markets. Example: A in groups [1,2] and B in [2] give ALL 3, group 2 a count of 2 and group
     * 1 a count of 1, so "Main" with id 2 becomes "Main(2)".
     */
    private fun countMarketsByGroup(markets: List<Market>) {
        _marketGroups.forEachIndexed { _, marketGroup ->
            var marketCount = 0
            markets.forEach { market ->
                market.groups?.let {
                    if (it.isEmpty()) return@let
                    if (checkHideMarket(market)) {
                        return@let
                    }
                    if (marketGroup.id == ALL) {
                        marketCount += market.groups!!.size
                    } else {
                        market.groups!!.forEach { group ->
                            if (group == marketGroup.id) {
                                marketCount++
                            }
                        }
                    }
                }
            }
            if (!marketGroup.name.contains('(')) {
                marketGroup.name = "${marketGroup.name}($marketCount)"
            }
        }
    }

    private fun checkHideAndAddMarkets(markets: Markets) {
        markets.data.forEach { market ->
            if (checkHideMarket(market)) {
                return@forEach
            }
            this.markets.add(market)
        }
    }

    /**
     * These four market type ids are dropped on load and on SSE add, and are left out of the
     * counts.
     */
    private fun checkHideMarket(market: Market): Boolean {
        return when (market.marketType.id) {
               "2_1326",
               "2_3270",
               "3_1326",
               "3_3270" -> true
                else -> false
        }
    }

    /**
     * Computes the answer fresh without changing marketsByGroup.
     */
    fun isMarketsEmpty(): Boolean {
        return (if (marketGroupId == ALL) {
            markets
        } else {
            getMarketsByGroup()
        }).isEmpty()
    }

    /**
     * For ALL this aliases the master list, so later additions appear at once. Otherwise it builds
     * a snapshot that goes stale until this runs again.
     */
    fun setMarketsByGroup() {
        marketsByGroup =  if(marketGroupId == ALL) {
            markets
        } else {
            getMarketsByGroup()
        }
    }

    /**
     * A market is added once per matching group entry, so an id repeated in its groups puts the
     * market in twice.
     */
    private fun getMarketsByGroup(): MutableList<Market> {
        val marketsByGroup = mutableListOf<Market>()
        markets.forEach { market ->
             if(!market.groups.isNullOrEmpty()) {
                 market.groups?.forEach { group ->
                     if(group == marketGroupId) {
                         marketsByGroup.add(market)
                     }
                 }
             }
        }
        return marketsByGroup
    }

    /**
     * Handles only one kind per message, in the order add, change, remove, so a message carrying
     * both adds and removes applies just the adds. Synchronized on this instance.
     */
    @Synchronized
    fun updateMarkersBySSE(marketSse: MarketSse) : EventViewSseResult {
        val sse = marketSse.data
        return when {
            sse.add.isNotEmpty() -> addMarketBySse(marketSse)
            sse.change.isNotEmpty() -> changMarketBySse(marketSse)
            sse.remove.isNotEmpty() -> removeMarketsBySse(marketSse)
            else -> EventViewSseResult(SseAction.Normal, emptyList())
        }
    }

    /**
     * Added markets land in sorted position, and their indices are looked up afterwards in the
     * sorted view.
     */
    private fun addMarketBySse(marketSse: MarketSse): EventViewSseResult {
        markets.addAll(marketSse.data.add.filterNot { checkHideMarket(it) })
        setMarketsByGroup()
        groupAndSortMarkets()
        val sortedMarkets = getMarkets()
        val insertIndexList = getAddedMarketsIndex(marketSse, sortedMarkets)
        return EventViewSseResult(SseAction.Add, insertIndexList)
    }

    /**
     * Indices follow the order of the add list. Hidden markets, and markets outside the current
     * group, give -1 and are left out.
     */
    private fun getAddedMarketsIndex(marketSse: MarketSse, sortedMarkets: List<Market>): MutableList<Int> {
        val insertIndexList = mutableListOf<Int>()
        marketSse.data.add.forEach { addingMarket ->
            val index = sortedMarkets.indexOf(addingMarket)
            if (index != -1) {
                insertIndexList.add(index)
            }
        }
        return insertIndexList
    }

    /**
     * Keys of mappedMarkets are master-list indices. In ALL mode they equal view positions;
     * otherwise they are turned into positions in the filtered view. Selections are mapped before
     * updateMarkers runs, so their indices refer to the stored lists as they were.
     */
    private fun changMarketBySse(marketSse: MarketSse): EventViewSseResult {
        val mappedMarkets: Map<Int, Market> = findMarketsBySse(marketSse)
        val mappedSelections: MutableMap<Int, Map<Int, Selection>> = findSelectionsBySse(mappedMarkets)
        updateMarkers(mappedMarkets)
        updateSelections(mappedMarkets, mappedSelections)
        var notifyItemsIndex = mappedMarkets.keys.toList()
        if(marketGroupId != ALL) {
            val mappedMarketList = mappedMarkets.values.toList()
            notifyItemsIndex = findMarketIndexOnView(mappedMarketList)
        }
        return EventViewSseResult(SseAction.Change, notifyItemsIndex)
    }

    private fun findMarketIndexOnView(mappedMarketList: List<Market>): MutableList<Int> {
        val marketIndex = mutableListOf<Int>()
        getMarkets().forEachIndexed { index, market ->
            if(mappedMarketList.contains(market)) {
                marketIndex.add(index)
            }
        }
        return marketIndex
    }

    /**
     * Example: stored [A id 5, B id 7] and change [id 7] give {1: incoming 7}. Incoming markets
     * with no stored match are ignored.
     */
    private fun findMarketsBySse(marketSse: MarketSse): Map<Int, Market> {
        val mappedMarkets = mutableMapOf<Int, Market>()
        markets.forEachIndexed { index, market ->
            val mappedMarket = findMarketBySseMarketId(marketSse, market)
            mappedMarket?.let { mappedMarkets[index] = it }
        }
        return mappedMarkets
    }

    private fun findMarketBySseMarketId(marketSse: MarketSse, market: Market): Market? {
        return marketSse.data.change.firstOrNull { market.id == it.id }
    }

    /**
     * return@forEach leaves the outer per-market lambda. So one stored selection missing from the
     * incoming market resets that market's entry to an empty map, which means full replacement.
     * Stored [s1,s2] against incoming [s2,s1] gives {0:s1, 1:s2}. A market with no stored
     * selections gets no entry.
     */
    private fun findSelectionsBySse(mappedMarkets: Map<Int, Market>): MutableMap<Int, Map<Int, Selection>> {
        val mappedMarketSelections = mutableMapOf<Int, Map<Int, Selection>>()
        mappedMarkets.forEach { mappedMarket ->
            val mappedSelections = mutableMapOf<Int, Selection>()
            val mappedMarketIndex = mappedMarket.key
            markets[mappedMarketIndex].selections?.forEachIndexed { selectionIndex, selection ->
                val selectionId = selection.id
                val mappedSelection = mappedMarket.value.selections.firstOrNull { it.id == selectionId }
                if (mappedSelection == null) {
                    mappedMarketSelections[mappedMarketIndex] = mutableMapOf()
                    return@forEach
                }
                mappedSelections[selectionIndex] = mappedSelection
                mappedMarketSelections[mappedMarketIndex] = mappedSelections
            }
        }
        return mappedMarketSelections
    }

    private fun updateMarkers(mappedMarkets: Map<Int, Market>) {
        if (mappedMarkets.isEmpty()) {
            return
        }

        mappedMarkets.forEach { mappedMarket ->
            val mappedMarketIndex = mappedMarket.key
            // Copies the stored isSelected and isPinned onto the incoming market first, because copy writes
            // every non-null field and a primitive boolean is never null.
            saveSelectedStatus(mappedMarket.value, mappedMarketIndex)
            // When both sides have selections, the stored selection list and isPinned are kept and
            // updateSelections patches each selection. Otherwise the whole market is overwritten.
            if(!mappedMarket.value.selections.isNullOrEmpty() &&
                !markets[mappedMarketIndex].selections.isNullOrEmpty()) {
                copy(mappedMarket.value, markets[mappedMarketIndex], false)
            } else {
                copy(mappedMarket.value, markets[mappedMarketIndex], true)
                Log.d(TAG, "替換全部 index $mappedMarketIndex, market ${Gson().toJson(markets[mappedMarketIndex])}")
            }
        }
    }

    private fun saveSelectedStatus(mappedMarket: Market, mappedMarketIndex: Int) {
        mappedMarket.isSelected = markets[mappedMarketIndex].isSelected
        mappedMarket.isPinned = markets[mappedMarketIndex].isPinned
    }

    /**
     * The !! holds because every key here comes from mappedMarkets. An empty map replaces the
     * market's selection list with the incoming one.
     */
    private fun updateSelections(mappedMarkets: Map<Int, Market>, mappedMarketSelections: MutableMap<Int, Map<Int, Selection>>) {
        mappedMarketSelections.forEach { mappedMarketSelection ->
            val marketIndex = mappedMarketSelection.key
            val mappedSelections = mappedMarketSelection.value
            if (mappedSelections.isEmpty()) {
                copy(mappedMarkets[marketIndex]!!, markets[marketIndex], true)
                Log.d(TAG, "替換全部selections index $marketIndex, market ${Gson().toJson(markets[marketIndex])}")
            } else {
                mappedSelections.forEach { mappedSelection ->
                    val selIndex = mappedSelection.key
                    updateSelection(marketIndex, selIndex, mappedSelection.value)
                }
            }
        }
    }

    /**
     * The odds status is computed from the old values before the copy overwrites them.
     */
    private fun updateSelection(marketIndex: Int, selIndex: Int, mappedSelection: Selection) {
        markets[marketIndex].selections?.get(selIndex)?.apply {
            updateOddsStatus = OddsUtils.getInstance().checkOddsStatus(this, mappedSelection)
            this@EventViewDao.copy(mappedSelection, this, false)
        }
    }

    /**
     * Removed indices are taken from the view list before removal, so they are the positions of
     * the rows that disappear.
     */
    private fun removeMarketsBySse(marketSse: MarketSse): EventViewSseResult {
        val (removedIndexList, removedMarkets: MutableList<Market>?) =
            getRemovedMarketAndIndex(marketSse)
        updateMarkets(removedMarkets)
        setMarketsByGroup()
        groupAndSortMarkets()
        return EventViewSseResult(SseAction.Remove, removedIndexList)
    }

    private fun updateMarkets(removedMarkets: MutableList<Market>?) {
        removedMarkets?.forEach {
            markets.remove(it)
        }
    }

    /**
     * Only markets in the current view are matched, so same-id markets outside the filtered group
     * stay in the master list. View [A,B,C] with remove [B] gives ([1],[B]); with no match it
     * gives (empty, null).
     */
    private fun getRemovedMarketAndIndex(marketSse: MarketSse): Pair<MutableList<Int>, MutableList<Market>?> {
        val removedIndexList = mutableListOf<Int>()
        var removedMarkets: MutableList<Market>? = null

        val currentMarkets = getMarkets()
        currentMarkets.forEachIndexed { index, market ->
            marketSse.data.remove.firstOrNull { it == market.id }?.let {
                removedIndexList.add(index)
                if(removedMarkets.isNullOrEmpty()) {
                    removedMarkets = mutableListOf()
                }
                removedMarkets?.add(market)
            }
        }
        return Pair(removedIndexList, removedMarkets)
    }

    private fun removeMarket(index: Int): Market {
        return markets.removeAt(index)
    }

    fun setParticipants(participants: List<Event.Participant>) {
        mParticipants.clear()
        mParticipants.addAll(participants)
    }

    /**
     * Final order is pinned then unpinned. Each part is split into full-time types, other
     * underscore types and plain numeric types. A market whose type id is null lands in no part
     * and so is dropped from the list.
     */
    fun groupAndSortMarkets() {
        val allMarkets = marketsByGroup
        if (allMarkets.isEmpty()) return
        val pinnedMarkets = allMarkets.filter { it.isPinned }.toMutableList()
        val unpinnedMarkets = allMarkets.minus(pinnedMarkets)

        val (pinFTMarkets, pinULMarkets, pinNULMarkets) = groupByMarketType(pinnedMarkets)
        val (fullTimeMarkets, underLineMarkets, noUnderLineMarkets) = groupByMarketType(
            unpinnedMarkets.toMutableList())

        sortGroupedMarkets(pinFTMarkets, pinULMarkets, pinNULMarkets)
        sortGroupedMarkets(fullTimeMarkets, underLineMarkets, noUnderLineMarkets)

        allMarkets.clear()
        allMarkets.addAll(pinFTMarkets)
        allMarkets.addAll(pinULMarkets)
        allMarkets.addAll(pinNULMarkets)
        allMarkets.addAll(fullTimeMarkets)
        allMarkets.addAll(underLineMarkets)
        allMarkets.addAll(noUnderLineMarkets)
    }

    private fun groupByMarketType(markets: MutableList<Market>): Triple<MutableList<Market>, MutableList<Market>, MutableList<Market>> {
        val fullTimeMarkets = mutableListOf<Market>()
        val underLineMarkets = mutableListOf<Market>()
        val noUnderLineMarkets = mutableListOf<Market>()
        // 判斷依規則拆分 market
        markets.forEach { market ->
            val marketId = market.marketType.id ?: return@forEach
            when {
                marketId.contains("_") -> {
                    if (checkFullTimeMarkets(market)) {
                        fullTimeMarkets.add(market)
                    } else {
                        underLineMarkets.add(market)
                    }
                }
                else -> noUnderLineMarkets.add(market)
            }
        }
        return Triple(fullTimeMarkets, underLineMarkets, noUnderLineMarkets)
    }

    /**
     * A null isLive counts as live. Example: sport 1, live, type 2_39 is full-time, while prematch
     * 2_39 goes to the underscore part.
     */
    private fun checkFullTimeMarkets(market: Market): Boolean {
        val sportId = market.sportId
        val isLive = market.isLive ?: true
        val marketType = market.marketType.id
        return if (sportId == "6") {
            if (isLive) {
                marketType in listOf("1_39", "2_714", "3_714")
            } else {
                marketType in listOf("1_0", "2_738", "3_738")
            }
        } else {
            if (isLive) {
                marketType in listOf("1_39", "2_39", "3_39")
            } else {
                marketType in listOf("1_0", "2_0", "3_0")
            }
        }
    }

    private fun sortGroupedMarkets(
        fullTimeMarkets: MutableList<Market>,
        underLineMarkets: MutableList<Market>,
        noUnderLineMarkets: MutableList<Market>) {

        // Full-time ids sort as strings, but plain ids sort numerically, so 9 comes before 10.
        fullTimeMarkets.sortBy { it.marketType.id }

        noUnderLineMarkets.sortBy { it.marketType.id?.toInt() }

        // 排序有底線的 market
        sortUnderLineMarkets(underLineMarkets)
    }

    /**
     * Orders by the number after the last underscore, then by the number before the first, then by
     * sortingKey for the current group. Example: 2_714 comes before 1_738 because 714 < 738. If
     * either key is missing the result is 0, so the stable sort keeps the existing order.
     */
    private fun sortUnderLineMarkets(underLineMarkets: MutableList<Market>) {
        underLineMarkets.sortWith { o1, o2 ->
            val o1s = o1.marketType.id!!.split("_")
            val o2s = o2.marketType.id!!.split("_")

            if (o1s.last().toInt() != o2s.last().toInt()) {
                o1s.last().toInt().compareTo(o2s.last().toInt())
            } else {
                if (o1s.first().toInt() != o2s.first().toInt()) {
                    o1s.first().toInt().compareTo(o2s.first().toInt())
                } else {
                    val k1: Int? = o1.inMarketGroups?.firstOrNull{ it.id == marketGroupId}?.sortingKey
                    val k2: Int? = o2.inMarketGroups?.firstOrNull{ it.id == marketGroupId}?.sortingKey

                    if (k1 == null || k2 == null) {
                        o1s.first().toInt().compareTo(o2s.first().toInt())
                    } else {
                        k1 - k2
                    }
                }
            }
        }
    }

    // 以反射將 new 的非 null 欄位寫入 old；非完整複製時略過 Selection 清單與 isPinned
    fun <T : Any> copy(new: T, old: T, isFully: Boolean) : T? {

        // Objects of different runtime classes are not touched, and null is returned.
        if (new::class != old::class) return null

        // Only fields declared on the concrete class are visited, not inherited ones.
        for (field in new::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(new)
            // Null fields never overwrite, so old values survive. Primitives are never null, so
            // they are always written unless skipped.
            if (value != null) {
                if (!isFully) {
                    // Matches fields typed ArrayList or a supertype such as List. Only those whose
                    // first type argument is Selection are skipped; other lists are copied.
                    if (field.type.isAssignableFrom(ArrayList::class.java)) {
                        val genericType = field.genericType
                        if (genericType is ParameterizedType) {
                            val fieldClass = genericType.actualTypeArguments[0]
                            if(fieldClass.toString() == Selection::class.java.toString()) continue
                        }
                    } else if (field.type.isAssignableFrom(Boolean::class.javaPrimitiveType!!) &&
                        field.name == "isPinned") {
                        continue
                    }
                }
                field.set(old, value)
             }
        }
        return old
    }

    /**
     * Sets isSelected, used here as the collapsed flag, on every stored market regardless of the
     * current group.
     */
    fun setAllMarketsCollapsed(isCollapsed: Boolean) {
        markets.forEach { it.isSelected = isCollapsed }
    }

    /**
     * Indices address the view list, such as those returned for an SSE add.
     */
    fun setMarketsCollapsed(addedMarketsIndex: List<Int>) {
        val allMarkets = getMarkets()
        addedMarketsIndex.forEach { index ->
            allMarkets[index].isSelected = true
        }
    }

    fun setDataCount(dataCount: DataCount?) {
        Log.d("Lomar", "setDataCount $dataCount")
        if(dataCount == null) {
            this.dataCount = 0
        } else {
            this.dataCount = dataCount.data
        }
    }

    /**
     * markets excludes hidden types, so this compares against non-hidden stored markets.
     */
    fun checkAllLoaded(): Boolean {
        return dataCount == markets.size
    }

    /**
     * Maps sport id to pinned market ids, using the first market's sport. Marking before
     * setMarketsData lets its sort put these markets first.
     */
    fun checkPinMarkets(markets: Markets, pinnedMarkets: Map<String, List<String>>) {
        val sportId = markets.data[0].sportId
        pinnedMarkets[sportId]?.forEach { pinnedMarketId ->
            markets.data.firstOrNull { it.id == pinnedMarketId }?.apply { isPinned = true }
        }
    }

    fun clearPressedSelections() {
        markets.forEach { market ->
            market.selections.forEach { selection->
                selection.isSelected = false
            }
        }
    }

    /**
     * Changes only the flag; the order updates at the next groupAndSortMarkets.
     */
    fun updateMarketsByPin(marketId: String, pinned: Boolean) {
        markets.firstOrNull { it.id == marketId }?.isPinned = pinned
    }
}
