/*
 * Base row holder for a list of pending bet purchases, leaving the actual view work to subclasses
 * through abstract hooks. bind stores the whole list and the item at this row's position, then
 * calls setData and checkStatusShow. setStatus maps the item's betStatus onto those hooks to set
 * colour, icon, potential return and the new-offer button. postingNewOffer sends the user's accept
 * or decline through the callback, updates the item in place and redraws every row.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.WaitAdapter
import com.ralbedex.sportsscore.adapter.WaitAdapterCallback
import com.ralbedex.sportsscore.enum_.WaitingResponseStatus
import com.ralbedex.sportsscore.model.PostNewOffer
import com.ralbedex.sportsscore.model.Waiting
import com.ralbedex.sportsscore.util.BetUtils
import com.ralbedex.sportsscore.util.StakeOperator

abstract class BaseWaitingViewHolder(
    val adapter: WaitAdapter,
    itemView: View,
    val callback: WaitAdapterCallback
) : RecyclerView.ViewHolder(itemView) {

    val context: Context = itemView.context
    val stakeOperator: StakeOperator = adapter.stakeOperator
    lateinit var waiting: Waiting
    lateinit var waitingList: List<Waiting>
    fun bind(waitingList: List<Waiting>) {
        this.waitingList = waitingList
        // bindingAdapterPosition must be a valid index into the list; waiting and waitingList are
        // lateinit, so calling setStatus or postingNewOffer before bind throws.
        waiting = waitingList[bindingAdapterPosition]
        setData()
        checkStatusShow()
    }

    abstract fun setData()

    fun setStatus(waiting: Waiting) {
        // The button is hidden first so that only NEW_OFFER shows it again; a status matching no
        // branch leaves colour and icon as they were.
        showNewOfferButton(false)
        when (waiting.betStatus) {
            WaitingResponseStatus.OPEN.status -> {
                setAttrMsgIconColor(R.attr.waitAccept, R.drawable.ic_accept)
            }

            WaitingResponseStatus.DECLINED.status -> {
                setAttrMsgIconColor(R.attr.waitReject, R.drawable.ic_reject)
                notShowPotReturn()
            }

            WaitingResponseStatus.LIVE_DELAY.status, WaitingResponseStatus.TRADER_DELAY.status -> {
                setAttrMsgIconColor(R.attr.mainText, 0)
            }

            WaitingResponseStatus.NEW_OFFER.status -> {
                setPotReturn()
                setAttrMsgIconColor(R.attr.mainText, R.drawable.ic_new_offer)
                showNewOfferButton(true)
            }

            WaitingResponseStatus.EXPIRE.status -> {
                setAttrMsgIconColor(R.attr.waitReject, R.drawable.ic_reject)
            }
        }
    }

    abstract fun checkStatusShow()

    private fun getWaitingBets(): String {
        var numberOfBets = 0
        waitingList.forEach {
            // Only the first bet entry of each delayed item is counted; for example, delayed items
            // whose first entries hold 2 and 3 bets produce "5".
            if (it.bets.isNotEmpty() && (it.betStatus == WaitingResponseStatus.LIVE_DELAY.status ||
                        it.betStatus == WaitingResponseStatus.TRADER_DELAY.status)
            )
                numberOfBets += it.bets[0].numberOfBets
        }
        return context.getString(R.string.bs_waiting, numberOfBets.toString())
    }

    fun postingNewOffer(waitIds: List<String>, isRejected: Boolean) {
        val newOffer = if (isRejected)
            PostNewOffer(purchasesDeclined = waitIds)
        else
            PostNewOffer(purchasesAccepted = waitIds)
        callback.onNewOffer(newOffer)
        // Status is set before betResult is built, so an accepted item is already LIVE_DELAY and
        // getWaitingBets includes it in the count.
        waiting.betStatus =
            if (isRejected) WaitingResponseStatus.DECLINED.status else WaitingResponseStatus.LIVE_DELAY.status
        waiting.statusOrder = BetUtils.getOrderByStatus(waiting.betStatus)
        waiting.betResult =
            if (isRejected) context.getString(R.string.bs_rejected_no_reason) else getWaitingBets()
        showNewOfferButton(false)
        // Every row is redrawn rather than only this one.
        adapter.notifyItemRangeChanged(0, waitingList.size)
    }


    fun checkOddsSmallThanZero(displayOdds: String): Boolean {
        // Text that does not parse as a number gives false; for example, "-1.5" gives true and
        // "abc" gives false.
        val isOddsSmallThanZero = displayOdds.toDoubleOrNull()?.let { displayOddsNum ->
            displayOddsNum < 0
        } ?: false
        return isOddsSmallThanZero
    }

    abstract fun notShowPotReturn()

    abstract fun showNewOfferButton(isShow: Boolean)

    abstract fun setPotReturn()

    abstract fun setAttrMsgIconColor(color: Int, drawable: Int)
}
