/*
 * Binds one settled combo bet into a list row. bind picks the MyBetCombo at the holder's adapter
 * position and stores it with setBetCombo. setData then fills the ticket, type, bet count, odds,
 * stake, profit, placement time, status, bonus and odds style from that combo's bet. The selection
 * rows are added or removed according to the combo's isSelected flag, both when the row is bound
 * and when the label is tapped. setData and setBonus assert that the stored combo is non-null, so
 * setBetCombo must run before either of them.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.view.View
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.CellSettledComboBinding
import com.ralbedex.sportsscore.enum_.BetType
import com.ralbedex.sportsscore.model.MyBetCombo
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.util.OddsViewUtils
import com.ralbedex.sportsscore.util.Utils

class SettledComboViewHolder(
    private val binding: CellSettledComboBinding
) : BaseMyBetViewHolder(binding.root) {
    private val dateTimeUtils = DateTimeUtils.getInstance()
    private val oddsUtils = OddsViewUtils()

    init {
        // A tap rotates the expand icon first. It then reads the current isSelected flag, adding
        // the selection rows when it is true and removing them otherwise.
        binding.tvSettledComboShowSelectionsLabel.setOnClickListener {
            binding.imSettledComboExpand.rotationIcon()
            if (getBetCombo()?.isSelected == true) {
                binding.llSettledComboSelectionsContainer.addSelections(true)
            } else {
                binding.llSettledComboSelectionsContainer.removeSelections()
            }
        }
        binding.btnSettledComboCopy.setOnClickListener {
            this.copyBetDisplayId()
        }
    }

    override fun setData() {
        val betCombo = getBetCombo()!!
        val comboBet = betCombo.bet
        binding.tvSettledComboTicket.text =
            mContext.getString(R.string.my_bet_ticket, comboBet.displayId)
        binding.tvSettledComboType.text = getBetType(comboBet)
        binding.tvSettledComboNumberBets.text =
            mContext.getString(R.string.bs_combo_bets, comboBet.numberOfBets)
        // Odds are shown only for the SINGLE and COMBO types, and null odds are passed as an empty
        // string. Other types clear the text so that a reused row keeps no odds from an earlier
        // bet.
        if (comboBet.type == BetType.SINGLE.type ||
            comboBet.type == BetType.COMBO.type
        ) {
            oddsUtils.setOddsWithMouse(
                comboBet.displayOdds ?: "",
                binding.tvSettledComboOdds
            )
        } else {
            binding.tvSettledComboOdds.text = ""
        }
        binding.tvSettledComboStake.text =
            Utils.getSecondDecimalPlace(comboBet.totalStake)

        // The profit string is computed once and reused for both the text and its colour.
        val profitReturn = getProfitReturn(comboBet)
        binding.tvSettledComboProfit.text = profitReturn

        binding.tvSettledComboPurchasingTime.text =
            dateTimeUtils.convertUTCToTimeZone(
                comboBet.placementDate,
                hasSecond = true
            )

        binding.tvSettledComboStatus.text = getStatus(comboBet.settlementStatus)
        binding.tvSettledComboStatus
            .setStatusColor(comboBet.settlementStatus)
        binding.tvSettledComboProfit
            .setProfitColor(profitReturn)
        binding.imSettledComboSelection
            .setShowStatusIcon(comboBet.settlementStatus)

        // Selections are set after all other fields, so the expand icon and container reflect the
        // combo that was just stored.
        this.setShowSelections()
        setBonus()
        setOddsStyle(binding.tvSettledComboOddsStyle, comboBet)
    }

    private fun setShowSelections() {
        if (getBetCombo()?.isSelected == true) {
            binding.imSettledComboExpand.isShowingSelections()
            // Rows are added only to an empty container, so rebinding a row that is already
            // expanded does not add its selections twice.
            if (binding.llSettledComboSelectionsContainer.childCount == 0) {
                binding.llSettledComboSelectionsContainer.addSelections(true)
            }
        } else {
            binding.llSettledComboSelectionsContainer.removeSelections()
        }
    }

    private fun setBonus() {
        val betCombo = getBetCombo()!!
        val comboBet = betCombo.bet
        // Any value other than exactly 0.0 shows the bonus view with its title hidden. For
        // example, 5.0 shows it and 0.0 hides it.
        if (comboBet.comboBonusPercentage != 0.0) {
            binding.bonusComboSettled.visibility = View.VISIBLE
            binding.bonusComboSettled.setTitleVisibility(View.GONE)
            binding.bonusComboSettled.setPercentage(comboBet.comboBonusPercentage)
            binding.bonusComboSettled.setReturnMessage(comboBet)
        } else {
            binding.bonusComboSettled.visibility = View.GONE
        }
    }

    fun bind(bets: MutableList<MyBetCombo>) {
        // bets must be the list the adapter binds from, so that the adapter position is a valid
        // index into it.
        setBetCombo(bets[bindingAdapterPosition])
        this.setData()
    }

    companion object {
        val TAG: String = SettledComboViewHolder::class.java.simpleName
    }
}
