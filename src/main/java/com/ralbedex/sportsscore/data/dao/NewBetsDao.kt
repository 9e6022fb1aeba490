/*
 * Holds the bet slip's state: a list of BettingItem rows built from a CalculateBet response, plus
 * a separate queue of bets to be placed. addCalculateBetToItems rebuilds the rows from scratch but
 * carries closed rows across the rebuild. updateCalculateBetToData and the server-sent-event path
 * (setSseDataGetNotifyIndex) change the existing rows in place, and the event path returns the
 * index of a touched row. The error helpers read calculate and place-bet responses, and either
 * report a (hasError, message) pair or write per-row error text into the rows. selections should
 * be set before addCalculateBetToItems, because rows take their Selection from that list.
 */
package com.ralbedex.sportsscore.data.dao

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.enum_.ComboOrder
import com.ralbedex.sportsscore.enum_.ItemStatus
import com.ralbedex.sportsscore.enum_.OddsStatus
import com.ralbedex.sportsscore.enum_.PlaceBetStatus
import com.ralbedex.sportsscore.enum_.PlaceBetType
import com.ralbedex.sportsscore.model.BettingItem
import com.ralbedex.sportsscore.model.CalculateBet
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Events
import com.ralbedex.sportsscore.model.EventsSse
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.PlaceBetResponse
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.util.OddsUtils
import com.google.gson.Gson

class NewBetsDao {

    companion object {
        val TAG: String = NewBetsDao::class.java.simpleName
    }

    /**
     * The rows the slip displays. They are cleared and rebuilt on each addCalculateBetToItems,
     * then sorted by each row's order value.
     */
    private val bettingItems: MutableList<BettingItem> = mutableListOf()

    /**
     * Closed rows kept across a rebuild. checkAndGetClosedItem fills this list before bettingItems
     * is cleared, and addClosedItems appends it back. addFooterInCombo also subtracts its size
     * when counting rows.
     */
    private val closedBettingItem: MutableList<BettingItem> by lazy {
        mutableListOf()
    }

    /**
     * calculateBet selections and market type
     * */
    var selections: List<Selection> = listOf()
        set(value) {
            // toSet drops duplicates by Selection equality and keeps the first-seen order, because
            // Kotlin's toSet on a list keeps insertion order.
            field = value.toSet().toList()
        }
        get() = field

    /**
     * placeBet bets
     * */
    private val placeBets: MutableList<CalculateBet.Bet> = mutableListOf()

    /**
     * Resolved on first use. Only the place-bet error messages read it, for the currency text.
     */
    private val operatorConfig: BaseOperatorConfig by lazy {
        OperatorConfigFactory.instance.getOperatorConfig()
    }

    /**
     * Throws a plain Exception instead of returning an empty list, so callers should test
     * isItemsEmpty first.
     */
    fun getBettingItems(): List<BettingItem> {
        if (bettingItems.isEmpty())
            throw Exception("selections add first")
        return bettingItems
    }

    fun isItemsEmpty() = bettingItems.isEmpty()

    /**
     * Each non-footer row is matched by the id of its bet's first mapped selection. A row with no
     * match keeps its current selection. selectionsMapped must not be empty, because index 0 is
     * read.
     */
    private fun setSelectionsToItem() {
        for (item in bettingItems) {
            if (item.bet.type == PlaceBetType.TYPE_FOOTER.type)
                continue
            selections.firstOrNull { it.id == item.bet.selectionsMapped[0].id }?.let {
                item.selection = it
            }
        }
    }

    /**
     * The order matters. Closed rows must be captured before the clear. Selections must be
     * attached before addClosedItems, which copies nonClosedItems[0].selection. Orders are set
     * before the footer is added, and sorting comes last so every row already has its order.
     */
    fun addCalculateBetToItems(calculateBet: CalculateBet) {
        checkAndGetClosedItem()
        removeAllItems()
        addBetToItem(calculateBet)
        setSelectionsToItem()
        addClosedItems()
        setComboOrder()
        addFooterInCombo()
        sortComboItems()
    }

