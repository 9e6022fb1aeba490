/*
 * Binds one settled single bet into a list row. The ticket, profit, placement time and status come
 * from the bet itself. Every other detail (stake or cost, odds, selection, market, event, league,
 * event time and result) comes from the bet's first selection only. When the bet has no
 * selections, those detail fields are cleared and setData returns early. setData asserts that a
 * combo was stored by bind through setBetCombo.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.view.View
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.CellSettledSingleBinding
import com.ralbedex.sportsscore.enum_.BetType
import com.ralbedex.sportsscore.model.Bet
import com.ralbedex.sportsscore.model.MyBetCombo
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.util.OddsViewUtils
import com.ralbedex.sportsscore.util.StakeOperator
import com.ralbedex.sportsscore.util.Utils

class SettledSingleViewHolder(
    private val binding: CellSettledSingleBinding,
    private val stakeOperator: StakeOperator
) : BaseMyBetViewHolder(binding.root) {

    private val oddsUtils = OddsViewUtils()

    private val dateTimeUtils = DateTimeUtils.getInstance()

    init {
        binding.btnSettledSingleCopy.setOnClickListener {
            this.copyBetDisplayId()
        }
    }

    override fun setData() {
        val betCombo = getBetCombo()!!
        val bet = betCombo.bet
        binding.tvSettledSingleTicket.text =
            mContext.getString(R.string.my_bet_ticket, bet.displayId)

        // The profit string is computed once and reused for both the text and its colour.
        val profitReturn = getProfitReturn(bet)

        binding.tvSettledSingleProfit.text = profitReturn

        binding.tvMyBetPurchasingTime.text =
            dateTimeUtils.convertUTCToTimeZone(bet.placementDate, hasSecond = true)

        binding.tvSettledStatus.text = getStatus(bet.settlementStatus)

        binding.tvSettledStatus.setStatusColor(bet.settlementStatus)
        binding.tvSettledSingleProfit.setProfitColor(profitReturn)
        binding.imMyBetSelection.setShowStatusIcon(bet.settlementStatus)
        // With no selections, only ticket, profit, time and status are set, and the rest of the
        // row is cleared.
        if (bet.selections.isEmpty()) {
            binding.tvSettledSingleCostLabel.visibility = View.GONE
            binding.tvSettledSingleCost.visibility = View.GONE
            binding.tvSettledSingleCost.text = ""
            binding.tvSettledSingleStake.text = ""
            binding.tvSettledSingleOdds.text = ""
            binding.tvSettledSelBetslipline.text = ""
            binding.tvSettledMarketBetslipline.text = ""
            binding.tvSettledBetslipline.text = ""
            binding.tvSettledLeagueName.text = ""
            binding.tvMyBetEventTime.text = ""
            binding.tvSettledResult.text = ""
            return
        }
        this.setStakeAndCost(bet)
        // Only the first selection feeds this line and every detail field below it.
        binding.tvSettledSelBetslipline.text = dao
            .getBetslipline(bet.selections[0])

        // The odds are cleared first, so a non-SINGLE or non-COMBO type, or null odds, leaves no
        // stale value from a reused row.
        binding.tvSettledSingleOdds.text = ""
        if (bet.type == BetType.SINGLE.type || bet.type == BetType.COMBO.type) {
            // Null odds skip the call and leave the odds text empty.
            bet.selections[0].displayOdds?.let {
                oddsUtils.setOddsWithMouse(it, binding.tvSettledSingleOdds)
            }
        }
        binding.tvSettledMarketBetslipline.text = bet.selections[0].marketDisplayName
        binding.tvSettledBetslipline.text = bet.selections[0].eventDisplayName
        binding.tvSettledLeagueName.text = bet.selections[0].leagueName

        binding.tvMyBetEventTime.text = dateTimeUtils.convertUTCToTimeZone(
            bet.selections[0].startEventDate,
            hasSecond = false
        )
        // The result text and its label are set from the same first selection.
        setResult(bet.selections[0], binding.tvSettledResult, binding.tvSettledResultLabel)
        setOddsStyle(binding.tvSettledSingleOddsStyle, bet)
    }

    private fun setStakeAndCost(bet: Bet) {
        // Cost is shown only for negative odds; missing or unparsable odds hide it
        if (bet.selections[0].displayOdds?.toDoubleOrNull()?.let { it >= 0.0 } != false) {
            // For "150", a null value or "abc", the condition is true. The cost views are hidden
            // and the stake field shows totalStake.
            binding.tvSettledSingleCostLabel.visibility = View.GONE
            binding.tvSettledSingleCost.visibility = View.GONE
            binding.tvSettledSingleStake.text =
                Utils.getSecondDecimalPlace(bet.totalStake)
        } else {
            // For "-120", the parsed -120.0 fails the >= 0.0 check and the let yields false, so
            // this branch runs. The cost field shows totalStake and the stake field shows
            // amountToWin.
            binding.tvSettledSingleCostLabel.visibility = View.VISIBLE
            binding.tvSettledSingleCost.visibility = View.VISIBLE
            binding.tvSettledSingleCost
                .text = Utils.getSecondDecimalPlace(bet.totalStake)
            binding.tvSettledSingleStake
                .text = Utils.getSecondDecimalPlace(bet.amountToWin)
        }
    }

    fun bind(bets: MutableList<MyBetCombo>) {
        // bets must be the list the adapter binds from, so that the adapter position indexes it.
        setBetCombo(bets[bindingAdapterPosition])
        this.setData()
    }

    companion object {
        val TAG: String = SettledSingleViewHolder::class.java.simpleName
    }
}
