/*
 * Binds one pending combo bet from the inherited waiting entry into a list cell and lets the user
 * accept or reject a new offer for it. The offer buttons are wired once in init, and each click
 * reads waiting at the moment it happens. setData fills the type, bet count, odds, potential
 * return, total stake and bonus from the first entry of waiting.bets. The overrides further down
 * toggle the status message, the offer buttons and the potential return.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.view.View
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.WaitAdapter
import com.ralbedex.sportsscore.adapter.WaitAdapterCallback
import com.ralbedex.sportsscore.databinding.CellComboWaitBinding
import com.ralbedex.sportsscore.enum_.WaitingResponseStatus
import com.ralbedex.sportsscore.model.PlaceBetResponse
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.BetUtils
import com.ralbedex.sportsscore.util.Utils

class WaitComboViewHolder(adapter: WaitAdapter, private val binding: CellComboWaitBinding, callback: WaitAdapterCallback) :
    BaseWaitingViewHolder(adapter, binding.root, callback) {
 init {
     setListener()
 }

    /**
     * Both handlers post a one-element list holding the current waitId; only the Boolean differs,
     * false for accept and true for reject.
     */
    private fun setListener() {
        binding.btnWaitComboNewOfferAccept.setOnClickListener {
            val accepts = listOf(waiting.waitId)
            postingNewOffer(accepts, false)
        }

        binding.btnWaitComboNewOfferCancel.setOnClickListener {
            val rejects = listOf(waiting.waitId)
            postingNewOffer(rejects, true)
        }
    }

    override fun setData() {
        // Assumes bets holds at least one entry and that the first is a PlaceBetResponse.Bet;
        // otherwise the index or the cast throws.
        val bet: PlaceBetResponse.Bet = waiting.bets[0] as PlaceBetResponse.Bet
        // A non-empty bet name wins over the raw type, and the same value later picks the
        // multiplier for the total stake.
        var type: String = if(bet.name.isNotEmpty()) bet.name else bet.type
        binding.tvWaitComboType.text = BetUtils.getComboOption(context, type, bet.selectionsMapped.size)
        // Exactly one bet uses the singular string; any other count, zero included, goes through
        // the formatted plural string.
        binding.tvWaitComboNumberBets.text = if (bet.numberOfBets == 1) {
            context.getString(R.string.bs_combo_one_bet)
        } else {
            context.getString(R.string.bs_combo_bets, bet.numberOfBets)
        }
        binding.tvWaitComboOdds.text = context.getString(R.string.bs_odds, bet.displayOdds)
        binding.tvWaitComboPotReturn.text = Utils.getSecondDecimalPlace(bet.potentialReturns)

       // Total stake is the per-bet stake times the bet count for this combo type, e.g. count 4
       // and stake 2.5 give 10.0 before formatting.
       val count =  BetUtils.getNumberOfBetsByType(type)
        binding.tvWaitComboStake.text = Utils.getSecondDecimalPlace(Utils.bigDecimalMultiply(count.toDouble(), bet.stake))
        setBonus()
    }

    private fun setBonus() {
        val bet: PlaceBetResponse.Bet= waiting.bets[0] as PlaceBetResponse.Bet
        // The bonus box shows only when the percentage is non-zero and the bet status equals the
        // OPEN status; if either fails, it is hidden.
        if (!(bet.comboBonusPercentage == 0.0 || waiting.betStatus != WaitingResponseStatus.OPEN.status)) {
            binding.bonusComboWaiting.visibility = View.VISIBLE
            binding.bonusComboWaiting.setTitleVisibility(View.GONE)
            binding.bonusComboWaiting.setPercentage(bet.comboBonusPercentage)
            binding.bonusComboWaiting.setPercentMessage(bet.comboBonusPercentage)
        } else {
            binding.bonusComboWaiting.visibility = View.GONE
        }
    }

    override fun checkStatusShow() {
        // Here setStatus is called only while the message is shown; when hidden, the message area
        // and divider simply collapse.
        if (waiting.isShowStatus) {
            binding.apply {
                tvWaitComboResponseMsg.text = waiting.betResult
                setStatus(waiting)
                clWaitComboMsgContainer.visibility = View.VISIBLE
                viewWaitComboDivide.visibility = View.VISIBLE
            }
        } else {
            binding.clWaitComboMsgContainer.visibility = View.GONE
            binding.viewWaitComboDivide.visibility = View.GONE
        }
    }

    override fun showNewOfferButton(isShow: Boolean) {
        binding.clWaitComboNewOfferBtnCont.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setAttrMsgIconColor(color: Int, drawable: Int) {
        // A drawable id of 0 means no icon, so the progress bar stays visible; any icon hides it,
        // and passing 0 to setCompoundDrawablesWithIntrinsicBounds clears the left drawable.
        binding.pbWaitComboWaiting.visibility = if (drawable != 0) View.GONE else View.VISIBLE
         val textColor = AttrUtils.getThemeColor(context, color)
        binding.tvWaitComboResponseMsg.apply {
            setTextColor(textColor)
            setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
            compoundDrawablePadding = 20
        }
    }

    override fun notShowPotReturn() {
        // INVISIBLE rather than GONE keeps the space of the label and value, so the row layout
        // does not shift.
        binding.tvWaitComboPotReturnLabel.visibility = View.INVISIBLE
        binding.tvWaitComboPotReturn.visibility = View.INVISIBLE
    }

    override fun setPotReturn() {
        binding.tvWaitComboPotReturn.text = Utils.getSecondDecimalPlace(waiting.potReturn)
    }

    companion object {
        val TAG: String = WaitComboViewHolder::class.java.simpleName
    }
}