    private fun addClosedItems() {
        // Closed rows are appended after the fresh rows. Example: one live single plus one closed
        // row gives size 2 with one non-closed row, so a combo-typed copy of the live row is
        // added, making 3 rows. The filter here tests only status, not placeBetStatus.
        bettingItems.addAll(closedBettingItem)
        val nonClosedItems = bettingItems.filterNot { item ->
            item.status == ItemStatus.CLOSE
        }
        if (bettingItems.size > 1 && nonClosedItems.size == 1) {
            val comboInput = BettingItem(
                nonClosedItems[0].selection.copy(),
                nonClosedItems[0].bet.copy(),
                order = ComboOrder.COMBO_BET.order
            )
            // The new combo row gets TYPE_COMBO and COMBO_BET order, so setComboOrder later treats
            // it as a combo row.
            comboInput.bet.type = PlaceBetType.TYPE_COMBO.type
            bettingItems.add(comboInput)
        }
    }

    private fun checkAndGetClosedItem() {
        // A row counts as closed when either status or placeBetStatus is CLOSE. The list is
        // cleared first because rows re-added by an earlier rebuild are in bettingItems again, and
        // keeping the old entries would duplicate them.
        val closeItems = bettingItems.filter { item ->
            checkHaveClosedItem(item)
        }
        closedBettingItem.clear()
        if (closeItems.isNotEmpty()) {
            closedBettingItem.addAll(closeItems)
        }
    }

    private fun removeAllItems() {
        bettingItems.clear()
    }

    /**
     * An index at or past the end is ignored without error.
     */
    fun removeItemAt(index: Int) {
        if (bettingItems.isNotEmpty() && bettingItems.size > index) {
            bettingItems.removeAt(index)
        }
    }

    /**
     * Statuses are reset first, so flags from the previous update do not survive. Then selections
     * with empty odds close their rows. Then new odds and stakes are copied onto rows that are
     * still open.
     */
    fun updateCalculateBetToData(calculateBet: CalculateBet) {
        defaultItemStatus()
        checkSelectionIsRemoved(calculateBet)
        updateBetToData(calculateBet)
    }

    /**
     * Closed rows keep both statuses. Every other row goes back to NORMAL for status and
     * placeBetStatus.
     */
    private fun defaultItemStatus() {
        bettingItems.forEach {
            if (checkHaveClosedItem(it))
                return@forEach

            it.status = ItemStatus.NORMAL
            it.placeBetStatus = PlaceBetStatus.NORMAL
        }
    }

    private fun checkHaveClosedItem(item: BettingItem): Boolean {
        return item.status == ItemStatus.CLOSE || item.placeBetStatus == PlaceBetStatus.CLOSE
    }

    private fun addFooterInCombo() {
        // Closed rows are not counted. Example: 5 rows with 1 closed gives 4 > 3, so one footer
        // row is appended.
        if (bettingItems.size - closedBettingItem.size > 3) {
            val footerItem = BettingItem(Selection())
            footerItem.bet = CalculateBet.Bet(
                type = PlaceBetType.TYPE_FOOTER.type
            )
            footerItem.order = ComboOrder.FOOTER.order
            bettingItems.add(footerItem)
        }
    }

    private fun setComboOrder() {
        // With one row or none nothing changes, and the row keeps the order it was built with.
        if (bettingItems.size > 1) {
            for (item in bettingItems) {
                if (item.bet.type == PlaceBetType.TYPE_FOOTER.type)
                    continue
                if (item.bet.type == PlaceBetType.TYPE_SINGLE.type) {
                    item.order = ComboOrder.COMBO_SINGLE.order
                } else {
                    item.order = ComboOrder.COMBO_BET.order
                }
                //CLOSED item
                if(checkHaveClosedItem(item))
                    item.order = ComboOrder.CLOSED.order
            }
        }
    }

