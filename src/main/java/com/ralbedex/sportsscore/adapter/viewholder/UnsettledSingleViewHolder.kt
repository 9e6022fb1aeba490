/*
 * Renders one unsettled single bet in a recycled list cell, showing its ticket, odds, return,
 * placement time and the details of its first selection. bind takes the MyBetCombo at the holder's
 * adapter position into betCombo, and setData draws it; the click listeners set in init read
 * betCombo when clicked. All selection details come from selections[0], cast to SelectionX, so
 * that element must be of that type. setStakeAndCost chooses between a stake-only layout and a
 * cost-plus-stake layout based on the sign of that selection's odds.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.view.View
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.CellUnsettledSingleBinding
import com.ralbedex.sportsscore.enum_.BetType
import com.ralbedex.sportsscore.fragments.MyBetClickListener
import com.ralbedex.sportsscore.model.Bet
import com.ralbedex.sportsscore.model.MyBetCombo
import com.ralbedex.sportsscore.model.SelectionX
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.util.OddsViewUtils
import com.ralbedex.sportsscore.util.StakeOperator
import com.ralbedex.sportsscore.util.Utils

class UnsettledSingleViewHolder(
    private val binding: CellUnsettledSingleBinding,
    private val stakeOperator: StakeOperator,
    myBetClickListener: MyBetClickListener
) : BaseMyBetViewHolder(
    binding.root
) {

    companion object {
        val TAG: String = UnsettledSingleViewHolder::class.java.simpleName
    }

    private val dateTimeUtils: DateTimeUtils = DateTimeUtils.getInstance()
    private val oddsUtils: OddsViewUtils = OddsViewUtils()

    init {

        binding.btnUnsettledSingleCopy.setOnClickListener {
            copyBetDisplayId()
        }

        // Passes the bound bet's first selection. setData shows this image only for Fixture
        // events.
        binding.imUnsettledSingleSelection.setOnClickListener {
            betCombo?.let {
                myBetClickListener.onClick(betCombo!!.bet.selections[0] as SelectionX)
            }
        }

        // Assumes bind has already set betCombo. A bet without cash-out info ignores the click.
        binding.btnUnsettledSingleCashout.setOnClickListener {
            betCombo!!.bet.cashOutInfoItem?.let {
                myBetClickListener.onCashOut(it)
            }
        }
    }

    /**
     * bindingAdapterPosition must be a valid index into bets, so this works only while the holder
     * sits at an adapter position.
     */
    fun bind(bets: MutableList<MyBetCombo>) {
        betCombo = bets[bindingAdapterPosition]
        setData()
    }

    override fun setData() {
        // betCombo must be set before setData runs, because a null one throws here.
        val bet = betCombo!!.bet
        binding.tvUnsettledSingleTicket.text =
            mContext.getString(R.string.my_bet_ticket, bet.displayId)
        // Types other than single and combo clear the odds text, so a recycled cell shows none
        // from an earlier bet.
        if (bet.type == BetType.SINGLE.type || bet.type == BetType.COMBO.type) {
            oddsUtils.setOddsWithMouse(
                bet.displayOdds ?: "",
                binding.tvUnsettledSingleOdds
            )
        } else {
            binding.tvUnsettledSingleOdds.text = ""
        }
        binding.tvUnsettledSingleReturn.text = Utils.getSecondDecimalPlace(bet.potentialReturns)
        binding.tvUnsettledSinglePurchasingTime.text =
            dateTimeUtils.convertUTCToTimeZone(bet.placementDate, true)

        // Every step below reads selections[0]. A bet without selections stops here, with stake,
        // selection rows and the cash-out button cleared.
        if (bet.selections.isEmpty()) {
            binding.tvUnsettledSingleCostLabel.visibility = View.GONE
            binding.tvUnsettledSingleCost.visibility = View.GONE
            binding.tvUnsettledSingleStake.text = ""
            binding.tvUnsettledSingleLiveLabel.visibility = View.GONE
            binding.tvUnsettledSingleSelBetslipline.text = ""
            binding.tvUnsettledSingleMarketBetslipline.text = ""
            binding.tvUnsettledEventBetslipline.text = ""
            binding.tvUnsettledLeagueName.text = ""
            binding.tvUnsettledSingleEventTime.text = ""
            binding.btnUnsettledSingleCashout.visibility = View.GONE
            return
        }

        setStakeAndCost(bet)
        // Each field is set on every bind so a recycled cell carries no earlier values, and each
        // read casts selections[0] to SelectionX.
        binding.tvUnsettledSingleLiveLabel.setVisibility(if ((bet.selections[0] as SelectionX).isLive) View.VISIBLE else View.GONE)
        binding.tvUnsettledSingleSelBetslipline.text = dao.getBetslipline((bet.selections[0] as SelectionX))
        binding.tvUnsettledSingleMarketBetslipline.text = (bet.selections[0] as SelectionX).marketDisplayName
        binding.tvUnsettledEventBetslipline.text = (bet.selections[0] as SelectionX).eventDisplayName
        binding.tvUnsettledLeagueName.text = (bet.selections[0] as SelectionX).leagueName
        binding.tvUnsettledSingleEventTime.text =
            dateTimeUtils.convertUTCToTimeZone(
                (bet.selections[0] as SelectionX).startEventDate,
                false
            )
        // The match ignores case. Any other event type, or a null one, hides the selection image
        // and with it its click path.
        binding.imUnsettledSingleSelection.visibility = if (
            !"Fixture".equals((bet.selections[0] as SelectionX).eventType, ignoreCase = true)
        ) View.GONE else View.VISIBLE
        // Cash-out and odds style go through the base class and are reached only for bets that
        // have a selection.
        setCashOut(bet, binding.btnUnsettledSingleCashout);
        setOddsStyle(binding.tvUnsettledSingleOddsStyle, bet)
    }

    private fun setStakeAndCost(bet: Bet) {
        // Null or non-numeric odds become null and fall to the else branch.
        val displayOdds = (bet.selections[0] as SelectionX).displayOdds?.toDoubleOrNull()
        // Odds that are not non-negative: show the cost row and the amount to win as stake
        if (displayOdds != null && !(displayOdds >= 0.0)) {
            // For example, odds of "-150" parse below zero, so the cost row shows totalStake and
            // the stake field shows amountToWin. A "NaN" string parses to NaN, fails the >= 0 test
            // and lands here too.
            binding.tvUnsettledSingleCostLabel.setVisibility(View.VISIBLE)
            binding.tvUnsettledSingleCost.setVisibility(View.VISIBLE)
            binding.tvUnsettledSingleCost.text = Utils.getSecondDecimalPlace(bet.totalStake)
            binding.tvUnsettledSingleStake.text = Utils.getSecondDecimalPlace(bet.amountToWin)
        } else {
            // The cost rows are hidden again on each bind, because this holder may earlier have
            // shown a negative-odds bet; for example, "1.85" shows totalStake as the stake.
            binding.tvUnsettledSingleCostLabel.setVisibility(View.GONE)
            binding.tvUnsettledSingleCost.setVisibility(View.GONE)
            binding.tvUnsettledSingleStake.text = Utils.getSecondDecimalPlace(bet.totalStake)
        }
    }
}
