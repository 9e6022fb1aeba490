/*
 * Keeps an in-memory list of pending bets as Waiting items, merges server purchase responses into
 * them and builds the status text each item shows. Items come in through addWaitingList and are
 * updated either per purchase (updateStatus with purchases, checkNewOfferResult) or as a whole
 * (updateStatus with no arguments). Ordering uses statusOrder from BetUtils. Among items sharing a
 * live-delay, trader-delay or new-offer status, only the first one shows its status. Messages come
 * from string resources through context, which newInstance sets.
 */
package com.ralbedex.sportsscore.data.dao

import android.content.Context
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.enum_.WaitingResponseStatus
import com.ralbedex.sportsscore.model.Purchases
import com.ralbedex.sportsscore.model.Waiting
import com.ralbedex.sportsscore.util.BetUtils

class WaitingDao private constructor() {

    private val waitingList: MutableList<Waiting> = mutableListOf()
    /**
     * Set only by newInstance, since the constructor is private; every message builder reads it.
     */
    lateinit var context: Context

    companion object {
        val TAG = WaitingDao::class.java.simpleName
        fun newInstance(context: Context): WaitingDao {
            return WaitingDao().apply {
                this.context = context
            }
        }
    }

    fun addWaitingList(waitingList: MutableList<Waiting>) {
        // New items go in at the front before the sort, and sortBy is stable, so among equal
        // statusOrder values the new items stay ahead of older ones.
        this.waitingList.addAll(0, waitingList)
        when (this.waitingList.size > 1) {
            true -> this.waitingList.sortBy { it.statusOrder }
            else -> null
        }
    }

    /**
     * Drops resolved items, whether accepted (open) or declined, so only unresolved ones remain.
     */
    fun removeOpenDecline() {
        val removedWaits = waitingList.filter { it.betStatus == WaitingResponseStatus.OPEN.status || it.betStatus == WaitingResponseStatus.DECLINED.status }
        waitingList.removeAll(removedWaits)
    }

    /**
     * Purchases with no matching waitId are skipped, and the list is not re-sorted afterwards.
     */
    fun updateStatus(purchases: Purchases) {
        purchases.purchases.forEach { purchase ->
            waitingList.find { it.waitId == purchase.waitingBetId }?.apply {
                // betStatus must be set first, because the helpers below filter the list by
                // status.
                betStatus = purchase.status
                statusOrder = BetUtils.getOrderByStatus(purchase.status)
                // This reads isShowStatus before the next step recomputes it, so it uses the value
                // from the previous pass.
                betResult = getResponseMsg(purchase, this)
                isShowStatus = checkShowStatus(this)
                bets = purchase.bets
                potReturn = purchase.bets[0].potentialReturns
            }
        }
    }

    /**
     * Example: waits A, B and C all in new offer, in that order, give true for A and false for B
     * and C. Any status outside the three pending ones always gives true.
     */
    private fun checkShowStatus(mappedWaiting: Waiting): Boolean {
        val waitStatusList = when {
            mappedWaiting.betStatus == WaitingResponseStatus.LIVE_DELAY.status || mappedWaiting.betStatus == WaitingResponseStatus.TRADER_DELAY.status || mappedWaiting.betStatus == WaitingResponseStatus.NEW_OFFER.status -> {
                waitingList.filter { wait ->
                    wait.betStatus == mappedWaiting.betStatus
                }
            }
            else -> null
        }
        // Among several waits sharing a pending status, only the first one shows it
        return waitStatusList?.let {
            when {
                it.size > 1 -> it[0].waitId == mappedWaiting.waitId
                else -> true
            }
        } ?: true // other status for only 1
    }

    /**
     * Unlike the per-purchase path, isShowStatus is recomputed before the message is built, and
     * the list is re-sorted by the new orders.
     */
    fun updateStatus() {
        waitingList.forEach { item ->
            item.apply {
                isShowStatus = checkShowStatus(this)
                statusOrder = BetUtils.getOrderByStatus(this.betStatus)
                betResult = getResponseMsg(this)
            }
        }
        when (waitingList.size > 1) {
            true -> waitingList.sortBy { it.statusOrder }
            else -> null
        }
    }