    /**
     * Teaser bets are skipped, matched case-insensitively. New rows start with a default selection
     * until setSelectionsToItem replaces it.
     */
    private fun addBetToItem(calculateBet: CalculateBet) {
        calculateBet.bets.forEach { bet ->
            if (bet.type.equals("Teaser", true))
                return@forEach
            val newItem = BettingItem()
            newItem.bet = bet
            bettingItems.add(newItem)
        }
    }

    private fun updateBetToData(calculateBet: CalculateBet) {
        for (item in bettingItems) {
            if (item.bet.type == PlaceBetType.TYPE_FOOTER.type || item.status == ItemStatus.CLOSE)
                continue

            // A new bet matches a row when the type, the number of mapped selections and the first
            // selection id are all equal.
            val mappedBet = calculateBet.bets.firstOrNull { newBet ->
                newBet.type == item.bet.type &&
                        newBet.selectionsMapped.size == item.bet.selectionsMapped.size &&
                        newBet.selectionsMapped[0].id == item.bet.selectionsMapped[0].id
            }
            mappedBet?.let {
                // A row is changed only when max stake, min stake or display odds differ. The odds
                // direction is computed before item.bet.displayOdds is overwritten, because it
                // needs the old value.
                if (it.maxStake != item.bet.maxStake ||
                    it.minStake != item.bet.minStake ||
                    it.displayOdds != item.bet.displayOdds
                ) {
                    item.status = ItemStatus.ODDS_UPDATED
                    item.selection.trueOdds = it.trueOdds
                    item.oddsStatus = getOddsStatus(it.displayOdds, item.bet.displayOdds)
                    item.bet.displayOdds = it.displayOdds
                    item.bet.trueOdds = it.trueOdds
                    item.bet.maxStake = it.maxStake
                    item.bet.minStake = it.minStake
                }
            }
        }
    }

    /**
     * A selection whose displayOdds is empty closes only the first row with the same selection id.
     */
    private fun checkSelectionIsRemoved(calculateBet: CalculateBet) {
        if (bettingItems.isEmpty())
            return
        for (selection in calculateBet.selections) {
            if (selection.displayOdds.isEmpty()) {
                val mappedItem = bettingItems.firstOrNull {
                    it.selection.id == selection.id
                }
                mappedItem?.let {
                    it.status = ItemStatus.CLOSE
                    Log.d(
                        TAG,
                        "close mappedItem " + mappedItem.selection.betslipLine + " " + mappedItem.status
                    )
                }
            }
        }
    }

    private fun sortComboItems() {
        if (bettingItems.size > 1) {
            // sortBy is stable, so rows with equal order keep their insertion order.
            bettingItems.sortBy { item -> item.order }
        }
    }

    /**
     * Throws NullPointerException when there are no rows. The response must hold at least one
     * event, because events[0] is read. Only the first row with that event id receives the events.
     */
    fun setEventsToItem(events: Events) {
        if (bettingItems.isEmpty())
            throw NullPointerException("bettingItem.isEmpty")

        val mappedItem = bettingItems.firstOrNull { it.selection.eventId == events.data.events[0].id }
        mappedItem?.let {
            it.events = events
        }
    }

    /**
     * Returns true as soon as an open single row has no events. Footer and closed rows are
     * skipped, and closed rows are logged with their events first.
     */
    fun checkEventsIsEmpty(): Boolean {
        bettingItems.forEach {
            if (it.status == ItemStatus.CLOSE) {
                Log.e(TAG, "closed item events " + Gson().toJson(it.events.data.events))
            }
            if (it.bet.type == PlaceBetType.TYPE_FOOTER.type ||
                it.status == ItemStatus.CLOSE
            ) {
                return@forEach
            }
            if (it.bet.type == PlaceBetType.TYPE_SINGLE.type && it.events.data.events.isEmpty())
                return true
        }
        return false
    }

    /**
     * Resets the rows and selections only. closedBettingItem and placeBets keep their contents.
     */
    fun clear() {
        bettingItems.clear()
        selections = listOf()
    }

