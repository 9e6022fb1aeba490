/*
 * Shows one combo bet row in the bet slip and lets the user edit its stake with an embedded
 * keyboard. bind fills in the type, bet count, odds, limits, bonus and pot return according to the
 * item's status. Typing in the stake field updates the bound item through the TextWatcher and
 * reports each change through the callback. setLimit stores the limits in mMin and mMax, which
 * checkStakeInLimit reads later; both stay 0 until setLimit runs for a bound item. Only the row
 * whose adapter position matches the requested keyboard index keeps its keyboard open.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.BetsLipCallback
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.CellComboBetsLipInputBinding
import com.ralbedex.sportsscore.enum_.ItemStatus
import com.ralbedex.sportsscore.enum_.PlaceBetStatus
import com.ralbedex.sportsscore.model.BettingItem
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.BetUtils
import com.ralbedex.sportsscore.util.CheckStakeResult
import com.ralbedex.sportsscore.util.SharedHelper
import com.ralbedex.sportsscore.util.StakeOperator
import com.ralbedex.sportsscore.util.Utils

class ComboInputViewHolder(
    private val binding: CellComboBetsLipInputBinding,
    private val betslipCallback: BetsLipCallback,
    private val stakeOperator: StakeOperator,
    private val authHelper: SharedHelper
    ): BetStakeViewHolder(binding.root) {
    companion object {
        val TAG: String = ComboInputViewHolder::class.java.simpleName
    }

    private val context = binding.root.context
    /**
     * Stays null until the first bind. The stake watcher and the view setters check it or read it
     * with !!.
     */
    private var bettingItem: BettingItem? = null

    // Keeps the betting item's stake, pot return and bonus in sync with the typed stake
    private val stackListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (null == bettingItem) {
                return
            }

            val stake = s.toString()

            // Blank text is ignored, so clearing the field keeps the previous stake. Text that
            // does not parse, such as "abc", sets the stake to 0.
            if (stake.isNotEmpty() && stake.isNotBlank()) {
                bettingItem!!.stake = stake.toDoubleOrNull() ?: 0.toDouble()
                stakeOperator.calculateCostAndPotReturn(bettingItem, binding.tvComboPotReturn)
                setBonus()
                betslipCallback.onChangeStakePotReturn(false)
            }
        }
    }

    init {
        binding.tvComboStake.addTextChangedListener(stackListener)
        binding.tvComboStake.setOnClickListener {
            binding.comboKeyboard.resetKey()
            betslipCallback.onChangeShowKeyboardIndex(bindingAdapterPosition)
        }
        initKeyboard()
        // This runs before any bind, so the "0.0" written here reaches the watcher while
        // bettingItem is still null and changes nothing.
        setDefault()
    }

    private fun initKeyboard() {
        binding.comboKeyboard.apply {
            setTvStake(binding.tvComboStake)
            setPresetStakes(Config.PRESET_STAKE)
        }
    }

    fun bind(bettingItem: BettingItem) {
        this.bettingItem = bettingItem

        when (bettingItem.status) {
            ItemStatus.NORMAL ->  displayInfoFromBet()
            ItemStatus.ODDS_UPDATED -> {
                setInfoAndOdds()
                stakeOperator.calculateCostAndPotReturn(bettingItem, binding.tvComboPotReturn)
                setBonus()
                setLimit()
                // Odds changes notify the slip only when a stake is set. The true flag sets this
                // call apart from the false sent on typing.
                if (bettingItem.stake != 0.toDouble())
                    betslipCallback.onChangeStakePotReturn(true)
            }
            ItemStatus.LIMIT_UPDATED -> setLimit()
            else -> {}
        }

        // Place-bet results are checked after the status branch, so an error message shows
        // whatever the status is.
        when (bettingItem.placeBetStatus) {
            PlaceBetStatus.DATA_ERROR -> setMessage(bettingItem.placeBetResponseError)
            PlaceBetStatus.NORMAL -> {}
            else -> Log.e(TAG, "Place bet response others error ${bettingItem.placeBetStatus}")
        }
    }

    private fun displayInfoFromBet() {
        setStake()
        stakeOperator.calculateCostAndPotReturn(bettingItem, binding.tvComboPotReturn)
        setInfoAndOdds()
        setLimit()
        setBonus()
    }

    //-------------------- Set Views --------------------//
    private fun setBonus() {
        // A 0 bonus percentage hides the bonus view. Any other value fills it from the current
        // stake.
        if (bettingItem == null || bettingItem!!.bet.comboBonusPercentage == 0.toDouble()) {
            binding.bonusComboBet.visibility = View.GONE
        } else {
            binding.bonusComboBet.visibility = View.VISIBLE
            binding.bonusComboBet.setExtra(bettingItem!!.bet, bettingItem!!.stake)
            binding.bonusComboBet.setPercentage(bettingItem!!.bet.comboBonusPercentage)
            binding.bonusComboBet.setPercentMessage(bettingItem!!.bet.comboBonusPercentage)
        }
    }

    private fun setInfoAndOdds() {
        bettingItem!!.apply {
            binding.apply {
                tvComboType.text = BetUtils.getComboOption(context, bet.type, bet.selectionsMapped.size)
                tvComboNumberBets.text = if (bet.numberOfBetsByType == 1) {
                    context.getString(R.string.bs_combo_one_bet)
                } else context.getString(R.string.bs_combo_bets, bet.numberOfBetsByType)
                tvComboOdds.text = this@ComboInputViewHolder.context.getString(R.string.bs_odds, bet.displayOdds)
            }
        }
    }

    private fun setStake() {
        // The remembered stake replaces only a zero stake, and only when remember-last-stake is on
        // and the combo holds exactly one bet.
        val hasLastSake = bettingItem?.stake == 0.toDouble() && checkRememberLastStakeAndOneBet()
        binding.tvComboStake.text = if (hasLastSake) {
            getLastStake()
        } else Utils.getSecondDecimalPlace(bettingItem?.stake ?: 0.toDouble())
    }

    private fun getLastStake(): SpannableString {
        // The stored value is written into the item itself, so later cost and pot-return
        // calculations use it.
        bettingItem?.stake = sharedHelper.comboLastStake
        // A stored 0 shows "0.0" on the theme's unchecked colour. Otherwise the keyboard is told a
        // last stake exists and the background stays transparent.
        val (msgLastStake, colorBackground) = if (bettingItem?.stake == 0.toDouble()) {
            "0.0" to AttrUtils.getThemeColor(
                context,
                R.attr.checkboxUncheck
            )
        } else {
            binding.comboKeyboard.hasLastStake()
            Utils.getSecondDecimalPlace(bettingItem!!.stake) to ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        }
        return Utils.setTextBackgroundColor(msgLastStake, colorBackground)
    }

    private fun checkRememberLastStakeAndOneBet(): Boolean {
        return sharedHelper.isRememberLastStake && bettingItem!!.bet.numberOfBetsByType == 1
    }

    /**
     * A limit of 0 means the bet gives no min or max. It is also the value used before setLimit
     * runs.
     */
    private var mMin = 0
    private var mMax = 0
    private fun setLimit() {
        val odds = bettingItem!!.selection.displayOdds?.decimal?.toDoubleOrNull() ?: 0.0

        // Only a nonzero bet limit goes through the operator, which adjusts it with the account
        // helper and the selection odds. Missing or unparsable odds count as 0.0.
        mMin = if (Utils.isZero(bettingItem!!.bet.minStake, 0.0)) 0 else {
            val newMin = stakeOperator.getComboNewMin(authHelper, bettingItem!!)
            stakeOperator.getMinStake(odds, newMin)
        }

        mMax = if (Utils.isZero(bettingItem!!.bet.maxStake, 0.0)) 0 else {
            val newMax = stakeOperator.getComboNewMax(authHelper, bettingItem!!)
            stakeOperator.getMaxStake(odds, newMax)
        }

        binding.comboKeyboard.setMax(mMax)
        binding.tvComboLimits.text = context.getString(R.string.bs_limits, mMin, mMax)
    }

    //-------------------- Keyboard Events --------------------//
    fun setKeyboardVisible(position: Int) {
        // For every other row, the stake is reset to 0 and the field shows "0.0". That text goes
        // through the watcher, which recalculates the pot return with the zero stake.
        if (bindingAdapterPosition == position) {
            binding.comboKeyboard.visibility = View.VISIBLE
            binding.tvComboStake.setBackgroundResource(R.drawable.bottom_sheet_stack_selected_bg)
        } else {
            bettingItem?.stake = 0.toDouble()
            binding.tvComboStake.text = bettingItem?.stake.toString()
            binding.comboKeyboard.visibility = View.GONE
            binding.tvComboStake.setBackgroundResource(R.drawable.bottom_sheet_stack_normal_bg)
        }
    }

    /**
     * Returns -1 while no item is bound.
     */
    override fun getNumberOfBet(): Int = bettingItem?.bet?.numberOfBetsByType ?: -1

    /**
     * The stake is passed as the Double's string form, for example 5.0 becomes "5.0".
     */
    override fun checkStakeInLimit(): CheckStakeResult {
        val stake = bettingItem?.stake.toString()
        return stakeOperator.checkStakeInLimit(context, mMin, mMax, Config.BALANCE, stake)
    }

    override fun showStakeError(result: CheckStakeResult) {
        val mMsg = result.msg
        // A newStake of -1.0 keeps the current stake. Any other value replaces it before it is
        // shown.
        if (result.newStake != -1.0) { bettingItem?.stake = result.newStake }
        binding.tvComboStake.text = bettingItem?.stake.toString()
        binding.tvComboStake.setBackgroundResource(R.drawable.bottom_sheet_stack_bg_error)
        setMessage(mMsg)
        notifyItem()
    }

    override fun setDefault() {
        setStakeDefault()
        binding.tvComboInputErrorMsg.visibility = View.INVISIBLE
    }

    override fun setStakeDefault() {
        binding.tvComboStake.setBackgroundResource(R.drawable.bottom_sheet_stack_selected_bg)
        binding.tvComboStake.text = "0.0"
        binding.comboKeyboard.resetKey()
    }
    override fun getStake(): Double = bettingItem?.stake ?: 0.toDouble()

    override fun correctableStake(msg: String) {
        binding.tvComboStake.setBackgroundResource(R.drawable.bottom_sheet_stack_bg_error)
        setMessage(msg)
        notifyItem()
    }

    override fun noAvailable() {}
    override fun showSuspend() {}

    private fun setMessage(msg: String) {
        binding.tvComboInputErrorMsg.apply {
            text = msg
            visibility = View.VISIBLE
        }
    }

    private fun notifyItem() {
        // Posting puts the adapter notification on a later main-loop turn, so it does not run
        // inside the current view update.
        binding.root.post { betslipCallback.onNotifyItem(bindingAdapterPosition) }
    }
}