    /**
     * Example: with three new-offer waits, the shown one gets the new-offer string with "3" and
     * the others get it with "1". The delay count adds live and trader delays together. Other
     * statuses keep their current betResult.
     */
    private fun getResponseMsg(it: Waiting): String {
        return when (it.betStatus) {
            WaitingResponseStatus.NEW_OFFER.status -> {
                val purchasesList = waitingList.filter { wait ->
                    wait.betStatus == WaitingResponseStatus.NEW_OFFER.status
                }
                when (it.isShowStatus && purchasesList.size > 1) {
                    true -> context.getString(R.string.bs_new_offer, "${purchasesList.size}")
                    else -> context.getString(R.string.bs_new_offer, "1")
                }
            }
            WaitingResponseStatus.LIVE_DELAY.status,
            WaitingResponseStatus.TRADER_DELAY.status -> {
                val purchasesList = waitingList.filter { wait ->
                    wait.betStatus == WaitingResponseStatus.LIVE_DELAY.status || wait.betStatus == WaitingResponseStatus.TRADER_DELAY.status
                }
                context.getString(R.string.bs_waiting, "${purchasesList.size}")
            }
            else -> it.betResult
        }
    }

    /**
     * Gives the same counts as the other overload, but keyed on the purchase status. The accepted
     * text carries purchase.id, and unknown statuses give an empty string.
     */
    private fun getResponseMsg(purchase: Purchases.Purchase, it: Waiting): String {
        return when (purchase.status) {
            WaitingResponseStatus.OPEN.status -> context.getString(R.string.bs_accepted, purchase.id)
            WaitingResponseStatus.DECLINED.status -> context.getString(R.string.bs_rejected_no_reason)
            WaitingResponseStatus.NEW_OFFER.status -> {
                val purchasesList = waitingList.filter { wait ->
                    wait.betStatus == purchase.status
                }
                when (it.isShowStatus && purchasesList.size > 1) {
                    true -> context.getString(R.string.bs_new_offer, "${purchasesList.size}")
                    else -> context.getString(R.string.bs_new_offer, "1")
                }
            }
            WaitingResponseStatus.LIVE_DELAY.status,
            WaitingResponseStatus.TRADER_DELAY.status -> {
                val purchasesList = waitingList.filter { wait ->
                    wait.betStatus == WaitingResponseStatus.LIVE_DELAY.status || wait.betStatus == WaitingResponseStatus.TRADER_DELAY.status
                }
                context.getString(R.string.bs_waiting, "${purchasesList.size}")
            }
            else -> ""
        }
    }

    fun clearWaitingList() {
        waitingList.clear()
    }

    val itemsStatus: Array<String> get() {
        return waitingList.map { it.betStatus }
            .toTypedArray()
    }

    /**
     * Returns the list itself rather than a copy, so caller changes alter this object's state.
     */
    fun getItems() = waitingList

    fun checkHasWaitingNewOffer(): Boolean {
        return waitingList.find { it.betStatus == WaitingResponseStatus.LIVE_DELAY.status || it.betStatus == WaitingResponseStatus.TRADER_DELAY.status || it.betStatus == WaitingResponseStatus.NEW_OFFER.status } != null
    }

    fun checkNewOfferResult(purchases: Purchases) {
        // Expiry is judged from the first purchase alone. If that purchase is expired, every
        // matched item is marked expired.
        when (purchases.purchases.isNotEmpty() && purchases.purchases[0].expired != null) {
            true -> newOfferIsExpired(purchases)
            else -> updateStatus(purchases)
        }
    }

    /**
     * Matched items get the expire status and order, plus a rejection text built from the expiry
     * description. The list is not re-sorted here.
     */
    private fun newOfferIsExpired(purchases: Purchases) {
        purchases.purchases.forEach { purchase ->
            waitingList.find { it.waitId == purchase.waitingBetId }?.apply {
                betStatus = WaitingResponseStatus.EXPIRE.status
                statusOrder = BetUtils.getOrderByStatus(WaitingResponseStatus.EXPIRE.status)
                betResult = context.getString(R.string.bs_rejected, purchase.expired!!.description)
            }
        }
    }

}