    /**
     * checkType stores these numbers in sse.data.type, and updateData switches on them.
     */
    enum class SseAction(val type: Int) {
        ADD_EVENT(0),
        ADD_MARKET(1),
        CHANGE_EVENT(2),
        CHANGE_MARKET(3),
        REMOVE_EVENT(4),
        REMOVE_MARKET(5)
    }

    /**
     * The first non-empty collection wins, in this order: change events, change markets, add
     * events, add markets, remove events, remove markets. A message that carries several kinds is
     * therefore handled as one kind only. Returns null when all six are empty.
     */
    private fun checkType(sse: EventsSse): EventsSse? {
        sse.data.run {
            if (change.events.isNotEmpty()) {
                type = SseAction.CHANGE_EVENT.type
            } else if (change.markets.isNotEmpty()) {
                type = SseAction.CHANGE_MARKET.type
            } else if (add.events.isNotEmpty()) {
                type = SseAction.ADD_EVENT.type
            } else if (add.markets.isNotEmpty()) {
                type = SseAction.ADD_MARKET.type
            } else if (remove.events.isNotEmpty()) {
                type = SseAction.REMOVE_EVENT.type
            } else return if (remove.markets.isNotEmpty()) {
                type = SseAction.REMOVE_MARKET.type
                sse
            } else {
                return null
            }
        }

        return sse
    }

    /**
     * ADD_EVENT and ADD_MARKET fall to else, so added events and markets return -1 and change no
     * rows.
     */
    private fun updateData(sse: EventsSse): Int {
        return when (sse.data.type) {
            SseAction.CHANGE_EVENT.type -> {
                changeEvent(sse)
            }
            SseAction.REMOVE_EVENT.type -> {
                removeEvent(sse)
            }
            SseAction.CHANGE_MARKET.type -> {
                changeSelection(sse)
            }
            SseAction.REMOVE_MARKET.type -> {
                removeMarket(sse)
            }
            else -> -1
        }
    }

    /**
     * Every row on a removed event is closed, but only the index of the last such row is returned.
     */
    private fun removeEvent(sse: EventsSse): Int {
        var notifyIndex = -1
        with(sse.data) {
            bettingItems.forEachIndexed { index, bettingItem ->
                remove.events.forEach { removedEventId ->
                    if (bettingItem.selection.eventId == removedEventId) {
                        Log.d(TAG, "removeEvent close")
                        bettingItem.status = ItemStatus.CLOSE
                        notifyIndex = index
                    }
                }
            }
        }
        return notifyIndex
    }

    private fun removeMarket(sse: EventsSse): Int {
        var notifyIndex = -1
        with(sse.data) {
            bettingItems.forEachIndexed { index, bettingItem ->
                remove.markets.forEach { removeMarketId ->
                    if (bettingItem.selection.marketId == removeMarketId) {
                        bettingItem.status = ItemStatus.CLOSE
                        notifyIndex = index
                    }
                }
            }
        }
        return notifyIndex
    }

    /**
     * Only the first changed event is examined, and only single rows are affected. A suspended
     * event marks the row SUSPEND. Otherwise a score change marks it SCORE_UPDATED. Returns the
     * index of the last affected row, or -1.
     */
    private fun changeEvent(sse: EventsSse): Int {
        var notifyIndex = -1
        with(sse.data) {
            bettingItems.forEachIndexed { index, bettingItem ->
                if (change.events[0].id == bettingItem.selection.eventId
                    && bettingItem.bet.type == PlaceBetType.TYPE_SINGLE.type
                ) {
                    if (change.events[0].isSuspended) {
                        notifyIndex = index
                        bettingItem.status = ItemStatus.SUSPEND
                    } else {
                        bettingItem.getEventsFromItem()?.let { itemEvent ->
                            change.events[0].score?.run {
                                if (checkScores(homeScore, itemEvent, awayScore)) {
                                    notifyIndex = index
                                    bettingItem.status = ItemStatus.SCORE_UPDATED
                                }
                            }
                        }
                    }
                }
            }
        }

        return notifyIndex
    }

