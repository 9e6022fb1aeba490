/*
 * Backs the bet slip list, keeping an ordered list of betting items in sync with the fragment's
 * stored items and picking a cell layout for each row from the list size, each row's bet type and
 * whether a footer is last. When the user places bets, getBodyOfPlaceBet turns a calculated bet
 * into one place-bet request per bet with a non-zero stake and records each request in the
 * fragment's store. Each reply then goes through sendDataToWaitFragment, and once every recorded
 * request has a usable reply the collected waiting data goes to the observer and the slip is
 * cleared and closed. View holders report stake, suspend, keyboard and close events back through
 * betslipCallback, which calls the same adapter methods.
 */
package com.ralbedex.sportsscore.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.viewholder.BetStakeViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.ComboBetsLipViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.ComboFooterViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.ComboInputViewHolder
import com.ralbedex.sportsscore.adapter.viewholder.SingleViewHolder
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.CellComboBetsLipInputBinding
import com.ralbedex.sportsscore.databinding.CellComboBetsLipLineBinding
import com.ralbedex.sportsscore.databinding.CellComboFooterBinding
import com.ralbedex.sportsscore.databinding.CellSingleBinding
import com.ralbedex.sportsscore.enum_.BetItemType
import com.ralbedex.sportsscore.enum_.BetType
import com.ralbedex.sportsscore.enum_.ItemStatus
import com.ralbedex.sportsscore.enum_.OddsType
import com.ralbedex.sportsscore.enum_.PlaceBetType
import com.ralbedex.sportsscore.enum_.WaitingResponseStatus
import com.ralbedex.sportsscore.fragments.BettingFragment
import com.ralbedex.sportsscore.model.BettingItem
import com.ralbedex.sportsscore.model.CalculateBet
import com.ralbedex.sportsscore.model.PlaceBetBody
import com.ralbedex.sportsscore.model.PlaceBetResponse
import com.ralbedex.sportsscore.model.Waiting
import com.ralbedex.sportsscore.util.BetUtils
import com.ralbedex.sportsscore.util.OddsUtils
import com.ralbedex.sportsscore.util.SharedHelper
import com.ralbedex.sportsscore.util.StakeOperator
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.viewmodel.BettingObserver

