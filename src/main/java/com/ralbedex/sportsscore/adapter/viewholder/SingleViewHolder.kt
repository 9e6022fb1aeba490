/*
 * Binds one single bet of a betslip to its cell, showing the selection, event and market lines,
 * odds, live label and stake limits, and turning item and place-bet states into a message, a
 * disabled keyboard or callbacks. bind stores the BettingItem, may restore the last stake, then
 * applies the item status and after it the place-bet status. Stake typed into tvStake flows
 * through stackListener into the item and StakeOperator, and back to the betslip through
 * BetsLipCallback. Every error is shown by setting mErrorType and mMsg and then calling
 * updateByMag, which redraws the lines before the message.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.BetsLipCallback
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.CellSingleBinding
import com.ralbedex.sportsscore.enum_.ItemStatus
import com.ralbedex.sportsscore.enum_.OddsStatus
import com.ralbedex.sportsscore.enum_.PlaceBetErrorType
import com.ralbedex.sportsscore.enum_.PlaceBetStatus
import com.ralbedex.sportsscore.model.BettingItem
import com.ralbedex.sportsscore.model.Waiting
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.CheckStakeResult
import com.ralbedex.sportsscore.util.OddsViewUtils
import com.ralbedex.sportsscore.util.SharedHelper
import com.ralbedex.sportsscore.util.StakeOperator
import com.ralbedex.sportsscore.util.Utils

/**
 * authHelper feeds the min and max stake lookups in setLimit; the remembered-stake values are read
 * from sharedHelper, not from this parameter.
 */