    /**
     * A null or empty new score is ignored. Home and away are checked separately, so a change to
     * either one makes the result true.
     */
    private fun checkScores(newHomeScore: String?, itemEvent: Event, newAwayScore: String?): Boolean {
        var hasChange = false

        if (!newHomeScore.isNullOrEmpty()) {
            if (newHomeScore != itemEvent.score?.homeScore) {
                itemEvent.score?.homeScore = newHomeScore
                hasChange = true
            }
        }
        if (!newAwayScore.isNullOrEmpty()) {
            if (newAwayScore != itemEvent.score?.awayScore) {
                itemEvent.score?.awayScore = newAwayScore
                hasChange = true
            }
        }

        return hasChange
    }

    /**
     * Only the first changed market is used. Rows on another market or event, and combo rows, are
     * skipped. A selection missing from the market closes the row. notifyIndex is set for every
     * mapped row, even one that ends with no change.
     */
    private fun changeSelection(sse: EventsSse): Int {
        var notifyIndex = -1
        with(sse.data) {
            val sseMarket = change.markets[0]
            bettingItems.forEachIndexed { index, bettingItem ->
                if (checkUnMappedItem(sseMarket, bettingItem))
                    return@forEachIndexed
                sseMarket.selections.firstOrNull { it.id == bettingItem.selection.id }?.let { mappedSelection ->
                    mappedSelection.marketType = sseMarket.marketType.id
                    if (!checkDisable(mappedSelection, bettingItem)) {
                        checkOddsStatus(mappedSelection, bettingItem)
                    }
                } ?: run {
                    Log.e(TAG, "sse market close " + Gson().toJson(sseMarket))
                    Log.e(TAG, "cur sel " + Gson().toJson(bettingItem.selection))
                    bettingItem.status = ItemStatus.CLOSE
                }
                notifyIndex = index
            }
        }
        return notifyIndex
    }

    private fun checkUnMappedItem(
        sseMarket: Market,
        bettingItem: BettingItem
    ): Boolean {
        return sseMarket.id != bettingItem.selection.marketId
                || sseMarket.eventId != bettingItem.selection.eventId
                || bettingItem.bet.type == PlaceBetType.TYPE_COMBO.type
    }

    /**
     * Copies the disabled flag onto the row. A disabled selection becomes DANGER if its event is
     * suspended, otherwise SUSPEND. The returned flag makes changeSelection skip the odds check.
     */
    private fun checkDisable(mappedSelection: Selection, bettingItem: BettingItem): Boolean {
        bettingItem.selection.isDisabled = mappedSelection.isDisabled
        if (mappedSelection.isDisabled) {
            bettingItem.status = if (bettingItem.getEventsFromItem()?.isSuspended == true) {
                ItemStatus.DANGER
            } else {
                ItemStatus.SUSPEND
            }
        }
        return mappedSelection.isDisabled
    }

    /**
     * Returns the row's first event, or null when it has none.
     */
    private fun BettingItem.getEventsFromItem(): Event? {
        return if (events.data.events.isNotEmpty())
            events.data.events[0]
        else null
    }

    /**
     * Compares the odds formatted by OddsUtils with the stored display odds. When they are equal,
     * the status and odds are left untouched.
     */
    private fun checkOddsStatus(mappedSelection: Selection, bettingItem: BettingItem) {
        val oldOdds = bettingItem.bet.displayOdds
        val newOdds = OddsUtils.getInstance().getOdds(mappedSelection)
        if(oldOdds == newOdds) return
        bettingItem.oddsStatus = getOddsStatus(newOdds, oldOdds)
        bettingItem.status = ItemStatus.ODDS_UPDATED
        bettingItem.selection.displayOdds = mappedSelection.displayOdds
        bettingItem.selection.trueOdds = mappedSelection.trueOdds
        bettingItem.bet.displayOdds = OddsUtils.getInstance().getOdds(mappedSelection)
        bettingItem.bet.trueOdds = mappedSelection.trueOdds
    }

