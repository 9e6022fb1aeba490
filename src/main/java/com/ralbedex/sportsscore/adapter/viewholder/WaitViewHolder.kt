/*
 * Binds one pending single bet from the inherited waiting entry into a list cell, showing the live
 * flag, selection, market and event lines, odds, stake and potential return, and lets the user
 * accept or reject a new offer. The button handlers are wired once in init and read waiting when
 * clicked. setData fills the text fields, then calls setOdds and setStakeAndCost. Both of those
 * read the first entry of waiting.bets as a PlaceBetResponse.Bet and branch on whether its
 * displayOdds is null.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.view.View
import com.ralbedex.sportsscore.adapter.WaitAdapter
import com.ralbedex.sportsscore.adapter.WaitAdapterCallback
import com.ralbedex.sportsscore.databinding.CellWaitBinding
import com.ralbedex.sportsscore.model.PlaceBetResponse
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.Utils

class WaitViewHolder(adapter: WaitAdapter, val binding: CellWaitBinding, callback: WaitAdapterCallback) :
    BaseWaitingViewHolder(adapter, binding.root, callback) {
    init {
        setListener()
    }

    private fun setListener() {
        // Accept and reject both post a single-element list with the current waitId, differing
        // only in the Boolean: false for accept and true for reject.
        binding.btnWaitNewOfferAccept.setOnClickListener {
            val accepts = listOf(waiting.waitId)
            postingNewOffer(accepts, false)
        }

        binding.btnWaitNewOfferCancel.setOnClickListener {
            val rejects = listOf(waiting.waitId)
            postingNewOffer(rejects, true)
        }
    }

    override fun setData() {
        binding.apply {
            tvWaitLiveLabel.visibility = if (waiting.isLive) View.VISIBLE else View.GONE
            tvWaitSelBetslipline.text = waiting.selectionBetsLip
            tvWaitMarketBetslipline.text = waiting.marketBetsLip
            tvWaitEventBetslipline.text = waiting.eventBetsLip
            tvWaitPotReturn.text = Utils.getSecondDecimalPlace(waiting.potReturn)
            setOdds()
            setStakeAndCost()
        }
    }

    private fun setOdds() {
        // Null odds clear the text so that a reused cell keeps no odds from an earlier bind;
        // otherwise the adapter's oddsViewUtils writes them into the view.
        if ((waiting.bets[0] as PlaceBetResponse.Bet).displayOdds == null) {
            binding.tvWaitOdds.text = ""
        } else {
            adapter.oddsViewUtils.setOddsWithMouse((waiting.bets[0] as PlaceBetResponse.Bet).displayOdds!!, binding.tvWaitOdds)
        }
    }

    private fun setStakeAndCost() {
        // There are three outcomes. If the odds are present and checkOddsSmallThanZero accepts
        // them, a cost row shows and the stake field gets the stakeOperator receipt. If the odds
        // are rejected or absent, the cost row hides and the stake is shown through
        // getSecondDecimalPlace.
        val oddsCheck: Boolean
        binding.apply {
            if ((waiting.bets[0] as PlaceBetResponse.Bet).displayOdds != null) {
                // The odds reach the check in their toString form, so the check works on text
                // rather than on the number.
                oddsCheck = checkOddsSmallThanZero((waiting.bets[0] as PlaceBetResponse.Bet)?.displayOdds.toString())
                if (oddsCheck) {
                    tvWaitCostLabel.visibility = View.VISIBLE
                    tvWaitCost.visibility = View.VISIBLE
                    // The cost field gets the raw, unformatted stake, while the stake field gets
                    // the receipt computed from the stake and the odds as a Double.
                    tvWaitCost.text = waiting.stake.toString()

                    (waiting.bets[0] as PlaceBetResponse.Bet).displayOdds?.let {
                        tvWaitStake.text = stakeOperator.getBetReceipt(waiting.stake, it.toDouble()).toString()
                    }

                } else {
                    tvWaitCostLabel.visibility = View.GONE
                    tvWaitCost.visibility = View.GONE
                    tvWaitStake.text = Utils.getSecondDecimalPlace(waiting.stake)
                }
            } else {
                tvWaitCostLabel.visibility = View.GONE
                tvWaitCost.visibility = View.GONE
                tvWaitStake.text = Utils.getSecondDecimalPlace(waiting.stake)

            }
        }
    }

    override fun checkStatusShow() {
        // Unlike in the combo cell, setStatus runs on every call, before the visibility check,
        // whether or not the message is shown.
        setStatus(waiting)
        if (waiting.isShowStatus) {
            binding.apply {
                tvWaitResponseMsg.text = waiting.betResult
                clBsMsgContainer.visibility = View.VISIBLE
                viewBsDivide.visibility = View.VISIBLE
            }
        } else {
            binding.clBsMsgContainer.visibility = View.GONE
            binding.viewBsDivide.visibility = View.GONE
        }
    }

    override fun setPotReturn() {
        binding.tvWaitPotReturn.text = Utils.getSecondDecimalPlace(waiting.potReturn)
    }

    override fun notShowPotReturn() {
        // INVISIBLE rather than GONE keeps the space of the label and value, so the row layout
        // does not shift.
        binding.tvWaitPotReturnLabel.visibility = View.INVISIBLE
        binding.tvWaitPotReturn.visibility = View.INVISIBLE
    }

    override fun setAttrMsgIconColor(color: Int, drawable: Int) {
        // The progress bar is visible only while no icon is set (id 0); passing 0 to
        // setCompoundDrawablesWithIntrinsicBounds also removes any earlier left icon.
        binding.pbWaitWaiting.visibility = if (drawable != 0) View.GONE else View.VISIBLE

        val textColor = AttrUtils.getThemeColor(binding.root.context, color)
        binding.tvWaitResponseMsg.apply {
            setTextColor(textColor)
            setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
            compoundDrawablePadding = 20
        }
    }

    override fun showNewOfferButton(isShow: Boolean) {
        binding.clWaitNewOfferBtnCont.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