class BetsLipAdapter(
    private val fragment: BettingFragment,
    private val authHelper: SharedHelper,
    private val bettingObserver: BettingObserver
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val TAG: String = BetsLipAdapter::class.java.simpleName
    }

    /**
     * Rows in display order; positions here are the positions given to every notify call and are
     * also used as indexes into the fragment's betDao when combo rows are removed.
     */
    private val items: MutableList<BettingItem> = mutableListOf()
    /**
     * Collects one Waiting entry per successful reply until the count matches the number of
     * recorded place-bet requests.
     */
    private val waitingDataList = mutableListOf<Waiting>()
    /**
     * Set when any reply fails, so that later replies in the same round are dropped; reset each
     * time a new request is sent.
     */
    private var hasResponseError = false
    /**
     * Position of the combo input row whose keyboard should show, or -1 when none has been chosen.
     */
    private var showKeyboardIndex = -1
    /**
     * When true, every stored item is shown; when false, only single, combo and footer bets are
     * kept.
     */
    private var isComboItemsMore = false
    private val stakeOperator = StakeOperator.getInstance()

    fun setItems(newItems: List<BettingItem>) {
        clear()
        addItems(newItems)
        findShowKeyboardIndex()
    }

    /**
     * The insert notice starts at 0 and counts all of items, so callers must clear the list first,
     * as setItems and collapsedItems do.
     */
    private fun addItems(newItems: List<BettingItem>) {
        if (isComboItemsMore) {
            items.addAll(newItems)
        } else {
            newItems.forEach {
                if (it.bet.type == PlaceBetType.TYPE_SINGLE.type
                    || it.bet.type == PlaceBetType.TYPE_COMBO.type
                    || it.bet.type == PlaceBetType.TYPE_FOOTER.type) {
                    items.add(it)
                }
            }
        }
        notifyItemRangeInserted(0, items.size)

        // Combo line holders are reset after the insert so that none keeps a state from the rows
        // that were there before.
        for (vh in fragment.getAllViewHolders()) {
            if (vh is ComboBetsLipViewHolder) {
                vh.setDefault()
            }
        }
    }

    /**
     * Every combo row overwrites the index, so the last combo row wins; if there is none, the
     * previous value is kept.
     */
    private fun findShowKeyboardIndex() {
        items.forEachIndexed { index, bettingItem ->
            if (bettingItem.bet.type == PlaceBetType.TYPE_COMBO.type) showKeyboardIndex = index
        }
    }

    /**
     * Footer rows are skipped; other rows take the bet of the first new item with the same
     * selection count, the same first selection id and the same bet type, and rows with no match
     * keep their old bet.
     */
    fun updateBettingItems(newBettingItems: List<BettingItem>) {
        items.forEachIndexed { _, bettingItem ->
            if (bettingItem.bet.type != PlaceBetType.TYPE_FOOTER.type) {
                val mappedData = newBettingItems.filter { newBettingItem ->
                    newBettingItem.bet.selectionsMapped.size == bettingItem.bet.selectionsMapped.size
                            && newBettingItem.bet.selectionsMapped[0].id == bettingItem.bet.selectionsMapped[0].id
                            && newBettingItem.bet.type == bettingItem.bet.type
                }

                if (mappedData.isNotEmpty()) {
                    bettingItem.bet = mappedData[0].bet
                }
            }
        }

        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Stores the expand state first, because addItems reads it to choose which of the stored items
     * to show.
     */
    fun collapsedItems(isMore: Boolean) {
        isComboItemsMore = isMore
        clear()
        addItems(fragment.betDao.getBettingItems())
    }

    /**
     * Removal is only announced when there was something to remove, so an empty list sends no
     * zero-length notice.
     */
    private fun clear() {
        if (items.isNotEmpty()) {
            val size = itemCount
            items.clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * With no rows there is nothing to place, so the placing state is turned off and the totals
     * are sent again right away.
     */
    fun getBodyOfPlaceBet(cal: CalculateBet) {
        if (items.isEmpty()) {
            Log.e(TAG, "cal == null || cal.bets.isEmpty() || mBetList.isEmpty()")
            bettingObserver.setPlacing(false)
            setStakePotReturn(false)
            return
        }

        val oddsStyle = getOddsStyle(cal)
        val placeBetBody = PlaceBetBody(
            locale = Config.LANGUAGE,
            oddsStyle = oddsStyle,
            autoAcceptMode = Config.BET_ACCEPT_MODE
        )

        // The same body object is reused for every bet; callPlaceBet swaps its bets list before
        // each request, so each request carries exactly one bet.
        placeBetBody.selections = cal.selections
        cal.bets.forEach {
            val stake = getStake(cal, it)
            it.stake = stake
            if (Utils.isNotZero(it.stake, 0.0)) {
                callPlaceBet(it, placeBetBody)
            } else {
                // With a single bet, a zero stake ends placing here; with several bets, the check
                // after the loop ends it only when every stake is zero.
                if (cal.bets.size == 1) {
                    bettingObserver.setPlacing(false)
                    setStakePotReturn(false)
                }
            }
        }

        if (cal.bets.size > 1 && cal.bets.none { Utils.isNotZero(it.stake, 0.0) }) {
            bettingObserver.setPlacing(false)
            setStakePotReturn(false)
        }
    }

    /**
     * A lone bet takes its stake from the first row; otherwise it takes it from the first
     * non-single row with the same bet type. With no such row the stake is 0.0, which
     * getBodyOfPlaceBet treats as nothing to place.
     */
    private fun getStake(cal: CalculateBet, bet: CalculateBet.Bet): Double {
        val mappedItem = if (cal.bets.size == 1) {
            items[0]
        } else {
            items.firstOrNull { (it.bet.type != PlaceBetType.TYPE_SINGLE.type && it.bet.type == bet.type) }
        }

        mappedItem ?: return 0.0

        val oddsType = getOddsStyle(cal)
        val odds = Utils.getSecondDecimalPlace(bet.displayOdds)
        return stakeOperator.getCost(oddsType, mappedItem.stake, odds)
    }

    /**
     * Besides sending the request, this fills in the bet's count, potential returns and stake
     * limits, and records the bet in betDao. That record count is what sendData waits for.
     */
    private fun callPlaceBet(bet: CalculateBet.Bet, body: PlaceBetBody) {
        bet.numberOfBets = bet.numberOfBetsByType
        val odds = Utils.getSecondDecimalPlace(bet.displayOdds)
        bet.potentialReturns = stakeOperator.getPotReturnBigDecimal(bet, odds)

        // Finds the row for this bet by first selection id and bet type; if no row matches, the
        // bet keeps whatever min and max stake it already had.
        val mapItem = items.firstOrNull {
            it.bet.selectionsMapped[0].id == bet.selectionsMapped[0].id
                && it.bet.type == bet.type
        }

        if (mapItem != null) {
            val item = mapItem.copy(bet = bet)
            // Single bets and combo bets take their limits from different StakeOperator rules,
            // both worked out on a copy of the row that holds the new bet.
            val newMin = if (bet.type == PlaceBetType.TYPE_SINGLE.type) {
                stakeOperator.getNewMin(authHelper, item)
            } else {
                stakeOperator.getComboNewMin(authHelper, item)
            }

            val newMax = if (bet.type == PlaceBetType.TYPE_SINGLE.type) {
                stakeOperator.getNewMax(authHelper, item)
            } else {
                stakeOperator.getComboNewMax(authHelper, item)
            }

            bet.minStake = newMin
            bet.maxStake = newMax
        }

        body.bets = listOf(bet)
        fragment.callPlaceBet(body)
        fragment.betDao.addPlaceBet(bet)
        // A new request starts a fresh round, so an error from an earlier round no longer blocks
        // replies.
        hasResponseError = false
    }

    /**
     * Several selections always use decimal odds; a single selection uses the odds style of the
     * first row's selection.
     */
    private fun getOddsStyle(cal: CalculateBet): String {
        return if (cal.selections.size > 1) {
            OddsType.DECIMAL.type
        } else {
            OddsUtils.getInstance().getOddsStyle(items[0].selection)
        }
    }

    /**
     * One row or none is shown as a plain single. In longer lists, a footer bet counts as a footer
     * only at the last position, single bets become combo lines, and every other row, including a
     * footer bet that is not last, becomes a combo input. For example, [single, single, combo,
     * footer] maps to combo line, combo line, combo input, footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items.size <= 1 -> BetItemType.SINGLE.type
            items.size > 1 -> when {
                position == items.size - 1 && (items[position].bet.type == PlaceBetType.TYPE_FOOTER.type) -> BetItemType.FOOTER.type
                items[position].bet.type == PlaceBetType.TYPE_SINGLE.type -> BetItemType.COMBO_SINGLE.type
                else -> BetItemType.COMBO_BET.type
            }

            else -> BetItemType.SINGLE.type
        }
    }

    /**
     * Single and combo input holders report events through betslipCallback, while combo line and
     * footer holders receive the adapter itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            BetItemType.SINGLE.type -> {
                val binding = DataBindingUtil.inflate<CellSingleBinding>(
                    layoutInflater, R.layout.cell_single, parent, false)

                SingleViewHolder(binding, betslipCallback, stakeOperator, authHelper)
            }

            BetItemType.COMBO_SINGLE.type -> {
                val binding = DataBindingUtil.inflate<CellComboBetsLipLineBinding>(
                    layoutInflater, R.layout.cell_combo_bets_lip_line, parent, false)

                ComboBetsLipViewHolder(this, binding)
            }

            BetItemType.COMBO_BET.type -> {
                val binding = DataBindingUtil.inflate<CellComboBetsLipInputBinding>(
                    layoutInflater, R.layout.cell_combo_bets_lip_input, parent, false)

                ComboInputViewHolder(binding, betslipCallback, stakeOperator, authHelper)
            }

            BetItemType.FOOTER.type -> {
                val binding = DataBindingUtil.inflate<CellComboFooterBinding>(
                    layoutInflater, R.layout.cell_combo_footer, parent, false)

                ComboFooterViewHolder(this, binding)
            }

            else -> throw RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SingleViewHolder) {
            holder.bind(items[position])
        } else if (holder is ComboBetsLipViewHolder) {
            holder.bind(items[position])
        } else if (holder is ComboInputViewHolder) {
            holder.bind(items[position])
            // Every combo input receives the shared keyboard index on each bind, which is why
            // setShowKeyboardIndex rebinds the whole range.
            holder.setKeyboardVisible(showKeyboardIndex)
        } else if (holder is ComboFooterViewHolder) {
            holder.bind(isComboItemsMore)
        }
    }

    /**
     * Totals are not sent while any row is closed, dangerous or suspended. Otherwise cost and
     * potential return are summed over all rows; for example, costs 10.0 and 5.0 with returns 25.0
     * and 12.5 send 15.0 and 37.5.
     */
    fun setStakePotReturn(isOddsChanged: Boolean) {
        if (checkItemsSuspendOrClose()) return

        var allStake = 0.0
        var allPotReturn = 0.0
        items.forEach {
            allStake += it.cost
            allPotReturn += it.potReturn
        }

        bettingObserver.setPotentialReturn(allStake, allPotReturn, isOddsChanged)
    }

    private fun checkItemsSuspendOrClose(): Boolean {
        var result = false
        // return@forEach only moves on to the next row, but result stays true once any row
        // matches.
        items.forEach {
            if (it.status == ItemStatus.CLOSE
                || it.status == ItemStatus.DANGER || it.status == ItemStatus.SUSPEND) {
                result = true
                return@forEach
            }
        }

        return result
    }

    fun removeSelectionBySse() {
        bettingObserver.setClosing(true)
    }

    /**
     * A flagged row always forces the suspended state. Otherwise the requested state is applied
     * only when placing is known to be false, so a null placing value leaves it unchanged.
     */
    fun suspend(isDisable: Boolean) {
        if (checkItemsSuspendOrClose()) {
            bettingObserver.setSuspending(true)
        } else {
            if (bettingObserver.isPlacing().value == false) {
                bettingObserver.setSuspending(isDisable)
            }
        }
    }

    /**
     * Clearing the list here, together with the flag, keeps replies that arrive later in this
     * round from reaching the count in sendData.
     */
    fun placeBetHasError() {
        hasResponseError = true
        waitingDataList.clear()
    }

    fun sendDataToWaitFragment(response: PlaceBetResponse) {
        val waitingData = getWaitingData(response) ?: return
        sendData(waitingData)
    }

    /**
     * The slip closes only when the number of collected entries equals the number of requests in
     * betDao. For example, with two combo requests, the second good reply sends both entries and
     * clears everything.
     */
    private fun sendData(waitingData: Waiting) {
        if (hasResponseError) {
            Log.e(TAG, "someone of place bet response is error")
            return
        }

        waitingDataList.add(waitingData)

        if (waitingDataList.size == fragment.betDao.getPlaceBetCount()) {
            bettingObserver.setWaitingDataList(waitingDataList)
            clearAllAndCloseBetFragment()
        }
    }

    fun clearAllAndCloseBetFragment() {
        setViewHolderDefault()
        dataClear()
        bettingObserver.setBetFragmentIsRemoved(true)
    }

    private fun setViewHolderDefault() {
        for (vh in fragment.getAllViewHolders()) {
            if (vh is BetStakeViewHolder) {
                vh.setDefault()
            }
        }
    }

    /**
     * Only live-delay, trader-delay and open replies produce waiting data; any other status
     * returns null, so that reply is not counted toward completion.
     */
    private fun getWaitingData(response: PlaceBetResponse): Waiting? {
        val status = if (response.status.contentEquals(WaitingResponseStatus.LIVE_DELAY.status)) {
            WaitingResponseStatus.LIVE_DELAY.status
        } else if (response.status.contentEquals(WaitingResponseStatus.TRADER_DELAY.status)) {
            WaitingResponseStatus.TRADER_DELAY.status
        } else if (response.status.contentEquals(WaitingResponseStatus.OPEN.status)) {
            WaitingResponseStatus.OPEN.status
        } else {
            null
        }

        return if (status != null) getWaitingDataByStatus(response, status) else null
    }

    /**
     * The reply is nullable here; a null reply gives wait id "0" and an empty bet list. A one-row
     * slip is treated as a single bet and anything larger as a combo.
     */
    private fun getWaitingDataByStatus(response: PlaceBetResponse?, status: String): Waiting {
        val data = Waiting()
        data.waitId = response?.waitingBetId ?: "0"
        data.betResult = getPlaceBetResult(response, status)
        data.betStatus = status
        data.statusOrder = BetUtils.getOrderByStatus(status)

        if (items.size == 1) {
            getSingleWaitingData(data, response)
        } else {

            // combo data
            data.type = BetType.COMBO.type
            data.bets = response?.bets ?: listOf()
        }

        return data
    }

    /**
     * This expects the fragment's first view holder to be a SingleViewHolder, which it passes the
     * data to before the stake and return are filled in. Without a reply, the stake falls back to
     * the first row's cost and the return to 0.0.
     */
    private fun getSingleWaitingData(data: Waiting, response: PlaceBetResponse?) {

        data.type = BetType.SINGLE.type
        val vh = fragment.getAllViewHolders()[0] as SingleViewHolder
        vh.setWaitingData(data)
        data.stake = if (response != null) response.bets[0].stake else items[0].cost
        data.potReturn = if (response != null) response.bets[0].potentialReturns else 0.0
        data.bets = response?.bets ?: listOf()
    }

    /**
     * Clears the rows, the recorded requests and the collected replies together, so the next round
     * starts counting from zero.
     */
    private fun dataClear() {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
        fragment.betDao.clearPlaceBet()
        waitingDataList.clear()
    }

    /**
     * Open replies show the accepted text with the reply id; delayed replies show the waiting text
     * with the first bet's number of bets; any other status gives an empty string.
     */
    private fun getPlaceBetResult(response: PlaceBetResponse?, status: String): String {
        return when {
            status == WaitingResponseStatus.OPEN.status -> fragment.getString(
                R.string.bs_accepted,
                response?.id
            )

            status == WaitingResponseStatus.LIVE_DELAY.status || status == WaitingResponseStatus.TRADER_DELAY.status -> fragment.getString(
                R.string.bs_waiting,
                response?.bets?.get(0)?.numberOfBets.toString()
            )

            else -> ""
        }
    }

    /**
     * A negative index closes the whole slip. Otherwise the row is removed from betDao and from
     * items at the same index, so both stay aligned, and its selection's live updates are closed
     * first.
     */
    fun removeComboItem(index: Int) {
        if (index < 0) {
            clearAllAndCloseBetFragment()
            return
        }

        setComboStakeDefault()
        val deletedSelection = items[index].selection
        fragment.closeSse(deletedSelection)

        fragment.betDao.removeItemAt(index)
        items.removeAt(index)
        notifyItemRemoved(index)
        checkOnlyOneSelectionAndRemoveComboItem()
        // The full rebind lets getItemViewType pick layouts again; once only one row is left, it
        // is shown with the single layout.
        notifyItemRangeChanged(0, itemCount)
        bettingObserver.remove(deletedSelection)
    }

    /**
     * If removal leaves exactly a single row followed by one other row, that second row is removed
     * from both lists as well. For example, [single A, single B, combo] minus B becomes [single
     * A].
     */
    private fun checkOnlyOneSelectionAndRemoveComboItem() {
        if (items.size == 2 && (items[0].bet.type == PlaceBetType.TYPE_SINGLE.type)) {
            fragment.betDao.removeItemAt(1)
            items.removeAt(1)
            notifyItemRemoved(1)
        }
    }

    private fun setComboStakeDefault() {
        for (vh in fragment.getAllViewHolders()) {
            if (vh is ComboInputViewHolder) {
                vh.setDefault()
            }
        }
    }

    /**
     * Lets single and combo input holders call back into the adapter without holding a reference
     * to it.
     */
    private val betslipCallback: BetsLipCallback = object : BetsLipCallback {
        override fun onClearCloseBetsLipListener() {
            clearAllAndCloseBetFragment()
        }

        override fun onChangeStakePotReturn(isOddsChanged: Boolean) {
            setStakePotReturn(isOddsChanged)
        }

        override fun onSuspendListener(isDisable: Boolean) {
            suspend(isDisable)
        }

        override fun onRemoveSelectionListener() {
            removeSelectionBySse()
        }

        override fun onChangeShowKeyboardIndex(position: Int) {
            setShowKeyboardIndex(position)
        }

        override fun onNotifyItem(position: Int) {
            notifyItemChanged(position)
        }
    }

    /**
     * Rebinds every row so that each combo input holder receives the new index.
     */
    fun setShowKeyboardIndex(position: Int) {
        showKeyboardIndex = position
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Resets the rows, the recorded requests, the keyboard index and the expand state back to
     * their starting values.
     */
    fun setDefault() {
        dataClear()
        fragment.betDao.clearPlaceBet()
        showKeyboardIndex = -1
        isComboItemsMore = false
    }

    /**
     * Indexes at or past the end are ignored; otherwise the row is replaced in place and only that
     * position is rebound.
     */
    fun notifyItem(index: Int, updateItem: BettingItem) {
        if (index >= items.size) return
        items[index] = updateItem
        notifyItemChanged(index)
    }

    /**
     * Copies only the place-bet status and error onto the existing row, leaving its bet and stake
     * as they are.
     */
    private fun notifyItemByError(index: Int, updateItem: BettingItem) {
        if (index >= items.size) return
        items[index].placeBetStatus = updateItem.placeBetStatus
        items[index].placeBetResponseError = updateItem.placeBetResponseError
        notifyItemChanged(index)
    }

    /**
     * Uses the same match as updateBettingItems (selection count, first selection id, bet type)
     * but copies only the place-bet status and error fields.
     */
    fun updateItemsToShowError(dataItems: List<BettingItem>) {
        items.forEach { bettingItem ->
            if (bettingItem.bet.type != PlaceBetType.TYPE_FOOTER.type) {

                val mappedData = dataItems.filter { data ->
                    data.bet.selectionsMapped.size == bettingItem.bet.selectionsMapped.size
                            && data.bet.selectionsMapped[0].id == bettingItem.bet.selectionsMapped[0].id
                            && data.bet.type == bettingItem.bet.type
                }

                if (mappedData.isNotEmpty()) {
                    bettingItem.placeBetStatus = mappedData[0].placeBetStatus
                    bettingItem.placeBetResponseError = mappedData[0].placeBetResponseError
                }
            }
        }

        notifyItemRangeChanged(0, itemCount)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        Log.e(TAG, "betslip adapter detached")
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is SingleViewHolder) {
            Log.d(TAG, "single attached")
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is SingleViewHolder) {
            Log.d(TAG, "single detached")
        }
    }
}