    private fun getOddsStatus(
        newOdds: String,
        oldOdds: String
    ) = when {
        newOdds.toDouble() > oldOdds.toDouble() -> OddsStatus.STATUS_UP
        newOdds.toDouble() < oldOdds.toDouble() -> OddsStatus.STATUS_DOWN
        else -> OddsStatus.STATUS_NORMAL
    }

    /**
     * Returns -1 both when the message carries no kind and when no row was touched.
     */
    fun setSseDataGetNotifyIndex(sse: EventsSse): Int {
        val typeSse = checkType(sse)
        if (typeSse == null) {
            Log.e(TAG, "BetSse 找不到對應的sse種類(add/change/remove)")
            return -1
        }
        return updateData(sse)
    }

    /**
     * Queued bets are only added, counted and cleared here. Failed place-bet checks clear them.
     */
    fun addPlaceBet(bet: CalculateBet.Bet) {
        placeBets.add(bet)
    }

    fun getPlaceBetCount() = placeBets.size

    fun clearPlaceBet() {
        placeBets.clear()
    }

    /**
     * Returns a pair of hasError and an optional message, testing the cases in this order. A null
     * response, empty bets with no error, or a failure gives an error with the failure text or an
     * unknown-error text with "-1". Next come combinability restrictions. Then a plain error gives
     * true with no message, which setCalculateBetError supplies per row. Finally, a closed
     * selection gives false with a note.
     */
    fun hasError(context: Context, calculateBet: CalculateBet?): Pair<Boolean, String?> {
        if (calculateBet == null || (calculateBet.bets.isNullOrEmpty() && calculateBet.error == null) || calculateBet.failure != null) {
            return Pair(
                true,
                if (calculateBet?.failure != null) {
                    context.getString(calculateBet.failure!!)
                } else {
                    context.getString(R.string.error_msg_calculate_bet_unknown_error, "-1")
                }
            )
        } else if (calculateBet.combinabilityRestrictions.isNotEmpty()) {
            //有個特規 讓只包含一個Bet & 有CombinabilityRestrictions的Group可以放行
            return if (calculateBet.combinabilityRestrictions[0].restrictionType == "SingleOnly"
                && calculateBet.bets.size == 1
            ) {
                Pair(false, null)
            } else {
                Pair(true, context.getString(R.string.error_msg_no_cominable_group))
            }
        } else if (calculateBet.error != null) {
            return Pair(true, null)
        } else {
            calculateBet.selections.firstOrNull { it.displayOdds.isEmpty() }
                ?.let {
                    return Pair(false, "some selections are closed.")
                }
        }

        return Pair(false, null)
    }

    fun checkItemStatusForPlaceBet(): Boolean {
        // only the first item is checked
        bettingItems.forEach { item ->
            if (item.status != ItemStatus.NORMAL) {
                Log.e("Alder", "checkItemStatusForPlaceBet status ${item.status}")
            }
            // This return leaves the whole function from inside the lambda, so the first row's
            // status decides the result, whether that row is closed or a footer.
            return item.status != ItemStatus.NORMAL
        }
        // Reached only when there are no rows.
        return false
    }

    /**
     * Does nothing without a message resource id. After the reset, every row gets DISPLAY_ERROR,
     * including closed rows, unlike setCalculateBetError.
     */
    fun setPlaceBetError(context: Context, placeBet: PlaceBetResponse) {
        if (placeBet.errorResponse?.errorMsgResId == null) {
            return
        }

        defaultItemStatus()
        bettingItems.forEach { item ->
            item.placeBetStatus = PlaceBetStatus.DISPLAY_ERROR
            item.placeBetResponseError = getPlaceBetResponseError(placeBet, context, item)
        }
    }

