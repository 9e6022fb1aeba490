/*
 * Renders one unsettled combo bet in a recycled list cell. bind takes the MyBetCombo at the
 * holder's adapter position into betCombo, and setData fills the ticket, type, bet count, odds,
 * stake, placement time, return, selections, cash-out, bonus and odds style from its bet. The
 * click listeners are wired once in init and read betCombo at click time, so they act on whichever
 * bet was bound last. The expand toggle and setShowSelections both use betCombo.isSelected to add
 * or remove the selection rows. The bonus box and the boosted return both depend on a nonzero
 * comboBonusPercentage.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.CellUnsettledComboBinding
import com.ralbedex.sportsscore.enum_.BetType
import com.ralbedex.sportsscore.fragments.MyBetClickListener
import com.ralbedex.sportsscore.model.MyBetCombo
import com.ralbedex.sportsscore.util.DateTimeUtils
import com.ralbedex.sportsscore.util.OddsViewUtils
import com.ralbedex.sportsscore.util.Utils

class UnsettledComboViewHolder(
    private val binding: CellUnsettledComboBinding,
    myBetClickListener: MyBetClickListener
) : BaseMyBetViewHolder(
    binding.root
) {
    companion object {
        val TAG: String = UnsettledComboViewHolder::class.java.simpleName
    }

    private val mDateTimeUtils: DateTimeUtils = DateTimeUtils.getInstance()
    private val oddsUtils = OddsViewUtils()

    /**
     * Listeners are set once per holder, not per bind, and each reads betCombo when clicked, so a
     * recycled holder needs no rewiring.
     */
    init {
        this.myBetClickListener = myBetClickListener

        binding.tvUnsettledComboShowSelections.setOnClickListener {
            binding.imUnsettledComboExpand.rotationIcon()
            // isSelected is checked after rotationIcon runs: true adds the selection rows, and
            // anything else, including having no bound bet, clears them.
            if (betCombo?.isSelected == true) {
                binding.llUnsettledComboSelectionsContainer.addSelections(
                    false
                )
            } else {
                binding.llUnsettledComboSelectionsContainer.removeSelections()
            }
        }

        binding.btnUnsettledComboCopy.setOnClickListener {
            copyBetDisplayId()
        }

        binding.btnUnsettledComboCashout.setOnClickListener {
            // Cash-out fires only when the bound bet has cash-out info, and otherwise the click
            // does nothing.
            betCombo?.bet?.cashOutInfoItem?.let { cashOutInfoItem ->
                myBetClickListener.onCashOut(betCombo!!.bet.cashOutInfoItem!!)
            }
        }
    }

    /**
     * bindingAdapterPosition must index into bets, so calling this while the holder has no adapter
     * position, or with a shorter list, throws.
     */
    fun bind(bets: MutableList<MyBetCombo>) {
        betCombo = bets[bindingAdapterPosition]
        setData()
    }

    @SuppressLint("SetTextI18n")
    override fun setData() {
        // Nothing is drawn when no bet is bound.
        val bet = betCombo?.bet ?: return
        binding.tvUnsettledComboTicket.text =
            mContext.getString(R.string.my_bet_ticket, bet.displayId)
        binding.tvUnsettledComboType.text = getBetType(bet)
        Log.d("DevTag", "tvUnsettledComboType " + binding.tvUnsettledComboType.text)
        binding.tvUnsettledComboNumberBets.text =
            mContext.getString(R.string.bs_combo_bets, bet.numberOfBets)

        // Only single and combo types show odds, and a null displayOdds is passed as an empty
        // string. Any other type clears the field so a recycled cell keeps no earlier bet's odds.
        if (bet.type == BetType.SINGLE.type || bet.type == BetType.COMBO.type) {
            oddsUtils.setOddsWithMouse(bet.displayOdds ?: "", binding.tvUnsettledComboOdds)
        } else {
            binding.tvUnsettledComboOdds.text = ""
        }
        binding.tvUnsettledComboStake.text = Utils.getSecondDecimalPlace(bet.totalStake)

        binding.tvUnsettledComboPurchasingTime.text =
            mDateTimeUtils.convertUTCToTimeZone(bet.placementDate, true)
        setPotentialReturn();
        setShowSelections();
        setCashOut(bet, binding.btnUnsettledComboCashout);
        setBonus();
        setOddsStyle(binding.tvUnsettledComboOddsStyle, bet)
    }

    private fun setShowSelections() {
        if (betCombo?.isSelected == true) {
            binding.imUnsettledComboExpand.isShowingSelections()
            // Rows are added only into an empty container, so rebinding an already expanded cell
            // does not stack a second set.
            if (binding.llUnsettledComboSelectionsContainer.childCount == 0) {
                binding.llUnsettledComboSelectionsContainer.addSelections(
                    false
                )
            }
        } else {
            binding.llUnsettledComboSelectionsContainer.removeSelections()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPotentialReturn() {
        var potentialReturn: Double
        val bet = betCombo!!.bet
        // A nonzero bonus raises the return by that share: a percentage of 10 becomes 0.1, so a
        // potentialReturns of 50 gets bigDecimalMultiply(50, 0.1) added to it.
        if (bet.comboBonusPercentage != 0.0) {
            potentialReturn =
                bet.potentialReturns + Utils.bigDecimalMultiply(bet.potentialReturns, bet.comboBonusPercentage / 100)
        } else {
            potentialReturn = bet.potentialReturns
        }
        binding.tvUnsettledComboReturn.text = Utils.getSecondDecimalPlace(potentialReturn)
    }

    private fun setBonus() {
        val bet = betCombo!!.bet
        // This is the same test as in setPotentialReturn, so the bonus box shows exactly when the
        // displayed return includes a bonus.
        if ((bet.comboBonusPercentage != 0.0)) {
            binding.bonusComboUnsettled.visibility = View.VISIBLE
            binding.bonusComboUnsettled.setTitleVisibility(View.GONE)
            binding.bonusComboUnsettled.setPercentage(bet.comboBonusPercentage)
            binding.bonusComboUnsettled.setPercentMessage(bet.comboBonusPercentage)
        } else {
            binding.bonusComboUnsettled.visibility = View.GONE
        }
    }
}