class SingleViewHolder(private val binding: CellSingleBinding,
                       private val betslipCallback: BetsLipCallback,
                       private val stakeOperator: StakeOperator,
                       private val authHelper: SharedHelper) : BetStakeViewHolder(binding.root){
    private val context : Context = binding.root.context
    private val oddsViewUtils = OddsViewUtils()
    /**
     * Integer stake limits from the latest setLimit. Both stay 0 until it runs, and each is 0 when
     * the bet's own min or max stake is zero; checkStakeInLimit reads them.
     */
    private var mMin:Int = 0
    private var mMax:Int = 0
    /**
     * Market line, with a score prefix for live events, kept so dataRetrieve can put it back after
     * redraws; only setDefault clears it.
     */
    private var mMarketBetsLip:String? = null
    /**
     * Message for the next updateErrorMsg; the DataChangeError branch overwrites it with its own
     * string.
     */
    private var mMsg:String = ""
    /**
     * Last error category; it selects the branch that updateErrorMsg draws.
     */
    private var mErrorType: PlaceBetErrorType? = null
    private var bettingItem: BettingItem? = null

    private val stackListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Ignores edits before an item is bound, such as the "0.0" that setDefault writes from
            // init.
            bettingItem?:return
            val stake = s.toString()
            // Empty or blank text keeps the previous stake; text that is not a number becomes 0.0,
            // so "abc" recalculates with a zero stake.
            if (stake.isNotEmpty() && stake.isNotBlank()){
                bettingItem?.stake =  stake.toDoubleOrNull() ?:0.0
                stakeOperator.calculateCostAndPotReturn(bettingItem)
                // Passes false here, while the status-driven updates in setItemByStatus pass true.
                betslipCallback.onChangeStakePotReturn(false)
            }
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    }

    init {
        with(binding){
            tvStake.addTextChangedListener(stackListener)
            // Resets this cell before the betslip is told to clear or close.
            imBsDeleteBetting.setOnClickListener { setDefault();betslipCallback.onClearCloseBetsLipListener() }
            // The custom keyboard types into tvStake, so its input also goes through
            // stackListener.
            customKeyboard.setTvStake(tvStake)
            setDefault()
        }
    }

    private fun initKeyboard() {
        with(binding){
            customKeyboard.setTvStake(tvStake)
            customKeyboard.setPresetStakes(Config.PRESET_STAKE)
        }
    }

    /**
     * The item must be stored first because every helper reads the field. The place-bet status is
     * applied after the item status, so its message replaces any message the status drew.
     */
    fun bind(bettingItem: BettingItem): Unit = with(binding){
        this@SingleViewHolder.bettingItem = bettingItem
        customKeyboard.setPresetStakes(Config.PRESET_STAKE)
        checkLastStake()
        dataRetrieve()
        setItemByStatus(bettingItem)
        setPlaceBetStatus(bettingItem)
    }

    private fun checkLastStake() = with(binding){
        // Swaps in the remembered stake only when the remember flag is on and the field reads
        // exactly "0.00".
        if (sharedHelper.isRememberLastStake
            && tvStake.text.toString() == "0.00"){
            setStakeByLast()
        }
    }

    private fun setPlaceBetStatus(bettingItem: BettingItem)  = with(bettingItem){
        // CLOSE and INVALID_SELECTION both end in removeSelection, with the response error or the
        // no-longer-available text as message; DATA_ERROR redraws odds and limits.
        when(placeBetStatus) {
            PlaceBetStatus.NORMAL -> { }
            PlaceBetStatus.CLOSE -> uncorrectableError(placeBetResponseError)
            PlaceBetStatus.SUSPEND -> suspendByError(bettingItem.placeBetResponseError)
            PlaceBetStatus.DISPLAY_ERROR -> displayError(placeBetResponseError)
            PlaceBetStatus.INVALID_SELECTION -> noAvailable()
            PlaceBetStatus.DATA_ERROR -> {
                updateOdds(true)
                setLimit()
            }
            else -> Log.e(TAG,"others place bet error didn't not handle.")
        }
    }

    private fun setItemByStatus(bettingItem: BettingItem) {
        with(bettingItem){
            // NORMAL does a full redraw. The *_UPDATED cases redraw only the changed part and then
            // notify with true. SUSPEND, DANGER and CLOSE only show a state.
            when (status) {
                ItemStatus.NORMAL -> updateBetLipLineData()
                ItemStatus.ODDS_UPDATED -> {
                    // false writes plain formatted odds instead of going through setOddsWithMouse.
                    updateOdds(false)
                    setLimit()
                    stakeOperator.calculateCostAndPotReturn(bettingItem)
                    betslipCallback.onChangeStakePotReturn(true)
                }
                ItemStatus.LIMIT_UPDATED -> {
                    setLimit()
                    betslipCallback.onChangeStakePotReturn(true)
                }
                ItemStatus.SCORE_UPDATED -> {
                    updateScores()
                    betslipCallback.onChangeStakePotReturn(true)
                }
                ItemStatus.SUSPEND -> showSuspend()
                ItemStatus.DANGER -> showDanger()
                ItemStatus.CLOSE -> closeLine()
                else -> {}
            }
        }
    }

    private fun setBetLipLine() {
        // Needs a bound item with at least one event; events[0] is taken as the bet's event.
        val selection = bettingItem!!.selection
        val event = bettingItem!!.events.data.events[0]
        updateOdds(true)
        updateScores()
        setLimit()
        with(binding){
            tvBsSelBetslipline.text = selection.betslipLine
            tvBsEventBetslipline.text = event.betslipLine
            tvLiveLabel.visibility = if (event.isLive) View.VISIBLE else View.GONE
        }
        stakeOperator.calculateCostAndPotReturn(bettingItem)
    }

    private fun updateBetLipLineData() {
        showKeyboardAndDefaultError()
        setBetLipLine()
    }

    private fun setLimit() {
        with(binding){
            // Odds are rounded to two decimals before the lookups. A zero bet limit skips
            // StakeOperator, e.g. minStake 0.0 and maxStake 500.0 give mMin 0 and mMax from
            // getMaxStake.
            val odds = Utils.getSecondDecimalPlace(bettingItem!!.bet.displayOdds)
            mMin = if (Utils.isZero(bettingItem!!.bet.minStake, 0.0)) 0 else
                stakeOperator.getMinStake(odds, stakeOperator.getNewMin(authHelper, bettingItem!!))
            mMax = if (Utils.isZero(bettingItem!!.bet.maxStake, 0.0)) 0 else
                stakeOperator.getMaxStake(odds, stakeOperator.getNewMax(authHelper,bettingItem!!))
            // The keyboard is capped at the new maximum.
            customKeyboard.setMax(mMax)
            tvBsLimits.text = context.getString(R.string.bs_limits, mMin, mMax)
        }
    }

    private fun updateScores(){
        bettingItem?:return
        val events = bettingItem?.events?.data?.events
        // Does nothing unless both events and markets are non-empty.
        if (!events.isNullOrEmpty()){
            val markets = bettingItem?.events?.data?.markets
            if (!markets.isNullOrEmpty()){
                val event = bettingItem!!.events.data.events[0]
                val market = bettingItem!!.events.data.markets[0]
                // Prefers the market matching the selection's marketId and falls back to the first
                // market.
                val newMarket = bettingItem!!.events.data.markets.firstOrNull { it.id == bettingItem!!.selection.marketId }
                // A live event with a score gets home and away scores formatted before the line;
                // otherwise the plain line is used.
                mMarketBetsLip =
                    if (event.score != null && event.isLive)
                        getString(R.string.bs_market_betslip,
                            event.score?.homeScore, event.score?.awayScore, newMarket?.betSlipLine ?: market.betSlipLine)
                    else newMarket?.betSlipLine ?: market.betSlipLine

                binding.tvBsMarketBetslipline.text =
                    if (bettingItem!!.status == ItemStatus.SCORE_UPDATED){
                        updateErrorType(PlaceBetErrorType.DataChangeError)
                        updateByMag()
                        Utils.setTextRoundedBg(binding.tvBsMarketBetslipline, mMarketBetsLip, 0, mMarketBetsLip!!.lastIndexOf(']'))
                    } else mMarketBetsLip
            }
        }
    }

    override fun setDefault() {
        // Called from init and from the delete button; it ends by reporting the cell as not
        // suspended.
        setStakeDefault()
        showKeyboardAndDefaultError()
        binding.tvBsLimits.text = ""
        mMarketBetsLip = null
        binding.tvBsMarketBetslipline.text = ""
        updateErrorType(PlaceBetErrorType.NoError)
        betslipCallback.onSuspendListener(false)
    }

    override fun setStakeDefault() {
        binding.tvStake.setBackgroundResource(R.drawable.bottom_sheet_stack_selected_bg)
        bettingItem?.stake = "0.0".toDouble()
        // This fires stackListener, which, once an item is bound, stores 0.0 and recalculates cost
        // and return.
        binding.tvStake.text = "0.0"
        binding.customKeyboard.resetKey()
    }

    private fun setStakeByLast(){
        // The remembered stake is rounded to two decimals. Assigning the highlighted text below
        // also fires stackListener, which parses it back into the stake.
        val lastStake = Utils.getSecondDecimalWithDouble(sharedHelper.singleLastStake)
        bettingItem?.stake = lastStake
        val textColor = AttrUtils.getThemeColor(context, R.attr.checkboxUncheck)
        val highlightStake = Utils.setTextBackgroundColor(bettingItem!!.stake.toString(), textColor)
        binding.tvStake.text = highlightStake
        binding.customKeyboard.hasLastStake()
    }

    override fun getNumberOfBet(): Int {
        // Throws if no item has been bound.
        return bettingItem!!.bet.numberOfBetsByType
    }

    private fun showKeyboardAndDefaultError(){
        binding.tvBsErrorMsg.visibility = View.INVISIBLE
        binding.customKeyboard.visibility = View.VISIBLE
        binding.viewBsDisable.visibility = View.GONE
    }

    override fun showSuspend() {
        mMsg = getString(R.string.error_msg_bs_is_suspended)
        updateErrorType(PlaceBetErrorType.SelectionSuspend)
        updateByMag()
        // Must follow updateByMag, whose dataRetrieve reports not suspended; this later call
        // leaves the betslip marked suspended.
        betslipCallback.onSuspendListener(true)
    }

    private fun showDanger(){
        // Uses the same SelectionSuspend path as showSuspend, only with a different message.
        mMsg = getString(R.string.error_msg_danger)
        updateErrorType(PlaceBetErrorType.SelectionSuspend)
        updateByMag()
        betslipCallback.onSuspendListener(true)
    }

    private fun uncorrectableError(msg:String){
        mMsg = msg
        // Ends in removeSelection, which disables the keyboard and asks the betslip to remove the
        // selection.
        removeSelection()
    }

    private fun suspendByError(msg: String) {
        mMsg = msg
        updateErrorType(PlaceBetErrorType.SelectionSuspend)
        updateByMag()
        betslipCallback.onSuspendListener(true)
    }

    private fun displayError(msg: String) {
        mMsg = msg
        updateErrorType(PlaceBetErrorType.DisplayError)
        // Unlike suspendByError, no suspended flag follows, so dataRetrieve's not-suspended report
        // stands.
        updateByMag()
    }

    override fun noAvailable() {
        val msg = getString(R.string.error_msg_bs_no_longer_available)
        uncorrectableError(msg)
    }

    private fun closeLine() {
        mMsg = getString(R.string.error_msg_bs_line_is_close)
        removeSelection()
    }

    private fun removeSelection() {
        updateErrorType(PlaceBetErrorType.SelectionRemoved)
        updateByMag()
        // The view is disabled and the message drawn before the betslip is told to remove the
        // selection.
        betslipCallback.onRemoveSelectionListener()
    }

    private fun updateOdds(isNormalStatus: Boolean) {
        if (context == null) return
        // true draws odds through setOddsWithMouse, false as plain bs_odds text.
        if (isNormalStatus) oddsViewUtils.setOddsWithMouse(bettingItem!!.bet.displayOdds, binding.tvSingleOdds)
        else binding.tvSingleOdds.text = context.getString(R.string.bs_odds, bettingItem!!.bet.displayOdds)

        // Normal odds stop here; any other odds status adds the arrow, the changed highlight and
        // the data-updated message.
        if (bettingItem!!.oddsStatus == OddsStatus.STATUS_NORMAL) return
        oddsViewUtils.setOddsArrow(bettingItem!!, binding.avBsArrow)
        oddsViewUtils.setOddsChanged(bettingItem!!, binding.tvSingleOdds, false)
        updateErrorType(PlaceBetErrorType.DataChangeError)
        updateByMag()
    }

    private fun updateErrorMsg() = with(binding) {
        when(mErrorType){
            PlaceBetErrorType.StakeError -> {
                setMessage(mMsg)
                tvStake.setBackgroundResource(R.drawable.bottom_sheet_stack_bg_error)
                // Rewriting the text fires stackListener, so a stake corrected by getErrorType
                // reaches the cost and return.
                tvStake.text = bettingItem!!.stake.toString()
            }
            PlaceBetErrorType.DataChangeError -> {
                mMsg = context.getString(R.string.error_msg_bs_data_is_updated)
                // A colour other than the error attr makes setMessage pick the data-changed icon.
                setMessage(mMsg, R.attr.oddsScoresPointsMsg)
            }
            PlaceBetErrorType.SelectionRemoved -> {
                // Only showKeyboardAndDefaultError shows the keyboard again and hides the overlay.
                customKeyboard.visibility = View.GONE
                viewBsDisable.visibility = View.VISIBLE
                setMessage(mMsg)
            }
            PlaceBetErrorType.SelectionSuspend,
            PlaceBetErrorType.DuplicateSelection -> setMessage(mMsg)
            PlaceBetErrorType.NoError -> {
                tvStake.setBackgroundResource(R.drawable.bottom_sheet_stack_selected_bg)
                tvBsErrorMsg.visibility = View.INVISIBLE
            }
            PlaceBetErrorType.DisplayError -> setMessage(mMsg)
            else -> {}
        }
    }

    private fun dataRetrieve() = with(binding){
        // Restores the cached market and selection lines, skipping empty ones, resets the stake
        // background and reports not suspended.
        if (!mMarketBetsLip.isNullOrEmpty()) tvBsMarketBetslipline.text = mMarketBetsLip
        if (!bettingItem!!.selection.betslipLine.isNullOrEmpty())
            tvBsSelBetslipline.text = bettingItem!!.selection.betslipLine

        tvStake.setBackgroundResource(R.drawable.bottom_sheet_stack_selected_bg)
        betslipCallback.onSuspendListener(false)
    }

    override fun correctableStake(msg: String) {
        mMsg = msg
        updateErrorType(PlaceBetErrorType.StakeError)
        updateByMag()
    }

    fun setWaitingData(waiting: Waiting){
        // Copies what is on screen, so the market line includes any score prefix.
        waiting.eventBetsLip =  binding.tvBsEventBetslipline.text.toString()
        waiting.marketBetsLip = binding.tvBsMarketBetslipline.text.toString()
        waiting.selectionBetsLip = binding.tvBsSelBetslipline.text.toString()
        waiting.isLive = binding.tvLiveLabel.visibility == View.VISIBLE
    }

    override fun getStake(): Double {
        // Throws if no item has been bound.
        return bettingItem?.stake!!
    }

    private fun setMessage(msg:String, colorRes: Int = R.attr.bottomSheetErrorMsg){
        val color = AttrUtils.getThemeColor(context, colorRes)
        with(binding.tvBsErrorMsg){
            setTextColor(color)
            text = msg
            visibility = View.VISIBLE
            val iconRes = if (colorRes == R.attr.bottomSheetErrorMsg) R.drawable.ic_betting_error_msg
            else R.drawable.ic_betting_data_changed_msg
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
    }

    // Uses as many format arguments as are set, starting from the first
    private fun getString(id: Int, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null):String{
        // With arguments (2, null, "x") only the leading 2 is passed, giving context.getString(id,
        // 2).
        return if (arg1 != null && arg2 != null && arg3 != null) {
            context.getString(id, arg1, arg2, arg3)
        }
        else if (arg1 != null && arg2 != null) {
            context.getString(id, arg1, arg2)
        }
        else if (arg1 != null) context.getString(id, arg1)
        else context.getString(id)
    }

    override fun checkStakeInLimit():CheckStakeResult {
        // Relies on mMin and mMax from the last setLimit; the stake goes as a string, "null" when
        // no item is bound.
        return stakeOperator.checkStakeInLimit(context, mMin, mMax, Config.BALANCE, bettingItem?.stake.toString())
    }

    override fun showStakeError(result: CheckStakeResult){
        updateErrorType(getErrorType(result))
        // On NoError only the type is recorded and the views stay as they are.
        if (mErrorType != PlaceBetErrorType.NoError) updateByMag()
    }

    private fun getErrorType(result: CheckStakeResult): PlaceBetErrorType {
        return if (result.isInLimit){
            PlaceBetErrorType.NoError
        }else{
            mMsg = result.msg
            // -1.0 means no replacement stake; any other value replaces the stake before
            // updateErrorMsg writes it into the field.
            if (result.newStake != -1.0) bettingItem?.stake = result.newStake
            PlaceBetErrorType.StakeError
        }
    }

    private fun updateByMag() {
        // Lines are restored before the message so the message is drawn last.
        dataRetrieve()
        updateErrorMsg()
    }

    private fun updateErrorType(newType: PlaceBetErrorType) {
        mErrorType = newType
    }

    companion object {
        val TAG: String = SingleViewHolder::class.java.simpleName
    }
}