    /**
     * Stake errors use this row's own max or min stake plus the currency text, so each row can
     * show a different message. The purchase error reads the first decline reason of the first
     * bet. The unknown error shows the status code. Any other id is shown as is. The non-null
     * assertions rely on setPlaceBetError's early check.
     */
    private fun getPlaceBetResponseError(
        placeBet: PlaceBetResponse,
        context: Context,
        item: BettingItem
    ): String {
        return when (placeBet.errorResponse!!.errorMsgResId!!) {
            R.string.error_msg_place_bet_DespositeBig -> {
                context.getString(
                    R.string.error_msg_place_bet_DespositeBig,
                    item.bet.maxStake.toString(),
                    operatorConfig.currencyDisplay.displayText
                )
            }
            R.string.error_msg_place_bet_Deposit_amount_is_too_low -> {
                context.getString(
                    R.string.error_msg_place_bet_Deposit_amount_is_too_low,
                    item.bet.minStake.toString(),
                    operatorConfig.currencyDisplay.displayText
                )
            }
            R.string.error_msg_place_bet_purchase_unknown_error -> {
                val declineName =
                    placeBet.errorResponse!!.response.bets[0].declineReasons[0].name
                context.getString(
                    R.string.error_msg_place_bet_purchase_unknown_error, declineName
                )
            }
            R.string.error_msg_place_bet_unknown_error -> {
                context.getString(
                    R.string.error_msg_place_bet_unknown_error,
                    placeBet.errorResponse!!.statusCode
                )
            }
            else -> {
                context.getString(placeBet.errorResponse!!.errorMsgResId!!)
            }
        }
    }

    /**
     * Does nothing without a message resource id. Closed rows are skipped, and every other row
     * gets the same text.
     */
    fun setCalculateBetError(context: Context, calculateBet: CalculateBet) {
        if (calculateBet.error?.errorMsgResId == null) {
            return
        }

        defaultItemStatus()
        bettingItems.forEach { bettingItem ->
            if (checkHaveClosedItem(bettingItem))
                return@forEach
            bettingItem.placeBetStatus = PlaceBetStatus.DISPLAY_ERROR
            bettingItem.placeBetResponseError = getCalculateBetErrorMsg(context, calculateBet)
        }
    }

    private fun getCalculateBetErrorMsg(
        context: Context,
        calculateBet: CalculateBet
    ): String {
        // The non-null assertions rely on setCalculateBetError's early return. Only the
        // unknown-error case formats an argument, the status code.
        return when (calculateBet.error!!.errorMsgResId!!) {
            R.string.error_msg_calculate_bet_max_selections_exceeded -> {
                context.getString(R.string.error_msg_calculate_bet_max_selections_exceeded)
            }
            R.string.error_msg_calculate_bet_max_number_selections_exceeded -> {
                context.getString(R.string.error_msg_calculate_bet_max_number_selections_exceeded)
            }
            R.string.error_msg_calculate_bet_unknown_error -> {
                context.getString(
                    R.string.error_msg_calculate_bet_unknown_error,
                    calculateBet.error!!.statusCode
                )
            }
            else -> {
                context.getString(calculateBet.error!!.errorMsgResId!!)
            }
        }
    }

    /**
     * A null response or a failure gives a message text. An errorResponse gives true with a null
     * message, which leaves the text to setPlaceBetError. Both error branches empty the queued
     * bets, and a success keeps them.
     */
    fun checkPlaceBetHasError(context: Context, response: PlaceBetResponse?): Pair<Boolean, String?> {
        var hasFailure = false
        var failureString: String? = null
        if (response == null || response.failure != null) {
            hasFailure = true
            failureString = if (response?.failure != null) {
                context.getString(response.failure!!)
            } else {
                context.getString(R.string.error_msg_place_bet_unknown_error, "null")
            }
            clearPlaceBet()
        } else if (response.errorResponse != null) {
            hasFailure = true
            clearPlaceBet()
        }

        return Pair(hasFailure, failureString)
    }


}
