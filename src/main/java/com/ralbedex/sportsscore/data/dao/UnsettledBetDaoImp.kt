/*
 * Keeps derived views over the inherited allBets list: bets with a live selection and bets
 * carrying cash out info. It also attaches fresh cash out data to bets by purchase id.
 */
package com.ralbedex.sportsscore.data.dao

import com.ralbedex.sportsscore.data.dao.base.MyBetDao
import com.ralbedex.sportsscore.model.Bet
import com.ralbedex.sportsscore.model.NewCashOutInfo

class UnsettledBetDaoImp: MyBetDao() {

    private val liveBets = mutableListOf<Bet>()

    fun addLiveBets(bets: List<Bet>) {
        bets.forEach { bet ->
            bet.selections.forEach {
                if (it.isLive) {
                    liveBets.add(bet)
                }
            }
        }
    }

    fun clearLiveBets() {
        if (liveBets.isNotEmpty()) {
            liveBets.clear()
        }
    }

    /**
     * Rebuilds the shared liveBets list on each call and returns that same list, so a list held
     * from an earlier call is cleared and refilled by the next one.
     */
    fun getLiveBets(): List<Bet> {
        clearLiveBets()
        allBets.forEach { bet ->
            // a bet is added once, as soon as one of its selections is live
            for (selection in bet.selections) {
                if (selection.isLive) {
                    liveBets.add(bet)
                    break
                }
            }
        }
        return liveBets
    }

    fun getCashOutBets(): MutableList<Bet> {
        val cashOutItems = mutableListOf<Bet>()
        allBets.forEach { bet ->
            bet.cashOutInfoItem?.let {
                cashOutItems.add(bet)
            }
        }
        return cashOutItems
    }

    /**
     * Clearing first means a bet whose purchase id is missing, or not Available, in the new info
     * ends up with no cash out item.
     */
    fun setCashOutDataToBets(cashOutInfo: NewCashOutInfo) {
        clearAllCashOutInfo()
        updateCashOutItem(cashOutInfo)
    }

    private fun clearAllCashOutInfo() {
        allBets.forEach {
            it.cashOutInfoItem = null
        }
    }

    private fun updateCashOutItem(cashOutInfo: NewCashOutInfo) {
        val infoList = cashOutInfo.info
        val keys = infoList.keys

        keys.forEach { purchaseId ->
            for (bet in allBets) {
                if (bet.purchaseId == purchaseId && infoList[purchaseId]?.status == "Available") {
                    // The map key is copied into the info object before it is attached, so the
                    // bet's item carries its purchase id; only the first matching bet gets it.
                    infoList[purchaseId]?.purchaseId = purchaseId
                    bet.cashOutInfoItem = infoList[purchaseId]
                    break
                }
            }
        }
    }

}
